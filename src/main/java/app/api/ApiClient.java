/*
 * Sends a caller's JSON payload to a server URL. ServerRequest turns the data and app version into
 * a signed body. The body is posted with a JSON content type through a shared client, and the
 * outcome goes to the caller's callback. The content type and the client are both created on first
 * use and kept in static holders for later calls.
 */
package app.api;

import android.content.Context;

import androidx.annotation.RestrictTo;

import app.ads.AdUtils;
import app.holder2.AdSdkHolder;
import app.net.HttpHolder;
import app.time.Callback;
import app.time.TimeUtils;

import hl.b0_2;
import hl.u_2;
import hl.w_2;
import hl.x_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class ApiClient {
    public static void send(Context context, com.google.gson.e data, String url, int appVersion, Callback callback) {
        String body;
        try {
            body = new ServerRequest(context).buildBody(data, appVersion);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onError(new IOException(ex.getMessage()));
            return;
        }
        // The full body is logged under the ServerApi tag only once AdUtils reports that it is
        // initialized.
        if (AdUtils.INSTANCE.getInitialized()) {
            android.support.v4.media.b_2.logError("send body: ", body, "ServerApi");
        }
        x_2.a_2 builder = new x_2.a_2();
        builder.h(url);
        // The content-type value is parsed on first use and reused from AdSdkHolder.sdk
        // afterwards.
        if (AdSdkHolder.sdk == null) {
            u_2.g.getClass();
            AdSdkHolder.sdk = u_2.a_2.b("application/json; charset=utf-8");
        }
        builder.e(b0_2.c(AdSdkHolder.sdk, body));
        builder.c("Content-Encoding", "gzip");
        x_2 request = builder.b();
        // Double-checked locking on HttpHolder.class makes concurrent first calls share one
        // client, which carries TimeUtils.interceptor and one 10-second and two 30-second limits.
        if (HttpHolder.client == null) {
            synchronized (HttpHolder.class) {
                if (HttpHolder.client == null) {
                    w_2.a_2 clientBuilder = new w_2.a_2();
                    clientBuilder.a(TimeUtils.interceptor);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    clientBuilder.b(10L, timeUnit);
                    clientBuilder.d(30L, timeUnit);
                    clientBuilder.c(30L, timeUnit);
                    HttpHolder.client = new w_2(clientBuilder);
                }
            }
        }
        HttpHolder.client.a(request).c0(callback);
    }
}
