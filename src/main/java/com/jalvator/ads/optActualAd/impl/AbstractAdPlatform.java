/*
 * Lets a platform's initialization run as one attempt at a time and passes the result to every
 * caller that asked for it. Callers queue their callbacks in initListeners. Under initLock, only a
 * caller that finds the status NONE or FAILED moves it to INITIALIZING and calls the subclass's
 * initPlatform. When the subclass reports back, or initPlatform throws, notifyListener records
 * SUCCEED or FAILED and drains the queue, and FAILED lets the next init call retry.
 */
package com.jalvator.ads.optActualAd.impl;

import androidx.annotation.NonNull;

import init.PlatformInitCallback;
import init.InitError;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class AbstractAdPlatform implements AdPlatform {
    /**
     * Callers waiting on the current attempt; poll removes each one as it is answered, so a queued
     * listener gets one result.
     */
    protected final ConcurrentLinkedQueue<PlatformInitCallback> initListeners = new ConcurrentLinkedQueue<>();
    /**
     * Volatile so the unlocked reads in isInitSucceed see writes made on other threads.
     */
    protected volatile InitStatus initStatus = InitStatus.NONE;
    private final Object initLock = new Object();

    /**
     * 初始化广告平台
     *
     * @param initListener 初始化结果监听，可为null
     */
    @Override
    public void init(PlatformInitCallback initListener) {
        if (isInitSucceed()) {
            if (initListener != null) {
                initListener.onInitSuccess(getAdPlatformId());
            }
            return;
        }
        // Queued before the status check so that a drain started by a finishing attempt can still
        // reach this listener.
        if (initListener != null) {
            this.initListeners.add(initListener);
        }
        boolean startAttempt;
        // Only the check-and-set is locked, so among concurrent callers exactly one wins the right
        // to start an attempt.
        synchronized (this.initLock) {
            InitStatus status = this.initStatus;
            startAttempt = status == InitStatus.NONE || status == InitStatus.FAILED;
            if (startAttempt) {
                this.initStatus = InitStatus.INITIALIZING;
            }
        }
        // Success arrived after the first check: answer whatever is still queued.
        if (!startAttempt && isInitSucceed()) {
            notifyListener(true, null);
        }
        if (startAttempt) {
            try {
                this.initPlatform(new PlatformInitCallback() {
                    @Override
                    public final void onInitSuccess(int platformId) {
                        AbstractAdPlatform.this.notifyListener(true, null);
                    }

                    @Override
                    public final void onInitFailure(int platformId, @NonNull InitError error) {
                        AbstractAdPlatform.this.notifyListener(false, error);
                    }
                });
            } catch (Throwable initPlatformException) {
                initPlatformException.printStackTrace();
                getAdPlatformId();
                // A synchronous throw counts as failure; for platform id 3 and message "boom" the
                // error text is "3 init fail:boom".
                notifyListener(false, InitError.create(getAdPlatformId() + " init fail:" + initPlatformException.getMessage()));
            }
        }
    }

    /**
     * 初始化广告平台的方法
     *
     * @param initListener 初始化结果监听
     */
    public abstract void initPlatform(@NonNull PlatformInitCallback initListener);

    /**
     * 看广告平台是否初始成功了
     *
     * @return true:初始化成功； false:未初始化成功。
     */
    @Override
    public boolean isInitSucceed() {
        return this.initStatus == InitStatus.SUCCEED;
    }

    /**
     * 广告平台初始成功
     */
    @Override
    public void setInitSucceed() {
        this.initStatus = InitStatus.SUCCEED;
    }

    /**
     * 初始化失败或成功回调所有监听器
     *
     * @param isSuccess true:初始化成功； false:初始化失败
     * @param error     错误描述，成功时为null
     */
    private void notifyListener(boolean isSuccess, InitError error) {
        // Status is written before any listener runs, so listeners see the final state.
        if (isSuccess) {
            this.initStatus = InitStatus.SUCCEED;
        } else {
            this.initStatus = InitStatus.FAILED;
        }

        // onInitFailure takes a non-null error, so a missing one becomes an empty-message
        // InitError.
        if (error == null) {
            error = InitError.create("");
        }
        // Drains until poll returns null, so listeners added while the loop runs are answered with
        // the same result.
        while (true) {
            PlatformInitCallback l = this.initListeners.poll();
            if (l == null) {
                break;
            }
            if (isSuccess) {
                l.onInitSuccess(getAdPlatformId());
            } else {
                l.onInitFailure(getAdPlatformId(), error);
            }
        }
    }

    /**
     * 初始化状态
     */
    public enum InitStatus {
        /**
         * 表示未发起过初始化
         */
        NONE,
        /**
         * 表示正在初始化中
         */
        INITIALIZING,
        /**
         * 表示初始化成功了
         */
        SUCCEED,
        /**
         * 初始化失败了
         */
        FAILED;
    }
}
