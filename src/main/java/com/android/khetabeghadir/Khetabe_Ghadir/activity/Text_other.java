/*
 * Shows one passage's translation in English, German, French or Spanish, picked by the "languge"
 * and "number" extras, with text size and line spacing read from shared preferences and no audio.
 * onCreate reads the extras, then calls initViews, loadText and displayText in that order. Back
 * returns to the passage list in a cleared task, and the menu opens the list or Settings, passing
 * what Settings needs to return here.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

public class Text_other extends Activity {

    private final int firstMenuId = 1;
    private final int secondMenuId = 2;
    TextView textView;
    Button shareButton;
    SermonDatabase database = new SermonDatabase(this);
    String language;
    Integer number;
    String text;
    public static SharedPreferences preferences;
    Float textSize;

    /**
     * Needs preferences to be set already; size and spacing are stored as strings, with defaults
     * "20" and "10".
     */
    public  void initViews() {
        textView = (TextView)findViewById(R.id.txt_other);
        textSize = Float.parseFloat(preferences.getString("USER_SELECTED_SIZE", "20"));
        textView.setTextSize(textSize);
        Float lineSpace = Float.parseFloat(preferences.getString("USER_SELECTED_SPACE", "10"));
        textView.setLineSpacing(lineSpace, 1.0f);
        shareButton = (Button) findViewById(R.id.btn_share);
    }

    /**
     * The language must match one of four lowercase names exactly; "german", for example, reads
     * loadGerman(number) and keeps getGerman of the last row. Any other value, or a query with no
     * rows, leaves text null and the view shows nothing.
     */
    public void loadText() {
        if (language.equals("english")) {
            for (Sermon sermon : database.loadEnglish(number))
                text = sermon.getEnglish();
        } else
            if (language.equals("german")) {
            for (Sermon sermon : database.loadGerman(number))
                text = sermon.getGerman();
        } else
            if (language.equals("french")) {
            for (Sermon sermon : database.loadFrench(number))
                text = sermon.getFrench();
        } else
            if (language.equals("spanish")) {
            for (Sermon sermon : database.loadSpanish(number))
                text = sermon.getSpanish();
        }
    }

    public void displayText() {
        textView.setText(text);
    }

    /**
     * Returns to Faraz_list with the current language; the flags clear the task so this screen is
     * not kept beneath the list.
     */
    @Override public void onBackPressed() {
        Intent intent = new Intent(this , Faraz_list.class);
        intent.putExtra("languge" , language);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_other);
        preferences = PreferenceManager.getDefaultSharedPreferences(Text_other.this);
        Intent intent = getIntent();
        language = intent.getStringExtra("languge");
        number = intent.getIntExtra("number",0);
        initViews();
        loadText();
        displayText();
        shareButton.setOnClickListener(new ShareListener(this));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, firstMenuId, 0, "فرازها");
        menu.add(0, secondMenuId, 0, "تنظیمات");
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Settings gets "Text_other" as activityName along with the language and number, which it uses
     * to rebuild the intent back to this passage.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case firstMenuId:
                Intent intent1 = new Intent(this, Faraz_list.class);
                intent1.putExtra("languge", language);
                startActivity(intent1);
                break;
            case secondMenuId:
                Intent intent2 = new Intent(this, Settings.class);
                intent2.putExtra("activityName","Text_other");
                intent2.putExtra("languge", language);
                intent2.putExtra("number", number);
                startActivity(intent2);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
