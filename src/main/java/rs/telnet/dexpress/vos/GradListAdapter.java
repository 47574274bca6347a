/*
 * Adapts a list of GradVoItem entries for an Android list widget. Each entry draws its own row
 * through its getView, using the stored Context. getSelectedId returns the id at a position, and
 * getSelected joins the postal number and town name into one display string.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class GradListAdapter extends BaseAdapter {
    private Context context;
    private List<GradVoItem> lista;

    public GradListAdapter(Context c,  List<GradVoItem> _lista) {
        context = c;
        this.setLista(_lista);
    }

    @Override
    public int getCount() {
        return getLista().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the GradVoItem; read the entry through getLista instead.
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
        // Returns the item's id field, which GradVoItem.getView also stores as the row tag.
        return this.getLista().get(position).id;
    }
    
    public String getSelected(int position) {
        GradVoItem grad_item = this.getLista().get(position);
        // Joins PttNo and TownName with a comma and a space, so PttNo "P" and TownName "T" give
        // "P, T".
        return String.format("%s, %s", grad_item.PttNo, grad_item.TownName);
    }

    /**
     * @return the lista
     */
    public List<GradVoItem> getLista() {
        return lista;
    }

    /**
     * @param _lista the lista to set
     */
    public void setLista(List<GradVoItem> _lista) {
        this.lista = _lista;
    }
}
