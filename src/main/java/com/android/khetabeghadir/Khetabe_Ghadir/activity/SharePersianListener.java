/*
 * Click handler that hands the Persian screen's current text to ShareListener.share with no file,
 * so the chooser offers a text/plain send.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

/**
 * Shares the shown passage.
 */
class SharePersianListener implements View.OnClickListener {
    final Persian activity;

    SharePersianListener(Persian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareListener.share(activity, activity.text, null);
    }
}
