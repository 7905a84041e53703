// Stand-in for TopOn's ATAdConst, of which the code reads the currencies.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY { USD, RMB, RMB_CENT }
}
