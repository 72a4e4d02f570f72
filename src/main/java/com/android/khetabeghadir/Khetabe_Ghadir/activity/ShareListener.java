package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Opens the share chooser with the shown passage. share is used by the other readers' share
 * buttons too; with a sound file it is attached as an mp3 stream beside the text.
 */
class ShareListener implements View.OnClickListener {
    final Text_other activity;

    ShareListener(Text_other activity) {
        this.activity = activity;
    }

    static void share(Activity activity, String text, File sound) {
        Intent share = new Intent(Intent.ACTION_SEND);
        if (sound == null) {
            share.setType("text/plain");
        } else {
            share.setType("audio/mpeg");
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(sound));
        }
        share.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(share, "اشتراک"));
    }

    @Override
    public void onClick(View view) {
        share(activity, activity.text, null);
    }
}
