/*
 * Tracks shipments against the local DataServer and checks what the tracking screen shows and
 * stores. A known code renders its HTML and adds one row, and tracking it again adds none. An
 * unknown code, an empty field and a stopped server each leave the list unchanged and show their
 * own message, and a long press deletes the row. A second test reads absent rows straight from the
 * database helper.
 */
package rs.telnet.dexpress.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.TestApp;
import rs.telnet.dexpress.dao.DataBaseLocalDBHelper;
import server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class PracenjePosiljkeTest {

	private PracenjePosiljke screen;

	private EditText track(String code) {
		EditText field = (EditText) screen.findViewById(R.id.ed_ShCode);
		field.setText(code);
		// The click starts the AsyncTask, which runs at once on TestApp's executor; the idle
		// inside click delivers onPostExecute.
		TestApp.click(screen, R.id.btn_prati);
		return field;
	}

	private int rows() {
		return ((ListView) screen.findViewById(R.id.listPosiljke)).getAdapter().getCount();
	}

	@Test
	public void tracksAndKeepsMyShipments() throws Exception {
		DataServer server = TestApp.startDataServer();
		screen = TestApp.openFromMenu(TestApp.launchMain(), "pracenje_posiljke", PracenjePosiljke.class);

		assertNull(track("DE123456789RS").getError());
		String html = shadowOf((WebView) screen.findViewById(R.id.webViewPosiljka)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("Petar Petrović"));
		assertEquals(1, rows());

		track("DE123456789RS");
		assertEquals(1, rows());

		assertEquals(screen.getString(R.string.ps_posiljka_nije_pronadjena), track("NEPOSTOJI").getError().toString());
		assertEquals(screen.getString(R.string.morate_popuniti_ovo_polje_default), track("").getError().toString());
		assertEquals(1, rows());

		// Requests now go to a proxy that is gone, so the task returns null and the error toast
		// appears.
		server.stop();
		track("DE987654321RS");
		assertEquals(screen.getString(R.string.ps_greska_pri_pracenju), ShadowToast.getTextOfLatestToast());
		assertEquals(1, rows());

		ListView list = (ListView) screen.findViewById(R.id.listPosiljke);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals(0, rows());
	}

	@Test
	public void readsAShipmentThatIsNotStoredAsUnsaved() throws Exception {
		TestApp.dataServerUnreachable();
		DataBaseLocalDBHelper db = new DataBaseLocalDBHelper(TestApp.launchMain());

		db.openDataBase();
		// An absent shipment reads as id -1 with a null code, unlike an absent sender's id 0.
		assertEquals(-1, db.getPosiljkaById(7).getId());
		db.openDataBase();
		assertNull(db.getPosiljkaByShCode("DE123456789RS").getShCode());
		db.close();
	}
}
