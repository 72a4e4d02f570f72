/*
 * Lets the user pick one of six languages and opens Faraz_list with that choice in the "languge"
 * extra. On creation it fills SermonDatabase with eleven Sermon records when listSoundNumbers
 * returns an empty list, then sets up the buttons. Every button shares one onClick, which only
 * varies the language value. Back clears the task and reopens Home.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

public class Language_list extends Activity implements View.OnClickListener {

    /**
     * Built during field initialization with this activity as context, so it exists before
     * onCreate and is shared by populateDatabase and onCreate.
     */
    SermonDatabase database = new SermonDatabase(this);

    /**
     * Looks up the six language buttons, labels them, applies one shared typeface and makes this
     * activity their click listener; it needs the language_list layout to be set first.
     */
    public void setupButtons() {

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/BMitraBd.ttf");

        Button btnArabi = (Button) findViewById(R.id.btn_arabi);
        btnArabi.setOnClickListener(this);
        btnArabi.setText("\u0639\u0631\u0628\u06cc");
        btnArabi.setTypeface(font);

        Button btnPersian = (Button) findViewById(R.id.btn_persian);
        btnPersian.setOnClickListener(this);
        btnPersian.setText("\u0641\u0627\u0631\u0633\u06cc");
        btnPersian.setTypeface(font);

        Button btnEnglish = (Button) findViewById(R.id.btn_english);
        btnEnglish.setOnClickListener(this);
        btnEnglish.setText("\u0627\u0646\u06af\u0644\u06cc\u0633\u06cc");
        btnEnglish.setTypeface(font);

        Button btnGerman = (Button) findViewById(R.id.btn_german);
        btnGerman.setOnClickListener(this);
        btnGerman.setText("\u0622\u0644\u0645\u0627\u0646\u06cc");
        btnGerman.setTypeface(font);

        Button btnSpanish = (Button) findViewById(R.id.btn_spanish);
        btnSpanish.setOnClickListener(this);
        btnSpanish.setText("\u0627\u0633\u067e\u0627\u0646\u06cc\u0627\u06cc\u06cc");
        btnSpanish.setTypeface(font);

        Button btnFrench = (Button) findViewById(R.id.btn_french);
        btnFrench.setOnClickListener(this);
        btnFrench.setText("\u0641\u0631\u0627\u0646\u0633\u0647");
        btnFrench.setTypeface(font);

    }

    /**
     * Calls clearSound, then inserts eleven Sermon records numbered 1 to 11, each naming three
     * files in one pattern. For example, number 7 gets "07.mp3", "m7.mp3" and "s7.mp3": the first
     * name is padded to two digits, the m and s names are not.
     */
    public void populateDatabase() {
        database.clearSound();

        database.insertSound(new Sermon(1, "01.mp3", "m1.mp3", "s1.mp3"));
        database.insertSound(new Sermon(2, "02.mp3", "m2.mp3", "s2.mp3"));
        database.insertSound(new Sermon(3, "03.mp3", "m3.mp3", "s3.mp3"));
        database.insertSound(new Sermon(4, "04.mp3", "m4.mp3", "s4.mp3"));
        database.insertSound(new Sermon(5, "05.mp3", "m5.mp3", "s5.mp3"));
        database.insertSound(new Sermon(6, "06.mp3", "m6.mp3", "s6.mp3"));
        database.insertSound(new Sermon(7, "07.mp3", "m7.mp3", "s7.mp3"));
        database.insertSound(new Sermon(8, "08.mp3", "m8.mp3", "s8.mp3"));
        database.insertSound(new Sermon(9, "09.mp3", "m9.mp3", "s9.mp3"));
        database.insertSound(new Sermon(10, "10.mp3", "m10.mp3", "s10.mp3"));
        database.insertSound(new Sermon(11, "11.mp3", "m11.mp3", "s11.mp3"));
    }

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK leaves Home as the only activity in the task before this one
        // finishes.
        Intent inHome = new Intent(this, Home.class);
        inHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        inHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        inHome.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(inHome);
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent in;
        int id = v.getId();
        in = new Intent(this, Faraz_list.class);
        switch (id) {
            case R.id.btn_arabi: {
                in.putExtra("languge", "arabic");
                startActivity(in);
            }
            break;
            case R.id.btn_persian: {
                in.putExtra("languge", "persian");
                startActivity(in);
            }
            break;
            case R.id.btn_english: {
                in.putExtra("languge", "english");
                startActivity(in);
            }
            break;
            case R.id.btn_german: {
                in.putExtra("languge", "german");
                startActivity(in);
            }
            break;
            case R.id.btn_spanish: {
                in.putExtra("languge", "spanish");
                startActivity(in);
            }
            break;
            case R.id.btn_french: {
                in.putExtra("languge", "french");
                startActivity(in);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_list);
        // Filling runs only when the list is empty, so reopening this screen does not insert the
        // eleven records again.
        if (database.listSoundNumbers().size() == 0) {
            populateDatabase();
        }
        // Runs after setContentView so the button ids resolve in the language_list layout.
        setupButtons();
    }
}
