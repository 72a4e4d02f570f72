/*
 * Entry screen: a tap anywhere on the main layout either starts UploadTask or opens Home. onCreate
 * loads the typeface before setupViews, which applies it to the text view. Back moves the whole
 * task to the background rather than finishing this activity.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

public class Main extends Activity implements View.OnClickListener {

    /**
     * Created with this activity as context at construction; onClick uses it to check for stored
     * user ids.
     */
    SermonDatabase database = new SermonDatabase(this);
    Typeface typeface;

    public void setupViews() {
        TextView textView = (TextView) findViewById(R.id.txt_web);
        textView.setText("www.app-site.example");
        textView.setTypeface(typeface);

        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.layoutmain);
        // The whole layout is the click target, so a tap anywhere on it reaches onClick.
        mainLayout.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) sends the task behind others without destroying it, so Main is
        // unchanged when the app comes back to the front.
        this.moveTaskToBack(true);
    }

    @Override
    public void onClick(View v) {
        // With no stored user ids and a live connection, run the startup task; otherwise go straight to Home
        if (database.listUserIds().size() == 0) {
            // getActiveNetworkInfo returns null when no network is active, so null is ruled out
            // before available and connected are checked.
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager.getActiveNetworkInfo() != null
                    && manager.getActiveNetworkInfo().isAvailable()
                    && manager.getActiveNetworkInfo().isConnected()) {
                // UploadTask receives this activity for both of its constructor arguments and gets
                // "RUN" as its only execute argument.
                UploadTask task = new UploadTask(this, this);
                task.execute("RUN");
            } else {
                Intent inHome = new Intent(this, Home.class);
                startActivity(inHome);
            }
        } else {
            Intent inHome = new Intent(this, Home.class);
            startActivity(inHome);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);
        // Loaded before setupViews, which reads this field to style the text view.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/BMitraBd.ttf");
        setupViews();
    }

}
