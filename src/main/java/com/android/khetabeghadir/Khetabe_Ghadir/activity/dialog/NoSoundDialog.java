/*
 * Untitled yes/no dialog on the dialog_nosound layout. It sets the button labels, the message text
 * and a bold font from assets. The message is the same text the delete dialog shows. Button
 * behavior is not set here. NoSoundCancelListener and PersianDialogCancelListener close an
 * instance by calling cancel().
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

public class NoSoundDialog extends Dialog
{
    Activity activity;
    Button yesButton;
    Button noButton;
    TextView noSoundText;

    public NoSoundDialog(Activity activity)
    {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nosound);

        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/BMitraBd.ttf");

        // These fields are assigned only in onCreate, so they are null until the first show().
        yesButton = (Button) findViewById(R.id.btnYes);
        yesButton.setText("بله");
        yesButton.setTypeface(typeface);

        noButton = (Button) findViewById(R.id.btnNo);
        noButton.setText("خیر");
        noButton.setTypeface(typeface);

        noSoundText = (TextView) findViewById(R.id.txt_noSound);
        noSoundText.setText("قبلا این صدا را دانلود کرده اید\nآیا نیازی به حذف صدا است");
        noSoundText.setTypeface(typeface);
    }
}
