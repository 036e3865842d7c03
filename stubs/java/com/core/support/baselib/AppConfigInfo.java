// Stand-in for com.core.support.baselib.AppConfigInfo from the maker's base library (not served by any registry,
// not in this project): the app config model, read from and written to JSON with Gson.
package com.core.support.baselib;

/**
 * App config as delivered by the maker's config service. Field names are the JSON keys. The string values the
 * app passes through AppPreferences.getApp3 are hidden and stay as delivered.
 */
public class AppConfigInfo {

    private String androidkey;
    private String control1;
    private String key1;
    private String key2;
    private String key3;
    private String link1;
    private String link2;
    private String linkdata;
    private String mesageNote;
    private String titleNote;
    private String urlNote;
    private String isforceupdate;
    private int exittype;
    private int ismyads;
    private int isservices;

    public String getAndroidkey() {
        return androidkey;
    }

    public String getControl1() {
        return control1;
    }

    public String getKey1() {
        return key1;
    }

    public String getKey2() {
        return key2;
    }

    public String getKey3() {
        return key3;
    }

    public String getLink1() {
        return link1;
    }

    public String getLink2() {
        return link2;
    }

    public String getLinkdata() {
        return linkdata;
    }

    public String getMesageNote() {
        return mesageNote;
    }

    public String getTitleNote() {
        return titleNote;
    }

    public String getUrlNote() {
        return urlNote;
    }

    public String getIsforceupdate() {
        return isforceupdate;
    }

    public int getExittype() {
        return exittype;
    }

    public int getIsmyads() {
        return ismyads;
    }

    public int getIsservices() {
        return isservices;
    }
}
