/*
 * Preference screen opened from a passage screen, which passes its own simple class name in
 * "activityName", plus its number and language. The settings come from the settings XML through a
 * fragment, or are added straight to the activity when the framework has no fragment manager. On
 * back it rebuilds an intent to the calling activity from that name and returns to it in a cleared
 * task.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.android.khetabeghadir.Khetabe_Ghadir.R;

public class Settings extends PreferenceActivity {
    String targetActivity;
    Integer number;
    String language;
    protected void loadPreferences() {
        addPreferencesFromResource(R.xml.settings);
    }

    @TargetApi(11)
    protected void showFragmentPreferences() {
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }

    @Override public void onBackPressed() {
        Intent i = new Intent();
        // The target class is the activity package plus the passed simple name; "Persian" resolves
        // to the Persian activity in this package.
        i.setClassName(Settings.this, "com.android.khetabeghadir.Khetabe_Ghadir.activity." + targetActivity);
        // 0 is the default when no number was passed, so it is not forwarded.
        if (number != 0)
            i.putExtra("number", number);
        // The literal string "null" counts as no language, and the extra is then left out.
        if (!language.equals("null"))
            i.putExtra("languge",language);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        targetActivity = getIntent().getStringExtra("activityName");
        number = getIntent().getIntExtra("number",0);
        language = getIntent().getStringExtra("languge");
        Log.i("activity  ", targetActivity);
        // Preference fragments are used only where the framework offers getFragmentManager
        try {
            getClass().getMethod("getFragmentManager");
            showFragmentPreferences();
        } catch (NoSuchMethodException e) {
            loadPreferences();
        }
    }
}
