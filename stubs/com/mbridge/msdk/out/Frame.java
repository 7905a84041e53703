// Stand-in for Mintegral's Frame (a group of campaigns; stand-in loads give none).
package com.mbridge.msdk.out;

public class Frame {
}
