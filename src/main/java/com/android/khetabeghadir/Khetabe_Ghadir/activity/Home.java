/*
 * Main menu with six buttons, each leading to a screen, two of them only after checking stored
 * data. setupButtons looks up, labels and styles each button and sends its taps to onClick, which
 * switches on the view id. For btnKhotbe and btndownload, onClick asks SermonDatabase for the
 * stored numbers. When that list is empty it hands a target name to a ContentLoader task instead
 * of starting the activity itself. Back clears the task and reopens Main.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

public class Home extends Activity implements View.OnClickListener {

    /**
     * Set once by setupButtons; nothing else in this class reads or changes these fields.
     */
    Button molaButton;
    Button whatKhotbeButton;
    Button khotbeButton;
    Button aboutButton;
    Button settingsButton;
    Button downloadButton;

    public void setupButtons() {

        // One typeface instance is shared by all six buttons.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/BMitraBd.ttf");

        molaButton = (Button) findViewById(R.id.btnMola);
        molaButton.setOnClickListener(this);
        molaButton.setText("\u0645\u0642\u062f\u0645\u0647");
        molaButton.setTypeface(font);

        whatKhotbeButton = (Button) findViewById(R.id.btnWhat_khotbe);
        whatKhotbeButton.setOnClickListener(this);
        whatKhotbeButton.setText("\u0686\u0631\u0627 \u062e\u062a\u0645 \u062e\u0637\u0627\u0628\u0647 \u06cc \u063a\u062f\u06cc\u0631 \u061f");
        whatKhotbeButton.setTypeface(font);

        khotbeButton = (Button) findViewById(R.id.btnKhotbe);
        khotbeButton.setOnClickListener(this);
        khotbeButton.setText("\u062e\u0637\u0627\u0628\u0647 \u06cc \u063a\u062f\u06cc\u0631");
        khotbeButton.setTypeface(font);

        aboutButton = (Button) findViewById(R.id.btnAbout);
        aboutButton.setOnClickListener(this);
        aboutButton.setText("درباره");
        aboutButton.setTypeface(font);

        settingsButton = (Button) findViewById(R.id.btnSettings);
        settingsButton.setOnClickListener(this);
        settingsButton.setText("تنظیمات");
        settingsButton.setTypeface(font);

        downloadButton = (Button) findViewById(R.id.btndownload);
        downloadButton.setOnClickListener(this);
        downloadButton.setText("\u062f\u0627\u0646\u0644\u0648\u062f \u0642\u0631\u0627\u0626\u062a \u062e\u0637\u0627\u0628\u0647 \u06cc \u063a\u062f\u06cc\u0631");
        downloadButton.setTypeface(font);
    }

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK leaves Main as the only activity in the task, and finish closes
        // this one.
        Intent inMain = new Intent(this, Main.class);
        inMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        inMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        inMain.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(inMain);
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent in;
        // A new SermonDatabase is made on every tap, but only the btnKhotbe and btndownload cases
        // query it.
        SermonDatabase db = new SermonDatabase(this);
        int id = v.getId();

        switch (id) {
            case R.id.btnMola: {
                in = new Intent(this, Mola.class);
                startActivity(in);
            }
            break;
            case R.id.btnWhat_khotbe: {
                in = new Intent(this, What_khotbe.class);
                startActivity(in);
            }
            break;
            case R.id.btnKhotbe: {
                // Nothing stored yet: load the content first, then open the requested screen
                if (db.listKhotbeNumbers().size() == 0) {
                    // The task gets this activity as context and the screen name as a plain
                    // string; "RUN" is its single execute argument.
                    ContentLoader task = new ContentLoader(this);
                    task.setTargetActivity("Language_list");
                    task.execute("RUN");

                } else {
                    in = new Intent(this, Language_list.class);
                    startActivity(in);
                }
            }
            break;
            case R.id.btnAbout: {
                in = new Intent(this, About.class);
                startActivity(in);
            }
            break;
            case R.id.btnSettings: {
                in = new Intent(this, Settings.class);
                // Settings gets the caller name "Home", number 0 and the literal string "null" as
                // language, not a null reference.
                in.putExtra("activityName", "Home");
                in.putExtra("number", 0);
                in.putExtra("languge", "null");
                startActivity(in);
            }
            break;
            case R.id.btndownload: {
                // Same empty check as btnKhotbe, with "Download" as the target name.
                if (db.listKhotbeNumbers().size() == 0) {
                    ContentLoader task = new ContentLoader(this);
                    task.setTargetActivity("Download");
                    task.execute("RUN");
                } else {
                    in = new Intent(this, Download.class);
                    startActivity(in);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        // Buttons are set up after setContentView so their ids resolve in the home layout.
        setupButtons();
    }

}
