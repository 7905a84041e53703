package app.holder2;

import media.MediaTypes;

/**
 * 保存全局共享的 {@link MediaTypes} 实例
 */
public final class AdSdkHolder {

    /**
     * Null until some code assigns it, so every reader must handle a null value.
     */
    public static MediaTypes sdk;
}
