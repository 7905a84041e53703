// Stand-in for com.kunminx.player.contract.IServiceNotifier (kunminx player, not served): told when playback starts or stops.
package com.kunminx.player.contract;

public interface IServiceNotifier {
    /** true when playback starts, false when it stops (the shrunk name the app calls). */
    void a(boolean startOrStop);
}
