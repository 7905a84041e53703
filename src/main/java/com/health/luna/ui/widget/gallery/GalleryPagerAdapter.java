/*
 * A PagerAdapter that keeps removed page views in a RecycleBin, keyed by position, and passes them
 * back to createItemView as convertView for reuse. The constructor sets up a single view type, so
 * both branches in destroyItem and instantiateItem reach the same heap. notifyDataSetChanged moves
 * the bin's active views into scrap and trims the heaps before ViewPager rebinds pages.
 */
package com.health.luna.ui.widget.gallery;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import fb.RecycleBin;

public abstract class GalleryPagerAdapter extends PagerAdapter {
    public final RecycleBin recycleBin = new RecycleBin();

    @SuppressWarnings("unchecked")
    public GalleryPagerAdapter() {
        // a single view type with one scrap heap
        SparseArray<View>[] scrapViews = new SparseArray[1];
        // currentScrapViews and scrapViews[0] point to the same SparseArray, so reads and writes
        // through either reference share one heap.
        SparseArray<View> scrapView = scrapViews[0] = new SparseArray<>();
        recycleBin.viewTypeCount = 1;
        recycleBin.currentScrapViews = scrapView;
        recycleBin.scrapViews = scrapViews;
    }

    /**
     * @param position index of view
     * @param convertView view that can be reusable
     * @return item view
     */
    public abstract View createItemView(int position, View convertView);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        if (recycleBin.viewTypeCount == 1) {
            // The view is stored under its page position, so a later instantiateItem for that
            // position can look it up as a convertView.
            recycleBin.currentScrapViews.put(position, itemView);
        } else {
            recycleBin.scrapViews[0].put(position, itemView);
        }
        itemView.setAccessibilityDelegate(null);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View convertView;
        if (recycleBin.viewTypeCount == 1) {
            convertView = RecycleBin.retrieveFromScrap(recycleBin.currentScrapViews, position);
        } else {
            SparseArray<View>[] scrapViews = recycleBin.scrapViews;
            // With no scrap heaps at all, createItemView receives null and must inflate a new
            // view.
            convertView = scrapViews.length > 0 ? RecycleBin.retrieveFromScrap(scrapViews[0], position) : null;
        }
        View itemView = createItemView(position, convertView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the item view itself as the
        // page key.
        return view == object;
    }

    @Override
    public final void notifyDataSetChanged() {
        RecycleBin bin = recycleBin;
        boolean multipleScraps = bin.viewTypeCount > 1;
        SparseArray<View> scrapViews = bin.currentScrapViews;
        View[] activeViews = bin.activeViews;
        // move all active views into their scrap heaps
        for (int i = activeViews.length - 1; i >= 0; i--) {
            View victim = activeViews[i];
            if (victim != null) {
                int[] activeViewTypes = bin.activeViewTypes;
                int whichScrap = activeViewTypes[i];
                activeViews[i] = null;
                activeViewTypes[i] = -1;
                // Views whose recorded type is negative are dropped rather than scrapped. Each
                // slot is keyed by its index i, and its type is reset to -1.
                if (whichScrap >= 0) {
                    if (multipleScraps) {
                        scrapViews = bin.scrapViews[whichScrap];
                    }
                    scrapViews.put(i, victim);
                    victim.setAccessibilityDelegate(null);
                }
            }
        }
        // trim every scrap heap to at most the number of active slots
        int maxViews = activeViews.length;
        int viewTypeCount = bin.viewTypeCount;
        SparseArray<View>[] allScrapViews = bin.scrapViews;
        for (int i = 0; i < viewTypeCount; i++) {
            SparseArray<View> scrapPile = allScrapViews[i];
            int size = scrapPile.size();
            // SparseArray keys are sorted, so the highest keys are removed first. For example, a
            // heap of 5 with 3 active slots loses its 2 largest keys. If there are no active
            // slots, every entry is removed.
            int extras = size - maxViews;
            int last = size - 1;
            int j = 0;
            while (j < extras) {
                scrapPile.remove(scrapPile.keyAt(last));
                j++;
                last--;
            }
        }
        super.notifyDataSetChanged();
    }
}
