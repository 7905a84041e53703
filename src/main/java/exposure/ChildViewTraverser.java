/*
 * Visits the direct children of a view group through a ViewTreeScanner, either in child order or
 * grouped by ascending z. It also builds screen position and size info for a single view.
 */
package exposure;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import scan.ViewTreeScanner;
import ui.UICollector;

public final class ChildViewTraverser implements ExposureCollector {
    // Store reused variables
    public final int[] location = new int[2];

    @Override
    public final void traverse(View v, JSONObject info, ExposureCallback exposureCallback, boolean isSorted) {
        // Views that are not groups have no children, so nothing is visited.
        if (!(v instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) v;
        if (isSorted) {
            // Need sort by z
            Map<Float, ArrayList<View>> zOrderedChildren = new HashMap<>();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Children are grouped by exact float z; within a group they keep their child
                // index order.
                ArrayList<View> children = zOrderedChildren.get(child.getZ());
                if (children == null) {
                    children = new ArrayList<>();
                    zOrderedChildren.put(child.getZ(), children);
                }
                children.add(child);
            }

            // Sort zOrderedChildren, then collect
            List<Float> keys = new ArrayList<>(zOrderedChildren.keySet());
            // Ascending keys mean lower z is visited first, as with children at z 0, 4, 2 visited
            // in the order 0, 2, 4.
            Collections.sort(keys);
            for (Float key : keys) {
                for (View child : zOrderedChildren.get(key)) {
                    ((ViewTreeScanner) exposureCallback).visit(child, this, info);
                }
            }
        } else {
            // Sort is NOT needed
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                ((ViewTreeScanner) exposureCallback).visit(child, this, info);
            }
        }
    }

    @Override
    public final JSONObject viewInfo(View view) {
        if (view == null) {
            // A null view gives a zero rectangle instead of throwing.
            return UICollector.buildViewInfo(0, 0, 0, 0);
        }

        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(location);
        return UICollector.buildViewInfo(location[0], location[1], width, height);
    }
}
