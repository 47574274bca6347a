/*
 * Display snapshot of a shipment: the id and eight string values are copied from a PosiljkaVo into
 * public fields. getView fills a list_item_posiljka row, putting a localized label from the string
 * resources before most values and tagging the row with the id. toString reads from the source
 * object rather than from the copies.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rs.telnet.dexpress.R;

public class PosiljkaVoItem {

	/**
	 * Kept only so toString can read RName from the source; it therefore reflects the source's
	 * current value, while the public fields stay as they were copied.
	 */
	private PosiljkaVo _posiljkaVo;
	
	public int id;
	public String RName;
	public String RAddress;
	public String RTownName;
	public String ShCode;
	public String PckNo;
	public String LocStatus;
	public String TrStName;
	public String Vreme2;

	public PosiljkaVoItem(PosiljkaVo oPosiljkaVo) {
		_posiljkaVo = oPosiljkaVo;
		
		id = _posiljkaVo.getId();
		RName = _posiljkaVo.getRName();
		RAddress = _posiljkaVo.getRAddress();
		RTownName = _posiljkaVo.getRTownName();
		ShCode = _posiljkaVo.getShCode();
		PckNo = _posiljkaVo.getPckNo();
		LocStatus = _posiljkaVo.getLocStatus();
		TrStName = _posiljkaVo.getTrStName();
		Vreme2 = _posiljkaVo.getVreme2();
	}

	public View getView(int position, View convertView, ViewGroup parent,
			android.content.Context context) {

		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Reuses the recycled row when given; otherwise it inflates a new one without attaching
		// it, since the list adds the row itself.
		if (convertView == null) {
			convertView = inflator.inflate(R.layout.list_item_posiljka,
					parent, false);
		}

		TextView txt_RName = (TextView) convertView
				.findViewById(R.id.txt_RName);
		txt_RName.setText(RName);

		TextView txt_RAddressTownName = (TextView) convertView
				.findViewById(R.id.txt_RAddressTownName);
		txt_RAddressTownName.setText(RAddress + ", " + RTownName);

		TextView txt_ShCode = (TextView) convertView
				.findViewById(R.id.txt_ShCode);
		// Example: with label text "Kod" and ShCode "123" the result is "Kod:123"; this line and
		// PckNo put no space after the colon, while the three lines below use ": ".
		txt_ShCode.setText(context.getString(R.string.ps_ShCode) + ":" + ShCode);

		TextView txt_PckNo = (TextView) convertView
				.findViewById(R.id.txt_PckNo);
		txt_PckNo.setText(context.getString(R.string.ps_PckNo) + ":" + PckNo);

		TextView txt_LocStatus = (TextView) convertView
				.findViewById(R.id.txt_LocStatus);
		txt_LocStatus.setText(context.getString(R.string.ps_LocName)
				+ ": " + LocStatus);

		TextView txt_TrStName = (TextView) convertView
				.findViewById(R.id.txt_TrStName);
		txt_TrStName.setText(context.getString(R.string.ps_TrStName) + ": "
				+ TrStName);

		TextView txt_Vreme2 = (TextView) convertView
				.findViewById(R.id.txt_Vreme2);
		txt_Vreme2.setText(context.getString(R.string.ps_vreme2) + ": " + Vreme2);
		
		// The tag carries the database id boxed as an Integer.
		convertView.setTag(id);

		return convertView;
	}
	
	/**
	 * Returns only RName, so any view that shows items through toString displays that name alone.
	 */
	@Override
	public String toString() {
		return _posiljkaVo.getRName();
	}
}
