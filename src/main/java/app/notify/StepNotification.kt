/*
 * Shows a step count reminder. All four builders inflate their own layout and call bindSteps,
 * which sets the button text and a title formatted with the step count. Extras are empty.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews

import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification

/**
 * 计步提醒
 */
class StepNotification(context: Context, private val steps : Int) : BaseNotification(context) {


    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createCollapsedView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_step_small)
        bindSteps(view)
        return view
    }

    override fun createContentView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_step_normal)
        bindSteps(view)
        return view
    }

    override fun createLargeContentView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_step_normal_31)
        bindSteps(view)
        return view
    }
    override fun createHeadsUpView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_step_head)
        bindSteps(view)
        return view
    }

    /**
     * The count is passed as a string, so App_NoticePush_Step_Content needs one placeholder that
     * accepts text. For 8000 steps, "8000" is substituted; a %d placeholder would throw with that
     * argument.
     */
    private fun bindSteps(view: RemoteViews) {
        view.setTextViewText(R.id.tv_ok,context.getString(R.string.App_View_Steps))
        view.setTextViewText(R.id.tv_title,
            String.format(context.getString(R.string.App_NoticePush_Step_Content),steps.toString()))
    }

}
