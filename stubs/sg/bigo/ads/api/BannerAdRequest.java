// Stand-in for Bigo Ads' BannerAdRequest.
package sg.bigo.ads.api;

/**
 * Only the slot id reaches the built request; sizes passed to withAdSizes are dropped in this
 * stub, unlike the SDK, which requests them.
 */
public class BannerAdRequest {
    final String slotId;

    BannerAdRequest(String slotId) {
        this.slotId = slotId;
    }

    public static class Builder {
        private String slotId;
        private AdSize[] sizes;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withAdSizes(AdSize... sizes) {
            this.sizes = sizes;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(slotId);
        }
    }
}
