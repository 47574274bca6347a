/*
 * Launches the main screen against a reachable server, an unreachable one and one that cuts its
 * transfer short. It checks what the first-run copy and the daily sync leave behind: both database
 * files, the version label, the update toast, the lastUpdate preference and the first bracket's
 * price, which tells the server's database (270) from the packaged one (250).
 */
package rs.telnet.dexpress.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.TestApp;
import rs.telnet.dexpress.vos.KalkulatorVo;
import server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private double firstBracketPrice() {
		// Reads the price from the reference database through KalkulatorVo, so the result shows
		// which copy is in place.
		return new KalkulatorVo(app).getCeneTezine().get(0).cena;
	}

	@Test
	public void firstLaunchCopiesDatabasesAndSyncsOncePerDay() throws Exception {
		DataServer server = TestApp.startDataServer();
		try {
			MainActivity main = TestApp.launchMain();

			assertTrue(app.getDatabasePath("dexdb.db").exists());
			assertTrue(app.getDatabasePath("dexdb_local.db").exists());
			assertEquals("v. 1.0", ((TextView) main.findViewById(R.id.txtVerzija)).getText().toString());
			assertEquals("Informacije su ažurirane.", ShadowToast.getTextOfLatestToast());
			// the server's copy prices the first bracket at 270, the asset at 250
			assertEquals(270.0, firstBracketPrice(), 0.001);
			assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()),
					PreferenceManager.getDefaultSharedPreferences(app).getString("lastUpdate", null));

			// A second launch on the same day must not sync, because lastUpdate already holds
			// today's date; so no toast is shown.
			ShadowToast.reset();
			TestApp.launchMain();
			assertEquals(0, ShadowToast.shownToastCount());
		} finally {
			server.stop();
		}
	}

	@Test
	public void startsOnAssetDataWhenTheServerIsUnreachable() throws Exception {
		TestApp.dataServerUnreachable();

		MainActivity main = TestApp.launchMain();

		assertEquals("v. 1.0", ((TextView) main.findViewById(R.id.txtVerzija)).getText().toString());
		assertEquals(250.0, firstBracketPrice(), 0.001);
	}

	@Test
	public void keepsTheDatabaseWhenTheTransferDrops() throws Exception {
		DataServer server = TestApp.startDataServer();
		try {
			// Only half of the gzip arrives, so decompression fails; the old database must survive
			// unchanged and keep the 250 price.
			server.dropTransfer();
			TestApp.launchMain();

			assertNotEquals("Informacije su ažurirane.", ShadowToast.getTextOfLatestToast());
			assertEquals(250.0, firstBracketPrice(), 0.001);
		} finally {
			server.stop();
		}
	}
}
