/*
 * Uploads stored reports one at a time: runJob loads them through one of two DAO tasks picked by
 * the sendAll flag, posts each report body through the API client, and on a 200 hands the report
 * to dao.f, otherwise sets status 3 and writes it with dao.w. newSendJobInfo builds the ci.k
 * JobInfo that DefaultJobCreator maps back to this class.
 */
package app.jobs;

import android.os.Bundle;
import android.util.Log;

import com.vungle.warren.VungleApiClient;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.persistence.a_2;
import com.vungle.warren.persistence.b_2;
import com.vungle.warren.persistence.c_2;

import concurrent.FutureResult;
import network.ApiResponse;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Future;

public final class ReportSendJob implements JobRunner {
    public static final int DEFAULT_ACTION = 0;
    private static final String EXTRA_SEND_ALL = "sendAll";

    public final VungleApiClient apiClient;

    public final a_2 dao;

    public ReportSendJob(VungleApiClient vungleApiClient, a_2 dao) {
        this.dao = dao;
        this.apiClient = vungleApiClient;
    }

    public static JobInfo newSendJobInfo(boolean sendAll) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_SEND_ALL, sendAll);
        JobInfo jobInfo = new JobInfo("ci.k");
        jobInfo.extras = bundle;
        jobInfo.maxRetries = 5;
        // These settings replace the JobInfo defaults of two retries and a zero timeout with five
        // retries and a 30 second timeout.
        jobInfo.timeoutMillis = 30000L;
        jobInfo.networkType = 1;
        return jobInfo;
    }

    @Override // app.jobs.JobRunner
    public final int runJob(Bundle bundle, JobCallback jobCallback) {
        List<Report> list;
        VungleApiClient vungleApiClient = this.apiClient;
        boolean sendAll = bundle.getBoolean(EXTRA_SEND_ALL, false);
        a_2 dao = this.dao;
        if (sendAll) {
            b_2 allReportsTask = new b_2(dao);
            Future future = dao.b.submit(allReportsTask);
            // The list comes from the future submitted to dao.b, read through FutureResult; a null
            // result ends the run with code 1 before anything is sent.
            list = (List) new FutureResult<>(future).get();
        } else {
            c_2 reportsTask = new c_2(dao);
            Future future = dao.b.submit(reportsTask);
            list = (List) new FutureResult<>(future).get();
        }
        if (list == null) {
            return 1;
        }
        for (Report report : list) {
            try {
                ApiResponse response = vungleApiClient.j(report.toReportBody()).a();
                if (response.raw.w == 200) {
                    dao.f(report);
                } else {
                    report.setStatus(3);
                    dao.w(report);
                    long retryAfter = VungleApiClient.f(response);
                    // A positive retry delay stops the loop: for example 5000 becomes the backoff
                    // of a fresh ci.k job without sendAll, and the remaining reports wait for that
                    // job; zero or less moves on to the next report.
                    if (retryAfter > 0) {
                        JobInfo newSendJobInfo = newSendJobInfo(false);
                        newSendJobInfo.backoffMillis = retryAfter;
                        jobCallback.reschedule(newSendJobInfo);
                        return 1;
                    }
                }
            } catch (IOException e) {
                Log.d("ci.k", "SendReportsJob: IOEx");
                // An IOException marks every report in the list with status 3, including ones
                // handled earlier in the loop; a save failure here returns 1, otherwise the run
                // returns 2.
                for (Report report2 : list) {
                    report2.setStatus(3);
                    try {
                        dao.w(report2);
                    } catch (DatabaseHelper.DBException e2) {
                        return 1;
                    }
                }
                Log.e("ci.k", Log.getStackTraceString(e));
                return 2;
            } catch (DatabaseHelper.DBException e2) {
                return 1;
            }
        }
        return 0;
    }
}
