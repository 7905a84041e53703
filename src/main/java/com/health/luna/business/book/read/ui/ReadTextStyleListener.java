/*
 * Seek-bar listener for reader text size. Changes apply only on release. The position i indexes
 * PageTextStyle.values(), and a position out of range throws ArrayIndexOutOfBoundsException. The
 * setting view's listener is notified only when the chosen style differs from the stored shared
 * text size. The store itself is not updated here.
 */
package com.health.luna.business.book.read.ui;

import app.reader.settings.ReadSettingsStore;

import com.health.luna.business.book.read.model.PageTextStyle;

public final class ReadTextStyleListener implements ReadSeekBar.OnProgressChangeListener {
    public final ReadSettingOneView settingView;

    @Override
    public final void onProgressChanged(int i) {
    }

    public ReadTextStyleListener(ReadSettingOneView readSettingOneView) {
        this.settingView = readSettingOneView;
    }

    @Override
    public final void onProgressReleased(int i) {
        PageTextStyle pageTextStyle = PageTextStyle.values()[i];
        // The stored value is compared by identity, so the same enum constant means no event. A
        // null listener also means nothing happens.
        if (ReadSettingsStore.INSTANCE.getSharedReadTextSize() != pageTextStyle) {
            ReadSettingOneView.ReadSettingListener readSettingListener = this.settingView.getReadSettingListener();
            if (readSettingListener != null) {
                readSettingListener.onTextStyleChanged(pageTextStyle);
            }
        }
    }
}
