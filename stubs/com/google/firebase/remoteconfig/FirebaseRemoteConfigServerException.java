// Stand-in for Firebase Remote Config's server-side failure (not served here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message + " (HTTP " + httpStatusCode + ")");
    }
}
