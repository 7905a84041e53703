/*
 * When the music playlist bottom dialog is dismissed, reports a Music_Show analytics event tagged
 * From=Music_List.
 */
package com.health.luna.ui.main.home.view;

import com.health.luna.track.EventReport;
import com.health.luna.ui.meditation.dialog.MusicPlaylistBottomDialog;

import kotlin.Pair;

public final class PlaylistShowReporter implements MusicPlaylistBottomDialog.DismissListener {
    @Override
    public final void onDismiss() {
        EventReport.INSTANCE.reportEventPairs("Music_Show", new Pair<>("From", "Music_List"));
    }
}
