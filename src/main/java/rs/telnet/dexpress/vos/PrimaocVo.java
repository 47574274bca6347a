/*
 * Holds five strings for a courier order's recipient, each null until its setter runs. The setters
 * store values exactly as given, with no checks or trimming.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;

/**
 * Recipient of a courier order; it only travels in the order's email and is never stored.
 */
public class PrimaocVo {

	private Context m_context;

	private String prezimeime;
	private String adresa;
	private String mesto;
	private String telefon;
	private String napomena;

	/**
	 * The constructor only keeps the context; it reads nothing.
	 */
	public PrimaocVo(Context context) {
		m_context = context;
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
	public String getTelefon() {
		return telefon;
	}
	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}
	public String getNapomena() {
		return napomena;
	}
	public void setNapomena(String napomena) {
		this.napomena = napomena;
	}
}
