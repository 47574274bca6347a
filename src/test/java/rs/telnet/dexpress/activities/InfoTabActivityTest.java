/*
 * Opens the info screen from the main menu and works through it. The form shown first must hand a
 * chooser an ACTION_SEND carrying the typed email and question, and its clear button must empty
 * the email field. Tabs 1 to 4 must each load HTML with their heading, and the contact page's
 * JavaScript bridge must start a dial intent.
 */
package rs.telnet.dexpress.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.TestApp;
import rs.telnet.dexpress.fragments.InfoFaqFragment;

@RunWith(RobolectricTestRunner.class)
public class InfoTabActivityTest {

	private InfoTabActivity screen;

	/**
	 * The tab switch only takes effect once the main looper idles, so the WebView is looked up
	 * after the idle.
	 */
	private ShadowWebView selectTab(int position) {
		ActionBar actionBar = screen.actionBar;
		actionBar.selectTab(actionBar.getTabAt(position));
		TestApp.idle();
		return shadowOf((WebView) screen.findViewById(R.id.webView));
	}

	@Test
	public void showsEachPageAndSendsSuggestions() throws Exception {
		TestApp.dataServerUnreachable();
		screen = TestApp.openFromMenu(TestApp.launchMain(), "info", InfoTabActivity.class);

		EditText email = (EditText) screen.findViewById(R.id.ed_sugestije_email);
		email.setText("ana@mail.example");
		((EditText) screen.findViewById(R.id.ed_sugestije_pitanje)).setText("Radite li subotom?");
		TestApp.click(screen, R.id.btn_sugestije_dalje);
		// The click starts a chooser, and the email intent sits inside it under EXTRA_INTENT.
		Intent sent = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("Email: ana@mail.example\n--- \nRadite li subotom?\n", sent.getStringExtra(Intent.EXTRA_TEXT));
		TestApp.click(screen, R.id.btn_clear_sugestije_email);
		assertEquals("", email.getText().toString());

		String[] headings = {"<h3>Kontakt", "<h3>Česta pitanja", "<h3>Vesti", "<h3>Sadržaj pošiljke"};
		for (int tab = 1; tab <= 4; tab++) {
			String page = selectTab(tab).getLastLoadDataWithBaseURL().data;
			assertTrue(page, page.contains(headings[tab - 1]));
		}

		ShadowWebView contact = selectTab(1);
		// The page calls AndroidFunction.dialNumber from its HTML; Robolectric's WebView runs no
		// script, so the test calls the registered interface directly.
		assertTrue(contact.getLastLoadDataWithBaseURL().data.contains("AndroidFunction.dialNumber('0111234567')"));
		((InfoFaqFragment.JavaScriptInterface) contact.getJavascriptInterface("AndroidFunction")).dialNumber("0111234567");
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0111234567", dial.getDataString());
	}
}
