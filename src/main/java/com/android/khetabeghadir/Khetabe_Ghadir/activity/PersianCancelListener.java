/*
 * Click handler for a download progress dialog that tells the Download_Faraz activity's downloader
 * not to keep the file, removes the Persian sound entry at the stored position from its database,
 * then cancels the dialog.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.DownloadProgressDialog;

class PersianCancelListener implements View.OnClickListener{
    final Download_Faraz download_faraz;
    final DownloadProgressDialog persianDialog;
    final int position;
    PersianCancelListener(Download_Faraz downloadFaraz,int position,DownloadProgressDialog persianDialog){
        download_faraz=downloadFaraz;
        this.position=position;
        this.persianDialog=persianDialog;
    }
    public void onClick(View v){
        // stop the background download
        download_faraz.downloader.setKeepFile(false);
        // position is captured when the listener is built, so the entry deleted is the one chosen
        // then, even if the list changes later.
        download_faraz.database.deletePersianSound(position);
        persianDialog.cancel();
    }
}
