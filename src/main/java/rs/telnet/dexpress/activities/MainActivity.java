/*
 * Home screen. Before setting up the layout it creates two local databases through their helpers,
 * then shows the app version. It starts an export sync only when the yyyyMMdd date stored under
 * "lastUpdate" in the default shared preferences differs from today's. Buttons carry string tags,
 * which onClick stores through setTypeTag and maps to the screen it opens.
 */
package rs.telnet.dexpress.activities;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.dao.DataBaseLocalDBHelper;
import rs.telnet.dexpress.dao.DataBaseLocalHelper;
import rs.telnet.dexpress.utils.DbSyncerAsyncTask;

public class MainActivity extends SuperActivity {
	
	private String sVersionName = "";
	private TextView txtVersionName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		contentView = R.layout.activity_main;
		title = getString(R.string.dexpress);

		// If the package lookup fails, the version text stays empty.
		try {
			sVersionName = "v. " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		DataBaseLocalHelper myDbLocalHelper = new DataBaseLocalHelper(getApplicationContext());
		
		try {

			myDbLocalHelper.createDataBase();

		} catch (IOException ioe) {

			// A failed setup stops the app with an Error instead of running without data; finally
			// closes the helper in either case.
			throw new Error("Unable to create database");

		} finally {

			myDbLocalHelper.close();

		}
		
		DataBaseLocalDBHelper myDbLocalDBHelper = new DataBaseLocalDBHelper(getApplicationContext());
		
		try {

			myDbLocalDBHelper.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		} finally {

			myDbLocalDBHelper.close();

		}
		
		// Called only after both databases are set up and after contentView and title are
		// assigned.
		super.onCreate(savedInstanceState);
		
		txtVersionName = (TextView) findViewById(R.id.txtVerzija);
		txtVersionName.setText(sVersionName);
		
		CheckAndRefresh();
	}
	// CheckAndRefresh - pokrece sinhronizaciju baze ako danas jos nije pokrenuta

	public void CheckAndRefresh() {

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String prefLastUpdate = sharedPrefs.getString("lastUpdate", "NULL");

		SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd");

		// trenutni timestamp
		String timeStamp = timeStampFormat.format(Calendar.getInstance().getTime());

		// "NULL" is the default for a missing key, so the first run always syncs. Otherwise the
		// plain string compare means any change of stored day, forward or back, starts a sync.
		if (prefLastUpdate.equals("NULL")) {	
			
			new DbSyncerAsyncTask(MainActivity.this,DbSyncerAsyncTask.SYNC_EXPORT).execute();
			
			// The date is saved as soon as execute starts the task, not when it ends, so the same
			// day will not start another sync even if this one fails.
			saveLastUpdate(sharedPrefs);

		} else {
			
			if(prefLastUpdate.equals(timeStamp)) {
			} else {
				new DbSyncerAsyncTask(MainActivity.this,DbSyncerAsyncTask.SYNC_EXPORT).execute();
				
				saveLastUpdate(sharedPrefs);
			}
		}

	}
	
	public void saveLastUpdate(SharedPreferences sharedPrefs) {
		SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd");

		// ucitava i snima trenutni timestamp
		String timeStamp = timeStampFormat.format(Calendar.getInstance().getTime());
		
		SharedPreferences.Editor spEditor = sharedPrefs.edit();
        spEditor.putString("lastUpdate", timeStamp);
        
        // apply writes in the background and exists only from API level 9 (Gingerbread); older
        // devices use the blocking commit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            spEditor.apply();
        } else {
            spEditor.commit();
        }
	}
	
	public void onClick(View v) {
		// Each clickable view needs a String tag, since equals is called on it. A tag matching no
		// branch is still stored but opens nothing.
		String tag = (String) v.getTag();
		setTypeTag(tag);
		
		if (tag.equals("pracenje_posiljke")) {
			startIntent(MainActivity.this, PracenjePosiljke.class);
		} else if (tag.equals("kalkulator")) {
			startIntent(MainActivity.this, Kalkulator.class);
		} else if (tag.equals("info")) {
			startIntent(MainActivity.this, InfoTabActivity.class);
		} else if (tag.equals("naruci_kurira")) {
			startIntent(MainActivity.this, NaruciKurira.class);
		} else if (tag.equals("nasa_mreza")) {
			startIntent(MainActivity.this, CentriActivity.class);
		}
	}
}
