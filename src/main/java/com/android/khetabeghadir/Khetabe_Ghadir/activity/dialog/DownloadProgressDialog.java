/*
 * Untitled download dialog with cancel and pause buttons, a progress bar and a wait message,
 * styled with a bold font from assets. The empty onBackPressed means the Back key never closes it,
 * so it closes only when code calls cancel() or dismiss(). Every view field is assigned in
 * onCreate, so they stay null until the dialog is first shown.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;

public class DownloadProgressDialog extends Dialog
{
    ProgressBar progressBar;
    Button cancelButton;
    Button pauseButton;
    TextView nameText;
    Activity activity;

    public DownloadProgressDialog(Activity activity)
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
        // The no-title feature is requested before setContentView because Android rejects the
        // request once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_download);

        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/BMitraBd.ttf");

        cancelButton = (Button) findViewById(R.id.btnCancel);
        cancelButton.setText("انصراف");
        cancelButton.setTypeface(typeface);

        pauseButton = (Button) findViewById(R.id.btnPauseDownload);
        pauseButton.setText("توقف");
        pauseButton.setTypeface(typeface);

        // The progress bar is only looked up here; nothing in this class changes its value.
        progressBar = (ProgressBar) findViewById(R.id.prgDownload);

        nameText = (TextView) findViewById(R.id.txtNameDownload);
        nameText.setText("لطفا تا اتمام دانلود منتظر بمانید");
        nameText.setTypeface(typeface);
    }
}
