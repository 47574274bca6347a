/*
 * Adapts a list of KalkulatorTezinaCenaItem entries for an Android list widget. Each entry draws
 * its own row through its getView, using the stored Context. getSelected returns the cena of the
 * entry at a position, and getSelectedId returns its id.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class KalkulatorMaseListAdapter extends BaseAdapter {
    private Context context;
    private List<KalkulatorTezinaCenaItem> lista;

    public KalkulatorMaseListAdapter(Context c,  List<KalkulatorTezinaCenaItem> _lista) {
        context = c;
        this.setLista(_lista);
    }

    @Override
    public int getCount() {
        return getLista().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the item; use getSelected or getLista to reach
        // the entry.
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
    
    public double getSelected(int position) {
        // cena is a Double that is unboxed here, so a null cena throws a NullPointerException.
        return this.getLista().get(position).cena;
    }

    /**
     * @return the lista
     */
    public List<KalkulatorTezinaCenaItem> getLista() {
        return lista;
    }

    /**
     * @param lista the lista to set
     */
    public void setLista(List<KalkulatorTezinaCenaItem> lista) {
        this.lista = lista;
    }
}
