// Stand-in for com.lxj.xpopup.impl.LoadingPopupView (XPopup, not served): a spinner with a line of text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    public enum Style {
        Spinner, ProgressBar
    }

    private final int bindLayoutId;
    private CharSequence title;
    private Style style = Style.Spinner;
    private TextView tvTitle;

    /** bindLayoutId: a layout of the app to show instead of the built-in one, or 0. */
    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected void onCreate() {
        View content;
        if (bindLayoutId != 0) {
            // The title here is the first TextView found depth-first, whereas the library looks up
            // its own title id in the custom layout.
            content = LayoutInflater.from(getContext()).inflate(bindLayoutId, this, false);
            tvTitle = findTextView(content);
        } else {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (20 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFF333333);
            bg.setCornerRadius(pad / 2f);
            box.setBackground(bg);
            box.addView(new ProgressBar(getContext()));
            tvTitle = new TextView(getContext());
            tvTitle.setTextColor(0xFFFFFFFF);
            box.addView(tvTitle);
            content = box;
        }
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(content, lp);
        applyTitle();
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView tv = findTextView(g.getChildAt(i));
                if (tv != null) return tv;
            }
        }
        return null;
    }

    private void applyTitle() {
        if (tvTitle == null) return;
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
        return this;
    }

    public LoadingPopupView setStyle(Style style) {
        // The style is stored but never read, so the built-in layout always shows a ProgressBar;
        // the library picks its indicator by style.
        this.style = style;
        return this;
    }
}
