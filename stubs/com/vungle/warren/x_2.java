// Stand-in for Vungle 6's init callback (x_2 in the shrunk build): onSuccess, a = error, b = ad auto-cached.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface x_2 {
    void onSuccess();

    void a(VungleException exception);

    void b(String placementId);
}
