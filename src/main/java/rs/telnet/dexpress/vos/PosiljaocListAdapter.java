/*
 * Adapts a list of PosiljaocVoItem entries for an Android list widget. Each entry draws its own
 * row through its getView, using the stored Context. getSelectedId and getSelected read the id and
 * prezimeime of the entry at a position. getCount reads the list size, so a null list passed to
 * the constructor throws there.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class PosiljaocListAdapter extends BaseAdapter {
    private Context context;
    private List<PosiljaocVoItem> lista;

    public PosiljaocListAdapter(Context c,  List<PosiljaocVoItem> _lista) {
        context = c;
        this.setLista(_lista);
    }

    @Override
    public int getCount() {
        return getLista().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the PosiljaocVoItem; read the entry through getLista.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    // create a new View for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return this.getLista().get(position).getView(position, convertView, parent, context);
    }
    
    public int getSelectedId(int position) {
        return this.getLista().get(position).id;
     }
    
    public String getSelected(int position) {
        return this.getLista().get(position).prezimeime;
    }

    /**
     * @return the lista
     */
    public List<PosiljaocVoItem> getLista() {
        return lista;
    }

    /**
     * @param lista the lista to set
     */
    public void setLista(List<PosiljaocVoItem> lista) {
        // Replacing the list does not call notifyDataSetChanged, and a widget already showing this
        // adapter needs that call to redraw.
        this.lista = lista;
    }
}
