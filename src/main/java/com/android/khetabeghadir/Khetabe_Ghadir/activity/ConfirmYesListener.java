/*
 * Handles the positive button of the delete confirmation dialog. It reads the sound file name from
 * the given sermon list and picks the directory and table that match the activity's soundName. It
 * then removes the row at position, deletes that file from storage and closes the dialog.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.DeleteConfirmDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.G;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;

import java.io.File;
import java.util.List;

class ConfirmYesListener implements View.OnClickListener {
    final Download_Faraz activity;
    final List<Sermon> files;
    final int position;
    final DeleteConfirmDialog dialog;

    ConfirmYesListener(Download_Faraz activity, List<Sermon> files, int position, DeleteConfirmDialog dialog) {
        this.activity = activity;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // After this loop soundPath holds the sound of the last entry in files. With an empty list
        // it keeps whatever value it had before.
        for (Sermon item : files) {
            activity.soundPath = item.getSound();
        }

        // The three checks compare soundName with different literals, so at most one matches, and
        // the file and the deleted row come from the same sound directory.
        File file = null;
        if (activity.soundName.equals("persian")) {
            file = new File(G.persianSoundDir + "/" + activity.soundPath);
            activity.database.deletePersianSound(position);
        }

        if (activity.soundName.equals("majd")) {
            file = new File(G.majdSoundDir + "/" + activity.soundPath);
            activity.database.deleteMajdSound(position);
        }

        if (activity.soundName.equals("sedghi")) {
            file = new File(G.sedghiSoundDir + "/" + activity.soundPath);
            activity.database.deleteSedghiSound(position);
        }

        file.delete();
        dialog.cancel();
    }
}
