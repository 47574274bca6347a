/*
 * Carries the amounts computed by KalkulatorVo.calc: the base service, the additional services,
 * the pdv and the total. It is a plain holder with getters, setters and a readable toString.
 */
package rs.telnet.dexpress.vos;

public class KalkulatorResultVo {
    /**
     * All four amounts start at 0 and change only through the setters, which calc calls once each
     * before returning the object.
     */
    private double result_osnovna_usluga = 0;
    private double result_dodatne_usluge = 0;
    private double result_pdv = 0;
    private double result = 0;
    public double getResult_osnovna_usluga() {
        return result_osnovna_usluga;
    }
    public void setResult_osnovna_usluga(double result_osnovna_usluga) {
        this.result_osnovna_usluga = result_osnovna_usluga;
    }
    public double getResult_dodatne_usluge() {
        return result_dodatne_usluge;
    }
    public void setResult_dodatne_usluge(double result_dodatne_usluge) {
        this.result_dodatne_usluge = result_dodatne_usluge;
    }
    public double getResult_pdv() {
        return result_pdv;
    }
    public void setResult_pdv(double result_pdv) {
        this.result_pdv = result_pdv;
    }
    public double getResult() {
        return result;
    }
    public void setResult(double result) {
        this.result = result;
    }
    @Override
    public String toString() {
        // Lists all four amounts next to their field names in one line.
        return "KalkulatorResultVo [result_osnovna_usluga="
                + result_osnovna_usluga + ", result_dodatne_usluge="
                + result_dodatne_usluge + ", result_pdv=" + result_pdv
                + ", result=" + result + "]";
    }
}
