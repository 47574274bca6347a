package rs.telnet.dexpress.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Window;

import rs.telnet.dexpress.DexpressApp;

/**
 * Base of every screen: subclasses set contentView (a layout id) and title before calling
 * super.onCreate, which shows that layout under an action bar with that title.
 */
public class SuperActivity extends SherlockFragmentActivity {

	protected int contentView;
	protected String title;
	public ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets DbSyncerAsyncTask show the action bar's progress spinner while it syncs.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(contentView);

		actionBar = getSupportActionBar();
		actionBar.setTitle(title);
	}

	public void setTypeTag(String typeTag) {
		((DexpressApp) getApplication()).setTypeTag(typeTag);
	}

	public void startIntent(Context context, Class<?> cls) {
		startActivity(new Intent(context, cls));
	}
}
