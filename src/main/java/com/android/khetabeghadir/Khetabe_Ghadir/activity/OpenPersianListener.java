/*
 * Handles the yes button of the Persian download-finished prompt. It starts the Persian activity
 * with languge set to persian and with the callback's number, so that screen opens the same entry
 * that was just downloaded.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.content.Intent;
import android.view.View;

class OpenPersianListener implements View.OnClickListener {
    final PersianDownloadCallback callback;

    OpenPersianListener(PersianDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.callback.activity, Persian.class);
        intent.putExtra("languge", "persian");
        intent.putExtra("number", this.callback.number);
        this.callback.activity.startActivity(intent);
    }
}
