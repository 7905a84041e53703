// Stand-in for Vungle 6's SessionAttribute.
package com.vungle.warren.session;

public enum SessionAttribute {
    USED
}
