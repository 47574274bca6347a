/*
 * Gathers shipment options for a price estimate, checks the number fields and shows the computed
 * price in a dialog. The weight spinner is filled from the KalkulatorVo price list, and its last
 * entry reveals a field for a weight typed by hand. Spinner and radio group listeners keep boolean
 * flags current, and onClick reads those flags. onClick then validates the fields and takes the
 * price of the chosen weight entry. For a typed weight it adds a per-kilo charge from
 * KalkulatorParamsVo, then passes the total with the other options to KalkulatorVo.calc.
 */
package rs.telnet.dexpress.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.vos.KalkulatorMaseListAdapter;
import rs.telnet.dexpress.vos.KalkulatorParamsVo;
import rs.telnet.dexpress.vos.KalkulatorResultVo;
import rs.telnet.dexpress.vos.KalkulatorVo;

public class Kalkulator extends SuperActivity implements OnClickListener {

	private Button btn_izracunaj;
	private Spinner spinner_masa;
	private KalkulatorMaseListAdapter adapter;
	private EditText tv_vrednosna_posiljka_vrednost;
	private EditText tv_otkupna_posiljka_vrednost;
	private TextView lbl_masa;
	private EditText tv_masa;
	private CheckBox chkSMS;
	private RadioGroup radioGroupVrednosnaPosiljka;
	private RadioGroup radioGroupOtkupnaPosiljka;
	private RadioGroup radioGroupPosebneUsluge;
	/**
	 * These flags start false and change only when a radio group's checked button changes, so a
	 * button checked in the layout from the start does not set them.
	 */
	private Boolean b_vrednosna_posiljka_checked = false;
	private Boolean b_otkupna_posiljka_checked = false;
	private Boolean b_usluga_povratna_dokumentacija = false;
	private double d_vrednosna_posiljka_vrednost = 0.0;
	private double d_otkupna_posiljka_vrednost = 0.0;
	/**
	 * Validation results; onClick recomputes all three on each press, so an earlier failure does
	 * not carry over.
	 */
	private Boolean valid_form_vrednost = true;
	private Boolean valid_form_otkup = true;
	private Boolean valid_form_masa = true;
	/**
	 * True while the last spinner entry is selected, meaning the weight comes from tv_masa instead
	 * of the list.
	 */
	private Boolean b_vise_od_selektovano = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		contentView = R.layout.activity_kalkulator;
		title = getString(R.string.btn_kalkulator_cene);
		super.onCreate(savedInstanceState);

		btn_izracunaj = (Button) findViewById(R.id.kalk_btn_izracunaj);
		btn_izracunaj.setOnClickListener(this);

		spinner_masa = (Spinner) findViewById(R.id.spinnerMasaPosiljke);
		tv_vrednosna_posiljka_vrednost = (EditText) findViewById(R.id.tv_vrednosna_posiljka_vrednost);
		tv_otkupna_posiljka_vrednost = (EditText) findViewById(R.id.tv_otkupna_posiljka_vrednost);
		tv_masa = (EditText) findViewById(R.id.tv_masa);
		lbl_masa = (TextView) findViewById(R.id.lbl_masa);
		radioGroupVrednosnaPosiljka = (RadioGroup) findViewById(R.id.radioGroupVrednosnaPosiljka);
		radioGroupOtkupnaPosiljka = (RadioGroup) findViewById(R.id.radioGroupOtkupnaPosiljka);
		radioGroupPosebneUsluge = (RadioGroup) findViewById(R.id.radioGroupPosebneUsluge);
		chkSMS = (CheckBox) findViewById(R.id.chkSMS);

		spinner_masa
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						int iItemCount = parent.getCount();
						int i = spinner_masa.getSelectedItemPosition();

