/*
 * Holds one centre record and loads centre data from the local database through
 * DataBaseLocalHelper. The two-argument constructor copies every field from the record the helper
 * returns for an id. getCentre returns whatever list the helper's getCentre yields. Both database
 * paths open the helper, read, and close it in finally. A failure is only logged, and the fields
 * or the result stay at their defaults.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;

import java.util.ArrayList;

import rs.telnet.dexpress.dao.DataBaseLocalHelper;
import rs.telnet.dexpress.utils.LogUtils;

public class CentarVo {
    private static final String TAG = LogUtils.makeLogTag(CentarVo.class);
    
    /**
     * Used to build DataBaseLocalHelper. The one-argument constructor only stores it, so getCentre
     * can be called on an instance whose record fields are still empty.
     */
    private Context m_context;

    private int id;
    private String naziv;
    private String adresa;
    private String telefon;
    private String email;
    /**
     * Boxed Double, so lat and lon stay null until they are set or loaded.
     */
    private Double lat;
    private Double lon;
    private String grad;

    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }


    public String getNaziv() {
        return naziv;
    }


    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }


    public String getAdresa() {
        return adresa;
    }


    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }


    public String getTelefon() {
        return telefon;
    }


    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }


    public String getEmail() {
        return email;
    }


    public void setEmail(String email) {
        this.email = email;
    }


    public Double getLat() {
        return lat;
    }


    public void setLat(Double lat) {
        this.lat = lat;
    }


    public Double getLon() {
        return lon;
    }


    public void setLon(Double lon) {
        this.lon = lon;
    }


    public String getGrad() {
        return grad;
    }


    public void setGrad(String grad) {
        this.grad = grad;
    }

    public CentarVo(Context context) {
        m_context = context;
    }
    
    /**
     * Copies the database record for idCentra into this instance field by field. If an exception
     * is thrown partway, the fields copied so far keep their values and the rest stay at their
     * defaults. A null record from getCentar would throw a NullPointerException on the first
     * getter, which is caught the same way.
     */
    public CentarVo(Context context, int idCentra) {
        m_context = context;
        DataBaseLocalHelper myDbHelper;
        myDbHelper = new DataBaseLocalHelper(m_context);
        try {
            myDbHelper.openDataBase();
            CentarVo oCentarVo = myDbHelper.getCentar(idCentra);
            this.id = oCentarVo.getId();
            this.naziv = oCentarVo.getNaziv();
            this.adresa = oCentarVo.getAdresa();
            this.email = oCentarVo.getEmail();
            this.telefon = oCentarVo.getTelefon();
            this.lat = oCentarVo.getLat();
            this.lon = oCentarVo.getLon();
            this.grad = oCentarVo.getGrad();
            } catch (Exception e) {
               LogUtils.LOGE(TAG,e.toString());
               // The finally block still closes the helper after this early return.
               return;
            } finally {
              myDbHelper.close();
            }
    }
    
    public ArrayList<CentarVoItem> getCentre() {
        DataBaseLocalHelper myDbHelper;
        myDbHelper = new DataBaseLocalHelper(m_context);
        // Stays null if opening or reading throws, so callers get null rather than an empty list
        // on error.
        ArrayList<CentarVoItem> centar = null;
        try {
            myDbHelper.openDataBase();
            centar = myDbHelper.getCentre();
        } catch (Exception e) {
            LogUtils.LOGE(TAG,e.toString());
            return centar;
         } finally {
           myDbHelper.close();
         }
        return centar;
     }
}
