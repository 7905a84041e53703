/*
 * Starts an exposure walk from every visible root view held by SessionRegistry, visiting them in
 * ascending z. Each tracked session's view is checked for visibility, mapped to its root view,
 * deduplicated by identity, and inserted into a z-sorted list. Each root is then passed to the
 * ViewTreeScanner callback together with the child traverser, which handles the levels below.
 */
package exposure;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONObject;

import registry.SessionRegistry;
import scan.ViewTreeScanner;
import session.TrackedSession;
import ui.UICollector;

public final class RootViewTraverser implements ExposureCollector {
    /**
     * Passed to the scanner with each root so child views are walked by the ChildViewTraverser.
     */
    public final ExposureCollector childTraverser;

    public RootViewTraverser(ChildViewTraverser traverser) {
        childTraverser = traverser;
    }

    @Override
    public final void traverse(View rootView, JSONObject parentInfo, ExposureCallback callback, boolean zOrder) {
        // NOTE: always traverse sorted
        ArrayList<View> sortedDecors = new ArrayList<>();
        // When no registry instance exists, the list stays empty and nothing is visited.
        SessionRegistry windowManager = SessionRegistry.instance;
        if (windowManager != null) {
            Collection<TrackedSession> roots = Collections.unmodifiableCollection(windowManager.sessions);
            // Identity comparison makes sure several sessions that share a root view visit it only
            // once; the capacity is only a sizing hint.
            Map<View, View> touched = new IdentityHashMap<>(3 + (roots.size() * 2));
            for (TrackedSession root : roots) {
                View decor = (View) root.viewRef.get();
                if (decor == null) {
                    continue;
                }
                // visible only if attached, shown and neither it nor an ancestor is fully transparent
                boolean visible = false;
                if (decor.isAttachedToWindow() && decor.isShown()) {
                    visible = true;
                    View current = decor;
                    while (current != null) {
                        // The walk climbs parents until a non-View parent; any ancestor with alpha
                        // 0 hides the whole subtree.
                        if (current.getAlpha() == 0.0F) {
                            visible = false;
                            break;
                        }
                        ViewParent parent = current.getParent();
                        current = parent instanceof View ? (View) parent : null;
                    }
                }
                if (visible) {
                    View rootDecor = decor.getRootView();
                    if (rootDecor == null) {
                        // decor view may removed, ignore it
                        continue;
                    }

                    if (!touched.containsKey(rootDecor)) {
                        touched.put(rootDecor, rootDecor);

                        // insert decor view sorted by z
                        float z = rootDecor.getZ();
                        int index = sortedDecors.size();
                        // Insertion sort that moves left only past strictly greater z, so equal z
                        // keeps registration order; inserting z 1 into [0,2] puts it at index 1.
                        while (index > 0 && sortedDecors.get(index - 1).getZ() > z) {
                            index--;
                        }

                        sortedDecors.add(index, rootDecor);
                    }
                }
            }
        }

        for (View decor : sortedDecors) {
            ((ViewTreeScanner) callback).visit(decor, childTraverser, parentInfo);
        }
    }

    @Override
    public final JSONObject viewInfo(View view) {
        // Roots report a zero rectangle; real bounds come from the child traverser.
        return UICollector.buildViewInfo(0, 0, 0, 0);
    }
}
