/*
 * Loads eight calculator parameters from the local database when constructed, with one lookup per
 * named parameter, and exposes them through getters and setters. KalkulatorVo.calc builds one of
 * these and reads the sms and povratna prices, the otkup and vrednost percentages and minimum
 * amounts, and the pdv rate. A parameter whose lookup fails stays 0.0.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;

import rs.telnet.dexpress.dao.DataBaseLocalHelper;
import rs.telnet.dexpress.utils.LogUtils;

public class KalkulatorParamsVo {

    private static final String TAG = LogUtils.makeLogTag(KalkulatorParamsVo.class);

    /**
     * Every field starts at 0.0, which is also what get_param_value returns on failure. A failed
     * lookup therefore adds nothing to the amounts calc computes.
     */
    private double cena_sms_usluga = 0.0;
    private double cena_povratna_usluga = 0.0;
    private double cena_extra_kg = 0.0;
    
    /**
     * Percentages are kept as whole numbers and calc divides them by 100, so a value of 2.0 means
     * 2%.
     */
    private double vrednost_procenat = 0.0;
    private double vrednost_min_iznos = 0.0;
    
    private double otkup_procenat = 0.0;
    private double otkup_min_iznos = 0.0;
    
    private double pdv_stopa = 0.0;
    
    private Context context;

    public double getCena_sms_usluga() {
        return cena_sms_usluga;
    }
    public void setCena_sms_usluga(double cena_sms_usluga) {
        this.cena_sms_usluga = cena_sms_usluga;
    }
    public double getCena_povratna_usluga() {
        return cena_povratna_usluga;
    }
    public void setCena_povratna_usluga(double cena_povratna_usluga) {
        this.cena_povratna_usluga = cena_povratna_usluga;
    }
    public double getCena_extra_kg() {
        return cena_extra_kg;
    }
    public void setCena_extra_kg(double cena_extra_kg) {
        this.cena_extra_kg = cena_extra_kg;
    }
    public double getVrednost_procenat() {
        return vrednost_procenat;
    }
    public void setVrednost_procenat(double vrednost_procenat) {
        this.vrednost_procenat = vrednost_procenat;
    }
    public double getVrednost_min_iznos() {
        return vrednost_min_iznos;
    }
    public void setVrednost_min_iznos(double vrednost_min_iznos) {
        this.vrednost_min_iznos = vrednost_min_iznos;
    }
    public double getOtkup_procenat() {
        return otkup_procenat;
    }
    public void setOtkup_procenat(double otkup_procenat) {
        this.otkup_procenat = otkup_procenat;
    }
    public double getOtkup_min_iznos() {
        return otkup_min_iznos;
    }
    public void setOtkup_min_iznos(double otkup_min_iznos) {
        this.otkup_min_iznos = otkup_min_iznos;
    }
    public double getPdv_stopa() {
        return pdv_stopa;
    }
    public void setPdv_stopa(double pdv_stopa) {
        this.pdv_stopa = pdv_stopa;
    }
    
    /**
     * The context must be assigned first, because get_param_value reads it. Each call opens and
     * closes its own DataBaseLocalHelper, so constructing this object opens the database eight
     * times in sequence.
     */
    public KalkulatorParamsVo(Context context) {
        this.context = context;
        cena_extra_kg = this.get_param_value("extra_kg");
        cena_povratna_usluga = this.get_param_value("usluga_povratna");
        cena_sms_usluga = this.get_param_value("usluga_sms");
        otkup_min_iznos = this.get_param_value("otkup_min_iznos");
        otkup_procenat = this.get_param_value("otkup_procenat");
        vrednost_min_iznos = this.get_param_value("vrednost_min_iznos");
        vrednost_procenat = this.get_param_value("vrednost_procenat");
        pdv_stopa = this.get_param_value("pdv_stopa");
        
    }
    
    /**
     * Returns the value stored under param_name, or 0.0 if opening the database or the lookup
     * throws; the exception is only logged.
     */
    private double get_param_value(String param_name) {
        DataBaseLocalHelper myDbHelper;
        myDbHelper = new DataBaseLocalHelper(context);
        double return_value = 0.0;
        try {
            myDbHelper.openDataBase();
            return_value = myDbHelper.get_kalk_param_value_by_paramname(param_name);
        } catch (Exception e) {
            LogUtils.LOGE(TAG, e.toString());
            return return_value;
        } finally {
            // Runs on both the normal path and the early return in catch, so the helper is closed
            // either way.
            myDbHelper.close();
        }
        return return_value;
    }
}
