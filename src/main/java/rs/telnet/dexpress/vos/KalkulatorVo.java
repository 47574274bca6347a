/*
 * Computes a shipping price from the base price masa_cena and optional services, and loads the
 * price list from the local database. The six-argument constructor stores the inputs. calc then
 * loads KalkulatorParamsVo and adds the sms and povratna prices when they are chosen. It adds the
 * larger of the otkup and vrednost fees, applies pdv to the subtotal and returns the amounts in a
 * KalkulatorResultVo.
 */
package rs.telnet.dexpress.vos;

import android.content.Context;

import java.util.ArrayList;

import rs.telnet.dexpress.dao.DataBaseLocalHelper;
import rs.telnet.dexpress.utils.LogUtils;

public class KalkulatorVo {
    private static final String TAG = LogUtils.makeLogTag(KalkulatorVo.class);
    
    private double masa_cena = 0.0;
    /**
     * Boxed Booleans; passing null for either one to the constructor makes its if check in calc
     * throw on unboxing.
     */
    private Boolean usluga_sms = false;
    private Boolean usluga_povratna_dokumentacija = false;
    private double otkupna_posiljka = 0.0;
    private double vrednosna_posiljka = 0.0;
    private double result_osnovna_usluga = 0.0;
    private double result_dodatne_usluge = 0.0;
    private double result_pdv = 0.0;
    private double result = 0.0;
    private double result_vrednosna_otkupna = 0.0;
    private double result_vrednosna = 0.0;
    private double result_otkupna = 0.0;
    private KalkulatorParamsVo oKalkParams;
    private Context m_context;
    
    
    public KalkulatorVo(Context context) {
        m_context = context;
    }
    
    public KalkulatorVo(Context context, double d_masa_cena, Boolean b_usluga_sms, Boolean b_usluga_povratna_dokumentacija,double d_otkupna_posiljka, double d_vrednosna_posiljka) {
        m_context = context;
        this.usluga_sms = b_usluga_sms;
        this.usluga_povratna_dokumentacija = b_usluga_povratna_dokumentacija;
        this.masa_cena = d_masa_cena;
        this.otkupna_posiljka = d_otkupna_posiljka; 
        this.vrednosna_posiljka = d_vrednosna_posiljka;
    }
    
    public KalkulatorResultVo calc() {
        KalkulatorResultVo oKalkulatorResult = new KalkulatorResultVo();
        // Parameters are read from the database again on every call to calc.
        oKalkParams = new KalkulatorParamsVo(m_context);

        result += this.masa_cena;
        result_osnovna_usluga = this.masa_cena;
        if (this.usluga_sms) {
            result_dodatne_usluge += oKalkParams.getCena_sms_usluga();
        }
        
        if (this.usluga_povratna_dokumentacija) {
            result_dodatne_usluge += oKalkParams.getCena_povratna_usluga();
        }

        // The fee is otkupna_posiljka times otkup_procenat / 100, but never less than
        // otkup_min_iznos. For example, 10000 at 2 with a minimum of 150 gives 200, while 5000
        // gives 100, so 150 is used. Amounts of 0 or less skip the fee.
        if (this.otkupna_posiljka > 0) {
            if (((this.otkupna_posiljka * oKalkParams.getOtkup_procenat()) / 100) > oKalkParams.getOtkup_min_iznos()) {
                result_otkupna = (this.otkupna_posiljka * oKalkParams.getOtkup_procenat()) / 100;
            } else {
                result_otkupna = oKalkParams.getOtkup_min_iznos();
            }
        }
        // Uses the same rule with the vrednost parameters. For example, 3000 at 1 with a minimum
        // of 120 gives 30, so 120 is used.
        if (this.vrednosna_posiljka > 0) {
            if (((this.vrednosna_posiljka * oKalkParams.getVrednost_procenat()) / 100) > oKalkParams.getVrednost_min_iznos()) {
                result_vrednosna =  (this.vrednosna_posiljka * oKalkParams.getVrednost_procenat()) / 100;
            } else {
                result_vrednosna = oKalkParams.getVrednost_min_iznos();
            }
        }
        // Only the larger of the two fees is charged: vrednosna 120 and otkupna 200 add 200. On a
        // tie the vrednosna value is taken, which is the same amount.
        if (result_vrednosna >= result_otkupna) {
            result_vrednosna_otkupna = result_vrednosna;
        } else {
            result_vrednosna_otkupna = result_otkupna;
        }
        
        result_dodatne_usluge += result_vrednosna_otkupna;
        result += result_dodatne_usluge;
        // pdv is charged on the base price plus additional services. A subtotal of 500 with
        // pdv_stopa 20 gives 100, so the total is 600.
        result_pdv = result * (oKalkParams.getPdv_stopa() / 100);
        result += result_pdv;
        
        oKalkulatorResult.setResult(result);
        oKalkulatorResult.setResult_dodatne_usluge(result_dodatne_usluge);
        oKalkulatorResult.setResult_osnovna_usluga(result_osnovna_usluga);
        oKalkulatorResult.setResult_pdv(result_pdv);
        
        return oKalkulatorResult;
    }
    
    /**
     * Returns null, not an empty list, if opening the database or the query throws; the helper is
     * closed in finally either way.
     */
    public ArrayList<KalkulatorTezinaCenaItem> getCeneTezine() {
        DataBaseLocalHelper myDbHelper;
        myDbHelper = new DataBaseLocalHelper(m_context);
        ArrayList<KalkulatorTezinaCenaItem> listCeneTezine = null;
        try {
            myDbHelper.openDataBase();
            listCeneTezine = myDbHelper.getCeneTezine();
        } catch (Exception e) {
            LogUtils.LOGE(TAG, e.toString());
            return listCeneTezine;
         } finally {
           myDbHelper.close();
         }
        return listCeneTezine;
    }
}
