/*
 * Receives progress reports for a download tracked in the Persian sound table. A status of -2
 * discards the download; any other value moves the progress bar and percent text of the dialog.
 * When status is exactly 100 and the activity's downloadActive flag is set, it clears the flag and
 * opens a prompt. OpenPersianListener goes on the prompt's yes button and DismissDialogListener on
 * its no button, and both receive this callback.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.DownloadProgressDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.NoSoundDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.ProgressListener;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

class PersianDownloadCallback implements ProgressListener {
    final Download_Faraz activity;
    final SermonDatabase store;
    final int number;
    final DownloadProgressDialog progressDialog;
    final ProgressBar progress;
    final TextView percentText;

    PersianDownloadCallback(Download_Faraz activity, SermonDatabase store, int number, DownloadProgressDialog progressDialog, ProgressBar progress, TextView percentText) {
        this.activity = activity;
        this.store = store;
        this.number = number;
        this.progressDialog = progressDialog;
        this.progress = progress;
        this.percentText = percentText;
    }

    @Override
    public void onProgress(int status) {
        // Turns keepFile off and deletes row number from the Persian table before closing the
        // dialog, the same steps a cancel takes in the other sound tables.
        if(status == -2) {
            activity.downloader.setKeepFile(false);
            store.deletePersianSound(number);
            progressDialog.cancel();
        } else {
            progress.setProgress(status);
            percentText.setText(status + "%");

            // For example, status 100 first writes 100% and then overwrites it with the completion
            // text, and the progress dialog closes at that point.
            if(status >= 100) {
                percentText.setText("Download Complete");
                progressDialog.cancel();
            }
        }

        // Uses == 100 rather than >= 100, so only an exact 100 opens the prompt. Resetting
        // downloadActive at once stops later reports from opening it again.
        if(status == 100 && activity.downloadActive) {
            activity.downloadActive = false;
            final NoSoundDialog dialog = new NoSoundDialog(activity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
            Button yesButton = (Button) dialog.findViewById(R.id.btnYes);
            Button noButton = (Button) dialog.findViewById(R.id.btnNo);

            TextView txt = (TextView) dialog.findViewById(R.id.txt_noSound);
            txt.setText("با موفقیت دانلود شد.\nآیا مایلید به صفحه صدای دانلود شده منتقل شوید؟");
            // Both listeners reach the activity and number through this callback instead of
            // copying them.
            yesButton.setOnClickListener(new OpenPersianListener(this));
            noButton.setOnClickListener(new DismissDialogListener(this, dialog));
        }
    }
}
