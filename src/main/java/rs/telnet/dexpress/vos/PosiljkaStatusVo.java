/*
 * Plain holder for one shipment status entry, made of twelve string fields with getters, setters
 * and a toString that prints all of them. It has no logic, no validation and no database access.
 * Every field starts as null until its setter is called.
 */
package rs.telnet.dexpress.vos;

public class PosiljkaStatusVo {

	/**
	 * Every field is a String, the two time values included, so nothing is parsed or formatted
	 * here; whatever text is set is stored as given.
	 */
	private String Vreme1;
	private String Vreme2;
	private String Branch;
	private String ShCode;
	private String RName;
	private String RAddress;
	private String RTownName;
	private String PckNo;
	private String TrStName;
	private String TrStatus;
	private String LocName;
	private String LocStatus;
	
	public String getVreme1() {
		return Vreme1;
	}
	/**
	 * Field names start with a capital and the parameters do not, which lets each setter assign
	 * without "this".
	 */
	public void setVreme1(String vreme1) {
		Vreme1 = vreme1;
	}
	public String getVreme2() {
		return Vreme2;
	}
	public void setVreme2(String vreme2) {
		Vreme2 = vreme2;
	}
	public String getBranch() {
		return Branch;
	}
	public void setBranch(String branch) {
		Branch = branch;
	}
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
	public void setTrStName(String trStName) {
		TrStName = trStName;
	}
	public String getTrStatus() {
		return TrStatus;
	}
	public void setTrStatus(String trStatus) {
		TrStatus = trStatus;
	}
	public String getLocName() {
		return LocName;
	}
	public void setLocName(String locName) {
		LocName = locName;
	}
	public String getLocStatus() {
		return LocStatus;
	}
	public void setLocStatus(String locStatus) {
		LocStatus = locStatus;
	}
	/**
	 * Lists all twelve fields by name in declaration order; a field that was never set appears as
	 * "null".
	 */
	@Override
	public String toString() {
		return "PosiljkaStatusVo [Vreme1=" + Vreme1 + ", Vreme2=" + Vreme2
				+ ", Branch=" + Branch + ", ShCode=" + ShCode + ", RName="
				+ RName + ", RAddress=" + RAddress + ", RTownName="
				+ RTownName + ", PckNo=" + PckNo + ", TrStName=" + TrStName
				+ ", TrStatus=" + TrStatus + ", LocName=" + LocName
				+ ", LocStatus=" + LocStatus + "]";
	}

	
}
