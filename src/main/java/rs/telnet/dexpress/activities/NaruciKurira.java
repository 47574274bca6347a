/*
 * Runs a form screen that gathers two groups of contact fields (posiljaoc and primaoc) plus a
 * package count and a mass, then hands them to an email app. onCreate wires every button to
 * onClick, fills both spinners, and pre-fills the posiljaoc fields from the first saved
 * PosiljaocVo record. Pressing btn_posiljaoc_dalje runs validate_form, saves the posiljaoc fields,
 * builds a PrimaocVo, and passes both to send_email, which formats the text with email_body. The
 * search buttons start ResultPosiljaocActivity or ResultGradActivity for a result, and
 * onActivityResult writes the picked value back into the matching field, chosen by request code.
 */
package rs.telnet.dexpress.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.vos.GradVoItem;
import rs.telnet.dexpress.vos.KalkulatorVo;
import rs.telnet.dexpress.vos.PosiljaocVo;
import rs.telnet.dexpress.vos.PosiljaocVoItem;
import rs.telnet.dexpress.vos.PrimaocVo;
import rs.telnet.dexpress.vos.ResultPosiljaocActivity;

public class NaruciKurira extends SuperActivity implements View.OnClickListener{

	/**
	 * Hold the item last reported by each spinner's selection listener set up in onCreate; onClick
	 * turns them into text with toString for the email.
	 */
	private Object brojPaketa;
	private Object masaPaketa;
	Spinner spinnerBrojPaketa;
	Spinner spinnerMase;
	Button btn_clear_posiljaoc_ime;
	Button btn_clear_posiljaoc_mesto;
	Button btn_clear_posiljaoc_adresa;
	Button btn_clear_posiljaoc_email;
	Button btn_clear_posiljaoc_telefon;
	Button btn_search_posiljaoc;
	Button btn_browse_mesta;
	/**
	 * Saved records loaded once in onCreate; the first one pre-fills the form, and its size
	 * decides whether the name search button opens the browse screen.
	 */
	private ArrayList<PosiljaocVoItem> list;
	/**
	 * Request codes let onActivityResult tell the three browse screens apart, so the values 0, 1
	 * and 2 must stay distinct.
	 */
	private static final int INTENT_POSILJAOC_BROWSE = 0;
	private static final int INTENT_MESTA_BROWSE_POSILJAOC = 1;
	Button btn_clear_primaoc_ime;
	Button btn_clear_primaoc_adresa;
	Button btn_clear_primaoc_mesto;
	Button btn_clear_primaoc_telefon;
	Button btn_browse_mesta_primaoc;
	Button btn_clear_primaoc_napomena;
	private static final int INTENT_MESTA_BROWSE_PRIMAOC = 2;
	Button btn_dalje;
	EditText tv_posiljaoc_ime;
	EditText tv_posiljaoc_adresa;
	EditText tv_posiljaoc_mesto;
	EditText tv_posiljaoc_telefon;
	EditText tv_posiljaoc_email;
	EditText tv_primaoc_ime;
	EditText tv_primaoc_adresa;
	EditText tv_primaoc_mesto;
	EditText tv_primaoc_telefon;
	EditText tv_primaoc_napomena;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so both values are already set when the superclass's
		// onCreate runs.
		contentView = R.layout.activity_naruci_kurira;
        title = getString(R.string.btn_naruci_kurira);
        
		super.onCreate(savedInstanceState);
		
		// Every button is routed to this activity's onClick, which tells them apart only by view
		// id.
		btn_clear_posiljaoc_ime = (Button)findViewById(R.id.btn_clear_posiljaoc_ime);
		btn_clear_posiljaoc_ime.setOnClickListener(this);
		
		// The field name differs from its id; onClick matches on the id btn_search_posiljaoc_ime,
		// not on the field.
		btn_search_posiljaoc = (Button)findViewById(R.id.btn_search_posiljaoc_ime);
		btn_search_posiljaoc.setOnClickListener(this);
		
		btn_clear_posiljaoc_adresa  = (Button)findViewById(R.id.btn_clear_posiljaoc_adresa);
		btn_clear_posiljaoc_adresa.setOnClickListener(this);
		
		btn_clear_posiljaoc_mesto = (Button)findViewById(R.id.btn_clear_posiljaoc_mesto);
		btn_clear_posiljaoc_mesto.setOnClickListener(this);
		
		btn_clear_posiljaoc_telefon = (Button)findViewById(R.id.btn_clear_posiljaoc_telefon);
		btn_clear_posiljaoc_telefon.setOnClickListener(this);
		
