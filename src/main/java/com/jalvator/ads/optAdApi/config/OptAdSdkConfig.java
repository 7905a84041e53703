/*
 * Holds the app's ad SDK settings as plain fields that the nested Builder fills and the getters
 * read back directly. The Builder writes into one instance and build hands out that same instance,
 * so there is no copy or check step in between. Only channel, sub-channel, media source, campaign,
 * business level and consume amount have public setters, so these are the only values the owner
 * can change after building. String fields start null, except channel and sub-channel, which start
 * empty. Numbers start at zero and flags start false.
 */
package com.jalvator.ads.optAdApi.config;

import com.jalvator.ads.optAdApi.helper.AssistCallback;
import com.jalvator.ads.optAdApi.helper.IdCallback;

import java.util.Set;

/**
 * The app's settings for the ad SDK, made with {@link Builder}. Channel, sub-channel, media source,
 * campaign and the business values change later through OptAdSdk's setters. Click limits of zero or
 * less and the hourly load control are off unless set.
 */
public class OptAdSdkConfig {
    private String appId;
    private String appKey;
    private String appName;
    private int appIconId;
    private String adUrl;
    private String adEventUrl;
    /**
     * Starts empty rather than null. setChannel(null) replaces the empty default with null,
     * because neither setter checks its argument.
     */
    private String channel = "";
    /**
     * The Builder has no sub-channel setter, so this stays empty until setSubChannel is called on
     * the built config.
     */
    private String subChannel = "";
    private boolean debug;
    private boolean enableLog;
    private boolean mute;
    private String localConfig;
    private String tradplusLocalStrategyDir;
    private String toponLocalStrategyDir;
    private boolean disableAutoLoadInBackground;
    private boolean loadHourlyControl;
    private String mediaSource;
    private String campaign;
    /**
     * Holds the caller's set itself, so later changes the caller makes to that set show through
     * getTags.
     */
    private Set<String> tags;
    /** The ad revenue thresholds of the top-x levels, highest first (none when not set). */
    private java.util.List<Double> revenueLevels;
    private String language;
    private int admobClickLimitCount;
    private int metaClickLimitCount;
    /**
     * Zero until setBusinessLevel is called; the Builder cannot set it.
     */
    private int businessLevel;
    private double businessConsumeAmount;
    private AssistCallback assistCallback;
    /**
     * Null unless setIdCallback was given one.
     */
    private IdCallback idCallback;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppIconId() {
        return appIconId;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdEventUrl() {
        return adEventUrl;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * A plain write with no null or empty check.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isMute() {
        return mute;
    }

    public String getLocalConfig() {
        return localConfig;
    }

    public String getTradplusLocalStrategyDir() {
        return tradplusLocalStrategyDir;
    }

    public String getToponLocalStrategyDir() {
        return toponLocalStrategyDir;
    }

    public boolean isDisableAutoLoadInBackground() {
        return disableAutoLoadInBackground;
    }

    public boolean isLoadHourlyControl() {
        return loadHourlyControl;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getLanguage() {
        return language;
    }

    public int getAdmobClickLimitCount() {
        return admobClickLimitCount;
    }

    public int getMetaClickLimitCount() {
        return metaClickLimitCount;
    }

    public int getBusinessLevel() {
        return businessLevel;
    }

    public void setBusinessLevel(int businessLevel) {
        this.businessLevel = businessLevel;
    }

    public double getBusinessConsumeAmount() {
        return businessConsumeAmount;
    }

    public void setBusinessConsumeAmount(double businessConsumeAmount) {
        this.businessConsumeAmount = businessConsumeAmount;
    }

    public AssistCallback getAssistCallback() {
        return assistCallback;
    }

    public IdCallback getIdCallback() {
        return idCallback;
    }

    /**
     * Every setter writes into the single config created here and returns this builder, so calls
     * can be chained in any order, and a later call for the same field overwrites the earlier one.
     */
    public static class Builder {
        private final OptAdSdkConfig config = new OptAdSdkConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setAppIconId(int appIconId) {
            config.appIconId = appIconId;
            return this;
        }

        /** Where the placement rules are fetched. */
        public Builder setAdUrl(String adUrl) {
            config.adUrl = adUrl;
            return this;
        }

        /** Where ad events are sent. */
        public Builder setAdEventUrl(String adEventUrl) {
            config.adEventUrl = adEventUrl;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setEnableLog(boolean enableLog) {
            config.enableLog = enableLog;
            return this;
        }

        public Builder setMute(boolean mute) {
            config.mute = mute;
            return this;
        }

        /** Name of the placement rules used until the server's arrive. */
        public Builder setLocalConfig(String localConfig) {
            config.localConfig = localConfig;
            return this;
        }

        public Builder setTradplusLocalStrategyDir(String dir) {
            config.tradplusLocalStrategyDir = dir;
            return this;
        }

        public Builder setToponLocalStrategyDir(String dir) {
            config.toponLocalStrategyDir = dir;
            return this;
        }

        public Builder setDisableAutoLoadInBackground(boolean disable) {
            config.disableAutoLoadInBackground = disable;
            return this;
        }

        public Builder setMediaSource(String mediaSource) {
            config.mediaSource = mediaSource;
            return this;
        }

        public Builder setCampaign(String campaign) {
            config.campaign = campaign;
            return this;
        }

        /**
         * Stores the reference as given, with no copy.
         */
        public Builder setTags(Set<String> tags) {
            config.tags = tags;
            return this;
        }

        public Builder setAssistCallback(AssistCallback assistCallback) {
            config.assistCallback = assistCallback;
            return this;
        }

        public Builder setIdCallback(IdCallback idCallback) {
            config.idCallback = idCallback;
            return this;
        }

        /**
         * Returns the builder's own instance, so building twice yields the same object, and setter
         * calls made after build still change the config already handed out.
         */
        public OptAdSdkConfig build() {
            return config;
        }
    }

    /**
     * Returns the stored list itself, so every caller sees and shares the one list.
     */
    public java.util.List<Double> getRevenueLevels() {
        return revenueLevels;
    }
}
