/*
 * Opens the centres list from the main menu while the server is unreachable, so it comes from the
 * packaged database. The test checks the four names in order, then taps the last one and checks
 * the geo: intent that MapActivity sends.
 */
package rs.telnet.dexpress.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.TestApp;

@RunWith(RobolectricTestRunner.class)
public class CentriActivityTest {

	@Test
	public void listsTheCentresAndShowsOneOnTheMap() throws Exception {
		TestApp.dataServerUnreachable();
		CentriActivity screen = TestApp.openFromMenu(TestApp.launchMain(), "nasa_mreza", CentriActivity.class);

		ListView list = (ListView) screen.findViewById(R.id.listCentri);
		String[] names = {"Beograd", "Kragujevac", "Niš", "Novi Sad"};
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			assertEquals(names[i], row.getText().toString());
		}

		// MapActivity starts the map intent in its own onCreate, so that intent is read from
		// MapActivity's shadow, not from the list screen's.
		list.performItemClick(null, 3, 0);
		MapActivity map = TestApp.start(screen, MapActivity.class);
		Intent shown = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, shown.getAction());
		// Uri.encode turns the space in the name into %20.
		assertEquals("geo:45.2551,19.8451?q=45.2551,19.8451(Novi%20Sad)", shown.getDataString());
	}
}
