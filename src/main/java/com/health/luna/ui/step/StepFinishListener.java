/*
 * Ad callback that closes the step screen. When the ad starts, or when its mute state is set, it
 * first posts a CalendarEvent through the application-scope view model if StepActivity was opened
 * from Source.Home, and then finishes the held activity. Both overrides run the same steps.
 */
package com.health.luna.ui.step;

import com.health.luna.ui.step.StepActivity.Companion.Source;
import ads.NoOpAdCallback;

import app.event.CalendarEvent;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.health.luna.ui.calendar.widget.CalendarHelper;

public final class StepFinishListener extends NoOpAdCallback {
    public final StepActivity activity;

    public StepFinishListener(StepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        if (StepActivity.source == Source.Home){
            CalendarEvent event=new CalendarEvent(1,null,2);
            CalendarHelper.postEvent(CalendarEvent.class, "T::class.java.name",
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(), event);
        }
        activity.finish();
    }
    @Override
    public final void setMuted(boolean shouldMute) {
        if (StepActivity.source == Source.Home){
            CalendarEvent event=new CalendarEvent(1,null,2);
            CalendarHelper.postEvent(CalendarEvent.class, "T::class.java.name",
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(), event);
        }
        // The activity closes whatever the source was, and only after any event has been posted.
        activity.finish();
    }
}
