/*
 * Wraps a CentarVo as one list row. The constructor copies the record's id and naziv into public
 * fields, which CentarListAdapter reads. getView fills the list_item_centar layout with that
 * naziv.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rs.telnet.dexpress.R;

public class CentarVoItem {
    public int id;
    public String naziv;
    private CentarVo _centarVo; 

      public CentarVoItem(CentarVo oCentarVo){ 
            _centarVo = oCentarVo; 
            id = _centarVo.getId(); 
            naziv = _centarVo.getNaziv(); 
      } 

      @Override 
      public String toString(){
            // Reads the wrapped CentarVo at call time, while getView uses the naziv copied in the
            // constructor. The two differ only if the CentarVo is changed afterwards.
            return _centarVo.getNaziv(); 
      }
      
      public View getView(int position, View convertView, ViewGroup parent, Context context) {
          
          LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          
          // Inflates only when no recycled view is passed; a reused view keeps its layout and just
          // receives new text.
          if (null == convertView) {
              convertView = inflator.inflate(R.layout.list_item_centar, parent, false);
          }
          
          TextView imeView = (TextView)convertView.findViewById(R.id.centar_lisitem_naziv);
          imeView.setText(naziv);
          // Stores the centre id as the row view's tag.
          convertView.setTag(id);
          
          return convertView;
      }
}
