/*
 * Read-only holder for an app version record: name, numeric code, download address and a forced
 * flag.
 */
package com.bradevia.jiewu.data.model;

public class AppVersionModel {
    String versionName, downloadUrl;
    int versionCode;
    boolean forced;

    public String getVersionName() { return versionName; }
    public String getDownloadUrl() { return downloadUrl; }
    public int getVersionCode() { return versionCode; }
    public boolean isForced() { return forced; }
}
