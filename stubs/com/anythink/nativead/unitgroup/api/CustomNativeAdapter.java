// Stand-in for TopOn's CustomNativeAdapter, the base of the app's custom nativead adapter.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {

}
