/*
 * Untitled yes/no dialog that loads dialog_delete and gives both buttons and the message their
 * text and a bold font from assets. Nothing here sets click behavior. The buttons are only
 * assigned in onCreate, which runs on the first show(), so callers can use these fields only after
 * that.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;

public class DeleteConfirmDialog extends Dialog
{
    Activity activity;
    Button yesButton;
    Button noButton;
    TextView deleteMessage;

    public DeleteConfirmDialog(Activity activity)
    {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires the window feature to be requested before setContentView; calling it
        // later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);

        // The font is loaded from assets again on each onCreate.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/BMitraBd.ttf");

        yesButton = (Button) findViewById(R.id.btnYes);
        yesButton.setText("بله");
        yesButton.setTypeface(typeface);

        noButton = (Button) findViewById(R.id.btnNo);
        noButton.setText("خیر");
        noButton.setTypeface(typeface);

        deleteMessage = (TextView) findViewById(R.id.txtDelete);
        deleteMessage.setText("قبلا این صدا را دانلود کرده اید\nآیا نیازی به حذف صدا است");
        deleteMessage.setTypeface(typeface);
    }
}
