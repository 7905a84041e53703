/*
 * Holds two static mutable lists of strings. One is an empty list. The other holds lowercase error
 * keywords filled once at class load, covering no fill, network and socket exceptions, SSL
 * failures, reused bids, too-frequent reloads, unknown and cache errors, and media download
 * failure.
 */
package ads.meta;

import java.util.ArrayList;


public final class ErrorKeywords {

    public static final ArrayList<String> emptyErrorList = new ArrayList<>();

    public static final ArrayList<String> errorKeywords = new ArrayList<>();

    static {
        java.util.Collections.addAll(errorKeywords, "no fill", "java.net.sockettimeoutexception", "attempt to get length of null array", "response is null");
        java.util.Collections.addAll(errorKeywords, "network error", "no network connection", "java.net.connectexception", "java.net.socketexception");
        java.util.Collections.addAll(errorKeywords, "java.net.unknownhostexception", "javax.net.ssl.sslexception", "javax.net.ssl.sslhandshakeexception", "javax.net.ssl.sslprotocolexception");
        java.util.Collections.addAll(errorKeywords, "this bid has already been used", "ad was re-loaded too frequently", "unknown error", "cache error");

        errorKeywords.add("failed to download a media");
    }
}
