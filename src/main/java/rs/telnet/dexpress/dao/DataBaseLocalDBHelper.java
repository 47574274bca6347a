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

import rs.telnet.dexpress.utils.LogUtils;
import rs.telnet.dexpress.vos.PosiljaocVo;
import rs.telnet.dexpress.vos.PosiljaocVoItem;
import rs.telnet.dexpress.vos.PosiljkaVo;
import rs.telnet.dexpress.vos.PosiljkaVoItem;

/**
 * Opens a database file copied from app assets into the app's databases folder, and reads and
 * writes the posiljke and posiljaoci tables. Every query method closes myDataBase when done, so
 * openDataBase must be called again before the next query.
 */
public class DataBaseLocalDBHelper extends SQLiteOpenHelper {

	private static final String TAG = LogUtils.makeLogTag(DataBaseLocalDBHelper.class);

	// The Android's default system path of your application database.
	private static String DB_PATH = "/data/data/rs.telnet.dexpress/databases/";

	private static String DB_NAME = "dexdb_local.db";

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DataBaseLocalDBHelper(Context context) {

		// Version 1 with empty onCreate and onUpgrade: the schema comes only from the copied asset
		// file, never from SQL run here.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// Runs the copy only when opening the file read-only fails. A file that exists and opens
		// is kept as it is, even if the asset has changed since.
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

			// getReadableDatabase has just created the databases folder and an empty file, so
			// FileOutputStream below has a path to write to.
			try {

				copyDataBase();

			} catch (IOException e) {
				LogUtils.LOGW(TAG, "createDataBase: Error copying database "
						+ DB_NAME + " to system.");
				// An Error rather than the declared IOException, so callers that catch Exception
				// do not swallow a failed copy.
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

		// Any SQLiteException counts as "does not exist", so a corrupt or unreadable file also
		// leads to a fresh copy over it.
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

		// Only reports whether the open succeeded. The handle is already closed at this point.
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
		// read returns -1 at end of stream, and 0 cannot occur with a non-empty buffer, so "> 0"
		// stops only at the end. A 3000-byte asset is written as 1024 + 1024 + 952.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		// The streams are closed only on success. If read or write throws, both stay open and the
		// output file may be partly written.
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// Must run before any query method, since they all use myDataBase directly and most close
		// it afterwards.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	@Override
	public synchronized void close() {

		// myDataBase may already be closed by a query method. Calling close again on a closed
		// SQLiteDatabase is allowed.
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

	public PosiljkaVo getPosiljkaById(int idPosiljke) {
		// select karton by id posiljke
		PosiljkaVo oPosiljkaVo = new PosiljkaVo(myContext);
		
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive

		final String query = "SELECT _id, ShCode, RName, RAddress, RTownName, PckNo, LocStatus, TrStName, TrStStatus, Vreme2"
				+ " FROM posiljke"
				+ " WHERE _id=" + idPosiljke;
		// The id is an int concatenated into the SQL, so it cannot carry quotes. If no row
		// matches, the shipment keeps id -1.
		Cursor cursor = myDataBase.rawQuery(query, null);		
		if (cursor.moveToFirst()) {
			oPosiljkaVo.setId(cursor.getInt(0));
			oPosiljkaVo.setShCode(cursor.getString(1));
			oPosiljkaVo.setRName(cursor.getString(2));
			oPosiljkaVo.setRAddress(cursor.getString(3));
			oPosiljkaVo.setRTownName(cursor.getString(4));
			oPosiljkaVo.setPckNo(cursor.getString(5));
			oPosiljkaVo.setLocStatus(cursor.getString(6));
			oPosiljkaVo.setTrStName(cursor.getString(7));
			oPosiljkaVo.setTrStatus(cursor.getString(8));
			oPosiljkaVo.setVreme2(cursor.getString(9));
		}

		cursor.close();		
		// Closes the shared connection after a single read, so the next call needs openDataBase
		// first.
		myDataBase.close();

		return oPosiljkaVo;
	}

	public PosiljkaVo getPosiljkaByShCode(String ShCode) {
		PosiljkaVo oPosiljkaVo = new PosiljkaVo(myContext);
		
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		
		final String query = "SELECT _id, ShCode, RName, RAddress, RTownName, PckNo, LocStatus, TrStName, TrStStatus, Vreme2"
				+ " FROM posiljke"
				+ " WHERE ShCode=?";
		// If no ShCode matches, the shipment keeps id -1 and null fields.
		Cursor cursor = myDataBase.rawQuery(query, new String[] { String.valueOf(ShCode) });		

		if (cursor.moveToFirst()) {
			oPosiljkaVo.setId(cursor.getInt(0));
			oPosiljkaVo.setShCode(cursor.getString(1));
			oPosiljkaVo.setRName(cursor.getString(2));
			oPosiljkaVo.setRAddress(cursor.getString(3));
			oPosiljkaVo.setRTownName(cursor.getString(4));
			oPosiljkaVo.setPckNo(cursor.getString(5));
			oPosiljkaVo.setLocStatus(cursor.getString(6));
			oPosiljkaVo.setTrStName(cursor.getString(7));
			oPosiljkaVo.setTrStatus(cursor.getString(8));
			oPosiljkaVo.setVreme2(cursor.getString(9));
		}

		cursor.close();		
		myDataBase.close();
		return oPosiljkaVo;
	}

	public void delete() {
	}

	/**
	 * count(*) always returns exactly one row, so reading column 0 is valid even when the table is
	 * empty.
	 */
	public int getCountPosiljaka(){
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "SELECT count(*) as broj"
				+ " FROM posiljke";

		Cursor cursor = myDataBase.rawQuery(query, null);		
		cursor.moveToFirst();

		int returnValue = cursor.getInt(0);
		cursor.close();		
		myDataBase.close();
		return returnValue;
	}
	public ArrayList<PosiljkaVoItem> getMojePosiljke() {
		ArrayList<PosiljkaVoItem> lista;

		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		
		final String query = "SELECT _id, ShCode, RName, RAddress, RTownName, PckNo, LocStatus, TrStName, TrStStatus, Vreme2"
				+ " FROM posiljke"
				+ " ORDER BY RName";

		Cursor cursor = myDataBase.rawQuery(query, null);		
		lista = new ArrayList<PosiljkaVoItem>();

		cursor.moveToFirst();

		// A single PosiljkaVo is reused for every row. Each PosiljkaVoItem is built from its state
		// at that moment, so the item must take the values at construction or every entry ends up
		// showing the last row.
		PosiljkaVo oPosiljkaVo = new PosiljkaVo(myContext);
		PosiljkaVoItem oPosiljkaVoItem;

		// With zero rows the loop body never runs, so the failed moveToFirst on an empty cursor is
		// harmless.
		for (int i = 0; i < cursor.getCount(); i++) {
			oPosiljkaVo.setId(cursor.getInt(0));
			oPosiljkaVo.setShCode(cursor.getString(1));
			oPosiljkaVo.setRName(cursor.getString(2));
			oPosiljkaVo.setRAddress(cursor.getString(3));
			oPosiljkaVo.setRTownName(cursor.getString(4));
			oPosiljkaVo.setPckNo(cursor.getString(5));
			oPosiljkaVo.setLocStatus(cursor.getString(6));
			oPosiljkaVo.setTrStName(cursor.getString(7));
			oPosiljkaVo.setTrStatus(cursor.getString(8));
			oPosiljkaVo.setVreme2(cursor.getString(9));

			oPosiljkaVoItem = new PosiljkaVoItem(oPosiljkaVo);
			lista.add(oPosiljkaVoItem);
			cursor.moveToNext();

		}// petlja

		cursor.close();		
		myDataBase.close();

		return lista;
	}

	/**
	 * Column order here differs from the SELECT, with Vreme2 before TrStStatus, and the argument
	 * array follows this order. String.valueOf turns a null field into the text "null". This
	 * method does not close myDataBase.
	 */
	public void insert_posiljku(PosiljkaVo oPosiljkaVo) {

		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		
		final String query = "INSERT INTO posiljke ( ShCode,  "
				+ " Rname,  " + " RAddress,  " + " RTownName,  " + " PckNo,  "
				+ " LocStatus,  " + " TrStName,  " + " Vreme2,  " + " TrStStatus)  "
				+ " VALUES  (?,   ?,   ?,   ?,   ?,   ?,   ?,   ?,   ?)";
		myDataBase.execSQL(query, new Object[] {
				String.valueOf(oPosiljkaVo.getShCode()),
				String.valueOf(oPosiljkaVo.getRName()),
				String.valueOf(oPosiljkaVo.getRAddress()),
				String.valueOf(oPosiljkaVo.getRTownName()),
				String.valueOf(oPosiljkaVo.getPckNo()),
				String.valueOf(oPosiljkaVo.getLocStatus()),
				String.valueOf(oPosiljkaVo.getTrStName()),
				String.valueOf(oPosiljkaVo.getVreme2()),
				String.valueOf(oPosiljkaVo.getTrStatus()) });
	}
	
	/**
	 * Changes only the last status fields. The row is chosen by the id concatenated into the SQL,
	 * and an id with no row updates nothing without error.
	 */
	public void update_posiljku(PosiljkaVo oPosiljkaVo ) {
		// update poslednjeg statusa i promenu posiljke 
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "UPDATE posiljke "
				+" SET   TrStName= ?,  "
				+" Vreme2 = ?,  " 
				+ " TrStStatus = ? "
				+" WHERE   _id = " + oPosiljkaVo.getId();
		myDataBase.execSQL(query, new Object[] {
				String.valueOf(oPosiljkaVo.getTrStName()),
				String.valueOf(oPosiljkaVo.getVreme2()),
				String.valueOf(oPosiljkaVo.getTrStatus()) });

	}

	/**
	 * Deletes by id with no check. A missing id is a silent no-op. Neither delete closes the
	 * connection.
	 */
	public void delete_posiljku(PosiljkaVo oPosiljkaVo) {
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "DELETE FROM posiljke" + " WHERE _id="
				+ oPosiljkaVo.getId();
		myDataBase.execSQL(query);
	}

	public void delete_posiljku(long id) {
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "DELETE FROM posiljke WHERE _id=" + id;
		myDataBase.execSQL(query);
	}

	// **** POSILJAOCI ***

	public ArrayList<PosiljaocVoItem> getPosiljaoce() {
		ArrayList<PosiljaocVoItem> lista;

		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "SELECT _id, prezimeime, adresa, mesto, telefon, email"
				+ " FROM posiljaoci"
				+ " ORDER BY prezimeime";

		Cursor cursor = myDataBase.rawQuery(query, null);		
		lista = new ArrayList<PosiljaocVoItem>();

		cursor.moveToFirst();

		// Same reuse of a single Vo across rows as in getMojePosiljke.
		PosiljaocVo oPosiljaocVo = new PosiljaocVo(myContext);
		PosiljaocVoItem oPosiljaocVoItem;

		for (int i = 0; i < cursor.getCount(); i++) {
			oPosiljaocVo.setId(cursor.getInt(0));
			oPosiljaocVo.setPrezimeime(cursor.getString(1));
			oPosiljaocVo.setAdresa(cursor.getString(2));
			oPosiljaocVo.setMesto(cursor.getString(3));
			oPosiljaocVo.setTelefon(cursor.getString(4));
			oPosiljaocVo.setEmail(cursor.getString(5));

			oPosiljaocVoItem = new PosiljaocVoItem(oPosiljaocVo);
			lista.add(oPosiljaocVoItem);

			cursor.moveToNext();

		}// petlja

		cursor.close();		
		myDataBase.close();

		return lista;

	}

	/**
	 * If no sender has this id, the result keeps id 0 and null fields.
	 */
	public PosiljaocVo getPosiljaocById(int id) {
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "SELECT _id, prezimeime, adresa, mesto, telefon, email"
				+ " FROM posiljaoci"
				+ " WHERE _id=" + id;

		Cursor cursor = myDataBase.rawQuery(query, null);		

		PosiljaocVo oPosiljaocVo = new PosiljaocVo(myContext);

		if (cursor.moveToFirst()) {
			oPosiljaocVo.setId(cursor.getInt(0));
			oPosiljaocVo.setPrezimeime(cursor.getString(1));
			oPosiljaocVo.setAdresa(cursor.getString(2));
			oPosiljaocVo.setMesto(cursor.getString(3));
			oPosiljaocVo.setTelefon(cursor.getString(4));
			oPosiljaocVo.setEmail(cursor.getString(5));
		}

		cursor.close();		
		myDataBase.close();

		return oPosiljaocVo;
	}

	public PosiljaocVo getPosiljaocByName(String pnaziv) {
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		
		final String query = "SELECT _id, prezimeime, adresa, mesto, telefon, email"
				+ " FROM posiljaoci"
				+ " WHERE prezimeime = ?";

		// Exact, case-sensitive match on prezimeime. Only the first of any duplicate names is
		// returned, and no match leaves the fields null.
		Cursor cursor = myDataBase.rawQuery(query, new String[] { String.valueOf(pnaziv) });		
		PosiljaocVo oPosiljaocVo = new PosiljaocVo(myContext);

		if (cursor.moveToFirst()) {

			oPosiljaocVo.setId(cursor.getInt(0));
			oPosiljaocVo.setPrezimeime(cursor.getString(1));
			oPosiljaocVo.setAdresa(cursor.getString(2));
			oPosiljaocVo.setMesto(cursor.getString(3));
			oPosiljaocVo.setTelefon(cursor.getString(4));
			oPosiljaocVo.setEmail(cursor.getString(5));
		}

		cursor.close();		
		myDataBase.close();

		return oPosiljaocVo;
	}

	/**
	 * A null field is stored as the text "null" because of String.valueOf.
	 */
	public void insert_posiljaoc(PosiljaocVo oPosiljaoc) {
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "INSERT INTO posiljaoci "
				+ " ( prezimeime, adresa, mesto, telefon, email)"
				+ " VALUES "
				+ "( ?,  ?,  ?,  ?, ?) ";
		myDataBase.execSQL(query, new Object[] {
				String.valueOf(oPosiljaoc.getPrezimeime()),
				String.valueOf(oPosiljaoc.getAdresa()),
				String.valueOf(oPosiljaoc.getMesto()),
				String.valueOf(oPosiljaoc.getTelefon()),
				String.valueOf(oPosiljaoc.getEmail()) });
	}

	/**
	 * Overwrites all five fields of the row with the concatenated id.
	 */
	public void update_posiljaoc(PosiljaocVo oPosiljaoc) {
		//TODO: Izdvojiti nazive tabela i kolona kao konstantne promenljive
		final String query = "UPDATE posiljaoci "
				+ "SET "
				+ " prezimeime= ?, "				
				+ " adresa = ?, "
				+ " mesto = ?, "
				+ " telefon = ?, "
				+ " email = ? "
				+ " WHERE "
				+ "_id= " + oPosiljaoc.getId();
		myDataBase.execSQL(query, new Object[] {
				String.valueOf(oPosiljaoc.getPrezimeime()),
				String.valueOf(oPosiljaoc.getAdresa()),
				String.valueOf(oPosiljaoc.getMesto()),
				String.valueOf(oPosiljaoc.getTelefon()),
				String.valueOf(oPosiljaoc.getEmail()) });

	}

	
}
