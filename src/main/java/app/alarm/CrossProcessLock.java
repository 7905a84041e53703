/*
 * Each instance plays the role its type selects and stores its data in the untyped primary and
 * secondary slots. acquire takes an exclusive file lock and returns a type 1 instance, which
 * release later frees. getInstance lazily creates one shared type 9 instance. setConfig fills both
 * slots with header parameters built from an ad SDK config. convert parses a response body with a
 * Gson and a TypeAdapter held in the slots. isReady and show dispatch on type to pairs of ad
 * handlers. Every method casts the slots to what its role expects, so calling a method on an
 * instance built for another role throws ClassCastException.
 */
package app.alarm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.jalvator.ads.ad.model.AdHeadParam;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import app.debug.AdPlatformSettings;

import selector.ActivityFragmentHolder;

import config.MediaLoaderConfig;
import config.MediaLoaderRegistry;

import config.AdConfigManager;

import appcontext.AppContextHolder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * One class serves several roles, chosen by type: 1 file lock, 2 name and version, 5 media
 * loader config, 6 and 7 and the default case handler pairs, 9 empty singleton, and a Gson
 * response converter. Which of primary and secondary are set, and their runtime types, depend on which
 * constructor or factory built the instance.
 */
final public class CrossProcessLock implements Converter<Object, Object> {

    /**
     * Fixed at construction; isReady and show choose their handler pair from it.
     */
    public final int type;

    public Object primary;
    public Object secondary;

    public CrossProcessLock(Object object, int type) {
        this.type = type;
        this.primary = object;
    }

    /**
     * type2 is not stored, and primary stays null, so isReady and show use only the secondary
     * handler.
     */
    public CrossProcessLock(Object object1, int type1, int type2) {
        this.type = type1;
        this.secondary = object1;
    }

    public CrossProcessLock(int type, Object object1, Object object2) {
        this.type = type;
        this.primary = object1;
        this.secondary = object2;
    }

    public CrossProcessLock(int type) {
        this.type = type;
        // Type 9 leaves both fields null.
    }

    /**
     * The new config is also added to the registry's shared list, so it is set up in place after
     * registration. With chooseMode 2, index is reset to 0; any other mode leaves index as the
     * config set it.
     */
    public CrossProcessLock(ActivityFragmentHolder activityFragmentHolder, int chooseMode) {
        type = 5;
        secondary = activityFragmentHolder;
        MediaLoaderConfig config = new MediaLoaderConfig();
        primary = config;

        MediaLoaderRegistry registry = MediaLoaderRegistry.getInstance();
        registry.configs.add(config);
        ((MediaLoaderConfig) primary).chooseMode = chooseMode;
        if (chooseMode == 2) {
            ((MediaLoaderConfig) primary).index = 0;
        }
    }

    /**
     * FileChannel.lock blocks until no other process holds the lock. If this JVM already holds an
     * overlapping lock, it throws OverlappingFileLockException instead. Any failure frees whatever
     * was obtained and returns null, so callers must handle null.
     */
    public static CrossProcessLock acquire(Context context) {
        FileChannel fileChannel = null;
        FileLock tryLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            tryLock = fileChannel.lock();
            // The channel goes in primary and the lock in secondary, which is the order release
            // casts them.
            return new CrossProcessLock(1, fileChannel, tryLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (tryLock != null) {
                try {
                    tryLock.release();
                } catch (IOException ignored) {}
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {}
            }
            return null;
        }
    }

    /**
     * The name goes in primary and the version in secondary.
     */
    public static CrossProcessLock createSdkInfo() {
        return new CrossProcessLock(2, "Tradplus", "40.13.6.10.1");
    }

