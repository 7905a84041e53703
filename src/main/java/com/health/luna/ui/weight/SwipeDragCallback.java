/*
 * Drag rules for SwipeBackLayout's content. The drag locks to one axis once a step moves more than
 * 10 px, movement is clamped, the content fades as it moves, and on release it is either flung off
 * screen or returned. tryCaptureView records the start position, the clamp methods set
 * layout.dragState to the chosen axis, and onViewPositionChanged fires onFinish when the content
 * is fully off screen. onViewReleased starts the settle that SwipeBackLayout.computeScroll runs.
 * dragState goes back to 0 when the content snaps back or leaves the screen.
 */
package com.health.luna.ui.weight;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public final class SwipeDragCallback extends ViewDragHelper.Callback {
    public final SwipeBackLayout layout;

    public SwipeDragCallback(SwipeBackLayout s) {
        this.layout = s;
    }

    /**
     * Content position at capture. It is the origin for clamping and the return point when a
     * release falls short.
     */
    public int capturedLeft = 0;
    public int capturedTop = 0;

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Only the layout's first child can be captured.
        if (layout.mContent.equals(child)) {
            capturedLeft = child.getLeft();
            capturedTop = child.getTop();
            return true;
        }

        return false;
    }

    @Override
    public final int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        // With vertical drags disabled, the base Callback is used, which returns 0 and so pins the
        // top at 0.
        if (layout.orientation != SwipeBackLayout.Orientation.ALL && layout.orientation != SwipeBackLayout.Orientation.VERTICAL) {
            return super.clampViewPositionVertical(child, top, dy);
        }
        if (layout.dragState == 1) {
            if (layout.mContent.equals(child)) {
                // Math.min lets the content move only upward from where it was captured, so a
                // downward drag stops at capturedTop.
                return Math.min(top, capturedTop);
            } else {
                return capturedTop;
            }
        } else if (layout.dragState == 0) {
            // The first step whose dy exceeds 10 px locks the drag to the vertical axis. For
            // example, dy 12 sets dragState to 1, while dy 5 keeps the top at capturedTop.
            if (Math.abs(dy) > 10) {
                layout.dragState = 1;
                return Math.min(top, capturedTop);
            } else {
                return capturedTop;
            }
        }
        // Reached when the horizontal axis is already locked, so the content cannot move
        // vertically.
        return capturedTop;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        if (layout.orientation != SwipeBackLayout.Orientation.ALL && layout.orientation != SwipeBackLayout.Orientation.HORIZONTAL) {
            return super.clampViewPositionHorizontal(child, left, dx);
        }
        if (layout.dragState == 2) {
            if (layout.mContent.equals(child)) {
                // Horizontal drags may go either way, but no farther than one layout width from 0.
                // A width of 1080 limits left to -1080..1080.
                if (left > capturedLeft) {
                    return Math.min(left, layout.getWidth());
                } else {
                    return Math.max(left, -layout.getWidth());
                }
            } else {
                return capturedLeft;
            }
        } else if (layout.dragState == 0) {
            // The same 10 px lock as the vertical clamp, here setting dragState to 2.
            if (Math.abs(dx) > 10) {
                layout.dragState = 2;
                if (left > capturedLeft) {
                    return Math.min(left, layout.getWidth());
                } else {
                    return Math.max(left, -layout.getWidth());
                }
            } else {
                return capturedLeft;
            }
        }
        return capturedLeft;
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        if (layout.mContent.equals(changedView)) {
            if (layout.dragState == 2) {
                // Moving a full width off screen resets dragState and fires onFinish. The finished
                // flag limits this to one call even if settling reports more positions.
                if (Math.abs(layout.mContent.getLeft()) >= layout.getWidth()) {
                    layout.dragState = 0;
                    if (!layout.finished) {
                        layout.finished = true;
                        if (layout.swipeListener != null) {
                            layout.swipeListener.onFinish();
                        }
                    }
                }
                // Alpha falls linearly with distance. With width 1000 and left 250 it is
                // (1000-250)/1000 = 0.75, clamped to 0..1.
                float total = layout.getWidth() * layout.edgeProportion;
                float curr = Math.abs(left);
                float alpha = (total - curr) / total;
                alpha = Math.min(1.f, alpha);
                alpha = Math.max(alpha, 0);
                if (layout.changeAlpha) {
                    layout.mContent.setAlpha(alpha);
                }
                if (layout.swipeListener != null) {
                    layout.swipeListener.onSwiping();
                }
            } else if (layout.dragState == 1) {
                // The vertical branch mirrors the horizontal one, using the height and the
                // absolute top offset.
                if (Math.abs(layout.mContent.getTop()) >= layout.getHeight()) {
                    layout.dragState = 0;
                    if (!layout.finished) {
                        layout.finished = true;
                        if (layout.swipeListener != null) {
                            layout.swipeListener.onFinish();
                        }
                    }
                }
                float total = layout.getHeight() * layout.edgeProportion;
                float curr = Math.abs(top);
                float alpha = (total - curr) / total;
                alpha = Math.min(1.f, alpha);
                alpha = Math.max(alpha, 0);
                if (layout.changeAlpha) {
                    layout.mContent.setAlpha(alpha);
                }
                if (layout.swipeListener != null) {
                    layout.swipeListener.onSwiping();
                }
            }

        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        if (layout.dragState == 2) {
            if (layout.mContent.equals(releasedChild)) {
                // A release past the threshold on either side settles the content a full width
                // away, which lets onViewPositionChanged fire onFinish. Otherwise the content goes
                // back, and dragState and alpha are reset. With width 900 and the default 1/3,
                // left 320 flings right and left -200 returns.
                if (layout.mContent.getLeft() >= layout.getWidth() * layout.finishHeightProportion) {
                    layout.dragHelper.settleCapturedViewAt(layout.getWidth(), capturedTop);
                } else if (layout.mContent.getLeft() <= -layout.getWidth() * layout.finishHeightProportion) {
                    layout.dragHelper.settleCapturedViewAt(-layout.getWidth(), capturedTop);
                } else {
                    layout.dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                    layout.dragState = 0;
                    if (layout.changeAlpha) {
                        layout.mContent.setAlpha(1.f);
                    }
                }
                // Starts the frame loop in SwipeBackLayout.computeScroll that drives the settle.
                layout.invalidate();
            }
        } else if (layout.dragState == 1) {
            if (layout.mContent.equals(releasedChild)) {
                // The threshold uses the absolute top offset, but the fling always goes upward to
                // -height, matching the clamp that allows only upward movement.
                if (Math.abs(layout.mContent.getTop()) >= layout.getHeight() * layout.finishHeightProportion) {
                    layout.dragHelper.settleCapturedViewAt(capturedLeft, -layout.getHeight());
                } else {
                    layout.dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                    layout.dragState = 0;
                    if (layout.changeAlpha) {
                        layout.mContent.setAlpha(1.f);
                    }
                }
                layout.invalidate();
            }
        }
    }
}
