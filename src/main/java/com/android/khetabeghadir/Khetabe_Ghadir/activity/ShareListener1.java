package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

/**
 * Shares the shown passage.
 */
class ShareListener1 implements View.OnClickListener {
    final Persian activity;

    ShareListener1(Persian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareListener.share(activity, activity.text, null);
    }
}
