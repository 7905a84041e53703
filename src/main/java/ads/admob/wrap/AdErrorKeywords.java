/*
 * Fills two static, shared, mutable lists of all-lowercase ad error phrases when the class first
 * loads. errorKeywords gets eighteen entries: network and SSL exception names, fill and config
 * failures, and server-response errors. ignoredMessages gets two, a timeout and a
 * not-in-foreground show refusal. The class has only these static fields and no instances.
 */
package ads.admob.wrap;


import java.util.ArrayList;

public final class AdErrorKeywords {
    public static final ArrayList<String> ignoredMessages = new ArrayList<>();
    public static final ArrayList<String> errorKeywords = new ArrayList<>();

    static {
        // Each batch of four goes in with Collections.addAll, so list order is the insertion
        // order; ArrayList keeps any duplicate added later.
        java.util.Collections.addAll(errorKeywords, "network error", "no ads meet ecpm floor", "no ad config", "error while connecting to ad server");
        java.util.Collections.addAll(errorKeywords, "java.net.unknownhostexception", "no fill", "internal error", "unable to obtain a javascriptengine");
        java.util.Collections.addAll(errorKeywords, "java.net.sockettimeoutexception", "java.net.connectexception", "error building request url", "java.net.socketexception");
        java.util.Collections.addAll(errorKeywords, "received error http response code", "no network connection", "retrieve required value in native ad response failed", "javax.net.ssl.sslexception");
        java.util.Collections.addAll(errorKeywords, "unable to parse serverresponse", "error connecting to ad server", "javax.net.ssl.sslhandshakeexception", "javax.net.ssl.sslprotocolexception");
        errorKeywords.add("admob no msg");
        errorKeywords.add("ad unit doesn't match format");
        // ignoredMessages holds exactly these two entries.
        ignoredMessages.add("timeout");
        ignoredMessages.add("the ad can not be shown when app is not in foreground");
    }
}
