/*
 * Feeds a list of CentarVoItem entries to an Android list or spinner widget. Counts and positions
 * come from the held list, and each entry builds its own row view through its getView, using the
 * Context stored here. getSelectedId and getSelected read the entry at a given position, so
 * callers work with positions rather than with items.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class CentarListAdapter extends BaseAdapter {
    private Context context;
    private List<CentarVoItem> lista;

    public CentarListAdapter(Context c,  List<CentarVoItem> _lista) {
        context = c;
        this.setLista(_lista);
    }

    @Override
    public int getCount() {
        return getLista().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the CentarVoItem; callers that need the entry use
        // getLista or getSelected.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    // create a new View for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passes the recycled view through unchanged, so the entry decides whether to inflate a
        // new row or refill the old one.
        return this.getLista().get(position).getView(position, convertView, parent, context);
    }
    
    public int getSelectedId(int position) {
        return this.getLista().get(position).id;
     }
    
    public String getSelected(int position) {
       CentarVoItem centar_item = this.getLista().get(position);
       // Fills the format with the entry's id first and its naziv second.
       return String.format("Ja sam %d i zovem se %s", centar_item.id, centar_item.naziv);
    }

    /**
     * @return the lista
     */
    public List<CentarVoItem> getLista() {
        return lista;
    }

    /**
     * @param lista the lista to set
     */
    public void setLista(List<CentarVoItem> lista) {
        this.lista = lista;
    }
}
