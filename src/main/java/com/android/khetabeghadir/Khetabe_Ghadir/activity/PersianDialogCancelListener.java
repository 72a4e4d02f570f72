/*
 * Click handler that closes the NoSoundDialog it was built with by calling cancel(); it is built
 * from a Persian activity together with that dialog.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.NoSoundDialog;

class PersianDialogCancelListener implements View.OnClickListener
{
    final NoSoundDialog dialog;
    final Persian persian;

    PersianDialogCancelListener(Persian context, NoSoundDialog noSoundDialog)
    {
        persian = context;
        dialog = noSoundDialog;
    }

    public void onClick(View view)
    {
        dialog.cancel();
    }
}
