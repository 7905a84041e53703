package upload;

import com.jalvator.ads.admanager.log.AdLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import endpoint.EndpointConfig;

/**
 * Sends the ad SDK's reports (one JSON object each) to its server; a report the server did not
 * take waits for the next flush.
 */
public final class ReportSender {

    public static final class Holder {
        public static final ReportSender INSTANCE = new ReportSender();
    }

    private final List<String> pending = new ArrayList<>();

    /** True when the server took the report; otherwise it is kept for the next flush. */
    public boolean send(String json) {
        if (post(json)) return true;
        synchronized (pending) {
            pending.add(json);
        }
        return false;
    }

    /** Sends the reports that are waiting. */
    public void flush() {
        List<String> waiting;
        synchronized (pending) {
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (String json : waiting) send(json);
    }

    private boolean post(String json) {
        String url = EndpointConfig.getInstance().primary;
        if (url == null || url.isEmpty()) return false;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return connection.getResponseCode() / 100 == 2;
        } catch (Exception e) {
            AdLog.d("report", "report not sent: " + e.getMessage());
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
