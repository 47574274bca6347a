/*
 * Swaps one fragment into the shared container when its action-bar tab is selected, first storing
 * the tab's name as the "tab" extra in a fresh intent set on the activity, so the fragment can
 * read which tab it is showing. Unselect and reselect do nothing, since the replace already
 * removes whatever fragment held the container.
 */
package rs.telnet.dexpress.listeners;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.utils.LogUtils;

public class MyTabListener implements ActionBar.TabListener {
	private static final String TAG = LogUtils.makeLogTag(MyTabListener.class);

	
	    public SherlockFragment fragment;
	    public Activity myActivity;

	    public MyTabListener(SherlockFragment fragment, Activity activity) {
	        LogUtils.LOGD(TAG, "Creating a fragmentListener w/ " + fragment);
	        this.fragment = fragment;
	        myActivity = activity;
	    }

	
	
	
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		
		LogUtils.LOGD(TAG, "" + fragment);
		
		// pass the selected tab name to the fragments through the activity's intent
		Intent intent = new Intent();
		
		// Positions 0 to 4 map to the names below; any other position leaves the activity's
		// current intent in place.
		switch (tab.getPosition()){
		case 0:
		    intent.putExtra("tab","sugestije");
		    myActivity.setIntent(intent);			
			break;
		case 1:
		    intent.putExtra("tab","kontakt");
		    myActivity.setIntent(intent);			
			break;
		case 2:
		    intent.putExtra("tab","faq");
		    myActivity.setIntent(intent);			
			break;	
		case 3:
		    intent.putExtra("tab","vesti");
		    myActivity.setIntent(intent);			
			break;	
		case 4:
		    intent.putExtra("tab","sadrzaj");
		    myActivity.setIntent(intent);			
			break;	
		}

		// Comes after setIntent so the fragment's view, created once the transaction commits,
		// reads the new tab name.
		ft.replace(R.id.fragment_container, fragment);
		
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {		
	}

}
