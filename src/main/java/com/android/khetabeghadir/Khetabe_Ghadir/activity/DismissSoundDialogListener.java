/*
 * Handles the negative button of the download-finished prompt that MajdDownloadCallback opens.
 * Clicking it only cancels that prompt and starts no other screen.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.NoSoundDialog;

class DismissSoundDialogListener implements View.OnClickListener {
    final MajdDownloadCallback callback;
    final NoSoundDialog dialog;

    DismissSoundDialogListener(MajdDownloadCallback callback, NoSoundDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
