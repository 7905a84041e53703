/*
 * Filters ad reports against the loaded placement config, serializes the ones that pass to JSON
 * and queues them on a shared executor. Alongside other traffic it also emits an interact_launch
 * report at most once an hour. sendReport is the entry point: it drops everything while the report
 * switch is off and dispatches at once when a placement is loaded. Otherwise it asks
 * AdConfigManager for config and dispatches from the callback. The static lastLaunchTime, updated
 * under the class lock, is the only state shared between calls.
 */
package ads.report;

import android.content.Context;

import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;
import com.jalvator.ads.ad.statistics.model.report.AdReport;
import com.jalvator.ads.ad.statistics.model.report.AdReportAdInteractLaunch;

import com.health.luna.CustomApp;
import placement.AdPlacement;
import config.AdConfigManager;
import sdkcore.ReportSwitch;
import upload.RegisterReportTask;
import upload.ReportExecutor;
import upload.ReportSender;
import upload.ReportTask;

public final class ReportDispatcher {
    /**
     * Wall-clock milliseconds of the last interact_launch send. Starting at 0 makes the first
     * qualifying event send one immediately.
     */
    public static long lastLaunchTime = 0;

    /**
     * pm must be non-null, since its fields are read unchecked once the report has an event.
     */
    public static void dispatch(AdPlacement pm, AdReport report) {
        if (report != null) {
            AdReportEnum event = report.getEvent();
            if (event == null) return;

            GlobalConfig globalConfig = pm.globalConfig;
            boolean shouldNotSend = false;
            // Events with a nonzero level go out only when their id is listed in pm.eventIds.
            // Level-0 events skip that list and are checked only against the global block list, by
            // event name.
            if (event.getLevel() != 0 && !pm.eventIds.contains(event.getEventId())) {
                shouldNotSend = true;
            } else if (globalConfig != null && globalConfig.getBlockEvents() != null
                    && !globalConfig.getBlockEvents().isEmpty()
                    && globalConfig.getBlockEvents().contains(report.getEvent().getEventName())) {
                // event blocked by the global config
                shouldNotSend = true;
            }

            if (!shouldNotSend) {
                // A report that already carries a positive local flag keeps it; zero or negative
                // is overwritten with the placement's flag.
                if (report.getIsLocal() <= 0) {
                    report.setIsLocal(pm.localFlag);
                }
                if ("register".equals(report.getEvent().getEventName())) {
                    // The JSON string is built on the calling thread and only the send runs on the
                    // executor; register events use their own task type.
                    ReportExecutor.executor.execute(new RegisterReportTask(ReportSender.Holder.INSTANCE, report.getReportJsonObject().toString()));
                } else {
                    ReportExecutor.executor.execute(new ReportTask(ReportSender.Holder.INSTANCE, report.getReportJsonObject().toString()));
                }
            }

            // The hourly check below runs even when the event above was filtered out.
            String eventName = event.getEventName();
            if ("heartbeat".equals(eventName)
                    || "interact_launch".equals(eventName)
                    || "register".equals(eventName)) return;

            // 非特定事件上报interact_launch事件，每小时上报一次
            synchronized (ReportDispatcher.class) {
                long now = System.currentTimeMillis();
                // With lastLaunchTime = 1,000,000, an event at 4,600,000 is exactly one hour later
                // and sends nothing, while one at 4,600,001 sends interact_launch and moves the
                // mark. That nested send stops at the name check above, so it cannot recurse.
                if (now - lastLaunchTime > 3600 * 1000) {
                    sendReport(new AdReportAdInteractLaunch());
                    lastLaunchTime = now;
                }
            }
        }
    }

    public static void sendReport(AdReport report) {
        if (ReportSwitch.getInstance().enabled) {
            AdPlacement placement = AdConfigManager.getInstance().adPlacement;
            if(placement != null) {
                dispatch(placement, report);
            } else {
                Context context = CustomApp.getContextWrapper();
                // Each report sent before config loads makes its own requestConfig call with its
                // own callback. The report is dropped if onNoConfig fires or the placement is
                // still null when onConfigReady runs.
                AdConfigManager.getInstance().requestConfig(context, new AdConfigManager.InitCallback() {
                    @Override
                    public final void onConfigReady() {
                        AdPlacement placement = AdConfigManager.getInstance().adPlacement;
                        if(placement != null) {
                            dispatch(placement, report);
                        }
                    }

                    @Override
                    public final void onNoConfig() {
                    }
                });
            }
        }
    }
}
