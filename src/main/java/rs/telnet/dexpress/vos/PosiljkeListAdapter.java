/*
 * List adapter over PosiljkaVoItem objects that hands row building to each item's own getView.
 * Callers look up an item's database id or ShCode by position.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class PosiljkeListAdapter extends BaseAdapter {

	private Context context;
	private List<PosiljkaVoItem> lista;

	public PosiljkeListAdapter(android.content.Context c, List<PosiljkaVoItem> _lista) {
		this.context = c;
		this.setLista(_lista);
	}

	@Override
	public int getCount() {
		return getLista().size();
	}

	/**
	 * Returns the position boxed, not the item, so callers reach the data through getLista,
	 * getSelected or getSelectedId instead.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	/**
	 * The item id is the position, so the id given to click listeners is a row index and not the
	 * database id.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getLista().get(position).getView(position,
				convertView, parent, this.context);
	}

	/**
	 * Reads the database id copied into the item, which is the value to use when the record must
	 * be found again.
	 */
	public int getSelectedId(int position) {
		return getLista().get(position).id;
	}
	
	public String getSelected(int position) {
		return getLista().get(position).ShCode;
	}

	public List<PosiljkaVoItem> getLista() {
		return lista;
	}

	public void setLista(List<PosiljkaVoItem> lista) {
		this.lista = lista;
	}

}
