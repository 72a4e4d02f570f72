package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

/**
 * Shares the shown passage with the section's audio file.
 */
class SharePersianWithSoundListener implements View.OnClickListener {
    final Persian activity;

    SharePersianWithSoundListener(Persian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareListener.share(activity, activity.text, activity.audioFile);
    }
}
