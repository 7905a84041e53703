/*
 * One small object implements a dozen single-method callback interfaces, and the int kind fixed at
 * construction picks the behavior inside each method that switches on it. Kind numbers are read
 * per method: 2 registers feature checks in c() but calls FirebaseMessagingRegistrar.a in
 * create(), and methods without a switch ignore kind entirely. Most branches just delegate to a
 * static helper. c() holds the larger logic, turning its boolean into startup of rule, trigger,
 * model, purchase and ANR components, and those component branches record any throwable through
 * FensaTix instead of letting it escape.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import anr.AnrReporter;
import anr.AnrWatcher;

import billing.BillingSupport;

import callback2.TransportEventStore;

import com.facebook.appevents.gps.ara.GpsAraTriggersManager;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.r_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.DependencyContainer;
import components.InstanceFactory;
import components.LazyValue;

import app.fensatix.FensaTix;

import eventrules.EventRulesManager;
import eventrules.SettingsRuleManager;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import purchase.AdMobHelper;
import purchase.PurchaseTracker;

import sdk.AdEventData;
import sdk.SdkContext;

import app.transport.Encoding;

import versions.VersionInfo;

public final class ComponentCallbackDispatcher implements Interpolator, FeatureManager.a_2, TransportEventStore.StoreFunction, Bundleable.Creator, ListenerSet.Event, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, CacheKeyFactory, ShapeAppearanceModel.CornerSizeUnaryOperator, VersionInfo.Extractor, InstanceFactory {
    /**
     * Selector read by apply, accept, c, create, fromBundle and getInterpolation; it is final, so
     * it never changes after construction.
     */
    public final int kind;

    public ComponentCallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Kind 11 treats the argument as an open database and returns a list built from one query; any
     * other kind treats it as a cursor and reads a single long from it.
     */
    @Override // callback2.TransportEventStore.StoreFunction
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 11:
                SQLiteDatabase it = (SQLiteDatabase) obj;
                Encoding encoding = TransportEventStore.defaultEncoding;
                // The join yields each transport context that has at least one event, once each
                // because of distinct; the cursor and SdkTaskDispatcher(13) go to withCursor,
                // whose result is cast to List.
                return (List) TransportEventStore.withCursor(it.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new SdkTaskDispatcher(13));
            default:
                Cursor it2 = (Cursor) obj;
                Encoding encoding2 = TransportEventStore.defaultEncoding;
                // Reads column 0 of the next row: a cursor whose first row holds 42 gives 42L, and
                // an empty cursor gives 0L, so the caller cannot tell no row from a stored zero.
                return it2.moveToNext() ? Long.valueOf(it2.getLong(0)) : Long.valueOf(0L);
        }
    }

    /**
     * Kind 21 reports keys loaded to the dispatcher; every other kind reports keys restored.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 21:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
        }
    }

    /**
     * Ignores kind; every instance maps the corner size through MaskableFrameLayout.b.
     */
    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.b(cornerSize);
    }

    /**
     * Ignores kind and delegates to CacheKeyFactory.a.
     */
    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.a(dataSpec);
    }

    /**
     * z gates all the work: when it is false every branch returns without doing anything. Kinds
     * without a case, such as 0, 1, 4 and 10, run the ANR branch under default.
     */
    @Override // com.facebook.internal.FeatureManager.a_2
    public final void c(boolean z) {
        int i = this.kind;
        switch (i) {
            case 2:
                SdkContext sdkContext = SdkContext.INSTANCE;
                // The three checks are registered only when both z and AdEventData.isEnabled()
                // hold; the AnrReport check uses ComponentCallbackDispatcher(10), which comes back
                // into this method's default branch.
                if (z && AdEventData.isEnabled()) {
                    FeatureManager featureManager = FeatureManager.a;
                    FeatureManager.a(new ModeDispatcher(11), FeatureManager.Feature.CrashReport);
                    FeatureManager.a(new SdkTaskDispatcher(8), FeatureManager.Feature.ErrorReport);
                    FeatureManager.a(new ComponentCallbackDispatcher(10), FeatureManager.Feature.AnrReport);
                    return;
                }
                return;
            case 3:
                SdkContext sdkContext2 = SdkContext.INSTANCE;
                return;
            case 5:
                if (z) {
                    EventRulesManager eventRulesManager = EventRulesManager.INSTANCE;
                    // This pattern repeats below: a class already recorded by FensaTix is
                    // skipped. Any throwable is recorded rather than thrown back into the feature
                    // callback.
                    if (!FensaTix.isTracked(EventRulesManager.class)) {
                        try {
                            EventRulesManager.INSTANCE.initialize();
                            // The manager is enabled only if initialize() left the rule list
                            // non-empty; an empty list leaves the enabled flag untouched.
                            if (!EventRulesManager.rules.isEmpty()) {
                                EventRulesManager.enabled = true;
                            }
                        } catch (Throwable th) {
                            FensaTix.handleThrowable(EventRulesManager.class, th);
                        }
                    }
                }
                return;
            case 6:
                if (z) {
                    GpsAraTriggersManager gpsAraTriggersManager = GpsAraTriggersManager.a;
                    if (!FensaTix.isTracked(GpsAraTriggersManager.class)) {
                        try {
                            GpsAraTriggersManager.b = true;
                        } catch (Throwable th2) {
                            FensaTix.handleThrowable(GpsAraTriggersManager.class, th2);
                        }
                    }
                }
                return;
            case 7:
                if (z) {
                    ModelManager modelManager = ModelManager.a;
                    if (!FensaTix.isTracked(ModelManager.class)) {
                        try {
                            // The task is built outside the inner try, so a failure while
                            // constructing it reaches the outer catch and is recorded against
                            // ModelManager instead of being dropped.
                            com.facebook.appevents.d_2 modelTask = new com.facebook.appevents.d_2(2);
                            r_2 utility = r_2.a;
                            try {
                                SdkContext.getExecutor().execute(modelTask);
                            } catch (Exception ignored) {
                                // a task the executor refuses is dropped
                            }
                        } catch (Throwable th3) {
                            FensaTix.handleThrowable(ModelManager.class, th3);
                        }
                    }
                }
                return;
            case 8:
                if (z) {
                    PurchaseTracker purchaseTracker = PurchaseTracker.INSTANCE;
                    if (!FensaTix.isTracked(PurchaseTracker.class)) {
                        try {
                            // Without billing support the AdMob path starts and the enabled flag
                            // is left as it is; with support, enabled is set to true before
                            // startTracking() runs.
                            if (!BillingSupport.isAvailable()) {
                                AdMobHelper.start();
                            } else {
                                PurchaseTracker.enabled.set(true);
                                PurchaseTracker.startTracking();
                            }
                        } catch (Throwable th4) {
                            FensaTix.handleThrowable(PurchaseTracker.class, th4);
                        }
                    }
                }
                return;
            case 9:
                if (z) {
                    SettingsRuleManager ruleManager = SettingsRuleManager.INSTANCE;
                    if (!FensaTix.isTracked(SettingsRuleManager.class)) {
                        try {
                            SettingsRuleManager settingsRuleManager = SettingsRuleManager.INSTANCE;
                            settingsRuleManager.getClass();
                            // A second check on the instance itself: if it is tracked, the fetch
                            // is skipped, but the enabled check below still runs.
                            if (!FensaTix.isTracked(settingsRuleManager)) {
                                try {
                                    FetchedAppSettingsManager fetchedAppSettingsManager = FetchedAppSettingsManager.a;
                                    // Looks up the fetched settings by app id with false as the
                                    // second argument; a null result leaves any earlier stored
                                    // setting in place.
                                    com.facebook.internal.g_2 settings = FetchedAppSettingsManager.k(SdkContext.getAppId(), false);
                                    if (settings != null) {
                                        SettingsRuleManager.setting = settings.n;
                                    }
                                } catch (Throwable th5) {
                                    FensaTix.handleThrowable(settingsRuleManager, th5);
                                }
                            }
                            // This depends only on the stored setting, so a setting kept from an
                            // earlier call re-enables the manager even when this fetch returned
                            // null.
                            if (SettingsRuleManager.setting != null) {
                                SettingsRuleManager.enabled = true;
                            }
                        } catch (Throwable th6) {
                            FensaTix.handleThrowable(SettingsRuleManager.class, th6);
                        }
                    }
                }
                return;
            default:
                if (z) {
                    AtomicBoolean started = AnrReporter.started;
                    Class<AnrReporter> cls = AnrReporter.class;
                    // Locking the class serializes concurrent callbacks, and getAndSet(true) below
                    // lets only the call that finds started false do the startup; later calls see
                    // true and return.
                    synchronized (cls) {
                        if (!FensaTix.isTracked(cls)) {
                            try {
                                if (!AnrReporter.started.getAndSet(true)) {
                                    SdkContext sdkContext3 = SdkContext.INSTANCE;
                                    // sendReports() runs only when AdEventData.isEnabled() holds,
                                    // but the watcher below is scheduled either way.
                                    if (AdEventData.isEnabled()) {
                                        AnrReporter.sendReports();
                                    }
                                    int status = AnrWatcher.status;
                                    if (!FensaTix.isTracked(AnrWatcher.class)) {
                                        try {
                                            // Runs the check task with no initial delay and then
                                            // 500 ms after each run ends, because a fixed delay is
                                            // counted from the end of the previous run.
                                            AnrWatcher.scheduler.scheduleWithFixedDelay(AnrWatcher.checkTask, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th7) {
                                            // If recording the scheduling failure itself throws,
                                            // that second throwable is recorded against
                                            // AnrReporter instead.
                                            try {
                                                FensaTix.handleThrowable(AnrWatcher.class, th7);
                                            } catch (Throwable th8) {
                                                FensaTix.handleThrowable(cls, th8);
                                            }
                                        }
                                    }
                                }
                                // started stays true even when a later step throws, so a failed
                                // startup is not retried by another call.
                                return;
                            } catch (Throwable th9) {
                                FensaTix.handleThrowable(cls, th9);
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Returns the target SDK level as decimal text, e.g. 34 gives "34", or an empty string when
     * the context has no ApplicationInfo.
     */
    @Override // versions.VersionInfo.Extractor
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    /**
     * Ignores kind; all five ints go unchanged to Id3Decoder.a.
     */
    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    /**
     * Kind 0 yields the scheduled executor held by ExecutorsRegistrar.a, kind 1 yields
     * UiExecutor.INSTANCE, and the other kinds pass the container to a registrar helper.
     */
    @Override // components.InstanceFactory
    public final Object create(DependencyContainer container) {
        switch (this.kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                LazyValue<ScheduledExecutorService> executor = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            case 2:
                return FirebaseMessagingRegistrar.a(container);
            case 3:
                return FirebaseSessionsRegistrar.d(container);
            // Kinds 0 to 3 have their own cases, so 4 and any other value reach
            // FirebaseSessionsRegistrar.a.
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    /**
     * Maps kind to the type whose static factory rebuilds the object from the bundle.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 13:
                return ExoPlaybackException.a(bundle);
            case 14:
                return MediaItem.a(bundle);
            case 15:
                return MediaItem.RequestMetadata.a(bundle);
            case 16:
                return PlaybackParameters.a(bundle);
            case 17:
                return Rating.a(bundle);
            case 19:
                return Timeline.a(bundle);
            case 20:
                return Tracks.a(bundle);
            case 25:
                return AdPlaybackState.a(bundle);
            // Unlisted kinds, such as 18 or 21, all rebuild a VideoSize.
            default:
                return VideoSize.a(bundle);
        }
    }

    /**
     * Ignores kind and returns the constructor DefaultExtractorsFactory.b supplies; both declared
     * checked exceptions pass straight to the caller.
     */
    @Override // com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return DefaultExtractorsFactory.b();
    }

    /**
     * Kind 0 shapes the curve with Transition.a; every other kind uses Transition.h.
     */
    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        switch (this.kind) {
            case 0:
                return Transition.a(f);
            default:
                return Transition.h(f);
        }
    }

    /**
     * Ignores kind; obj must be a Player.Listener or the cast throws, and each listener it is
     * invoked on gets onRenderedFirstFrame().
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }
}
