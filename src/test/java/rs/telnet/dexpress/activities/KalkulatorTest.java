/*
 * Prices shipments through the calculator with the server unreachable, so the tariffs come from
 * the packaged database. Each test fills the form through small helpers, presses calculate, and
 * reads either the price dialog's message or a field's error. bracket counts a negative position
 * from the end of the weight spinner, so -1 picks the last, open-ended bracket.
 */
package rs.telnet.dexpress.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.TestApp;

/** Tariffs in the asset: brackets from 250 to 1100, extra kg 30, SMS 20, fees 1% with minimums 100 and 150, VAT 20%. */
@RunWith(RobolectricTestRunner.class)
public class KalkulatorTest {

	private Kalkulator screen;

	@Before
	public void open() throws Exception {
		TestApp.dataServerUnreachable();
		screen = TestApp.openFromMenu(TestApp.launchMain(), "kalkulator", Kalkulator.class);
	}

	private void check(int id) {
		((CompoundButton) screen.findViewById(id)).setChecked(true);
	}

	private void type(int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private void bracket(int position) {
		Spinner spinner = (Spinner) screen.findViewById(R.id.spinnerMasaPosiljke);
		// For a spinner of n entries, -1 selects n - 1.
		spinner.setSelection(position < 0 ? spinner.getCount() + position : position);
		// Idles so the spinner's selection listener runs before the next step reads the form.
		TestApp.idle();
	}

	private String price() {
		TestApp.click(screen, R.id.kalk_btn_izracunaj);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void pricesABracketWithExtrasAndVat() {
		bracket(2);
		check(R.id.chkSMS);
		check(R.id.radioVrednosnaPosiljkaDa);
		type(R.id.tv_vrednosna_posiljka_vrednost, "20000");
		check(R.id.radioOtkupnaPosiljkaDa);
		type(R.id.tv_otkupna_posiljka_vrednost, "5000");

		// (350 + SMS 20 + the larger fee: 1% of 20000 = 200 over the minimum 150 for 5000) + 20% VAT
		assertEquals("Cena pošiljke: 684.00\n\n\nPDV je uključen u cenu.", price());
	}

	@Test
	public void chargesEachKgOverTheLastBracket() {
		bracket(-1);
		// In the last bracket the weight must be over 50; 53 gives 3 extra kilograms.
		type(R.id.tv_masa, "53");
		check(R.id.radioPovratOtpremnice);

		// (1100 + 3 x 30 + return documents 100) + 20% VAT
		assertEquals("Cena pošiljke: 1548.00\n\n\nPDV je uključen u cenu.", price());
	}

	private String error(int id) {
		TestApp.click(screen, R.id.kalk_btn_izracunaj);
		CharSequence error = ((EditText) screen.findViewById(id)).getError();
		// Null means the field passed validation on this click.
		return error == null ? null : error.toString();
	}

	@Test
	public void pricesOnlyOnceEachFieldInUseHoldsANumber() {
		String empty = screen.getString(R.string.morate_popuniti_ovo_polje_default);
		check(R.id.radioVrednosnaPosiljkaDa);
		assertEquals(empty, error(R.id.tv_vrednosna_posiljka_vrednost));
		type(R.id.tv_vrednosna_posiljka_vrednost, ".");
		// A lone dot counts as empty, not as zero, so it gets the same error.
		assertEquals(empty, error(R.id.tv_vrednosna_posiljka_vrednost));

		check(R.id.radioVrednosnaPosiljkaNe);
		bracket(-1);
		type(R.id.tv_masa, "50");
		assertEquals(screen.getString(R.string.morate_popuniti_ovo_polje_vece_od), error(R.id.tv_masa));
		type(R.id.tv_masa, ".");
		assertEquals(empty, error(R.id.tv_masa));
		// No price dialog appears while any field in use is invalid.
		assertEquals(0, ShadowDialog.getShownDialogs().size());

		// a listed bracket no longer needs the weight field
		bracket(2);
		// Bracket 2 costs 350 before VAT, as in the first test: 350 x 1.2 = 420. The value field
		// is switched off and the weight is ignored, so no extras are added.
		assertEquals("Cena pošiljke: 420.00\n\n\nPDV je uključen u cenu.", price());
	}
}