		btn_clear_posiljaoc_email = (Button)findViewById(R.id.btn_clear_posiljaoc_email);
		btn_clear_posiljaoc_email.setOnClickListener(this);
		
		// Likewise matched in onClick by the id btn_search_posiljaoc_mesto.
		btn_browse_mesta = (Button)findViewById(R.id.btn_search_posiljaoc_mesto); 
		btn_browse_mesta.setOnClickListener(this);
		
		btn_clear_primaoc_ime = (Button)findViewById(R.id.btn_clear_primaoc_ime);
		btn_clear_primaoc_ime.setOnClickListener(this);
		
		// These ids are spelled primoac, and the onClick cases use the same spelling, so layout,
		// lookup and switch must change together.
		btn_clear_primaoc_adresa = (Button)findViewById(R.id.btn_clear_primoac_adresa);
		btn_clear_primaoc_adresa.setOnClickListener(this);
		
		btn_clear_primaoc_mesto = (Button)findViewById(R.id.btn_clear_primoac_mesto);
		btn_clear_primaoc_mesto.setOnClickListener(this);
		
		btn_clear_primaoc_telefon = (Button)findViewById(R.id.btn_clear_primoac_telefon);
		btn_clear_primaoc_telefon.setOnClickListener(this);
		
		btn_clear_primaoc_napomena = (Button)findViewById(R.id.btn_clear_primaoc_napomena);
		btn_clear_primaoc_napomena.setOnClickListener(this);
		
		btn_browse_mesta_primaoc = (Button)findViewById(R.id.btn_search_primaoc_mesto);
		btn_browse_mesta_primaoc.setOnClickListener(this);
		
		btn_dalje = (Button)findViewById(R.id.btn_posiljaoc_dalje);
		btn_dalje.setOnClickListener(this);
		
		
		tv_posiljaoc_ime = (EditText)findViewById(R.id.tv_posiljaoc_ime);
		tv_posiljaoc_adresa = (EditText)findViewById(R.id.tv_posiljaoc_adresa);
		tv_posiljaoc_mesto =  (EditText)findViewById(R.id.tv_posiljaoc_mesto);
		tv_posiljaoc_telefon =  (EditText)findViewById(R.id.tv_posiljaoc_telefon);
		tv_posiljaoc_email =  (EditText)findViewById(R.id.tv_posiljaoc_email);
		
		tv_primaoc_ime = (EditText)findViewById(R.id.tv_primaoc_ime);
		tv_primaoc_adresa = (EditText)findViewById(R.id.tv_primaoc_adresa);
		tv_primaoc_mesto = (EditText)findViewById(R.id.tv_primaoc_mesto);
		tv_primaoc_telefon = (EditText)findViewById(R.id.tv_primaoc_telefon);
		tv_primaoc_napomena = (EditText)findViewById(R.id.tv_primaoc_napomena);
		
		spinnerBrojPaketa= (Spinner) findViewById(R.id.spinnerBrojPaketa);
		spinnerMase =  (Spinner) findViewById(R.id.spinnerMasaPaketaNaruci);
		// Adapters are attached first so the spinners have items before the selection listeners
		// are set.
		dodajMase();
		dodajBrojeve();
		
