/*
 * Runs the database download off the UI thread: the activity's indeterminate progress indicator is
 * shown first, DbDownloader.download runs in the background with the chosen sync type, and
 * afterwards the indicator is hidden and a long toast reports the outcome.
 */
package rs.telnet.dexpress.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;

import rs.telnet.dexpress.activities.SuperActivity;

public class DbSyncerAsyncTask extends AsyncTask<String, Void, Boolean> {
	private SuperActivity activity;
	private ActionBar actionBar;
	private int sync_tip;
	private Context context;

    /**
     * Both values select the same file in DbDownloader; any other value leaves the URL empty, new
     * URL("") throws, and download returns false.
     */
    public final static int SYNC_EXPORT = 1;
    public final static int SYNC_KURS = 2;

	
	public DbSyncerAsyncTask(SuperActivity act, int sync) {
        this.activity = act;
        this.context = act;
		this.sync_tip=sync;
        this.actionBar = act.actionBar;
    }
	
	@Override
	protected void onPreExecute() {
        activity.setProgressBarIndeterminateVisibility(true);
	}
	
	@Override
	protected void onPostExecute(final Boolean success) {
		activity.setProgressBarIndeterminateVisibility(false);

	
		//report the result of the DB download
		if (success) {
			Toast.makeText(context, "Informacije su a\u017eurirane.", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, "", Toast.LENGTH_LONG).show();
		}
	
	}


	@Override
	protected Boolean doInBackground(String... params) {
		return DbDownloader.download(sync_tip, context);
	}
	


}
