/*
 * Untitled progress dialog on dialog_upload that ignores Back and only looks up its text and
 * progress bar. UploadTask shows it, sets the text and font on txt_uploadDialog itself, and
 * cancels it when the upload finishes.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;

public class UploadProgressDialog extends Dialog
{
    ProgressBar progressBar;
    TextView uploadText;
    Activity activity;

    public UploadProgressDialog(Activity activity)
    {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onBackPressed()
    {
        // The back button does not close this dialog
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The title feature must be removed before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_upload);

        uploadText = (TextView) findViewById(R.id.txt_uploadDialog);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_Upload);
    }
}
