package com.jalvator.ads.ad.model;

/** The head of the ad SDK's requests: server url, app ids, key and language. */
public class AdHeadParam {
    private String url;
    private String app_id;
    private String ad_app_id;
    private String app_lang;
    private String key;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getAd_app_id() {
        return ad_app_id;
    }

    public void setAd_app_id(String ad_app_id) {
        this.ad_app_id = ad_app_id;
    }

    public void setApp_lang(String app_lang) {
        this.app_lang = app_lang;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
