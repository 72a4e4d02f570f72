package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Persian screen for the downloaded passage number, with the language passed under
 * "languge".
 */
class OpenPersianListener implements View.OnClickListener {
    final PersianDownloadCallback callback;

    OpenPersianListener(PersianDownloadCallback e) {
        this.callback = e;
    }

    @Override
    public void onClick(View view) {
        Intent b = new Intent(this.callback.activity, Persian.class);
        b.putExtra("languge", "persian");
        b.putExtra("number", this.callback.number);
        this.callback.activity.startActivity(b);
    }
}
