package rs.telnet.dexpress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rs.telnet.dexpress.activities.MainActivity;
import server.DataServer;

/**
 * The app's start under Robolectric, its host here (mvn -q test -Dtest=Start): the stand-in data
 * server, then the main screen and its first-run sync. Prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		DataServer server = TestApp.startDataServer();
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Waits up to 600 × 50 ms = 30 s for the first toast, which ends the sync. The tasks
			// run on real threads here, so each round idles the main looper to deliver their
			// results.
			for (int i = 0; i < 600 && ShadowToast.shownToastCount() == 0; i++) {
				Thread.sleep(50);
				TestApp.idle();
			}

			TextView version = (TextView) main.findViewById(R.id.txtVerzija);
			System.out.println(main.getSupportActionBar().getTitle());
			System.out.println(version.getText());
			// The menu buttons are siblings of the version text.
			ViewGroup menu = (ViewGroup) version.getParent();
			for (int i = 0; i < menu.getChildCount(); i++) {
				View child = menu.getChildAt(i);
				if (child instanceof Button) {
					System.out.println("[" + ((Button) child).getText() + "]");
				}
			}
			System.out.println(ShadowToast.getTextOfLatestToast());
		} finally {
			// Stopped even when the run fails, so its port and proxy do not linger.
			server.stop();
		}
	}
}
