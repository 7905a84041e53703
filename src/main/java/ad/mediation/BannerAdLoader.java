package ad.mediation;

/** A banner placement's loader that hears when a shown banner refreshed itself. */
public interface BannerAdLoader extends AdLoader {
    void onBannerRefresh();
}
