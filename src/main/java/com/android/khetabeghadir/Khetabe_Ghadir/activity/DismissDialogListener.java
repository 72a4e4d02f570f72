/*
 * Handles the negative button of the download-finished prompt that PersianDownloadCallback opens.
 * Clicking it only cancels that prompt and starts no other screen.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.NoSoundDialog;

class DismissDialogListener implements View.OnClickListener {
    final PersianDownloadCallback callback;
    final NoSoundDialog dialog;

    DismissDialogListener(PersianDownloadCallback callback, NoSoundDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
