/*
 * Switches the activity's downloader between state 2 and state 1 from a single button, using its
 * label as the only record of which state is current. When the label matches the text the else
 * branch writes, state 2 is set and the label flips.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;
import android.widget.Button;

class PersianPauseListener implements View.OnClickListener {
    final Download_Faraz activity;
    final Button button;

    PersianPauseListener(Download_Faraz activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (((String) button.getText()).equals("توقف")) {
            activity.downloader.setState(2);
            button.setText("ادامه");
        } else {
            activity.downloader.setState(1);
            button.setText("توقف");
        }
    }
}
