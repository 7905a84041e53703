/*
 * Keeps one shared OnCalendarViewsCreate callback: getInstance returns the single instance, the
 * setter stores the factory and the getter returns it, or null before any set.
 */
package com.haibin.calendarview.init;

/**
 * 持有自定义视图创建回调的单例
 */
public class CalendarViewInit {
    private CalendarViewInit() {

    }

    private OnCalendarViewsCreate onCalendarViewsCreate;

    public static CalendarViewInit getInstance() {
        return Holder.INSTANCE;
    }

    public OnCalendarViewsCreate getOnCalendarViewsCreate() {
        return onCalendarViewsCreate;
    }

    public void setOnCalendarViewsCreate(OnCalendarViewsCreate onCalendarViewsCreate) {
        this.onCalendarViewsCreate = onCalendarViewsCreate;
    }

    public static class Holder {
        /**
         * Built when Holder is first loaded by getInstance, so it is created lazily and only once
         * per class loader.
         */
        private final static CalendarViewInit INSTANCE = new CalendarViewInit();

        private Holder() {

        }
    }
}
