package rs.telnet.dexpress;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

import rs.telnet.dexpress.activities.MainActivity;
import server.DataServer;

/**
 * Runs the app as a user would: the stand-in data server, the main screen and its menu buttons.
 */
public final class TestApp {

	/** Starts a stand-in data server and sends the app's HTTP requests to it. */
	public static DataServer startDataServer() throws IOException {
		DataServer server = new DataServer();
		server.start();
		// The app's data.example URLs now reach this local server through the JVM's HTTP proxy.
		server.useAsProxy();
		return server;
	}

	/** Sends the app's HTTP requests to a data server that has stopped: every request fails. */
	public static void dataServerUnreachable() throws IOException {
		// The proxy properties keep pointing at the closed port. Every request then fails at once
		// instead of going out to the network.
		startDataServer().stop();
	}

	/**
	 * Launches the main screen, which copies the databases and runs the day's sync. AsyncTasks run
	 * as soon as they are started, and their results arrive when the main looper is idled.
	 */
	public static MainActivity launchMain() {
		// Set before the activity is built, because launching starts the sync. execute() then runs
		// doInBackground on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Presses the main-menu button with this tag and starts the screen it opens. */
	public static <T extends Activity> T openFromMenu(MainActivity main, String tag, Class<T> screen) {
		// In Robolectric a click only records the started intent; start() then builds that screen.
		main.findViewById(android.R.id.content).findViewWithTag(tag).performClick();
		return start(main, screen);
	}

	/** Starts the screen that this activity has just asked for. */
	public static <T extends Activity> T start(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity consumes the intent. A different screen fails here and names what
		// was started.
		if (!intent.getComponent().getClassName().equals(screen.getName())) {
			throw new AssertionError("started " + intent.getComponent());
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Starts the picker that this activity has just asked for, taps the row at this position of its
	 * list and hands the picker's result back.
	 */
	public static void pick(Activity from, Class<? extends Activity> picker, int position) {
		// Peeked first, because start() consumes the intent, and receiveResult needs that same
		// request.
		Intent request = shadowOf(from).peekNextStartedActivity();
		Activity shown = start(from, picker);
		ListView list = (ListView) shown.findViewById(R.id.listCentri);
		// Only the position matters to the pickers' listeners; the view and id are placeholders.
		list.performItemClick(null, position, 0);
		shadowOf(from).receiveResult(request, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a view of this activity. */
	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		// Idling lets posted work, such as AsyncTask results, finish before assertions.
		idle();
	}
}
