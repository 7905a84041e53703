/*
 * Plain mutable holder for reader page layout: page mode and styles, margins, visible area, text
 * and title spacing, and the paints. It has no logic, so callers must fill each field before use.
 * Only showText has a default value.
 */
package com.health.luna.business.book.read.model;

import android.graphics.Paint;
import android.text.TextPaint;

public class PageConfig {
    public int bookInfoPageNum;
    public PageMode mPageMode;
    public PageBgStyle mPageStyle;
    public PageTextStyle mPageTextStyle;
    public int mMarginWidth;
    public int mMarginBottomHeight;
    public int mMarginTopHeight;
    public int mVisibleWidth;
    public int mVisibleHeight;
    public int mTextInterval;
    public int mTextPara;
    public int mTitlePara;
    public int mTitleInterval;
    public TextPaint mTextPaint;
    public Paint mTitlePaint;
    public String showText = "Show";
}
