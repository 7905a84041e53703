// Stand-in for Bigo Ads' Ad.
package sg.bigo.ads.api;

public interface Ad {
    Bid getBid();

    void setAdInteractionListener(AdInteractionListener listener);

    void destroy();
}
