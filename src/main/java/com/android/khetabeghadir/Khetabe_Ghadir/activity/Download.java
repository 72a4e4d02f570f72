/*
 * Fills the sermon table with eleven fixed entries the first time the table is found empty, then
 * shows two buttons for choosing the audio language. The Arabic button opens Download_Arabi, where
 * a reciter is picked. The Persian button opens Download_Faraz directly with soundName set to
 * "persian", matching the soundName values Download_Arabi passes for its reciters. The database
 * helper is created along with the activity object, before onCreate, and is shared by onCreate and
 * populateDownloads. Back replaces the whole task with Home.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

/* ---------------------------------------------
 * ---------------------------------------------
 *  Download list screen
 *  this screen is used to choose the desired language
 *  for downloading the sermons
 * ---------------------------------------------
 * ---------------------------------------------
 */
public class Download extends Activity implements OnClickListener{
	
    //the database
    SermonDatabase database = new SermonDatabase(this);
    
    /*--------------------------------------------------------------------------------*/
    /* Insert sermons in database
     */
    /*--------------------------------------------------------------------------------*/
    public void populateDownloads() 
    {
    	// Clearing first means a repeated call leaves only these eleven rows rather than adding
    	// duplicates.
    	database.clearSound();
    	// Each row pairs a number with three file names; the first name is zero-padded to two
    	// digits (1 gives "01.mp3", 10 gives "10.mp3"), while the other two use the plain number
    	// with an "m" or "s" prefix.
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
	
    //while going back open the main page
    @Override
    public void onBackPressed() {
      // Same navigation as the other screens: the flags below clear the task, so Home is left as
      // its only activity.
      Intent intent = new Intent(this, Home.class);
      
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      startActivity(intent);
      
      finish();
    }
	
    /*--------------------------------------------------------------------------------*/
    /* Button Action:
     * Download - Arabi: Arabic narrator
     * Download - Faraz: Persian interpretation 
     */
    /*--------------------------------------------------------------------------------*/
    @Override
    public void onClick(View v) {

		// Only the two language buttons are registered with this listener; any other id falls
		// through and does nothing.
		switch(v.getId()){
	      	case R.id.btndownload_arabii: 
	      		startActivity(new Intent( Download.this, Download_Arabi.class)); 	      	
	      		break;
	      	case R.id.btndownload_persian: 
	      		Intent intent = new Intent(Download.this, Download_Faraz.class);
	      		
	      		// Download_Faraz receives a different soundName depending on the path: "persian"
	      		// from here, or "majd" or "sedghi" from Download_Arabi.
	      		intent.putExtra("soundName", "persian");
	      		startActivity(intent); 	      	
	      		
	      		break;

      }
 	
	}
    
    /*--------------------------------------------------------------------------------*/
    /* OnCreate
     * Create download screen.
     * Important: Populate database.
     */
    /*--------------------------------------------------------------------------------*/
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    //Items on this screen
	    Button btnarabii;
	    // Both buttons are locals; nothing needs them after setup, since clicks come through
	    // onClick.
	    Button btnpersian;
	    
	    //main layout
		setContentView(R.layout.download);
	    
		/*
		 * Important: Insert the sound files IF NOT exists
		 */
		if (database.listSoundNumbers().size() == 0) {
			// Seeding happens only when no sound numbers are listed, so opening this screen again
			// keeps rows that already exist.
			populateDownloads();
		}
		
		//Display Persian Faraz and Arabi. Select language
		{
			// One typeface instance is loaded and shared by both buttons.
			Typeface font = Typeface
					.createFromAsset(getAssets(),
							"fonts/BMitraBd.ttf");
			
			/* -------
			 * arabii
			 * ------- */
		    btnarabii = (Button)findViewById(R.id.btndownload_arabii); 			    		   			    
		  	// The activity itself handles the click and dispatches on the view id in onClick.
		  	btnarabii.setOnClickListener(this);
		  	btnarabii.setText("صوت عربی");
		  	btnarabii.setTypeface(font);
			    
      	  	/* --------
      	  	 * persian
      	  	 * -------- */
		    btnpersian = (Button)findViewById(R.id.btndownload_persian);
		    btnpersian.setOnClickListener(this);
		    btnpersian.setText("صوت فارسی");
      	  	btnpersian.setTypeface(font);     	  					    				    

		}

		//some instruction, inside TextView
      	{
      		//set the persian font
      		Typeface persian_font = Typeface
      				.createFromAsset(getAssets(),
      						"fonts/persian- sols.ttf");	    
            
            // The instruction uses a second font asset; its path, including the space, must match
            // the asset file name exactly.
            TextView instructionText = (TextView) findViewById(R.id.txtLanguageDown);

      	  	instructionText.setText("لطفا زبان خود را انتخاب کنید");
      	  	instructionText.setTypeface(persian_font);
      	}		
   	    
	}
}
