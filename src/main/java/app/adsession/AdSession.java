/*
 * Abstract ad measurement session: subclasses register the ad view, add and remove friendly
 * obstructions, and start, end and dispose the session, while a static factory builds the concrete
 * session.
 */
package app.adsession;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.FriendlyObstructionPurpose;

import app.adconfig.SessionConfig;
import app.vast.VastTrackingHelper;

public abstract class AdSession {
    public abstract void addObstruction(View view, FriendlyObstructionPurpose friendlyObstructionPurpose);

    public abstract void registerAdView(View view);

    public abstract void removeObstruction(View view);

    public abstract void dispose();

    public abstract void startSession();

    public abstract void endSession();


    /**
     * Requires the shared tracking helper to be activated first; otherwise it throws
     * IllegalStateException instead of building a session.
     */
    public static AdSession2 createSession(SessionConfig adSessionConfiguration, SessionContext context) {

        if (!VastTrackingHelper.threadPool.isActivated()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }

        return new AdSession2(adSessionConfiguration, context);
    }
}
