/*
 * Ad callback that closes AnswerActivity. onStart and setMuted do the same thing. If the activity
 * was opened from home, each first posts CalendarEvent(13, null, 2) through CalendarHelper to the
 * application-scope view model, and then finishes the activity. Since both overrides run the whole
 * sequence, an ad that fires both callbacks posts the event twice and calls finish twice.
 */
package com.health.luna.business.answer.ui;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;

import ads.NoOpAdCallback;

import app.event.CalendarEvent;

import com.health.luna.ui.calendar.widget.CalendarHelper;

public final class AnswerExitListener extends NoOpAdCallback {
    public final AnswerActivity activity;

    public AnswerExitListener(AnswerActivity answerActivity) {
        this.activity = answerActivity;
    }

    @Override
    public final void onStart() {
        if (this.activity.isFromHome()) {
            ApplicationScopeViewModelProvider.INSTANCE.getClass();
            CalendarHelper.postEvent(CalendarEvent.class, "T::class.java.name", ApplicationScopeViewModelProvider.getApplicationScopeViewModel(), new CalendarEvent(13, null, 2));
        }
        this.activity.finish();
    }

    @Override
    public final void setMuted(boolean isMuted) {
        if (this.activity.isFromHome()) {
            ApplicationScopeViewModelProvider.INSTANCE.getClass();
            CalendarHelper.postEvent(CalendarEvent.class, "T::class.java.name", ApplicationScopeViewModelProvider.getApplicationScopeViewModel(), new CalendarEvent(13, null, 2));
        }
        this.activity.finish();
    }
}
