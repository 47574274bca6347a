/*
 * Lets the user send a question or suggestion by email. onCreateView wires both buttons to this
 * fragment's onClick, which either clears the return-address field or passes both fields to
 * send_email. send_email builds a send intent to a fixed recipient with a body from email_body,
 * and shows a toast when no app can take it.
 */
package rs.telnet.dexpress.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.utils.LogUtils;

public class SugestijeFragment extends SherlockFragment implements View.OnClickListener {
	
	private static final String TAG = LogUtils.makeLogTag(SugestijeFragment.class);
	private Button btn_posalji,btn_clear_email;
	private EditText ed_email_address,ed_pitanje;
	private LinearLayout theLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		theLayout = (LinearLayout)inflater.inflate(R.layout.fragment_sugestije, container,false);
		//get data entry fields
		ed_email_address = (EditText) theLayout.findViewById(R.id.ed_sugestije_email);	
		ed_pitanje = (EditText) theLayout.findViewById(R.id.ed_sugestije_pitanje);
		
		//send
		btn_posalji = (Button) theLayout.findViewById(R.id.btn_sugestije_dalje);
		btn_posalji.setOnClickListener(this);	
		btn_clear_email = (Button) theLayout.findViewById(R.id.btn_clear_sugestije_email);
		btn_clear_email.setOnClickListener(this);	
		return theLayout;
	}

	
	@Override
	public void onClick(View v) {
		// One listener serves both buttons, so the clicked view's id picks the action; any other
		// id does nothing.
		switch (v.getId()) {
		case R.id.btn_clear_sugestije_email:
			ed_email_address.setText("");
			break;
		case R.id.btn_sugestije_dalje:
			send_email(ed_email_address.getText().toString() , ed_pitanje.getText().toString());
			break;
		}
		
	}
	
	
	public void send_email (String email, String poruka){
   	    Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that handle email rather than any
        // app that accepts text.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"customercare@shop.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Pitanja i sugestije - iz android aplikacije");
        i.putExtra(Intent.EXTRA_TEXT   , email_body(email,poruka));
        
        try {
             startActivity(Intent.createChooser(i, getString(R.string.naruci_kurira_izaberi_mail_klijent)));
         } catch (ActivityNotFoundException ex) {
             Toast.makeText(getActivity(), getString(R.string.naruci_kurira_nema_email_aplikacije), Toast.LENGTH_SHORT).show();
         }
		
	}
	
	
	/**
	 * Builds a three-line body: for email "x" and message "y" it returns "Email: x\n--- \ny\n";
	 * empty fields just leave those lines blank.
	 */
	public String email_body(String email,String poruka){
		String returnValue;
		returnValue = "Email: " + email + "\n";
		returnValue = returnValue + "--- \n";
		returnValue = returnValue + poruka + "\n";
		
		return returnValue;
		
	}

}
