/*
 * Click handler that closes the NoSoundDialog it was built with by calling cancel(); it is built
 * from a SedghiDownloadCallback owner together with that dialog.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.NoSoundDialog;

class NoSoundCancelListener implements View.OnClickListener
{
    final NoSoundDialog dialog;
    final SedghiDownloadCallback owner;

    NoSoundCancelListener(SedghiDownloadCallback owner, NoSoundDialog noSoundDialog)
    {
        this.owner = owner;
        dialog = noSoundDialog;
    }

    public void onClick(View view)
    {
        dialog.cancel();
    }
}
