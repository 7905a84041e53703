package ads.meta;

import java.util.ArrayList;

import com.tradplus.ads.base.network.a_2;

/**
 * Shared, mutable keyword lists filled once at class load. Entries are written in lower case.
 */
public final class ErrorKeywords {

    public static final ArrayList<String> emptyErrorList = new ArrayList<>();

    public static final ArrayList<String> errorKeywords = new ArrayList<>();

    static {
        a_2.h(errorKeywords, "no fill", "java.net.sockettimeoutexception", "attempt to get length of null array", "response is null");
        a_2.h(errorKeywords, "network error", "no network connection", "java.net.connectexception", "java.net.socketexception");
        a_2.h(errorKeywords, "java.net.unknownhostexception", "javax.net.ssl.sslexception", "javax.net.ssl.sslhandshakeexception", "javax.net.ssl.sslprotocolexception");
        a_2.h(errorKeywords, "this bid has already been used", "ad was re-loaded too frequently", "unknown error", "cache error");

        // Added after the grouped calls; the order of entries follows these statements.
        errorKeywords.add("failed to download a media");
    }
}
