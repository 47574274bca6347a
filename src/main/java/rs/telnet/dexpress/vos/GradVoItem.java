/*
 * Serves both as a row for place entries and as a loader for them. getMestaByTown asks
 * DataBaseLocalHelper for the entries matching a town name. getView fills the list_item_grad row
 * with CityName, TownName and PttNo. The constructor sets only m_context. The id, town, city and
 * postal fields are public and no code here assigns them.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.dao.DataBaseLocalHelper;
import rs.telnet.dexpress.utils.LogUtils;

public class GradVoItem {
    private static final String TAG = LogUtils.makeLogTag(GradVoItem.class);
    /**
     * Only getMestaByTown uses this field, to open the database; getView takes its own Context
     * argument instead.
     */
    private Context m_context;

    public int id;
    
    public String TownName;
    public int TownID;
    
    public String PttNo;
    
    public String CityName;
    public int CityID;
    
    
    public  GradVoItem(Context context){ 
        m_context = context;
    }
    
    
    
    /**
     * Opens the helper, runs the town query and closes the helper in finally. If opening or the
     * query throws, it logs the exception and returns null.
     */
    public ArrayList<GradVoItem> getMestaByTown(String town) {
        DataBaseLocalHelper myDbHelper = new DataBaseLocalHelper(m_context);
        ArrayList<GradVoItem> lista = null;
        try {
            myDbHelper.openDataBase();
            lista = myDbHelper.getMestaByTown(town);
            } catch (Exception e) {
                LogUtils.LOGE(TAG, e.toString());
                return lista;
            } finally {
                myDbHelper.close();
            }
        return lista;
    
    }
    
    public View getView(int position, View convertView, ViewGroup parent, Context context) {
        
        LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // Inflates list_item_grad only when there is no recycled view; a reused view just gets its
        // three texts replaced.
        if (null == convertView) {
            convertView = inflator.inflate(R.layout.list_item_grad, parent, false);
        }
        
        TextView gradView = (TextView)convertView.findViewById(R.id.txt_Grad);
        gradView.setText(CityName);
        
        TextView mestoView = (TextView)convertView.findViewById(R.id.txt_Mesto);
        mestoView.setText(TownName);

        TextView pttView = (TextView)convertView.findViewById(R.id.txt_ZIP);
        pttView.setText(PttNo);
        
        // Only id is stored as the tag; TownID and CityID are neither shown in the row nor
        // attached to it.
        convertView.setTag(id);
        return convertView;
    }
}
