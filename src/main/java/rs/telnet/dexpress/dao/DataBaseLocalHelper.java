package rs.telnet.dexpress.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.utils.LogUtils;
import rs.telnet.dexpress.vos.CentarVo;
import rs.telnet.dexpress.vos.CentarVoItem;
import rs.telnet.dexpress.vos.GradVoItem;
import rs.telnet.dexpress.vos.KalkulatorTezinaCenaItem;

/**
 * Opens the read-only reference database copied from assets: price ranges, centres, calculator
 * parameters, static text and towns. Like the other helper, most query methods close myDataBase,
 * so openDataBase is needed before each use.
 */
public class DataBaseLocalHelper extends SQLiteOpenHelper {

	private static final String TAG = LogUtils.makeLogTag(DataBaseLocalHelper.class);

	// The Android's default system path of your application database.
	private static String DB_PATH = "/data/data/rs.telnet.dexpress/databases/";

	private static String DB_NAME = "dexdb.db";

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DataBaseLocalHelper(Context context) {

		// The schema comes only from the asset file. onCreate and onUpgrade do nothing, so raising
		// the version changes no data.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// An existing file is never replaced, so a changed asset reaches only fresh installs.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
			LogUtils.LOGI(TAG, "Database " + DB_NAME
					+ " exists. Nothing to do");
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();

			try {

				copyDataBase();

			} catch (IOException e) {
				LogUtils.LOGW(TAG, "createDataBase: Error copying database "
						+ DB_NAME + " to system.");
				// Error is unchecked and escapes the declared IOException handling.
				throw new Error("Error copying database");

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {
			LogUtils.LOGW(TAG, "checkDataBase: " + e.toString());
			// database does't exist yet.

		}

		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	@Override
	public synchronized void close() {

		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	// **** customised  functions ***
	public ArrayList<KalkulatorTezinaCenaItem> getCeneTezine() {
		ArrayList<KalkulatorTezinaCenaItem> lista;

		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "SELECT _id,kg_od,kg_do,cena FROM kalk_tezina ORDER BY _id";

		Cursor cursor = myDataBase.rawQuery(query, null);		
		lista = new ArrayList<KalkulatorTezinaCenaItem>();

		cursor.moveToFirst();
		KalkulatorTezinaCenaItem oKalkulatorTezinaCenaItem;

		// Rows must be ordered by _id with the first row as the lowest band. Row 0 is labelled "up
		// to kg_do", a row whose kg_od is 50 is labelled "over kg_od", and every other row "from
		// kg_od up to kg_do". For example, (0, 2) becomes "do 2 kg", and (50, x) becomes "vise od
		// 50 kg".
		for (int i = 0; i < cursor.getCount(); i++) {
			if (i==0) {
				oKalkulatorTezinaCenaItem = new KalkulatorTezinaCenaItem(cursor.getInt(0), myContext.getString(R.string.rec_do) + " " + cursor.getString(2)+" kg", cursor.getDouble(3));
			} else {
				if (cursor.getDouble(1) == 50) {
					oKalkulatorTezinaCenaItem = new KalkulatorTezinaCenaItem(cursor.getInt(0), myContext.getString(R.string.rec_vise_od) + " " + cursor.getString(1) + " kg", cursor.getDouble(3));
				} else {
					oKalkulatorTezinaCenaItem = new KalkulatorTezinaCenaItem(cursor.getInt(0), myContext.getString(R.string.rec_od) + " " + cursor.getString(1) +" "+ myContext.getString(R.string.rec_do) + " "+ cursor.getString(2)+" kg", cursor.getDouble(3));
				}
			}
			lista.add(oKalkulatorTezinaCenaItem);
			cursor.moveToNext();
		}// petlja

		cursor.close();
		myDataBase.close();

		return lista;
	}
	
	public ArrayList<CentarVoItem> getCentre() {
		ArrayList<CentarVoItem> lista;

		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "SELECT id as _id, naziv, adresa, email, telefon, ifnull(lat,0), ifnull(lon,0), grad"
				+ " FROM centri"
				+ " ORDER BY naziv";

		Cursor cursor = myDataBase.rawQuery(query, null);		
		lista = new ArrayList<CentarVoItem>();

		cursor.moveToFirst();

		CentarVo oCentarVo = new CentarVo(myContext);
		CentarVoItem oCentarVoItem;

		for (int i = 0; i < cursor.getCount(); i++) {
			oCentarVo.setId(cursor.getInt(0));
			oCentarVo.setNaziv(cursor.getString(1));
			oCentarVo.setAdresa(cursor.getString(2));
			oCentarVo.setEmail(cursor.getString(3));
			oCentarVo.setTelefon(cursor.getString(4));
			oCentarVo.setLat(cursor.getDouble(5));
			oCentarVo.setLon(cursor.getDouble(6));
			oCentarVo.setGrad(cursor.getString(7));
			oCentarVoItem = new CentarVoItem(oCentarVo);
			lista.add(oCentarVoItem);
			cursor.moveToNext();

		}// petlja

		cursor.close();		
		myDataBase.close();

		return lista;
	}
	
	public CentarVo getCentar(int idCentra) {
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "SELECT id as _id, naziv, adresa, email, telefon, ifnull(lat,0), ifnull(lon,0), grad"
				+ " FROM centri" 
				+ " WHERE _id=" + idCentra;

		Cursor cursor = myDataBase.rawQuery(query, null);		

		cursor.moveToFirst();

		CentarVo oCentarVo = new CentarVo(myContext);

		oCentarVo.setId(cursor.getInt(0));
		oCentarVo.setNaziv(cursor.getString(1));
		oCentarVo.setAdresa(cursor.getString(2));
		oCentarVo.setEmail(cursor.getString(3));
		oCentarVo.setTelefon(cursor.getString(4));
		oCentarVo.setLat(cursor.getDouble(5));
		oCentarVo.setLon(cursor.getDouble(6));
		oCentarVo.setGrad(cursor.getString(7));

		cursor.close();		
		myDataBase.close();

		return oCentarVo;
	}
	
	public double get_kalk_param_value_by_paramname(String param_name) {
		// No matching param_name makes getDouble throw, because no value of 0 is ever returned for
		// a missing row.
		Double returnValue=0.0;
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "SELECT param_value FROM kalk_params WHERE param_name=?";

		Cursor cursor = myDataBase.rawQuery(query, new String[] { String.valueOf(param_name) });		
		cursor.moveToFirst();
		returnValue = cursor.getDouble(0);
		cursor.close();		
		myDataBase.close();
		return returnValue;
    }

	/**
	 * With no matching page the content is empty.
	 */
	public String get_info_content(String lang, String pagename) {
		String content="";
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "SELECT _id, content FROM static_content WHERE pagename=? and lang=?";

		Cursor cursor = myDataBase.rawQuery(query, new String[] { String.valueOf(pagename), String.valueOf(lang) });		
		if (cursor.moveToFirst()) {
			content = cursor.getString(1);
		}
		cursor.close();		
		myDataBase.close();
		return content;
    }
	
	public ArrayList<GradVoItem> getMestaByTown(String town) {
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "SELECT TownId as _id, CityId, TownName, CityName, PttNo"
				+ " FROM towns"
				+ " WHERE upper(TownName) like upper('%' || ? || '%') "
				+ " ORDER BY TownName";

		Cursor cursor = myDataBase.rawQuery(query, new String[] { String.valueOf(town) });		
		ArrayList<GradVoItem> lista = new ArrayList<GradVoItem>();

		cursor.moveToFirst();

		GradVoItem oGradVoItem;

		for (int i = 0; i < cursor.getCount(); i++) {
			oGradVoItem = new GradVoItem(myContext);
			oGradVoItem.id = cursor.getInt(0);
			// TownId fills both id and TownID, because the row has no separate id.
			oGradVoItem.TownID = cursor.getInt(0);
			oGradVoItem.CityID = cursor.getInt(1);
			oGradVoItem.TownName = cursor.getString(2);
			oGradVoItem.CityName = cursor.getString(3);
			oGradVoItem.PttNo = cursor.getString(4);
			
			lista.add(oGradVoItem);
			cursor.moveToNext();

		}// petlja

		cursor.close();		
		myDataBase.close();

		return lista;
	}
	

}
