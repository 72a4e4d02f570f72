/*
 * Click handler that stores "sedghi" under USER_SELECTED_SOUND in the default shared preferences,
 * then opens the arabic activity with language "arabic" and the owner's number as extras.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class ArabicSoundListener implements View.OnClickListener
{
    final SedghiDownloadCallback owner;

    ArabicSoundListener(SedghiDownloadCallback owner)
    {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(owner.activity).edit();
        editor.putString("USER_SELECTED_SOUND", "sedghi");
        // commit() writes synchronously, so the preference is saved before the activity starts.
        editor.commit();
        Intent intent = new Intent(owner.activity, arabic.class);
        intent.putExtra("languge", "arabic");
        intent.putExtra("number", owner.number);
        owner.activity.startActivity(intent);
    }
}
