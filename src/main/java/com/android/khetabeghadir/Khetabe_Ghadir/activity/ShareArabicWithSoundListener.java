package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

/**
 * Shares the shown passage with the section's audio file.
 */
class ShareArabicWithSoundListener implements View.OnClickListener {
    final arabic activity;

    ShareArabicWithSoundListener(arabic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareListener.share(activity, activity.verseText, activity.file);
    }
}
