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

/* ---------------------------------------------
 * ---------------------------------------------
 *  Arabic download screen
 *  this screen is used to choose the desired reciter
 *  for downloading the sermons
 * ---------------------------------------------
 * ---------------------------------------------
 */
public class Download_Arabi extends Activity implements OnClickListener{

    Button majdButton;
    Button sedghiButton;
	
    //while going back open the download page
    @Override
    public void onBackPressed() {
      // Back returns to the language chooser, not Home, and finish drops this screen.
      Intent intent = new Intent(this, Download.class);
      
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      startActivity(intent);
      
      finish();
    }
	
    /*--------------------------------------------------------------------------------*/
    /* Button Action:
     * open the download list for the chosen reciter
     */
    /*--------------------------------------------------------------------------------*/
    @Override
    public void onClick(View v) {

		switch(v.getId()){
	      	case R.id.btndownload_majd: 
	      		// Both reciters open the same list screen and differ only in the soundName extra.
	      		Intent intent = new Intent(Download_Arabi.this, Download_Faraz.class);
	      		
	      		intent.putExtra("soundName", "majd");
	      		startActivity(intent);
	      		break;
	      	case R.id.btndownload_sedghi: 
	      		Intent intent2 = new Intent(Download_Arabi.this, Download_Faraz.class);
	      		
	      		intent2.putExtra("soundName", "sedghi");
	      		startActivity(intent2);    		 	      	
	      		
	      		break;

      }
 	
	}
    
    /**
     * OnCreate
     * Create download Arabi screen. 
     * two voices supported: Majd and Sedghi
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    //main layout
		setContentView(R.layout.download_arabi);
		
		//set persian font type
		Typeface font = Typeface
				.createFromAsset(getAssets(),
						"fonts/BMitraBd.ttf");
		
		//Majd
		
		majdButton = (Button)findViewById(R.id.btndownload_majd); 			    		   			    
	  	// This activity handles both buttons; onClick switches on the view id.
	  	majdButton.setOnClickListener(this);
	  	// Labels set here replace any text given in the layout.
	  	majdButton.setText("صدای جناب آقای ابراهیمی مجد");
	  	majdButton.setTypeface(font);
	  	
	  	//Sedghi
	  	
	  	sedghiButton = (Button) findViewById(R.id.btndownload_sedghi);
	  	sedghiButton.setOnClickListener(this);
	  	sedghiButton.setText("صدای جناب آقای صدقی");
	  	sedghiButton.setTypeface(font);
		    
  	  	//instruction for choosing the voice
      	{
      		//set the persian font
      		Typeface persian_font = Typeface
      				.createFromAsset(getAssets(),
      						"fonts/persian- sols.ttf");	    
            
            // The instruction uses a different font file from the buttons; its name contains a
            // space and must match the asset exactly.
            TextView instructionText = (TextView) findViewById(R.id.txtOstadDown);

      	  	instructionText.setText("لطفا قاری مورد نظر را انتخاب کنید");
      	  	instructionText.setTypeface(persian_font);
      	}
	    		    
	}
}
