// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup, not served): a view shown over the activity's window.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    public PopupStatus popupStatus = PopupStatus.Dismiss;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    /** Builds the content the first time the popup shows. */
    protected abstract void onCreate();

    private boolean created;

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            onCreate();
            created = true;
        }
        setBackgroundColor(popupInfo != null && Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : 0);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The status goes straight to Show with no animation, so Showing is never set here; the
        // library passes through Showing while its show animation runs.
        popupStatus = PopupStatus.Show;
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss) return;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }
}