		spinnerMase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Stores the adapter element itself; for this spinner it is whatever getCeneTezine
				// returned, and its toString is what later appears in the email.
				masaPaketa = parent.getSelectedItem();
				
			}

			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
		});
		spinnerBrojPaketa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// For this spinner the element is one of the fixed strings from dodajBrojeve, such
				// as "3" or ">5".
				brojPaketa = parent.getSelectedItem();
				
			}

			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
		});
		
		
		// Pre-fill: the list only supplies the first record's id, then a second PosiljaocVo loaded
		// by that id provides the field values; with an empty list the fields stay blank.
		PosiljaocVo oPosiljaocVo = new PosiljaocVo(this);
		
		list = oPosiljaocVo.getPosiljaoce();
		if(!list.isEmpty()) {
			
			PosiljaocVoItem oItem = list.get(0);
			
			PosiljaocVo oPosiljaocVo1 = new PosiljaocVo(this,oItem.id);
			populatePolja(oPosiljaocVo1);
		}
		
		
	}
	
	


	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.btn_posiljaoc_dalje:
				
				if(validate_form()) {
					
					// Looks up a saved record by the entered name; a non-null name on the result
					// means it exists, so its id is reused and the row updated, otherwise a new
					// row is inserted. Example: re-entering an already saved name with a new
					// address updates that record instead of adding a second one.
					PosiljaocVo oTest = new PosiljaocVo(this,tv_posiljaoc_ime.getText().toString());
					
					PosiljaocVo oPosiljaocVo = new PosiljaocVo(this);
					oPosiljaocVo.setPrezimeime(tv_posiljaoc_ime.getText().toString());
					oPosiljaocVo.setAdresa(tv_posiljaoc_adresa.getText().toString());
					oPosiljaocVo.setMesto(tv_posiljaoc_mesto.getText().toString());
					oPosiljaocVo.setTelefon(tv_posiljaoc_telefon.getText().toString());
					oPosiljaocVo.setEmail(tv_posiljaoc_email.getText().toString());				
					
					if(oTest.getPrezimeime() != null) {
						oPosiljaocVo.setId(oTest.getId());
						oPosiljaocVo.update();
					} else {
						oPosiljaocVo.insert();
					}
					
					// The primaoc values are only collected into this object for the email;
					// nothing here saves them.
					PrimaocVo oPrimaoc = new PrimaocVo(this);					
					oPrimaoc.setPrezimeime(tv_primaoc_ime.getText().toString());
					oPrimaoc.setAdresa(tv_primaoc_adresa.getText().toString());
					oPrimaoc.setMesto(tv_primaoc_mesto.getText().toString());
					oPrimaoc.setTelefon(tv_primaoc_telefon.getText().toString());
					oPrimaoc.setNapomena(tv_primaoc_napomena.getText().toString());
					
					send_email(oPosiljaocVo,oPrimaoc,brojPaketa.toString(),masaPaketa.toString());
					
				
					
				}
			break;
			case R.id.btn_clear_posiljaoc_ime:
				tv_posiljaoc_ime.setText("");
			break;
			case R.id.btn_clear_posiljaoc_email:
				tv_posiljaoc_email.setText("");
			break;
			case R.id.btn_search_posiljaoc_ime:
				// Only opens the browse screen when records existed at onCreate time; otherwise
				// the press does nothing.
				if(list.size() > 0) {
			        Intent i = new Intent(this, ResultPosiljaocActivity.class);
			        startActivityForResult(i, INTENT_POSILJAOC_BROWSE);
				}
		    break;
		    case R.id.btn_clear_posiljaoc_adresa:
		    	tv_posiljaoc_adresa.setText("");
		    break;
		    case R.id.btn_clear_posiljaoc_mesto:
		    	tv_posiljaoc_mesto.setText("");
		    break;
		    case R.id.btn_clear_posiljaoc_telefon:
		    	tv_posiljaoc_telefon.setText("");
		    break;
		    case R.id.btn_search_posiljaoc_mesto:
		    	// Requires at least three characters: "ab" gets the error text, "abc" is searched.
		    	if(tv_posiljaoc_mesto.getText().toString().length() > 2) {
		    		// Clears any earlier error before the new check, so a stale marker does not
		    		// remain after a valid search.
		    		tv_posiljaoc_mesto.setError(null);
		    		GradVoItem oGrad = new GradVoItem(this);
		    		
		    		// The match list is fetched here only to decide whether to open the browse
		    		// screen; the screen itself gets the typed text as the "town" extra.
		    		ArrayList<GradVoItem> lista = oGrad.getMestaByTown(tv_posiljaoc_mesto.getText().toString());
		    		if(!lista.isEmpty()) {
	    		        Intent ip = new Intent(this, ResultGradActivity.class);
	    		        ip.putExtra("town", tv_posiljaoc_mesto.getText().toString());
	    		        startActivityForResult(ip, INTENT_MESTA_BROWSE_POSILJAOC);
		    		} else {
		    			tv_posiljaoc_mesto.setError(getString(R.string.nema_gradova_po_kriterijumu));
		    		}		    		
		    	} else {
		    		tv_posiljaoc_mesto.setError(getString(R.string.vise_od_tri_karaktera));
		    	}
		    break;
		    case R.id.btn_clear_primaoc_ime:
		    	tv_primaoc_ime.setText("");
		    break;
		    case R.id.btn_clear_primoac_adresa:
		    	tv_primaoc_adresa.setText("");
		    break;
		    case R.id.btn_clear_primoac_mesto:
		    	tv_primaoc_mesto.setText("");
		    break;
		    case R.id.btn_search_primaoc_mesto:
		    	// Same flow as the posiljaoc place search, but with request code
		    	// INTENT_MESTA_BROWSE_PRIMAOC so the result lands in the primaoc field.
		    	if(tv_primaoc_mesto.getText().toString().length() > 2) {
		    		tv_primaoc_mesto.setError(null);
		    		GradVoItem oGrad = new GradVoItem(this);
		    		
		    		ArrayList<GradVoItem> lista = oGrad.getMestaByTown(tv_primaoc_mesto.getText().toString());
		    		if(!lista.isEmpty()) {
	    		        Intent ip = new Intent(this, ResultGradActivity.class);
	    		        ip.putExtra("town", tv_primaoc_mesto.getText().toString());
	    		        startActivityForResult(ip, INTENT_MESTA_BROWSE_PRIMAOC);
		    		} else {
		    			tv_primaoc_mesto.setError(getString(R.string.nema_gradova_po_kriterijumu));
		    		}		    		
		    	} else {
		    		tv_primaoc_mesto.setError(getString(R.string.vise_od_tri_karaktera));
		    	}
		    break;
		    case R.id.btn_clear_primoac_telefon:
		    	tv_primaoc_telefon.setText("");
		    break;
		    case R.id.btn_clear_primaoc_napomena:
		    	tv_primaoc_napomena.setText("");
		    break;
		}
	}
	
	public void send_email(PosiljaocVo oPosiljaoc,PrimaocVo oPrimaoc,String broj_paketa,String masa_paketa) {

	    // ACTION_SEND with the message/rfc822 type limits the chooser to apps that accept that
	    // mail type; if none can start, the ActivityNotFoundException is caught and a short toast
	    // is shown instead.
	    Intent i = new Intent(Intent.ACTION_SEND);
	    i.setType("message/rfc822");
	    i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"callcenter@courier.example"});
	    i.putExtra(Intent.EXTRA_SUBJECT, "Naruči kurira - Zahtev iz android aplikacije");
	    i.putExtra(Intent.EXTRA_TEXT   , email_body(oPosiljaoc,oPrimaoc,broj_paketa,masa_paketa));
	    try {
	        startActivity(Intent.createChooser(i, getString(R.string.naruci_kurira_izaberi_mail_klijent)));
	    } catch (ActivityNotFoundException ex) {
	        Toast.makeText(this, getString(R.string.naruci_kurira_nema_email_aplikacije), Toast.LENGTH_SHORT).show();
	    }
	}
	/**
	 * Builds plain text in three sections (package, posiljaoc, primaoc), each line ending in a
	 * newline. Values are joined by string concatenation, so a getter returning null shows as the
	 * word null. Example: broj_paketa "2" gives the line "Broj paketa: 2".
	 */
	public String email_body(PosiljaocVo oPosiljaoc,PrimaocVo oPrimaoc,String broj_paketa,String masa_paketa) {
		
		String email_body = "";
		
		email_body = email_body+"--- podaci o paketu ---\n";
	
		email_body = email_body+"Broj paketa: "+broj_paketa+"\n";
		email_body = email_body+"Masa paketa: "+masa_paketa+"\n";
		
	
		email_body = email_body+"--- podaci o pošiljaocu ---\n";
		email_body = email_body+"Prezime i ime (naziv): "+oPosiljaoc.getPrezimeime()+"\n";
		email_body = email_body+"Adresa: "+oPosiljaoc.getAdresa()+"\n";
		email_body = email_body+"Mesto: "+oPosiljaoc.getMesto()+"\n";
		email_body = email_body+"Telefon: "+oPosiljaoc.getTelefon()+"\n";
		email_body = email_body+"Email: "+oPosiljaoc.getEmail()+"\n";
		
		
		email_body = email_body+"--- podaci o primaocu ---\n";
		email_body = email_body+"Prezime i ime (naziv): "+oPrimaoc.getPrezimeime()+"\n";
		email_body = email_body+"Adresa: "+oPrimaoc.getAdresa()+"\n";
		email_body = email_body+"Mesto: "+oPrimaoc.getMesto()+"\n";
		email_body = email_body+"Telefon: "+oPrimaoc.getTelefon()+"\n";
		email_body = email_body+"Napomena: "+oPrimaoc.getNapomena()+"\n";
		
		email_body = email_body+"---\n";
		return email_body;
	}
	
	/**
	 * Checks all nine required fields without stopping at the first failure, so every empty field
	 * gets an error marker and fields fixed since the last try have theirs cleared. Only emptiness
	 * is tested: whitespace passes, email and phone formats are not checked, and
	 * tv_primaoc_napomena is optional.
	 */
	public Boolean validate_form() {
		Boolean valid = true;
		
		if(tv_posiljaoc_ime.getText().toString().length() == 0) {
			valid = false;
			tv_posiljaoc_ime.setError(getString(R.string.morate_popuniti_ovo_polje_default));
		} else {
			tv_posiljaoc_ime.setError(null);
		}
		
		if(tv_posiljaoc_adresa.getText().toString().length() == 0) {
			valid = false;
			tv_posiljaoc_adresa.setError(getString(R.string.morate_popuniti_ovo_polje_default));
		} else {
			tv_posiljaoc_adresa.setError(null);
		}
		
		if(tv_posiljaoc_mesto.getText().toString().length() == 0) {
			valid = false;
			tv_posiljaoc_mesto.setError(getString(R.string.morate_popuniti_ovo_polje_default));
		} else {
			tv_posiljaoc_mesto.setError(null);
		}
		
		if(tv_posiljaoc_telefon.getText().toString().length() == 0) {
			valid = false;
			tv_posiljaoc_telefon.setError(getString(R.string.morate_popuniti_ovo_polje_default));
		} else {
			tv_posiljaoc_telefon.setError(null);
		}
		
		if(tv_posiljaoc_email.getText().toString().length() == 0) {
			valid = false;
			tv_posiljaoc_email.setError(getString(R.string.morate_popuniti_ovo_polje_default));
		} else {
			tv_posiljaoc_email.setError(null);
		}
		
		if(tv_primaoc_ime.getText().toString().length() == 0) {
			valid = false;
			tv_primaoc_ime.setError(getString(R.string.morate_popuniti_ovo_polje_default));
		} else {
			tv_primaoc_ime.setError(null);
		}
		
		if(tv_primaoc_adresa.getText().toString().length() == 0) {
			valid = false;
			tv_primaoc_adresa.setError(getString(R.string.morate_popuniti_ovo_polje_default));
		} else {
			tv_primaoc_adresa.setError(null);
		}
		
		if(tv_primaoc_mesto.getText().toString().length() == 0) {
			valid = false;
			tv_primaoc_mesto.setError(getString(R.string.morate_popuniti_ovo_polje_default));
		} else {
			tv_primaoc_mesto.setError(null);
		}
		
		if(tv_primaoc_telefon.getText().toString().length() == 0) {
			valid = false;
			tv_primaoc_telefon.setError(getString(R.string.morate_popuniti_ovo_polje_default));
		} else {
			tv_primaoc_telefon.setError(null);
		}
		
		return valid;
		
	}
    public void dodajMase() {

        KalkulatorVo oKalkulatorVo = new KalkulatorVo(this);
        // The spinner shows each element's toString from getCeneTezine through the shared list
        // item layout.
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, R.layout.list_item_masa_paketa_text_view,oKalkulatorVo.getCeneTezine());
        
        spinnerMase.setAdapter(spinnerArrayAdapter);

    }
    
    public void dodajBrojeve() {

    	        
        // Fixed choices; ">5" is sent literally as the count text.
        String []items = new String[]{"1", "2", "3", "4", "5", ">5"};
       
        
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_item_masa_paketa_text_view,items);
        spinnerBrojPaketa.setAdapter(adapter);

    }
    
    /**
     * Copies the five stored values into the posiljaoc fields only, leaving the primaoc fields and
     * spinners unchanged.
     */
    public void populatePolja(PosiljaocVo oPosiljaocVo) {
    	tv_posiljaoc_adresa.setText(oPosiljaocVo.getAdresa());
		tv_posiljaoc_ime.setText(oPosiljaocVo.getPrezimeime());
		tv_posiljaoc_mesto.setText(oPosiljaocVo.getMesto());
		tv_posiljaoc_telefon.setText(oPosiljaocVo.getTelefon());
		tv_posiljaoc_email.setText(oPosiljaocVo.getEmail());
    }
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Acts only on RESULT_OK; a cancelled browse leaves the fields as they were.
        // super.onActivityResult is called afterwards for every request code.
        switch(requestCode) { 
        case INTENT_POSILJAOC_BROWSE:
            if (resultCode == RESULT_OK) {
                
            	// The browse screen returns a record id in the "result" extra; if it is missing, 0
            	// is used as the id.
            	PosiljaocVo oPosiljaocVo = new PosiljaocVo(this,intent.getIntExtra("result", 0));
            	populatePolja(oPosiljaocVo);
            	
            }
            break; 
        case INTENT_MESTA_BROWSE_POSILJAOC:
	        if (resultCode == RESULT_OK) {
	        	
                // Place browse screens return the chosen name as a string in the "result" extra,
                // replacing the typed search text.
                tv_posiljaoc_mesto.setText(intent.getStringExtra("result"));
	        }
		break;
        case INTENT_MESTA_BROWSE_PRIMAOC:
	        if (resultCode == RESULT_OK) {
	        	
                tv_primaoc_mesto.setText(intent.getStringExtra("result"));
	        }
		break;
        } 
        super.onActivityResult(requestCode, resultCode, intent);   
	}
	  

	
}
