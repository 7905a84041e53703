package fb;

import android.util.SparseArray;
import android.view.View;

/**
 * The page views of a pager adapter: the active ones with their view types, and the detached ones
 * kept per view type (scrap heaps) under their positions for reuse.
 */
public final class RecycleBin {
    public View[] activeViews = new View[0];
    public int[] activeViewTypes = new int[0];
    public SparseArray<View>[] scrapViews;
    public int viewTypeCount;
    public SparseArray<View> currentScrapViews;

    /** Takes from the heap the view kept for this position, else the last kept one; null when the heap is empty. */
    public static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size == 0) {
            return null;
        }
        int index = scrapViews.indexOfKey(position);
        if (index < 0) {
            index = size - 1;
        }
        View view = scrapViews.valueAt(index);
        scrapViews.removeAt(index);
        return view;
    }
}
