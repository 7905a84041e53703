/*
 * Process-wide mutable settings: the active session plus four numeric limits, each defaulting to
 * 10.
 */
package app.settings;

import app.session.Session;

public final class Settings2 {
    public static Session activeSession;
    public static int timeoutSeconds = 10;
    public static int retryLimit = 10;
    public static int pollIntervalMs = 10;
    public static int bufferSize = 10;
}
