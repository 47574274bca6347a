/*
 * Builds a tabbed info screen: five action bar tabs, each paired by its own MyTabListener with a
 * fragment it shows when selected. The Sugestije tab gets SugestijeFragment, and every other tab
 * gets InfoFaqFragment.
 */
package rs.telnet.dexpress.activities;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.SherlockFragment;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.fragments.InfoFaqFragment;
import rs.telnet.dexpress.fragments.SugestijeFragment;
import rs.telnet.dexpress.listeners.MyTabListener;

public class InfoTabActivity extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		contentView = R.layout.tab_navigation;
		title = getString(R.string.btn_info);
		
		super.onCreate(savedInstanceState);
		
		// The actionBar field is used only after super.onCreate, so it must be available by then;
		// tabs mode is set before any tab is added.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
	
		Tab tabSugestije = actionBar.newTab().setText(R.string.tab_info_sugestije);
		Tab tabKontakt = actionBar.newTab().setText(R.string.tab_info_kontakt);
		Tab tabFaq = actionBar.newTab().setText(R.string.tab_info_faq);
		Tab tabVesti= actionBar.newTab().setText(R.string.tab_info_vesti);
		Tab tabSadrzajPosiljke = actionBar.newTab().setText(R.string.tab_info_sadrzaj_posiljke);

		SherlockFragment fragmentInfoSugestije = new SugestijeFragment();
		// Kontakt, FAQ, Vesti and Sadrzaj posiljke each get a separate InfoFaqFragment instance,
		// so their listeners never share a fragment object.
		SherlockFragment fragmentInfoKontakt = new InfoFaqFragment();
		SherlockFragment fragmentInfoFaq= new InfoFaqFragment();
		SherlockFragment fragmentInfoVesti = new InfoFaqFragment();
		SherlockFragment fragmentInfoSadrzajPosiljke = new InfoFaqFragment();
		
		tabSugestije.setTabListener(new MyTabListener(fragmentInfoSugestije,this));
		tabKontakt.setTabListener(new MyTabListener(fragmentInfoKontakt, this));
		tabFaq.setTabListener(new MyTabListener(fragmentInfoFaq, this));
		tabVesti.setTabListener(new MyTabListener(fragmentInfoVesti, this));
		tabSadrzajPosiljke.setTabListener(new MyTabListener(fragmentInfoSadrzajPosiljke, this));
		
        // Tabs show in the order of these addTab calls, and on an action bar the first tab added
        // becomes the selected one.
        actionBar.addTab(tabSugestije);
		actionBar.addTab(tabKontakt);
		actionBar.addTab(tabFaq);
		actionBar.addTab(tabVesti);
		actionBar.addTab(tabSadrzajPosiljke);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
