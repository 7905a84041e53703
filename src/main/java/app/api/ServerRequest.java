/*
 * Builds the signed JSON body for one server call. The constructor fixes the app ID, app key,
 * timestamp, nonce and a fresh DeviceInfo2. buildBody then stamps the app version into that device
 * info and signs the parameters with an MD5 digest over a fixed-order string ending in the app
 * key. It writes those values, the caller's data and the signature into a JSON object and returns
 * it as text.
 */
package app.api;

import android.content.Context;

import androidx.annotation.RestrictTo;

import app.storage.AppCache;
import app.time.AgentCore;
import app.time.TimeUtils;
import app.vast.VastTrackingHelper;

import com.google.gson.j_2;
import com.vungle.warren.utility.e;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class ServerRequest {
    public final int appId;
    public final String appKey;
    public final DeviceInfo2 deviceInfo;
    public final String nonceStr;
    public String sign;
    public final long timestamp;

    public ServerRequest(Context context) {
        AgentCore agentCore = AgentCore.instance;
        // Zero means not loaded, so a missing or zero cached app_id_new is looked up again for
        // each new request; a failed read stores 0.
        if (agentCore.appId == 0) {
            int cachedAppId = 0;
            try {
                cachedAppId = AppCache.getCache().getInt(0, "app_id_new");
            } catch (Throwable ignored) {
            }
            agentCore.appId = cachedAppId;
        }
        this.appId = agentCore.appId;
        AgentCore agentCore2 = AgentCore.instance;
        // The key is loaded once per process: any read, even an empty or failed one, replaces the
        // null marker.
        if (agentCore2.appKey == null) {
            String cachedAppKey = "";
            try {
                cachedAppKey = AppCache.getString("app_key");
            } catch (Throwable ignored) {
            }
            agentCore2.appKey = cachedAppKey;
        }
        this.appKey = agentCore2.appKey;
        // Timestamp and nonce are fixed at construction, so calling buildBody twice on one
        // instance reuses them.
        this.timestamp = TimeUtils.currentTimeMillis();
        this.nonceStr = e.I();
        this.deviceInfo = new DeviceInfo2(context);
    }

    public final String buildBody(com.google.gson.e data, int appVersion) {
        String signature;
        String appVersionText = String.valueOf(appVersion);
        DeviceInfo2 deviceInfo = this.deviceInfo;
        // This must happen before toString so that app_version in the signed text matches the
        // value written into the JSON.
        deviceInfo.appVersion = appVersionText;
        int appId = this.appId;
        String nonceStr = this.nonceStr;
        String propertyText = deviceInfo.toString();
        long timestamp = this.timestamp;
        // The signature is the MD5 hex digest of the ordered parameters followed by the app key.
        String signSource = "app_id=" + appId + "nonce_str=" + nonceStr + "property={" + propertyText + "}sign_type=md5source=1timestamp=" + timestamp + this.appKey;
        if (signSource == null || signSource.length() == 0) {
            signature = "";
        } else {
            // getBytes uses the platform default charset. An MD5 lookup failure leaves digest null
            // and the signature empty.
            byte[] bytes = signSource.getBytes();
            byte[] digest = null;
            if (bytes != null && bytes.length > 0) {
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                    messageDigest.update(bytes);
                    digest = messageDigest.digest();
                } catch (NoSuchAlgorithmException ex) {
                    ex.printStackTrace();
                }
            }
            if (digest != null && digest.length > 0) {
                // Each of the 16 digest bytes becomes two characters, high nibble first, giving
                // 32. The &15 masks sign extension: byte 0xA7 is -89, -89>>4 is -6 and -6&15 is
                // 10, while -89&15 is 7.
                char[] hex = new char[digest.length << 1];
                int pos = 0;
                for (byte b : digest) {
                    int next = pos + 1;
                    char[] digits = VastTrackingHelper.hexDigitsAlt;
                    hex[pos] = digits[(b >> 4) & 15];
                    pos = next + 1;
                    hex[next] = digits[b & 15];
                }
                signature = new String(hex);
            } else {
                signature = "";
            }
        }
        this.sign = signature;
        j_2 body = new j_2();
        // app_id, timestamp and source are passed to m as strings, while os and the screen sizes
        // go to l as ints; the caller's data is attached under the data key through j.
        body.m("app_id", String.valueOf(appId));
        body.m("timestamp", String.valueOf(timestamp));
        body.m("source", String.valueOf(1));
        body.m("nonce_str", nonceStr);
        body.j(data, "data");
        j_2 property = new j_2();
        property.l("os", 1);
        DeviceInfo2 device = this.deviceInfo;
        property.m("device_id", device.deviceId);
        property.m("guid", device.guid);
        property.m("user_id", device.userId);
        property.m("ip", "");
        property.m("device_model", DeviceInfo2.deviceModel);
        property.m("brand", device.brand);
        property.m("carrier", device.carrier);
        property.m("sys_lang", device.sysLang);
        property.m("network_type", device.networkType);
        property.m("app_lang", device.appLang);
        property.m("sys_version", device.sysVersion);
        property.m("app_version", device.appVersion);
        property.l("screen_width", device.screenWidth);
        property.l("screen_height", device.screenHeight);
        property.m("memory", device.memory);
        property.m("storage", device.storage);
        property.m("channel", device.channel);
        body.j(property, "property");
        body.m("sign_type", "md5");
        // sign is added last and is not part of its own source string.
        body.m("sign", this.sign);
        return body.toString();
    }
}
