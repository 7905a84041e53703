/*
 * Keeps event-parameter restriction rules parsed from fetched app settings and answers which
 * restriction type applies to a parameter. loadRules clears and rebuilds the shared collections,
 * and getMatchedRuleType searches a snapshot of them, so lookups find nothing before a load. Both
 * methods stop early while FensaTix tracks this object.
 */
package eventrules

import android.util.Log
import androidx.annotation.RestrictTo
import com.facebook.internal.FetchedAppSettingsManager
import app.fensatix.FensaTix
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject
import sdk.SdkConfig

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object RestrictiveEventRules {
    val TAG = RestrictiveEventRules::class.java.canonicalName

    var rulesEnabled = false

    /**
     * Filled only by loadRules; read through a copy in getMatchedRuleType.
     */
    val rules = ArrayList<RestrictiveRule>()
    /**
     * Event names whose rule JSON contains process_event_name.
     */
    val eventsWithProcessName = CopyOnWriteArraySet<String>()

    /**
     * Returns the type of the first rule matching both event and parameter; null on no match,
     * while FensaTix reports crashing, or on error.
     */
    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (FensaTix.isTracked(this)) {
            return null
        }
        try {
            // Iterates a snapshot, so changes to rules during the loop do not affect this pass.
            val copiedRules = ArrayList(rules)
            for (rule in copiedRules) {
                if (rule != null && eventName == rule!!.eventName) {
                    // Returns the value of the first matching key, which may itself be null.
                    for (key in rule!!.restrictiveParams.keys) {
                        if (paramName == key) {
                            return rule!!.restrictiveParams[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "getMatchedRuleType failed", e)
        } catch (e: Throwable) {
            FensaTix.handleThrowable(this, e)
        }
        return null
    }

    fun loadRules() {
        if (FensaTix.isTracked(this)) {
            return
        }
        try {
            val appSettings = FetchedAppSettingsManager.k(SdkConfig.getApplicationId(), false) ?: return
            val rulesFromServer = appSettings.l
            // A missing or empty rules string leaves the previously loaded rules in place.
            if (rulesFromServer.isNullOrEmpty()) {
                return
            }
            val rulesJson = JSONObject(rulesFromServer)
            // Clearing happens only after the JSON parses, so a malformed string leaves the old
            // rules intact; a failure later in the loop leaves a partial set.
            rules.clear()
            eventsWithProcessName.clear()
            // Each top-level key is treated as an event name.
            for (key in rulesJson.keys()) {
                val jsonRule = rulesJson.getJSONObject(key)
                if (jsonRule != null) {
                    val restrictiveParamJson = jsonRule.optJSONObject("restrictive_param")
                    val restrictiveParam: MutableMap<String, String?> = HashMap()
                    val rule = RestrictiveRule(key, restrictiveParam)
                    // A rule is stored only when it has a restrictive_param object.
                    if (restrictiveParamJson != null) {
                        val restrictiveParamFilter =
                            com.facebook.internal.r_2.h(restrictiveParamJson)
                        rule.restrictiveParams = restrictiveParamFilter
                        rules.add(rule)
                    }
                    // Recorded even when no rule was stored, e.g. {"x":{"process_event_name":1}}
                    // adds x here but not to rules.
                    if (jsonRule.has("process_event_name")) {
                        eventsWithProcessName.add(rule.eventName)
                    }
                }
            }
        } catch (ex: Exception) {
        } catch (err: Throwable) {
            FensaTix.handleThrowable(this, err)
        }
    }

    /**
     * restrictiveParams is mutable so the loader can replace it after construction.
     */
    class RestrictiveRule(val eventName: String, var restrictiveParams: Map<String, String?>)
}
