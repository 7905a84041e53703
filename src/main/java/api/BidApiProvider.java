/*
 * Posts a bid request to the ad server as JSON and parses the reply into a BidResponse. Every
 * failure reaches the caller as an ApiException. The api field hands out one Callable per request,
 * so nothing touches the network until the caller invokes it, on whatever thread it picks.
 */
package api;

import com.google.gson.Gson;
import com.jalvator.ads.bid.bean.BidResponse;
import com.jalvator.ads.optBean.net.AdBidReq;
import com.jalvator.ads.optLib.net.ApiException;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * The ad server's bid endpoint: a bid request posted as JSON to {@code luna.ad.url}/bid, the
 * answer read as a {@link BidResponse}.
 */
public final class BidApiProvider {

    /** The requests of the bid endpoint; each runs when called. */
    public interface BidApi {
        Callable<BidResponse> requestBid(AdBidReq request);
    }

    private static final BidApiProvider INSTANCE = new BidApiProvider();

    /**
     * The base URL is read from the system property each time a Callable runs, not when the
     * instance is built.
     */
    public final BidApi api = request -> () -> post(System.getProperty("luna.ad.url", "") + "/bid", request);

    public static BidApiProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Blocks until the reply is read. It throws ApiException on a non-200 status, an I/O error or
     * a parse error.
     */
    private static BidResponse post(String url, AdBidReq request) throws ApiException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Try-with-resources closes the body stream before the response code is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, even another 2xx such as 204, counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new ApiException("HTTP " + connection.getResponseCode(), null);
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, BidResponse.class);
            }
        } catch (ApiException e) {
            // Rethrown unchanged so the catch-all below does not wrap it a second time.
            throw e;
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null" rather than throwing.
            throw new ApiException(String.valueOf(e.getMessage()), e);
        } finally {
            // Runs on every path, success or failure.
            if (connection != null) connection.disconnect();
        }
    }
}
