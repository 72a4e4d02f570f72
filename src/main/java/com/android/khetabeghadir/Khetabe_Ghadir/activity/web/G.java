/*
 * Holds app-wide statics: a Handler that download workers post progress updates to, and three
 * sound folders under external storage, which onCreate creates.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity.web;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;

import java.io.File;

public class G extends Application {
    public static final Handler mainHandler = new Handler();

    public static final String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static final String persianSoundDir = sdcardPath + "/khetabe-ghadir/persian-sound";
    public static final String majdSoundDir = sdcardPath + "/khetabe-ghadir/majd-sound";
    public static final String sedghiSoundDir = sdcardPath + "/khetabe-ghadir/sedghi-sound";

    @Override
    public void onCreate() {
        super.onCreate();

        // mkdirs also makes missing parent folders and simply returns false if the folder already
        // exists.
        new File(persianSoundDir).mkdirs();
        new File(majdSoundDir).mkdirs();
        new File(sedghiSoundDir).mkdirs();
    }
}
