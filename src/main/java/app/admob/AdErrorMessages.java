/*
 * Holds two fixed lists of lowercase error-message strings, filled once in the static initializer.
 * networkErrorMessages gathers network, fill, configuration and SDK failures; timeoutMessages
 * gathers the timeout text and the refusal to show while the app is in the background.
 */
package app.admob;

import java.util.ArrayList;

public final class AdErrorMessages {
    public static final ArrayList networkErrorMessages;

    public static final ArrayList timeoutMessages;

    static {
        // Each list is assigned to its final field before it is filled. Entries are all lowercase
        // and mix plain phrases with fully qualified exception class names such as
        // java.net.unknownhostexception.
        ArrayList timeouts = new ArrayList();
        timeoutMessages = timeouts;
        ArrayList networkErrors = new ArrayList();
        networkErrorMessages = networkErrors;
        java.util.Collections.addAll(networkErrors, "network error", "no ads meet ecpm floor", "no ad config", "error while connecting to ad server");
        java.util.Collections.addAll(networkErrors, "java.net.unknownhostexception", "no fill", "internal error", "unable to obtain a javascriptengine");
        java.util.Collections.addAll(networkErrors, "java.net.sockettimeoutexception", "java.net.connectexception", "error building request url", "java.net.socketexception");
        java.util.Collections.addAll(networkErrors, "received error http response code", "no network connection", "retrieve required value in native ad response failed", "javax.net.ssl.sslexception");
        java.util.Collections.addAll(networkErrors, "unable to parse serverresponse", "error connecting to ad server", "javax.net.ssl.sslhandshakeexception", "javax.net.ssl.sslprotocolexception");
        networkErrors.add("admob no msg");
        networkErrors.add("ad unit doesn't match format");
        timeouts.add("timeout");
        timeouts.add("the ad can not be shown when app is not in foreground");
    }
}
