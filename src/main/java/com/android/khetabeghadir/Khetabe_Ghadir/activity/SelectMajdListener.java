/*
 * Handles the yes button of the majd download prompt. It saves majd under USER_SELECTED_SOUND in
 * the default shared preferences and then starts the arabic activity with languge set to arabic
 * and the callback's number.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class SelectMajdListener implements View.OnClickListener {
    final MajdDownloadCallback callback;

    SelectMajdListener(MajdDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.callback.activity).edit();
        editor.putString("USER_SELECTED_SOUND", "majd");
        // commit writes the value synchronously before the new screen starts, and arabic.onCreate
        // reads this key to choose the majd table.
        editor.commit();
        Intent i = new Intent(this.callback.activity, arabic.class);
        i.putExtra("languge", "arabic");
        i.putExtra("number", this.callback.number);
        this.callback.activity.startActivity(i);
    }
}
