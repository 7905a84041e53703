package com.jalvator.ads.adapter.topon;

import com.anythink.core.api.DeviceInfoCallback;
import com.jalvator.ads.admanager.log.AdLog;

/** Logs the device info TopOn gives for registering this device as a test device. */
public final class TestDeviceInfoCallback implements DeviceInfoCallback {
    @Override
    public void deviceInfo(String deviceInfo) {
        AdLog.d("third", "[Topon] 测试设备信息：" + deviceInfo);
    }
}
