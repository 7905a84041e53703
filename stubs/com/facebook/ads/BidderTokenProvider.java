// Stand-in for Meta Audience Network's BidderTokenProvider: one token per process.
package com.facebook.ads;

import android.content.Context;
import java.util.UUID;

public class BidderTokenProvider {
    private static final String TOKEN = UUID.randomUUID().toString();

    public static String getBidderToken(Context context) {
        return TOKEN;
    }
}
