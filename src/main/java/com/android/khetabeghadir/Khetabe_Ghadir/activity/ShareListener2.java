package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

/**
 * Shares the shown passage with the section's audio file.
 */
class ShareListener2 implements View.OnClickListener {
    final Persian activity;

    ShareListener2(Persian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareListener.share(activity, activity.text, activity.audioFile);
    }
}
