package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.haibin.calendarview.CalendarHView;
import com.haibin.calendarview.CalendarLayout;
import com.health.luna.ui.main.home.widget.GestureImageView;
import com.health.luna.ui.main.home.widget.WhirlLineView;


public final class LayoutHomeTopBinding implements ViewBinding {
    @NonNull
    public final CalendarHView weekView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final GestureImageView heartImage;
    @NonNull
    public final LinearLayoutCompat monthLayout;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final ViewStub currentCycleStub;
    @NonNull
    public final ViewStub emptyStub;
    @NonNull
    public final ViewStub loadingStub;
    @NonNull
    public final ViewStub lottieHeartStub;
    @NonNull
    public final ViewStub sysarioCycleStub;
    @NonNull
    public final ViewStub sysarioDelayStub;
    @NonNull
    public final ViewStub sysarioDelayTodayStub;
    @NonNull
    public final ViewStub sysarioLoadingStub;
    @NonNull
    public final ViewStub sysarioNormalStub;
    @NonNull
    public final ViewStub sysarioOvulationStub;
    @NonNull
    public final ViewStub sysarioRecordedStub;
    @NonNull
    public final ViewStub pregnancyStub;
    @NonNull
    public final LayoutMainTopPregnancyTipBinding pregnancyTipBinding;
    @NonNull
    public final ViewStub preparePregnancyStub;
    @NonNull
    public final WhirlLineView whirlLineView;

    public LayoutHomeTopBinding(@NonNull ConstraintLayout rootView, @NonNull GestureImageView heartImage, @NonNull LinearLayoutCompat monthLayout, @NonNull TextView monthText, @NonNull ViewStub currentCycleStub, @NonNull ViewStub emptyStub, @NonNull ViewStub loadingStub, @NonNull ViewStub lottieHeartStub, @NonNull ViewStub sysarioCycleStub, @NonNull ViewStub sysarioDelayStub, @NonNull ViewStub sysarioDelayTodayStub, @NonNull ViewStub sysarioLoadingStub, @NonNull ViewStub sysarioNormalStub, @NonNull ViewStub sysarioOvulationStub, @NonNull ViewStub sysarioRecordedStub, @NonNull ViewStub pregnancyStub, @NonNull LayoutMainTopPregnancyTipBinding pregnancyTipBinding, @NonNull ViewStub preparePregnancyStub, @NonNull CalendarHView weekView, @NonNull WhirlLineView whirlLineView) {
        this.rootView = rootView;
        this.heartImage = heartImage;
        this.monthLayout = monthLayout;
        this.monthText = monthText;
        this.currentCycleStub = currentCycleStub;
        this.emptyStub = emptyStub;
        this.loadingStub = loadingStub;
        this.lottieHeartStub = lottieHeartStub;
        this.sysarioCycleStub = sysarioCycleStub;
        this.sysarioDelayStub = sysarioDelayStub;
        this.sysarioDelayTodayStub = sysarioDelayTodayStub;
        this.sysarioLoadingStub = sysarioLoadingStub;
        this.sysarioNormalStub = sysarioNormalStub;
        this.sysarioOvulationStub = sysarioOvulationStub;
        this.sysarioRecordedStub = sysarioRecordedStub;
        this.pregnancyStub = pregnancyStub;
        this.pregnancyTipBinding = pregnancyTipBinding;
        this.preparePregnancyStub = preparePregnancyStub;
        this.weekView = weekView;
        this.whirlLineView = whirlLineView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeTopBinding bind(@NonNull View rootView) {
        int i = R.id.calendarLayout;
        CalendarLayout calendarLayout = (CalendarLayout) ViewBindings.findChildViewById(rootView, i);
        if (calendarLayout != null) {
            i = R.id.ivHeart;
            GestureImageView ivHeart = (GestureImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivHeart != null) {
                i = R.id.llyMonth;
                LinearLayoutCompat llyMonth = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                if (llyMonth != null) {
                    i = R.id.llyTop;
                    LinearLayoutCompat llyTop = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                    if (llyTop != null) {
                        i = R.id.tvMonth;
                        TextView tvMonth = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvMonth != null) {
                            i = R.id.vsCurrentCycle;
                            ViewStub vsCurrentCycle = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                            if (vsCurrentCycle != null) {
                                i = R.id.vsEmpty;
                                ViewStub vsEmpty = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                if (vsEmpty != null) {
                                    i = R.id.vsLoading;
                                    ViewStub vsLoading = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                    if (vsLoading != null) {
                                        i = R.id.vsLottieHeart;
                                        ViewStub vsLottieHeart = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                        if (vsLottieHeart != null) {
                                            i = R.id.vsSysarioCycle;
                                            ViewStub vsSysarioCycle = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                            if (vsSysarioCycle != null) {
                                                i = R.id.vsSysarioDelay;
                                                ViewStub vsSysarioDelay = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                                if (vsSysarioDelay != null) {
                                                    i = R.id.vsSysarioDelayToday;
                                                    ViewStub vsSysarioDelayToday = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                                    if (vsSysarioDelayToday != null) {
                                                        i = R.id.vsSysarioLoading;
                                                        ViewStub vsSysarioLoading = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                                        if (vsSysarioLoading != null) {
                                                            i = R.id.vsSysarioNormal;
                                                            ViewStub vsSysarioNormal = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                                            if (vsSysarioNormal != null) {
                                                                i = R.id.vsSysarioOvulation;
                                                                ViewStub vsSysarioOvulation = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                                                if (vsSysarioOvulation != null) {
                                                                    i = R.id.vsSysarioRecorded;
                                                                    ViewStub vsSysarioRecorded = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                                                    if (vsSysarioRecorded != null) {
                                                                        i = R.id.vsPregnancy;
                                                                        ViewStub vsPregnancy = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                                                        if (vsPregnancy != null) {
                                                                            i = R.id.vsPregnancyTip;
                                                                            View vsPregnancyTip = ViewBindings.findChildViewById(rootView, i);
                                                                            if (vsPregnancyTip != null) {
                                                                                LayoutMainTopPregnancyTipBinding bindVsPregnancyTip = LayoutMainTopPregnancyTipBinding.bind(vsPregnancyTip);
                                                                                i = R.id.vsPreparePregnancy;
                                                                                ViewStub vsPreparePregnancy = (ViewStub) ViewBindings.findChildViewById(rootView, i);
                                                                                if (vsPreparePregnancy != null) {
                                                                                    i = R.id.weekView;
                                                                                    CalendarHView weekView = (CalendarHView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (weekView != null) {
                                                                                        i = R.id.whirlLine;
                                                                                        WhirlLineView whirlLine = (WhirlLineView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (whirlLine != null) {
                                                                                            return new LayoutHomeTopBinding((ConstraintLayout) rootView, ivHeart, llyMonth, tvMonth, vsCurrentCycle, vsEmpty, vsLoading, vsLottieHeart, vsSysarioCycle, vsSysarioDelay, vsSysarioDelayToday, vsSysarioLoading, vsSysarioNormal, vsSysarioOvulation, vsSysarioRecorded, vsPregnancy, bindVsPregnancyTip, vsPreparePregnancy, weekView, whirlLine);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
