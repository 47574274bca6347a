package rs.telnet.dexpress.utils;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;

public class DbDownloader {
    public static final String DOWNLOAD_DB_RESULT = "rs.telnet.dexpress.DbDownloader.REQUEST_PROCESSED";
    public static final String DOWNLOAD_DB_MESSAGE = "Obavljeno";
	static LocalBroadcastManager broadcaster;
	private static final int LIST_UPDATE_NOTIFICATION = 100;
	 
	 
    
    /**
     * Downloads the gzipped database and inflates it into a ".part" file beside the app database,
     * then renames that over it. Returns true on success and false if any step throws. It blocks,
     * so it is called from doInBackground.
     */
    public static Boolean download(int sync_tip,Context context){
      
    	String db_url="";
        String DB_PATH = "";
        String DB_NAME = "";

    	try {
    		//depending on sync_tip execute different DB_URL and PATH and NAME
    		switch (sync_tip) {
    		// Both sync types use the same URL and target. An unknown sync_tip leaves db_url
    		// empty, so new URL throws and the method returns false.
    		case DbSyncerAsyncTask.SYNC_EXPORT:
        		//URL of the gzip file
    			db_url="http://data.example/Android/dexdb.db.gz";

        		//android data path name - with databases folder
            	DB_PATH = context.getDatabasePath("dexdb.db").getParent() + "/";
            	//database file name - MUST be the name of the packaged db file
            	DB_NAME = "dexdb.db";          		
    			break;
    		case DbSyncerAsyncTask.SYNC_KURS:
        		//URL of the gzip file
    			db_url="http://data.example/Android/dexdb.db.gz";

        		//android data path name - with databases folder
            	DB_PATH = context.getDatabasePath("dexdb.db").getParent() + "/";
            	//database file name - MUST be the name of the packaged db file
            	DB_NAME = "dexdb.db";          		
    			break;
    		}
    	
    		Log.d("STV","DB SYNC - 1");
    		URL url = new URL(db_url);
      	
       		URLConnection conn = url.openConnection();
			// Only connecting is bounded, at 10 000 ms. No read timeout is set here.
			conn.setConnectTimeout(10000);
			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.connect();
    		Log.d("STV",db_url);
    	
           	Log.d("STV", conn.getContentType() + ' ' + conn.getContentLength());
               
    		InputStream in = conn.getInputStream();
    		GZIPInputStream gzin;
    		// A stream that is already a GZIPInputStream is used as is. Otherwise the cast throws
    		// ClassCastException and the raw stream is wrapped, so the body must be gzip data
    		// either way.
    		try
    		{
			    // use gzip if applicable
			    gzin = (GZIPInputStream)in;
    		} catch( Exception ex )
    		{
    			gzin = new GZIPInputStream(in);
    		}
        
         
    		    BufferedInputStream bis = new BufferedInputStream( gzin );
          	    
				try {
                //Open the downloaded db as the input stream
				InputStream myInput = bis;
				
				// Written beside the local db, and renamed over it only when complete
				String outFileName = DB_PATH + DB_NAME + ".part";
				
				//Open the local db as the output stream
				OutputStream myOutput = new FileOutputStream(outFileName);

				//transfer bytes from the inputfile to the outputfile
				byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at end of stream, and the loop also stops on 0.
				while ((length = myInput.read(buffer))>0){
					myOutput.write(buffer, 0, length);
				}

				//Close the streams
				myOutput.flush();
				myOutput.close();
				myInput.close();
				// The rename runs only after the copy finished and both streams closed. A transfer
				// that throws leaves the existing database file as it was.
				new File(outFileName).renameTo(new File(DB_PATH + DB_NAME));
            } catch (Exception e) {
            	Log.e("STV",e.getMessage() + "");
            	return false;
			}
				
                // Only the export sync has a step after the download.
                switch (sync_tip) {
        		case DbSyncerAsyncTask.SYNC_EXPORT:
                	Log.d("UPIS NewNewsCount", "-");
        			break;
        		}
       		
    	} catch (Exception e) {
    		Log.e("tag", "error", e);
    		return false;
    	}
        
        return true;
     

	}	
    
}
