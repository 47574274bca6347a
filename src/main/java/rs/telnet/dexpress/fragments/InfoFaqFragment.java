/*
 * Shows an HTML page inside a WebView: onCreateView takes the page name from the "tab" extra of
 * the activity's intent and the saved language preference, get_content reads the matching HTML
 * from the local database, and the page is loaded with JavaScript enabled. Script in the page
 * reaches the inner JavaScriptInterface as AndroidFunction, whose methods open a map, an email
 * composer or the phone dialer.
 */
package rs.telnet.dexpress.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragment;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.dao.DataBaseLocalHelper;
import rs.telnet.dexpress.utils.LogUtils;

public class InfoFaqFragment extends SherlockFragment {
	private static final String TAG = LogUtils.makeLogTag(InfoFaqFragment.class);
	
	
	private LinearLayout theLayout;
	private WebView webview;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		theLayout=(LinearLayout) inflater.inflate(R.layout.fragment_info_faq, container,false);
			
		// MyTabListener sets this intent on the activity just before swapping the fragment in, so
		// this is the selected tab's name; getStringExtra gives null if the extra was never set.
		String tab =  getActivity().getIntent().getStringExtra("tab");
		
		// Without a saved language this is the literal text "NULL", which goes to the lookup
		// unchanged.
		String prefLanguage =  PreferenceManager.getDefaultSharedPreferences(
				getActivity()).getString("prefLanguage", "NULL");
		
		String content = get_content(prefLanguage,tab);
		
		WebView web = (WebView) theLayout.findViewById(R.id.webView);
		
		//add a javascript function
        JavaScriptInterface jsInterface = new JavaScriptInterface(getActivity());
        // Script in the loaded page calls these methods as AndroidFunction.openGoogleMap(),
        // AndroidFunction.sendEmail(...) and AndroidFunction.dialNumber(...).
        web.addJavascriptInterface(jsInterface, "AndroidFunction");	         
        //allow JS
        web.getSettings().setJavaScriptEnabled(true);

        //load the data using the webView
        web.loadDataWithBaseURL("",content, "text/html", "UTF-8", "");
			
		return theLayout;
	}

	
 
	/**
	 * Closes the database in finally so the connection is released even when the read throws; any
	 * exception is only logged, and the empty content it started with is returned.
	 */
	private String get_content(String lang,String pagename){
		DataBaseLocalHelper myDbHelper;
 		myDbHelper = new DataBaseLocalHelper(getActivity());
     	
     	//read the page content from the local DB
    	String content="";
    	try {

    		myDbHelper.openDataBase();        		
    		content = myDbHelper.get_info_content(lang,pagename);

    	} catch (Exception e) {
    		LogUtils.LOGE(TAG, e.toString());
    	} finally{    		
    		//close DB connection

    		myDbHelper.close();
    	}
    	
    	
    
		
		return content;
	}
	

	
	//this is our class to implement our js-interface
    @SuppressLint("DefaultLocale")
	public class JavaScriptInterface {
      Context mContext;

      /** Instantiate the interface and set the context */
      JavaScriptInterface(Context c) {
          mContext = c;
      }

      
      //function available to use on the web
      public void openGoogleMap() {
          double latitude = 44.796910;
          double longitude = 20.439700;

    	  //opens google maps using the lat and long of the venue
    	   String uri = String.format("geo:%f,%f", latitude, longitude);
	        // Any failure to start the activity, such as no app handling geo: URIs, is swallowed,
	        // so the call then does nothing.
	        try {
	          Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));      
	          mContext.startActivity(intent);
	        }
	        catch (Exception e) {}
	  		
      }
      
      public void sendEmail(String email) {
  		String addresses[] = new String[]{email};
  		
  		Intent sendEmail = new Intent(android.content.Intent.ACTION_SEND);
  		sendEmail.setType("text/plain");
  		sendEmail.putExtra(android.content.Intent.EXTRA_EMAIL, addresses);
  		
  		sendEmail.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
  		sendEmail.putExtra(android.content.Intent.EXTRA_TEXT, "(sent from ITF Android App");
  	
  		  // Resolves to the enclosing fragment's startActivity, since this is a non-static inner
  		  // class with no such method of its own.
  		  startActivity(Intent.createChooser(sendEmail, "Send Email"));
  	}
      
      
      
      /**
       * ACTION_DIAL only opens the dialer with the number filled in, so "123" becomes "tel:123"
       * and the user still has to place the call.
       */
      public void dialNumber(String number) {
          String uri = "tel:" + number;
		  Intent intent = new Intent(Intent.ACTION_DIAL);
	      intent.setData(Uri.parse(uri));
	      startActivity(intent);
			
	  	}      
      
  }
	
	
	

}
