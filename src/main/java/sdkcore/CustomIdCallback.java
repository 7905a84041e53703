package sdkcore;

import android.content.Context;

import com.jalvator.ads.optAdApi.helper.OnIdGotCallback;
import com.jalvator.ads.optUtils.AdIdUtil;

import config.AdConfigManager;

/** The ids the app hands in through its own IdCallback: the SDK keeps the advertising id. */
public final class CustomIdCallback implements OnIdGotCallback {
    private final AdConfigManager manager;
    private final Context context;

    public CustomIdCallback(AdConfigManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onIdGot(String gaid, String duid) {
        AdIdUtil.setAdId(gaid);
    }
}
