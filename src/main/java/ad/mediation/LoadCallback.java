/*
 * Progress hooks for a load: its start, a reported price, and its finish.
 */
package ad.mediation;

public interface LoadCallback {

    void onStart();

    void onPrice(double price);

    void onFinish();
}
