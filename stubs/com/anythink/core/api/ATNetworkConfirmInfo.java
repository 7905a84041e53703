// Stand-in for TopOn's ATNetworkConfirmInfo (a download confirmation; stand-in ads ask none).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
