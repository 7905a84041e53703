/*
 * Immutable value holding a verification vendor key, a verification URL and a parameter string,
 * normally built through a checking factory.
 */
package app.adsession;

import java.net.URL;

public final class VerificationVendor {
    public final String vendorKey;
    public final URL verificationUrl;
    public final String verificationParameters;

    public VerificationVendor(String vendorKey, URL url, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.verificationUrl = url;
        this.verificationParameters = verificationParameters;
    }

    /**
     * Passes the key and the parameters to a helper check, each with a null-or-empty message,
     * before constructing; the URL is passed through unchecked.
     */
    public static VerificationVendor create(String vendorKey, URL url, String verificationParameters) {
        com.vungle.warren.utility.e.g(vendorKey, "VendorKey is null or empty");

        com.vungle.warren.utility.e.g(verificationParameters, "VerificationParameters is null or empty");

        return new VerificationVendor(vendorKey, url, verificationParameters);
    }
}
