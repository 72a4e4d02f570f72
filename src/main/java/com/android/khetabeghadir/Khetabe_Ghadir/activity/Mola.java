/*
 * Shows the introduction title in a bundled font, sized and spaced from the user's saved
 * preferences, and on Back returns to Home as a fresh task.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;

/**
 * Introduction screen, shown in the text size and line spacing chosen in Settings.
 */
public class Mola extends Activity {

    TextView molaText;

    public void setupViews() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        molaText = (TextView) findViewById(R.id.txtMola);
        // Both settings are stored as strings. The defaults 20 and 10 apply when a setting is
        // unset, and a value that is not a number makes parseFloat throw.
        molaText.setTextSize(Float.parseFloat(preferences.getString("USER_SELECTED_SIZE", "20")));
        // The first argument is extra spacing added to each line. Multiplier 1 keeps normal
        // spacing, so a setting of 15 adds 15.
        molaText.setLineSpacing(Float.parseFloat(preferences.getString("USER_SELECTED_SPACE", "10")), 1);
        molaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BMitraBd.ttf"));
        molaText.setText("مقدمه\u200cی خطابه\u200cی غدیر");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mola);
        setupViews();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Mola.this, Home.class);
        // NEW_TASK together with CLEAR_TASK leaves Home as the only activity in its task, so
        // repeated Back presses do not pile screens up.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
}
