// Stand-in for Vungle 6's SessionEvent.
package com.vungle.warren.session;

public enum SessionEvent {
    ANDROID_ID
}
