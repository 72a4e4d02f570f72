/*
 * Shows three fixed Persian text blocks in a bundled font, sized and spaced from values read from
 * the default SharedPreferences. The options menu offers one item that opens Settings with extras
 * naming this screen. Back does not return to the previous screen but starts Home in a fresh task
 * and finishes this activity.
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

public class What_khotbe extends Activity{
    
    /**
     * Boxed Floats filled by setupViews from the stored preference strings.
     */
    Float textSize, lineSpacing;
    /**
     * Declared final with a constant value, so it is a compile-time constant and can serve as a
     * case label in onOptionsItemSelected.
     */
    private final int settingsMenuId = Menu.FIRST;
    TextView txtWhat1,txtWhat2,txtWhat3;
    /**
     * Static, so each setupViews call replaces the single reference shared by every instance and
     * any class reading it.
     */
    public static SharedPreferences preferences;


    /**
     * Must run after setContentView, since the findViewById lookups need the inflated layout.
     */
    public void setupViews(){
        // reading text settings
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        //initializing
        txtWhat1 = (TextView) findViewById(R.id.txtWhat1);
        txtWhat2 = (TextView) findViewById(R.id.txtWhat2);
        txtWhat3 = (TextView) findViewById(R.id.txtWhat3);
        // "20" is used only when no value is stored; Float.parseFloat throws NumberFormatException
        // if a stored string is not numeric, so whatever saves this key must store a number as
        // text.
        String size = preferences.getString("USER_SELECTED_SIZE","20");
        textSize =Float.parseFloat(size);
        txtWhat1.setTextSize(textSize);
        txtWhat2.setTextSize(textSize);
        txtWhat3.setTextSize(textSize);
        String space= preferences.getString("USER_SELECTED_SPACE","10");
        lineSpacing=Float.parseFloat(space);
        // setLineSpacing adds lineSpacing pixels with multiplier 1, so the default "10" gives each
        // line its natural height plus 10 pixels.
        txtWhat1.setLineSpacing(lineSpacing, 1);
        txtWhat2.setLineSpacing(lineSpacing, 1);
        txtWhat3.setLineSpacing(lineSpacing, 1);

        //creating Typeface from assets
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "fonts/BMitraBd.ttf");

        //applying typeface
        txtWhat1.setTypeface(tf);
        txtWhat2.setTypeface(tf);
        txtWhat3.setTypeface(tf);

        //setting what_khotbe text page 1
        txtWhat1.setText(
                "بسمه تعالی\n"+
                        "صلی الله علیک یا صاحب\u200c الزمان\n" +
                        "چرا ختم خطابه\u200cی غدیر\n\n");
        //setting what_khotbe text page 2
       txtWhat2.setText(
               "1- آنچه به طور خلاصه می توان در مورد خطابه\u200cی غدیر گفت این است که این خطبه سخنرانی پیامبر اکرم صلی الله علیه و آله  در روز غدیر است. همان سخنرانی که اغلب ما بیش از دو جمله از آن را نمی\u200cدانیم *من کنت مولاه فهذا علی مولاه!* همان سخنرانی که حدود سه ساعت به طول انجامید و در پایان آن حاضرین طی سه روز با امیرالمؤمنین و پیامبر اکرم صلی الله علیه و آله بیعت کردند تا آن روز را فراموش نکنند.\n" +

               "2-آری خطابه\u200cی غدیر محکمترین سند ولایت ائمه اطهار است و منشور جاودانی اسلام. همه از کودکی آموخته\u200cایم که پیامبر فرمودند من در بین شما دو امانت گرانبها را باقی می\u200cگذارم ، کتاب خدا و عترتم را. پس شایسته است که در کنار قرائت قرآن و توجه وتمسک به آن، به خطبه\u200cی غدیر نیز توجه شود و در مطالعه وقرائت و ژرفنگری در آن همت بیشتری گمارده شود.\n" +

                 "3-مسلم است که قرائت و انس با هر مطلبی موجب درک بیشتر مفاهیم و اعماق آن می\u200cشود. خطابه\u200cی غدیر نیز از این اصل مستثنی نیست و قطعا\u064b قرائت و ختم خطابه باعث نفوذ هرچه بیشتر معانی و پیام های این متن نورانی که مشتمل بر تمامی رؤوس اعتقادی می باشد در قلب شیعیان و مسلمانان خواهد شد.\n" +

                 "4-ذکرعلی\u064d عباد\u064eه\u064c، بیان فضایل امیرالمؤمنین علیه السلام عبادت است. آیا می دانید در خطابه ی غدیر به 198 فضیلت از فضایل ایشان اشاره شده است و خواندن خطابه عبادت محسوب می شود.\n"+
               "5- پس چه خوب است سنت حسنه ختم قرآن را که در میان مسلمانان از ارج و قرب زیادی برخوردار است و موجب برکات فراوانی می شود در مورد خطابه ی غدیر نیز اجرا کنیم، تا برکات انس با ثقلین را دریابیم. همانا که روح قرآن ائمه علیهم السلام هستند و ائمه علیهم السلام از معانی قرآن خبر می دهند.\n" +
                "6-در پایان به طلایی ترین جمله خطبه اشاره می کنیم که پیامبر صلی الله علیه و آله و سلم فرمودند : فلیبلغ الحاضر الغائب و الوالد و الولد الی یوم القیامه، بایسته است پیام امروز من  (خطابه ی غدیر)را حاضران به غائبان و فرزندداران به فرزندان تا روز قیامت برسانند.\n");
        //setting what_khotbe text page 3
       txtWhat3.setText(
               "تا نفس هست راز می گوییم\n" +
               "روز و شب چون نماز می گوییم\n" +
               "نسل در نسل از علی و غدیر\n" +
               "باز گفتند و باز می گوییم\n");
    


}
    /**
     * setContentView must come before setupViews or the view lookups return null.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.what_khotbe);
       
        //setting up view
        setupViews();

    }


	// handles the back button
	@Override
	public void onBackPressed() {
		// NEW_TASK with CLEAR_TASK removes every activity in the current task, leaving the new
		// Home as the only one; NO_ANIMATION suppresses the transition.
		Intent i = new Intent(What_khotbe.this, Home.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(i);
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		 // The item's id is settingsMenuId, which onOptionsItemSelected matches to open Settings.
		 menu.add(Menu.NONE, settingsMenuId, Menu.NONE, "تنظیمات")
         .setIcon(android.R.drawable.ic_menu_preferences);
		 return super.onCreateOptionsMenu(menu);
	}
	

	
	@Override 
	public boolean onOptionsItemSelected(MenuItem item){
		// Only the settings id is handled; any other item just falls through to the superclass.
		switch(item.getItemId()){
		//settings menu handler
		case settingsMenuId: 
			Intent i = new Intent(this, Settings.class);
			// passing activityName information
			i.putExtra("activityName", "What_khotbe");
			// The key "languge" is spelled as it stands and must match the receiver exactly; the
			// value is the string "null", not a Java null.
			i.putExtra("languge", "null");
			i.putExtra("number", 0);
			startActivity(i);			
			break;
		}
		 // The superclass result is returned even after the settings item was handled here.
		 return super.onOptionsItemSelected(item);
}
	
}
