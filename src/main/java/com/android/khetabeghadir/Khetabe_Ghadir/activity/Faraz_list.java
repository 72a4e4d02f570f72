/*
 * Shows eleven buttons, each tied to a number from 1 to 11, and opens a reading screen for the
 * tapped number in the language this screen was started with. onCreate reads the "languge" extra
 * into the language field and then calls setupButtons, which makes this activity the click
 * listener of every button. onClick uses that field to pick the target activity and its language
 * extra, then adds a "number" extra taken from the tapped button. Back clears the task and returns
 * to Language_list.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.khetabeghadir.Khetabe_Ghadir.R;

public class Faraz_list extends Activity implements View.OnClickListener {

    /**
     * Language key copied from the incoming intent in onCreate and read on every tap;
     * Language_list sends one of arabic, persian, english, german, spanish or french.
     */
    String language;

    /**
     * Finds the eleven buttons of the faraz_list layout, gives each a fixed label and the shared
     * typeface, and routes their taps to onClick. It must run after setContentView, because
     * findViewById only searches the current content view.
     */
    public void setupButtons() {

        // The font asset is loaded once and reused by all eleven buttons.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/BMitraBd.ttf");

        Button btnKhotbe1 = (Button) findViewById(R.id.btnKhotbe1);
        // With this activity as the listener, every tap reaches the same onClick, which tells the
        // buttons apart by view id.
        btnKhotbe1.setOnClickListener(this);
        btnKhotbe1.setText("\u0641\u0640\u0640\u0640\u0631\u0627\u0632 \u0627\u0648\u0644");
        btnKhotbe1.setTypeface(font);

        Button btnKhotbe2 = (Button) findViewById(R.id.btnKhotbe2);
        btnKhotbe2.setOnClickListener(this);
        btnKhotbe2.setText("\u0641\u0640\u0640\u0640\u0631\u0627\u0632 \u062f\u0648\u0645");
        btnKhotbe2.setTypeface(font);

        Button btnKhotbe3 = (Button) findViewById(R.id.btnKhotbe3);
        btnKhotbe3.setOnClickListener(this);
        btnKhotbe3.setText("\u0641\u0640\u0640\u0640\u0631\u0627\u0632 \u0633\u0648\u0645");
        btnKhotbe3.setTypeface(font);

        Button btnKhotbe4 = (Button) findViewById(R.id.btnKhotbe4);
        btnKhotbe4.setOnClickListener(this);
        btnKhotbe4.setText("\u0641\u0640\u0640\u0640\u0631\u0627\u0632 \u0686\u0647\u0627\u0631\u0645");
        btnKhotbe4.setTypeface(font);

        Button btnKhotbe5 = (Button) findViewById(R.id.btnKhotbe5);
        btnKhotbe5.setOnClickListener(this);
        btnKhotbe5.setText("\u0641\u0640\u0640\u0640\u0631\u0627\u0632 \u067e\u0646\u062c\u0645");
        btnKhotbe5.setTypeface(font);

        Button btnKhotbe6 = (Button) findViewById(R.id.btnKhotbe6);
        btnKhotbe6.setOnClickListener(this);
        btnKhotbe6.setText("\u0641\u0640\u0640\u0640\u0631\u0627\u0632 \u0634\u0634\u0645");
        btnKhotbe6.setTypeface(font);

        Button btnKhotbe7 = (Button) findViewById(R.id.btnKhotbe7);
        btnKhotbe7.setOnClickListener(this);
        btnKhotbe7.setText("\u0641\u0640\u0640\u0640\u0631\u0627\u0632 \u0647\u0641\u062a\u0645");
        btnKhotbe7.setTypeface(font);

        Button btnKhotbe8 = (Button) findViewById(R.id.btnKhotbe8);
        btnKhotbe8.setOnClickListener(this);
        btnKhotbe8.setText("\u0641\u0640\u0640\u0640\u0631\u0627\u0632 \u0647\u0634\u062a\u0645");
        btnKhotbe8.setTypeface(font);

        Button btnKhotbe9 = (Button) findViewById(R.id.btnKhotbe9);
        btnKhotbe9.setOnClickListener(this);
        btnKhotbe9.setText("\u0641\u0640\u0640\u0640\u0631\u0627\u0632 \u0646\u0647\u0645");
        btnKhotbe9.setTypeface(font);

        Button btnKhotbe10 = (Button) findViewById(R.id.btnKhotbe10);
        btnKhotbe10.setOnClickListener(this);
        btnKhotbe10.setText("\u0641\u0640\u0640\u0640\u0631\u0627\u0632 \u062f\u0647\u0645");
        btnKhotbe10.setTypeface(font);

        Button btnKhotbe11 = (Button) findViewById(R.id.btnKhotbe11);
        btnKhotbe11.setOnClickListener(this);
        btnKhotbe11.setText("\u0641\u0640\u0640\u0640\u0631\u0627\u0632 \u06cc\u0627\u0632\u062f\u0647\u0645");
        btnKhotbe11.setTypeface(font);

    }

    @Override
    public void onBackPressed() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
        // Language_list becomes the only screen left; finish then ends this instance.
        Intent inLanguageList = new Intent(this, Language_list.class);
        inLanguageList.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        inLanguageList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        inLanguageList.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(inLanguageList);
        finish();
    }

    /**
     * Builds one intent in two steps: the language picks the target class and the "languge" extra,
     * then the view id picks the "number" extra. For example, with language "german" and a tap on
     * btnKhotbe3, Text_other opens with languge=german and number=3.
     */
    @Override
    public void onClick(View v) {
        Intent in;
        int id = v.getId();
        // equals is called on the field itself, so onCreate has to set language before any tap
        // arrives.
        if (language.equals("persian")) {
            in = new Intent(this, Persian.class);
            in.putExtra("languge", "persian");
        } else if (language.equals("arabic")) {
            in = new Intent(this, arabic.class);
            in.putExtra("languge", "arabic");
        } else {
            in = new Intent(this, Text_other.class);
            if (language.equals("english")) {
                in.putExtra("languge", "english");
            } else if (language.equals("german")) {
                in.putExtra("languge", "german");
            } else if (language.equals("french")) {
                in.putExtra("languge", "french");
            } else if (language.equals("spanish")) {
                in.putExtra("languge", "spanish");
            }
        }
        // Each case adds its own number from 1 to 11 and starts the activity; a view whose id
        // matches no case leaves the prepared intent unused.
        switch (id) {
            case R.id.btnKhotbe1: {
                in.putExtra("number", 1);
                startActivity(in);
            }
            break;
            case R.id.btnKhotbe2: {
                in.putExtra("number", 2);
                startActivity(in);
            }
            break;
            case R.id.btnKhotbe3: {
                in.putExtra("number", 3);
                startActivity(in);
            }
            break;
            case R.id.btnKhotbe4: {
                in.putExtra("number", 4);
                startActivity(in);
            }
            break;
            case R.id.btnKhotbe5: {
                in.putExtra("number", 5);
                startActivity(in);
            }
            break;
            case R.id.btnKhotbe6: {
                in.putExtra("number", 6);
                startActivity(in);
            }
            break;
            case R.id.btnKhotbe7: {
                in.putExtra("number", 7);
                startActivity(in);
            }
            break;
            case R.id.btnKhotbe8: {
                in.putExtra("number", 8);
                startActivity(in);
            }
            break;
            case R.id.btnKhotbe9: {
                in.putExtra("number", 9);
                startActivity(in);
            }
            break;
            case R.id.btnKhotbe10: {
                in.putExtra("number", 10);
                startActivity(in);
            }
            break;
            case R.id.btnKhotbe11: {
                in.putExtra("number", 11);
                startActivity(in);
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faraz_list);
        Intent in = getIntent();
        // The "languge" spelling is the key every screen here uses to write and read this extra,
        // so both sides must keep it the same.
        language = in.getStringExtra("languge");
        // Runs after setContentView so the button ids resolve against the faraz_list layout.
        setupButtons();
    }

}
