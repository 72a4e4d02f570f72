/*
 * Click handler that abandons a sedghi download. It turns keepFile off on the activity's shared
 * downloader, deletes the sedghi row for position and closes the progress dialog.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.DownloadProgressDialog;

class SedghiCancelListener implements View.OnClickListener {
    final Download_Faraz activity;
    final int position;
    final DownloadProgressDialog progressDialog;

    SedghiCancelListener(Download_Faraz activity, int position, DownloadProgressDialog progressDialog) {
        this.activity = activity;
        this.position = position;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View view) {
        // These mirror the -2 branch of SedghiDownloadCallback, so a user cancel and that status
        // leave the same database and downloader state.
        activity.downloader.setKeepFile(false);
        activity.database.deleteSedghiSound(position);
        progressDialog.cancel();
    }
}
