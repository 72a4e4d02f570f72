/*
 * Plain holder for one download's url, name, code and file path.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity.web;

public class DownloadInfo {
    public String url;
    public String name;
    public int code;
    public String path;
}
