/*
 * Rebuilds the KHOTBE rows off the main thread, then opens a screen. doInBackground reads six
 * parallel string arrays, empties the table and inserts one Sermon per index. onPostExecute runs
 * back on the main thread once that work is done. It starts the activity whose simple name was
 * given to setTargetActivity, so that setter must be called before execute.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

/**
 * Fills KHOTBE with sections 1 to 11 in the six languages from the arrays that ship with the app,
 * on a worker thread, then opens the screen named by setTargetActivity.
 */
class ContentLoader extends AsyncTask<String, Void, Void> {
    final Activity activity;
    /**
     * Holds a simple class name only; onPostExecute adds the package prefix.
     */
    String targetActivity;

    ContentLoader(Activity activity) {
        this.activity = activity;
    }

    public void setTargetActivity(String targetActivity) {
        this.targetActivity = targetActivity;
    }

    @Override
    protected Void doInBackground(String... params) {
        Resources res = activity.getResources();
        String[] arabic = res.getStringArray(R.array.khotbe_arabic);
        String[] persian = res.getStringArray(R.array.khotbe_persian);
        String[] english = res.getStringArray(R.array.khotbe_english);
        String[] german = res.getStringArray(R.array.khotbe_german);
        String[] french = res.getStringArray(R.array.khotbe_french);
        String[] spanish = res.getStringArray(R.array.khotbe_spanish);
        SermonDatabase database = new SermonDatabase(activity);
        // Clearing first means a repeat load starts from an empty table.
        database.clearKhotbe();
        // The Arabic array sets the count, and every other array needs at least as many entries or
        // the index throws ArrayIndexOutOfBoundsException. Index 0 becomes section 1, so 11
        // entries give numbers 1 to 11.
        for (int i = 0; i < arabic.length; i++) {
            Sermon sermon = new Sermon();
            sermon.setNumber(i + 1);
            sermon.setArabic(arabic[i]);
            sermon.setPersian(persian[i]);
            sermon.setEnglish(english[i]);
            sermon.setGerman(german[i]);
            sermon.setFrench(french[i]);
            sermon.setSpanish(spanish[i]);
            database.insertKhotbe(sermon);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Opened by simple class name in this package, as Settings does on Back.
        Intent i = new Intent();
        i.setClassName(activity, "com.android.khetabeghadir.Khetabe_Ghadir.activity." + targetActivity);
        activity.startActivity(i);
    }
}
