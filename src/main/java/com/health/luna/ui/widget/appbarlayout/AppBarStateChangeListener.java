/*
 * Turns AppBarLayout offset callbacks into a progress value and a three-way state. Progress is
 * reported on every callback. onStateChanged fires only when the state differs from currentState,
 * so repeated offsets in one state are reported once.
 */
package com.health.luna.ui.widget.appbarlayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    public State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 down to minus the scroll range, so an offset of -150 with a
        // range of 300 gives progress -0.5.
        onProgressChanged(appBarLayout, (verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
        // Offset 0 is EXPANDED, an offset reaching the full scroll range is COLLAPSED, and
        // anything in between is IDLE. Because currentState starts as IDLE, the first callback at
        // offset 0 reports EXPANDED.
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }


    public abstract void onProgressChanged(AppBarLayout appBarLayout, Float progress);
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