						adapter.getSelected(i);
						// Only the last position, count minus one, shows the weight field: with 6
						// entries position 5 shows it and 0 to 4 hide it. INVISIBLE keeps the
						// space in the layout.
						if (i == iItemCount - 1) {
							b_vise_od_selektovano = true;
							tv_masa.setVisibility(View.VISIBLE);
							lbl_masa.setVisibility(View.VISIBLE);
						} else {
							b_vise_od_selektovano = false;
							tv_masa.setVisibility(View.INVISIBLE);
							lbl_masa.setVisibility(View.INVISIBLE);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		radioGroupVrednosnaPosiljka.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radioVrednosnaPosiljkaDa) {
					b_vrednosna_posiljka_checked = true;
				} else {
					b_vrednosna_posiljka_checked = false;
				}
			}
		});
		
		radioGroupOtkupnaPosiljka.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radioOtkupnaPosiljkaDa) {
					b_otkupna_posiljka_checked = true;
				} else {
					b_otkupna_posiljka_checked = false;
				}
			}
		});
		
		radioGroupPosebneUsluge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Every checked id other than radioPovratOtpremniceNema sets the flag, so any
				// other button in this group counts as return documentation.
				if (checkedId == R.id.radioPovratOtpremniceNema) {
					b_usluga_povratna_dokumentacija = false;
				} else {
					b_usluga_povratna_dokumentacija = true;
				}
			}
		});

		// Run last: the spinner must already be found, and the selection listener reads the
		// adapter field, which stays null until this call.
		dodajMase();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.kalk_btn_izracunaj:
			// A value field that holds no number is an error only when that option is set to yes.
			if (!jeBroj(tv_vrednosna_posiljka_vrednost) && b_vrednosna_posiljka_checked) {
				valid_form_vrednost = false;
				tv_vrednosna_posiljka_vrednost
						.setError(getString(R.string.morate_popuniti_ovo_polje_default));
			} else {
				valid_form_vrednost = true;
				tv_vrednosna_posiljka_vrednost
						.setError(null);
			}
			if (!jeBroj(tv_otkupna_posiljka_vrednost) && b_otkupna_posiljka_checked) {
				valid_form_otkup = false;
				tv_otkupna_posiljka_vrednost
						.setError(getString(R.string.morate_popuniti_ovo_polje_default));
			} else {
				valid_form_otkup = true;
				tv_otkupna_posiljka_vrednost
						.setError(null);
			}
			
			// The extra weight field is checked only while it is in use.
			valid_form_masa = true;
			if (b_vise_od_selektovano) {
				if (!jeBroj(tv_masa)) {
					valid_form_masa = false;
					tv_masa
					.setError(getString(R.string.morate_popuniti_ovo_polje_default));
				} else if (Double.parseDouble(tv_masa.getText().toString()) > 50) {
					tv_masa
					.setError(null);
					valid_form_masa = true;
				} else {
					tv_masa.setError(getString(R.string.morate_popuniti_ovo_polje_vece_od));
					valid_form_masa = false;
				}
			}
			
			if (valid_form_vrednost && valid_form_otkup && valid_form_masa) {

				int i = spinner_masa.getSelectedItemPosition();
				double d_masa_cena = adapter.getSelected(i);

				if (b_vise_od_selektovano) {
					KalkulatorParamsVo oKalkParams = new KalkulatorParamsVo(this);
					// Adds the kilos above 50 at the extra-kilo rate, so a typed 62 with rate r
					// adds 12 × r to the selected entry's price.
					d_masa_cena = d_masa_cena
							+ ((Double.parseDouble(tv_masa.getText().toString()) - 50) * oKalkParams.getCena_extra_kg());
				}
				
				if(b_vrednosna_posiljka_checked){
					// The field was checked to hold a number.
					d_vrednosna_posiljka_vrednost = Double.parseDouble(tv_vrednosna_posiljka_vrednost.getText().toString()); 
				} else {
					// With the option set to no, 0 is sent even if the field still holds a number.
					d_vrednosna_posiljka_vrednost = 0.00;
				}
				
				if(b_otkupna_posiljka_checked){
					d_otkupna_posiljka_vrednost = Double.parseDouble(tv_otkupna_posiljka_vrednost.getText().toString()); 
				} else {
					d_otkupna_posiljka_vrednost = 0.00;
				}
				
				// This six-argument constructor does the calculation; dodajMase uses the
				// one-argument form only to read the weight price list.
				KalkulatorVo oKalkulatorVo = new KalkulatorVo(this,
						d_masa_cena, chkSMS.isChecked(), b_usluga_povratna_dokumentacija, 
						d_otkupna_posiljka_vrednost, d_vrednosna_posiljka_vrednost);
				KalkulatorResultVo oKalkulatorResultVo = oKalkulatorVo.calc();
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// String.format uses the default locale, so the decimal separator of the
				// two-decimal price follows the device settings.
				builder.setMessage(
						getString(R.string.kalk_lbl_cena_posiljke) + ": "
						+ String.format("%.2f", oKalkulatorResultVo.getResult())
								+ "\n\n\n"
								+ getString(R.string.kalk_lbl_pdv_ukljucen))
						.setTitle(getString(R.string.btn_kalkulator_cene));
				// The OK handler is empty; the button only closes the dialog.
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
				builder.create();
				builder.show();
			}
			break;
		}
	}

	/**
	 * Returns whether the text parses as a double. Empty text throws NumberFormatException and
	 * counts as not a number, while parseDouble accepts text such as "NaN", "1e3" or a number with
	 * spaces around it.
	 */
	private boolean jeBroj(EditText polje) {
		try {
			Double.parseDouble(polje.getText().toString());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Gets the weight price list from a context-only KalkulatorVo and binds it through a new
	 * adapter. That adapter replaces the field that onClick and the spinner listener read.
	 */
	public void dodajMase() {
		KalkulatorVo oKalkulatorVo = new KalkulatorVo(this);
		adapter = new KalkulatorMaseListAdapter(this, oKalkulatorVo.getCeneTezine());
		spinner_masa.setAdapter(adapter);
	}
}
