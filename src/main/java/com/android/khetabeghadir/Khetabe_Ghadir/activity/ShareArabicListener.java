/*
 * Click handler that hands the arabic screen's current verseText to ShareListener.share with no
 * file, so the chooser offers a text/plain send.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

/**
 * Shares the shown passage.
 */
class ShareArabicListener implements View.OnClickListener {
    final arabic activity;

    ShareArabicListener(arabic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareListener.share(activity, activity.verseText, null);
    }
}
