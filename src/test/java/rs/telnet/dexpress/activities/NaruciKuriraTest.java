/*
 * Fills the order-a-courier form and checks its continue button. A complete form opens an email
 * chooser whose body lists the package, sender and recipient, and the sender is stored once in the
 * local database and refilled on the next opening. An empty required field blocks both. The tests
 * also cover the stored-sender and town pickers, the three-letter minimum for a town search, and
 * reads of an absent sender returning an empty object.
 */
package rs.telnet.dexpress.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.TestApp;
import rs.telnet.dexpress.dao.DataBaseLocalDBHelper;
import rs.telnet.dexpress.vos.PosiljaocVo;
import rs.telnet.dexpress.vos.PosiljaocVoItem;
import rs.telnet.dexpress.vos.ResultPosiljaocActivity;

@RunWith(RobolectricTestRunner.class)
public class NaruciKuriraTest {

	private MainActivity main;
	private NaruciKurira screen;

	@Before
	public void open() throws Exception {
		TestApp.dataServerUnreachable();
		main = TestApp.launchMain();
		screen = TestApp.openFromMenu(main, "naruci_kurira", NaruciKurira.class);
	}

	private EditText field(int id) {
		return (EditText) screen.findViewById(id);
	}

	/**
	 * Fills all nine required fields; only the sender's address varies, so the tests can tell the
	 * saved versions apart.
	 */
	private void fill(String senderAddress) {
		field(R.id.tv_posiljaoc_ime).setText("Ana Anić");
		field(R.id.tv_posiljaoc_adresa).setText(senderAddress);
		field(R.id.tv_posiljaoc_mesto).setText("11000, Beograd");
		field(R.id.tv_posiljaoc_telefon).setText("0641234567");
		field(R.id.tv_posiljaoc_email).setText("ana@mail.example");
		field(R.id.tv_primaoc_ime).setText("Ivan Ivić");
		field(R.id.tv_primaoc_adresa).setText("Futoška 3");
		field(R.id.tv_primaoc_mesto).setText("21000, Novi Sad");
		field(R.id.tv_primaoc_telefon).setText("0217654321");
	}

	private ArrayList<PosiljaocVoItem> senders() {
		return new PosiljaocVo(screen).getPosiljaoce();
	}

	@Test
	public void sendsTheOrderByEmailAndRemembersTheSender() {
		fill("Bulevar 1");
		TestApp.click(screen, R.id.btn_posiljaoc_dalje);

		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		String body = email.getStringExtra(Intent.EXTRA_TEXT);
		// The package fields are untouched, so the defaults appear: one package, up to 1 kg.
		assertTrue(body, body.contains("--- podaci o paketu ---\nBroj paketa: 1\nMasa paketa: do 1 kg\n"));
		assertTrue(body, body.contains("--- podaci o pošiljaocu ---\nPrezime i ime (naziv): Ana Anić\nAdresa: Bulevar 1\n"));
		assertTrue(body, body.contains("--- podaci o primaocu ---\nPrezime i ime (naziv): Ivan Ivić\nAdresa: Futoška 3\n"));
		assertEquals(1, senders().size());

		fill("Bulevar 2");
		TestApp.click(screen, R.id.btn_posiljaoc_dalje);
		// A second order from the same sender updates the stored row instead of adding a new one,
		// so the latest address wins.
		assertEquals(1, senders().size());
		assertEquals("Bulevar 2", senders().get(0).adresa);

		// A fresh screen refills the sender fields from the stored sender.
		screen = TestApp.openFromMenu(main, "naruci_kurira", NaruciKurira.class);
		assertEquals("Ana Anić", field(R.id.tv_posiljaoc_ime).getText().toString());
		assertEquals("Bulevar 2", field(R.id.tv_posiljaoc_adresa).getText().toString());

		// With the address cleared, picking the stored sender brings it back, so the picker fills
		// the fields from the database, not from the screen.
		field(R.id.tv_posiljaoc_adresa).setText("");
		TestApp.click(screen, R.id.btn_search_posiljaoc_ime);
		TestApp.pick(screen, ResultPosiljaocActivity.class, 0);
		assertEquals("Bulevar 2", field(R.id.tv_posiljaoc_adresa).getText().toString());
	}

	@Test
	public void readsASenderThatIsNotStoredAsEmpty() {
		PosiljaocVo byId = new PosiljaocVo(screen, 7);
		// An absent id gives id 0 and null fields, not null or an exception.
		assertEquals(0, byId.getId());
		assertNull(byId.getPrezimeime());

		DataBaseLocalDBHelper db = new DataBaseLocalDBHelper(screen);
		db.openDataBase();
		assertNull(db.getPosiljaocByName("Ana Anić").getPrezimeime());
		db.close();
	}

	@Test
	public void sendsNothingWithAnEmptyRequiredField() {
		fill("Bulevar 1");
		field(R.id.tv_primaoc_telefon).setText("");
		TestApp.click(screen, R.id.btn_posiljaoc_dalje);

		assertEquals(screen.getString(R.string.morate_popuniti_ovo_polje_default),
				field(R.id.tv_primaoc_telefon).getError().toString());
		// Only empty fields are flagged; filled ones keep no error.
		assertNull(field(R.id.tv_primaoc_ime).getError());
		assertNull(shadowOf(screen).getNextStartedActivity());
		// Validation stops before saving, so the sender table stays empty.
		assertEquals(0, senders().size());
	}

	@Test
	public void picksATownMatchingAtLeastThreeLetters() {
		EditText town = field(R.id.tv_primaoc_mesto);
		// Two letters are refused before any search runs.
		town.setText("No");
		TestApp.click(screen, R.id.btn_search_primaoc_mesto);
		assertEquals(screen.getString(R.string.vise_od_tri_karaktera), town.getError().toString());

		town.setText("Zzz");
		TestApp.click(screen, R.id.btn_search_primaoc_mesto);
		assertEquals(screen.getString(R.string.nema_gradova_po_kriterijumu), town.getError().toString());

		// Matching ignores case: lowercase "novi" still finds the towns listed below.
		town.setText("novi");
		TestApp.click(screen, R.id.btn_search_primaoc_mesto);
		assertNull(town.getError());
		assertEquals("novi", shadowOf(screen).peekNextStartedActivity().getStringExtra("town"));
		// Novi Bečej, Novi Pazar, Novi Sad
		TestApp.pick(screen, ResultGradActivity.class, 2);
		assertEquals("21000, Novi Sad", town.getText().toString());
	}
}
