/*
 * Holds one sender record (id, name, address, place, email, phone) and doubles as its gateway to
 * the local database through DataBaseLocalDBHelper. The constructors either leave the fields at
 * their defaults or fill them from a row found by name or by id. getPosiljaoce lists all senders
 * as display items, and insert and update write this object's current fields. Every database
 * method follows one pattern: open a fresh helper, make one call, log and swallow any exception,
 * then close the helper in finally. Failures therefore never reach the caller; they show up only
 * as log entries, default field values or a null list.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;

import java.util.ArrayList;

import rs.telnet.dexpress.dao.DataBaseLocalDBHelper;
import rs.telnet.dexpress.utils.LogUtils;

public class PosiljaocVo {
	
	private final static String TAG = LogUtils.makeLogTag(PosiljaocVo.class);
	/**
	 * Kept so each database method can build its own helper; insert, update and getPosiljaoce all
	 * depend on it being set.
	 */
	private Context m_context;

	private int id;
	private String prezimeime;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getPrezimeime() {
		return prezimeime;
	}
	public void setPrezimeime(String prezimeime) {
		this.prezimeime = prezimeime;
	}
	public String getAdresa() {
		return adresa;
	}
	public void setAdresa(String adresa) {
		this.adresa = adresa;
	}
	public String getMesto() {
		return mesto;
	}
	public void setMesto(String mesto) {
		this.mesto = mesto;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getTelefon() {
		return telefon;
	}
	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}
	private String adresa;
	private String mesto;
	private String email;
	private String telefon;
	
	
	public PosiljaocVo(Context context) {
		m_context = context;
	}
	
	/**
	 * Copies the fields of the row found by name. If the lookup throws or yields null, the fields
	 * keep their defaults: id 0 and null strings.
	 */
	public PosiljaocVo(Context context, String pnaziv) {
		m_context = context;
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(
				m_context);
		PosiljaocVo oPosiljaocVo = null;
		try {
			myDbHelper.openDataBase();
			oPosiljaocVo = myDbHelper.getPosiljaocByName(pnaziv);
		} catch (Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} finally {
			// Closing in finally releases the helper even when opening or the query throws.
			myDbHelper.close();
		}
		
		if(oPosiljaocVo != null) {
			this.id = oPosiljaocVo.getId();
			this.adresa = oPosiljaocVo.getAdresa();
			this.mesto = oPosiljaocVo.getMesto();
			this.prezimeime = oPosiljaocVo.getPrezimeime();
			this.telefon = oPosiljaocVo.getTelefon();
			this.email = oPosiljaocVo.getEmail();
		}
	}
	
	/**
	 * Same as the name lookup, but by id; a failed or empty lookup likewise leaves id at 0 and the
	 * strings null.
	 */
	public PosiljaocVo(Context context, int idPosiljaoca) {
		m_context = context;
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(
				m_context);
		PosiljaocVo oPosiljaocVo = null;
		try {
			myDbHelper.openDataBase();
			oPosiljaocVo = myDbHelper.getPosiljaocById(idPosiljaoca);
		} 
		catch(Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} 
		finally {
			myDbHelper.close();
		}
		
		if(oPosiljaocVo != null) {
			this.id = oPosiljaocVo.getId();
			this.adresa = oPosiljaocVo.getAdresa();
			this.mesto = oPosiljaocVo.getMesto();
			this.prezimeime = oPosiljaocVo.getPrezimeime();
			this.telefon = oPosiljaocVo.getTelefon();
			this.email = oPosiljaocVo.getEmail();
		}
	}

	/**
	 * Returns null rather than an empty list when opening or the query throws, so callers must
	 * handle null.
	 */
	public ArrayList<PosiljaocVoItem> getPosiljaoce () {
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(
				m_context);
		ArrayList<PosiljaocVoItem> list = null;

		try {
			myDbHelper.openDataBase();
			list = myDbHelper.getPosiljaoce();
		} catch (Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} finally {
			myDbHelper.close();
		}
		return list;
	}

	/**
	 * Hands the whole object to the helper; because errors are only logged, the caller cannot tell
	 * whether the row was written.
	 */
	public void insert() {
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(
				m_context);

		try {
			myDbHelper.openDataBase();
			myDbHelper.insert_posiljaoc(this);
		} catch (Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} finally {
			myDbHelper.close();
		}
	}
	
	public void update() {
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(
				m_context);

		try {
			myDbHelper.openDataBase();
			myDbHelper.update_posiljaoc(this);
		} catch (Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} finally {
			myDbHelper.close();
		}
	}
	
}