    /**
     * Double-checked locking on the volatile field: the outer check skips the lock once created,
     * and the inner check stops two threads that both saw null from each making an instance. The
     * lock object is AdConfigManager.class.
     */
    public static CrossProcessLock getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new CrossProcessLock(9);
                }
            }
        }

        return instance;
    }

    /**
     * Same as createHeadParam except that the URL is the empty string. TextUtils.isEmpty is true
     * for null and "", so either falls back to the default language.
     */
    public static AdHeadParam createTestHeadParam(String appId, String appKey, String language, boolean isDebug) {
        AdHeadParam adHeadParam = new AdHeadParam();
        adHeadParam.setUrl("");
        if (isDebug) {
            adHeadParam.setApp_id("YOUR_DEBUG_APP_ID");
        } else {
            adHeadParam.setApp_id("YOUR_APP_ID");
        }
        adHeadParam.setAd_app_id(appId);
        if (TextUtils.isEmpty(language)) {
            adHeadParam.setApp_lang(AdPlatformSettings.getDefaultLanguage());
        } else {
            adHeadParam.setApp_lang(language);
        }
        adHeadParam.setKey(appKey);
        return adHeadParam;
    }

    public static AdHeadParam createHeadParam(String appId, String appKey, String language, boolean isDebug) {
        AdHeadParam adHeadParam = new AdHeadParam();
        // The URL is read from the AppContextHolder singleton each time this runs.
        adHeadParam.setUrl(AppContextHolder.getInstance().url);
        if (isDebug) {
            adHeadParam.setApp_id("YOUR_DEBUG_APP_ID");
        } else {
            adHeadParam.setApp_id("YOUR_APP_ID");
        }
        adHeadParam.setAd_app_id(appId);
        if (TextUtils.isEmpty(language)) {
            adHeadParam.setApp_lang(AdPlatformSettings.getDefaultLanguage());
        } else {
            adHeadParam.setApp_lang(language);
        }
        adHeadParam.setKey(appKey);
        return adHeadParam;
    }

    public final void setConfig(OptAdSdkConfig config) {
        // primary gets the header with the app context URL, and secondary gets the one with an
        // empty URL.
        primary = createHeadParam(config.getAppId(), config.getAppKey(), config.getLanguage(), config.isDebug());
        secondary = createTestHeadParam(config.getAppId(), config.getAppKey(), config.getLanguage(), config.isDebug());
    }

	@Override
    public final Object convert(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        Gson gson = (Gson) primary;
        // The body's reader uses the content type's charset when it has one, and UTF-8 otherwise;
        // the Gson instance sets the reader's leniency.
        JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());

        try {
            Object read = ((TypeAdapter) secondary).read(jsonReader);
            JsonToken peek = jsonReader.peek();
            JsonToken jsonToken = JsonToken.END_DOCUMENT;
            if (peek != jsonToken) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return read;
        } finally {
            responseBody.close();
        }
    }

    public final boolean isReady() {
        boolean ready = false;
        // Type 6 checks the new interstitial pair, type 7 the interstitial video pair, and every
        // other type the reward video pair.
        // The non-bid handler in primary wins. The bid handler is consulted only when primary is
        // null, and the result is false when both are null.
        switch (this.type) {
            case 6:
                MBNewInterstitialHandler handler5 = (MBNewInterstitialHandler) primary;
                if (handler5 != null) {
                    ready = handler5.isReady();
                } else {
                    MBBidNewInterstitialHandler handler6 = (MBBidNewInterstitialHandler) secondary;
                    if (handler6 != null) {
                        ready = handler6.isBidReady();
                    }
                }
                return ready;

            // Label order does not affect matching: type 7 still reaches its own case below, and
            // only other types land here.
            default:
                MBRewardVideoHandler handler1 = (MBRewardVideoHandler) primary;
                if (handler1 != null) {
                    ready = handler1.isReady();
                } else {
                    MBBidRewardVideoHandler handler2 = (MBBidRewardVideoHandler) secondary;
                    if (handler2 != null) {
                        ready = handler2.isBidReady();
                    }
                }
                return ready;

            case 7:
                MBInterstitialVideoHandler handler3 = (MBInterstitialVideoHandler) primary;
                if (handler3 != null) {
                    ready = handler3.isReady();
                } else {
                    MBBidInterstitialVideoHandler handler4 = (MBBidInterstitialVideoHandler) secondary;
                    if (handler4 != null) {
                        ready = handler4.isBidReady();
                    }
                }
                return ready;
        }
    }

    /**
     * Only for type 1 instances from acquire. The lock is released before its channel is closed.
     */
    public final void release() {
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Unlike isReady, this calls both handlers when both are set. If primary and secondary both
     * hold handlers, show runs first and then showFromBid.
     */
    public final void show() {
        switch (this.type) {
            case 6:
                MBNewInterstitialHandler handler1 = (MBNewInterstitialHandler) primary;
                if (handler1 != null) {
                    handler1.show();
                }
                MBBidNewInterstitialHandler handler2 = (MBBidNewInterstitialHandler) secondary;
                if (handler2 == null) {
                    return;
                }
                handler2.showFromBid();
                return;

            case 7:
                MBInterstitialVideoHandler handler3 = (MBInterstitialVideoHandler) primary;
                if (handler3 != null) {
                    handler3.show();
                }
                MBBidInterstitialVideoHandler handler4 = (MBBidInterstitialVideoHandler) secondary;
                if (handler4 == null) {
                    return;
                }
                handler4.showFromBid();
                return;

            default:
                MBRewardVideoHandler handler5 = (MBRewardVideoHandler) primary;
                if (handler5 != null) {
                    handler5.show();
                }
                MBBidRewardVideoHandler handler6 = (MBBidRewardVideoHandler) secondary;
                if (handler6 == null) {
                    return;
                }
                handler6.showFromBid();
        }
    }

    /**
     * Written only by getInstance; volatile so a thread that sees a non-null value also sees the
     * constructed object.
     */
    public static volatile CrossProcessLock instance;

}
