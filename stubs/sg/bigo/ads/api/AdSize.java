// Stand-in for Bigo Ads' AdSize.
package sg.bigo.ads.api;

/**
 * Two preset ad sizes, width by height.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
