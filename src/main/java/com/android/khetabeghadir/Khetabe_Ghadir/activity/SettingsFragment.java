package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.android.khetabeghadir.Khetabe_Ghadir.R;

/**
 * The preference list that Settings shows where fragments are available.
 */
public class SettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
