/*
 * Holds one entry for the calculator's list: an id, the label kg_od_do, and the price cena. The
 * label is shown in the row and returned by toString. KalkulatorMaseListAdapter.getSelected
 * returns the cena. getView inflates list_item_masa_paketa only when no view is recycled, sets the
 * label and tags the row with the id.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rs.telnet.dexpress.R;

public class KalkulatorTezinaCenaItem {
    public int id;
    /**
     * Boxed Double, so it can be null; unboxing it in KalkulatorMaseListAdapter.getSelected would
     * then throw.
     */
    public Double cena;
    public String kg_od_do;
    

    public KalkulatorTezinaCenaItem(int _id, String _kg_od_do, Double _cena){
        id = _id; 
        kg_od_do = _kg_od_do; 
        cena = _cena; 
    }
    
    @Override 
    public String toString(){
        return kg_od_do; 
    }
    
      
    public View getView(int position, View convertView,
            ViewGroup parent, Context context) {
        
        LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        if (null == convertView) {
            // A recycled row keeps its inflated layout, and only its label text and tag are
            // replaced below.
            convertView = inflator.inflate(R.layout.list_item_masa_paketa, parent, false);
        }
        
        TextView txt_MasaLabel = (TextView)convertView.findViewById(R.id.txt_masa_paketa);
        txt_MasaLabel.setText(kg_od_do);
        
        convertView.setTag(id);
        return convertView;
    }
}
