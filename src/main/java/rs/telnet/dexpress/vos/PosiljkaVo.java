/*
 * Shipment record with an id and nine string fields, plus its own persistence through
 * DataBaseLocalDBHelper. An id of -1 marks a record that is not stored yet, and save uses it to
 * choose between insert and update. The ShCode constructor loads the matching row into this
 * object. Each database method opens a fresh helper, logs and swallows any exception, and closes
 * the helper in finally, so errors never reach the caller.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;

import java.util.ArrayList;

import rs.telnet.dexpress.dao.DataBaseLocalDBHelper;
import rs.telnet.dexpress.utils.LogUtils;

public class PosiljkaVo {
	
	private final static String TAG = LogUtils.makeLogTag(PosiljkaVo.class);
	private Context m_context;

	/**
	 * Set to -1 by the context constructor to mean "not yet stored"; save checks for this value.
	 */
	private int id;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getVreme2() {
		return Vreme2;
	}

	public void setVreme2(String vreme2) {
		Vreme2 = vreme2;
	}

	private String Vreme2;
	private String ShCode;
	private String RName;
	private String RAddress;
	private String RTownName;
	private String PckNo;
	private String TrStName;
	private String TrStatus;
	private String LocStatus;
	
	public String getShCode() {
		return ShCode;
	}

	public void setShCode(String shCode) {
		ShCode = shCode;
	}

	public String getRName() {
		return RName;
	}

	public void setRName(String rName) {
		RName = rName;
	}

	public String getRAddress() {
		return RAddress;
	}

	public void setRAddress(String rAddress) {
		RAddress = rAddress;
	}

	public String getRTownName() {
		return RTownName;
	}

	public void setRTownName(String rTownName) {
		RTownName = rTownName;
	}

	public String getPckNo() {
		return PckNo;
	}

	public void setPckNo(String pckNo) {
		PckNo = pckNo;
	}

	public String getTrStName() {
		return TrStName;
	}
	
	public String getTrStatus() {
		return TrStatus;
	}

	public void setTrStatus(String trStatus) {
		TrStatus = trStatus;
	}

	public void setTrStName(String trStName) {
		TrStName = trStName;
	}
	
	public String getLocStatus() {
		return LocStatus;
	}

	public void setLocStatus(String locStatus) {
		LocStatus = locStatus;
	}

	public PosiljkaVo(Context context) {
		m_context = context;
		id = -1;
	}
	
	/**
	 * this(context) runs first, so id is already -1. The default instance created below is
	 * replaced by the lookup result. If the lookup throws, or returns null (getId then throws and
	 * is caught), every field keeps its default.
	 */
	public PosiljkaVo(Context context, String pShCode) {
		this(context);
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(
				m_context);
		PosiljkaVo oPosiljkaVo = new PosiljkaVo(context);
		try {
			myDbHelper.openDataBase();
			oPosiljkaVo = myDbHelper.getPosiljkaByShCode(pShCode);
			// Only the id is guarded. The string fields are copied whatever the result holds.
			// Example: a result with id 7 sets this.id to 7, so a later save updates that row.
			if(oPosiljkaVo.getId() != -1)
				this.id = oPosiljkaVo.getId();
			this.LocStatus = oPosiljkaVo.getLocStatus();
			this.PckNo = oPosiljkaVo.getPckNo();
			this.RAddress = oPosiljkaVo.getRAddress();
			this.RName = oPosiljkaVo.getRName();
			this.RTownName = oPosiljkaVo.getRTownName();
			this.ShCode = oPosiljkaVo.getShCode();
			this.TrStatus = oPosiljkaVo.getTrStatus();
			this.TrStName = oPosiljkaVo.getTrStName();
			this.Vreme2 = oPosiljkaVo.getVreme2();
		}
		catch(Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} 
		finally {
			myDbHelper.close();
		}
	}
	
	public PosiljkaVo(Context context, int idPosiljke) {
	}

	/**
	 * Example: new PosiljkaVo(ctx) has id -1 and is inserted; an object loaded by ShCode with id 7
	 * takes the update branch instead.
	 */
	public void save() {
		if(this.id == -1) {
			DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(m_context);
			try {
				myDbHelper.openDataBase();
				this.insert();
			} catch (Exception e) {
				LogUtils.LOGE(TAG, e.toString());
			} finally {
				myDbHelper.close();
			}
		}
		else {
			DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(m_context);
			try {
				myDbHelper.openDataBase();
				this.update();
			} catch (Exception e) {
				LogUtils.LOGE(TAG, e.toString());
			} finally {
				myDbHelper.close();
			}
		}
	}
	
	/**
	 * Private, so it is reached only through save; the helper receives the whole object.
	 */
	private void insert() {
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(m_context);

		try {
			myDbHelper.openDataBase();
			myDbHelper.insert_posiljku(this);
		} catch (Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} finally {
			myDbHelper.close();
		}
	}
	
	private void update() {
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(m_context);
		try {
			myDbHelper.openDataBase();
			myDbHelper.update_posiljku(this);
		} catch (Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} finally {
			myDbHelper.close();
		}
	}
	
	/**
	 * Passes this object to the helper. delete_by_id below passes only a raw id and does not read
	 * this object's fields.
	 */
	public void delete() {
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(m_context);
		try {
			myDbHelper.openDataBase();
			myDbHelper.delete_posiljku(this);
		} catch (Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} finally {
			myDbHelper.close();
		}
	}
	
	public void delete_by_id(long pid) {
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(m_context);
		try {
			myDbHelper.openDataBase();
			myDbHelper.delete_posiljku(pid);
		} catch (Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} finally {
			myDbHelper.close();
		}
	}

	/**
	 * Returns null rather than an empty list when the database call throws.
	 */
	public ArrayList<PosiljkaVoItem> getMojePosiljke () {
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(
				m_context);
		ArrayList<PosiljkaVoItem> list = null;

		try {
			myDbHelper.openDataBase();
			list = myDbHelper.getMojePosiljke();
		} catch (Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} finally {
			myDbHelper.close();
		}
		return list;
	}
	
	/**
	 * Returns 0 when the database call throws, which looks the same as an empty table.
	 */
	public int count() {
		DataBaseLocalDBHelper myDbHelper = new DataBaseLocalDBHelper(
				m_context);
		int returnValue = 0;
		
		try {
			myDbHelper.openDataBase();
			returnValue = myDbHelper.getCountPosiljaka();
		} catch (Exception e) {
			LogUtils.LOGE(TAG, e.toString());
		} finally {
			myDbHelper.close();
		}

		return returnValue;
	}
	


}
