/*
 * Seek-bar listener for reader row spacing. onProgressChanged does nothing, so a new spacing
 * applies only when the thumb is released. The position i is used as an index into
 * PageRowSpaceStyle.values(), so a position outside that array throws
 * ArrayIndexOutOfBoundsException. The setting view's listener is told only when the chosen style
 * differs from the stored one. The store is not written here.
 */
package com.health.luna.business.book.read.ui;

import app.reader.settings.ReadSettingsStore;

import com.health.luna.business.book.read.model.PageRowSpaceStyle;

public final class ReadRowSpaceListener implements ReadSeekBar.OnProgressChangeListener {
    public final ReadSettingOneView settingView;

    @Override
    public final void onProgressChanged(int i) {
    }

    public ReadRowSpaceListener(ReadSettingOneView readSettingOneView) {
        this.settingView = readSettingOneView;
    }

    @Override
    public final void onProgressReleased(int i) {
        PageRowSpaceStyle pageRowSpaceStyle = PageRowSpaceStyle.values()[i];
        // Releasing on the style already stored sends no event, and a null listener makes the
        // release do nothing.
        if (ReadSettingsStore.INSTANCE.getRowSpaceStyle() != pageRowSpaceStyle) {
            ReadSettingOneView.ReadSettingListener readSettingListener = this.settingView.getReadSettingListener();
            if (readSettingListener != null) {
                readSettingListener.onRowSpaceChanged(pageRowSpaceStyle);
            }
        }
    }
}
