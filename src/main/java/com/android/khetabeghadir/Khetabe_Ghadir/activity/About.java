/*
 * Shows a fixed block of credits and contact text in one TextView, styled with the user's text
 * size and line spacing from the default shared preferences and with a bundled font. onCreate
 * inflates the layout and then calls loadContent, which looks up the view and applies the
 * preferences, font and text. The options menu adds a single settings entry that opens Settings
 * with extras naming this screen. Back replaces the whole task with Home instead of returning to
 * the previous screen.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;

/* ---------------------------------------------
 * ---------------------------------------------
 *  sets About Screen: credits and contact information,
 *  shown with the user's selected text size and line spacing.
 * ---------------------------------------------
 * ---------------------------------------------
 */
public class About extends Activity {

	/**
	 * Set by loadContent; it stays null until loadContent has run after setContentView.
	 */
	TextView aboutText;

	/**
	 * Static, so it is shared by every instance and reassigned on each loadContent call.
	 */
	public static SharedPreferences preferences;

	/**
	 * Because it is final with a constant initializer, it can serve as the switch case label in
	 * onOptionsItemSelected as well as the menu item id.
	 */
	private final int settingsMenuId = 1;
	
	//user settings
	Float lineSpacing, textSize; 
	
	//while going back open the main page
	@Override
	public void onBackPressed() {
	  Intent intent = new Intent(About.this, Home.class);
	  // NEW_TASK together with CLEAR_TASK empties the current task, so Home becomes its only
	  // activity and back from Home does not return here.
	  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
	  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
	  intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	  startActivity(intent);
	  finish();
	}
	
	public void loadContent()
    {
	    aboutText = (TextView) findViewById(R.id.txtAbout);
	    
	    //read user selected, prefered text size
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Preferences are stored as strings, so a missing key gives the default "20"; a
        // non-numeric stored value throws NumberFormatException and stops onCreate.
        textSize = Float.parseFloat(preferences.getString("USER_SELECTED_SIZE", "20"));
        aboutText.setTextSize(textSize);
        
        //read user selected, prefered space between lines
        lineSpacing = Float.parseFloat(preferences.getString("USER_SELECTED_SPACE", "10"));
        // The first argument is extra space added to each line and the multiplier of 1 keeps
        // normal height, so the default "10" adds 10 to every line.
        aboutText.setLineSpacing(lineSpacing, 1);
        
        // Loaded from the APK assets on each call; the path must match the asset name exactly.
        Typeface font = Typeface
                .createFromAsset(getAssets(),
                        "fonts/BMitraBd.ttf");

        aboutText.setTypeface(font);
	    
	    //write the about text
	    aboutText.setText( "به نام خدا" + "\n" +
	    			 "\n" +
	    			 "\n" +
	    			 "این خطابه شیرین را ورق بزن..." + "\n" +
	    			 "مرواریدهای کلماتش را دانه دانه بشمار..." + "\n" +
	    			 "و تک نگین سخنان پیامبر صلی الله علیه و آله و سلم را بر انگشتری دل\u200cهای دیگران بگذار" + "\n" +
	    			 "و چشم دل ها را روشن کن\u200c، هم صدا با پیامبر صلی الله علیه و آله و سلم که فرمودند :" + "\n" +
	    			 "\u0641\u064e\u0644\u0652\u064a\u064f\u0628\u064e\u0644\u0651\u0650\u063a\u0650 \u0627\u0644\u0652\u062d\u0627\u0636\u0650\u0631\u064f \u0627\u0644\u0652\u063a\u0627\u0626\u0650\u0628\u064e... حاضران به غائبان برسانند." + "\n" +
	    			 "\n" +
	    			 "-------------------------"+"\n" +
	    			 "ترجمه و متن عربی : برگرفته از کتاب سروش آفتاب نوشته سید حسین حسینی" + "\n" +
	    			 "-------------------------"+"\n" +
	    			 "ایمیل : info@contact.example"+"\n"
	    			);
	    
    }  


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about);
		
		// Must follow setContentView, since findViewById in loadContent needs the inflated layout.
		loadContent();
	}
    
    
  //Create Settings menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
    	
    	// Uses the same id that onOptionsItemSelected matches, with no group and no explicit
    	// order.
    	menu.add(Menu.NONE, this.settingsMenuId, Menu.NONE, "تنظیمات").setIcon(android.R.drawable.ic_menu_preferences);
    
    	return super.onCreateOptionsMenu(menu);
    }
	        
    //Open the settings screen
    @Override
    public boolean onOptionsItemSelected(MenuItem item){    	
    	// Handle item selection
        switch (item.getItemId())    
        {     
        	case settingsMenuId:
        		Intent invokeSettingsActivity = new Intent(About.this, Settings.class);
        		// The extras tell Settings which screen opened it; "languge" is set to the string
        		// "null", not to a null value.
        		invokeSettingsActivity.putExtra("activityName", "About");
        		invokeSettingsActivity.putExtra("languge", "null");
        		invokeSettingsActivity.putExtra("number", 0);
           
        		startActivity(invokeSettingsActivity); 
        		
        		break;
    	}
   		
	    // The superclass result is returned even after the settings item has been handled.
	    return super.onOptionsItemSelected(item);
    }
	    
    
}
