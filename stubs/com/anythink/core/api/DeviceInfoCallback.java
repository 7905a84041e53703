// Stand-in for TopOn's DeviceInfoCallback, the answer of ATSDK.testModeDeviceInfo.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String info);
}
