/*
 * Holds shared static Pangle helpers: a fixed list of lower-cased SDK error messages, and the
 * mapping from an internal platform id to the bidder name that the bid callbacks pass to the SDK's
 * loss method. Everything is static, so the list is filled once, when the class is first loaded.
 */
package ads.pangle;

import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

import java.util.ArrayList;

public final class PangleAdUtils {

    public static final ArrayList lossReasons = new ArrayList<>();

    // Lower-case error messages reported by the Pangle SDK
    public static final ArrayList<String> networkErrorCodes = new ArrayList<>();

    static {
        // Every entry is stored in lower case, and several are fragments of longer messages rather
        // than whole ones.
        networkErrorCodes.add("the fill rate for this placement was restricted temporarily due to the low cpr");
        networkErrorCodes.add("the bid price was lower than the floor price");
        networkErrorCodes.add("unable to resolve host");
        networkErrorCodes.add("timeout");
        networkErrorCodes.add("the country/region is currently not supported by pangle");
        networkErrorCodes.add("the number of returned ads was reduced due to the overwhelming stress on the server side. sporadic occurrences of this error are normal");
        networkErrorCodes.add("request was not filled");
        networkErrorCodes.add("failed to connect to");
        networkErrorCodes.add("unable to parse tls packet header");
        networkErrorCodes.add("read timed out");
        networkErrorCodes.add("java.net.connectexception");
        networkErrorCodes.add("java.net.unknownhostexception");
        networkErrorCodes.add("javax.net.ssl.sslhandshakeexception");
        networkErrorCodes.add("prohibit requesting ads");
        networkErrorCodes.add("connection reset");
        networkErrorCodes.add("hostname api16-access-gcp.pangle-b.io");
        networkErrorCodes.add("hostname api16-access-sg.pangle.io not verified");
        networkErrorCodes.add("ssl handshake timed out");
        networkErrorCodes.add("connection closed");
        networkErrorCodes.add("java.security.cert.certpathvalidatorexception");
        networkErrorCodes.add("internal service error");
        networkErrorCodes.add("invalid ad slot id");
        networkErrorCodes.add("internal server error");
        networkErrorCodes.add("unexpected end of stream on connection");
        networkErrorCodes.add("gateway time-out");
        networkErrorCodes.add("mismatch of ad slot id and app id or lack of app id");
    }

    // Maps a platform id to the bidder name passed to Pangle on a loss
    public static String getPlatformName(int platformId) {
        // The lookup starts from the generic platform name, so any id not listed below passes
        // through unchanged. The switch then swaps in a short fixed name for six ids. For example,
        // ids 9 and 20 both give the same name, while an id such as 3 returns whatever
        // getPlatFormName gives for it.
        String s = OptAdPlatform.getPlatFormName(platformId);
        switch (platformId) {
            case 4:
                s = "admob";
                break;
            case 7:
                s = "is";
                break;
            case 9:
            case 20:
                s = "applovin";
                break;
            case 11:
                s = "fan";
                break;
            case 15:
                s = "tapjoy";
                break;
        }
        return s;
    }
}
