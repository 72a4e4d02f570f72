/*
 * Click handler that cancels the NoSoundDialog passed in at construction, closing that dialog when
 * the bound view is clicked.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.NoSoundDialog;

class DialogCancelListener implements View.OnClickListener{
    final arabic activity;
    final NoSoundDialog nosounddialog;
    /**
     * Both references are fixed here, so each listener instance is tied to exactly one dialog.
     */
    DialogCancelListener(arabic activity, NoSoundDialog nosounddialog){
        this.activity=activity;
        this.nosounddialog=nosounddialog;
    }
    public void onClick(View v) {
        nosounddialog.cancel();
    }
}
