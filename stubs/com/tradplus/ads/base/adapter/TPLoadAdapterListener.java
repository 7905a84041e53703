// Stand-in for TradPlus's TPLoadAdapterListener: how a custom adapter reports its load to the SDK.
package com.tradplus.ads.base.adapter;

import com.tradplus.ads.base.common.TPError;

public interface TPLoadAdapterListener {
    void loadAdapterLoadFailed(TPError error);
}
