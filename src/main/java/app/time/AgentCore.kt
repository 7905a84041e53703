package app.time

import android.content.Context
import session.SessionInfo
import stats.EventReporter
import java.util.TimeZone

/**
 * The analytics agent: its boot state, the session it reports under and the values its requests read once and keep.
 */
object AgentCore {
    @JvmField
    val instance: AgentCore = this

    /** Set once the first interaction has been recorded (kept by the splash under "first_interact_booted"). */
    @JvmField
    var isBooted = false

    /** True on the run that boots the agent for the first time. */
    @JvmField
    var isFirstBoot = false

    @JvmField
    var context: Context? = null

    @JvmField
    var session: SessionInfo? = null

    @JvmField
    var timeZone: TimeZone? = null

    @JvmField
    var appId = 0

    @JvmField
    var appKey: String? = null

    @JvmField
    var appLang: String? = null

    @JvmField
    var cachedGuid: String? = null

    @JvmField
    var eventListener: EventListener? = null

    @JvmStatic
    fun onFirstInteract(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun attachSession(session: SessionInfo) {
        this.session = session
    }

    /** Stores the event for the next upload: its data is collected on the reporter's thread, as BehaviorReportTask does. */
    @JvmStatic
    fun postEvent(event: BaseEvent) {
        val context = context ?: return
        val reporter = EventReporter.instance
        reporter.executor.submit { reporter.onReportResult(context, event.collectData(context), 5, event) }
    }
}
