/*
 * Receives download progress as a whole percent, or -2 when a run fails.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity.web;

public interface ProgressListener {
    public void onProgress(int progress);
}
