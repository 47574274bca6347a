/*
 * Flat snapshot of a sender's fields, copied once from PosiljaocVo into public fields for list
 * display. getView fills a list_item_posiljaoc row with these values and tags the row with the
 * sender's id.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rs.telnet.dexpress.R;

public class PosiljaocVoItem {

	public int id;
	public String prezimeime;
	public String adresa;
	public String mesto;
	public String email;
	public String telefon;

	/**
	 * Values are copied at construction, so later changes to the source object do not show up
	 * here.
	 */
	public PosiljaocVoItem(PosiljaocVo oPosiljaocVo) {

		id = oPosiljaocVo.getId();
		prezimeime = oPosiljaocVo.getPrezimeime();
		adresa = oPosiljaocVo.getAdresa();
		mesto = oPosiljaocVo.getMesto();
		email = oPosiljaocVo.getEmail();
		telefon = oPosiljaocVo.getTelefon();
	}

	public View getView(int position, View convertView, ViewGroup parent,
			android.content.Context context) {

		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A recycled row is reused as is; a new one is inflated only when none is passed, with
		// attachToRoot false so the list itself adds the row.
		if (convertView == null) {
			convertView = inflator.inflate(R.layout.list_item_posiljaoc,
					parent, false);
		}

		TextView txt_PrezimeIme = (TextView) convertView
				.findViewById(R.id.pos_txt_prezimeime);
		txt_PrezimeIme.setText(this.prezimeime);

		TextView txt_Adresa = (TextView) convertView
				.findViewById(R.id.pos_txt_adresa);
		// Example: adresa "Glavna 1" and mesto "Novi Sad" give "Glavna 1, Novi Sad"; a null field
		// is printed as the text "null".
		txt_Adresa.setText(this.adresa + ", " + this.mesto);

		TextView txt_Telefon = (TextView) convertView
				.findViewById(R.id.pos_txt_telefon);
		txt_Telefon.setText(this.telefon);

		TextView txt_Email = (TextView) convertView
				.findViewById(R.id.pos_txt_email);
		txt_Email.setText(this.email);
		
		
		// The tag holds the id boxed as an Integer, so the row itself carries the record's id.
		convertView.setTag(id);

		return convertView;
	}

	@Override
	public String toString() {
		return "PosiljaocVoItem [id=" + id + ", prezimeime=" + prezimeime
				+ ", adresa=" + adresa + ", mesto=" + mesto + ", email="
				+ email + ", telefon=" + telefon + "]";
	}
}
