/*
 * Background task that shows a progress dialog, posts device details to a registration endpoint,
 * then opens Home. onPreExecute runs first on the UI thread and creates progressDialog.
 * doInBackground then runs sendDeviceInfo on a worker thread. After that, onPostExecute passes its
 * result to finishUpload on the UI thread, which cancels the dialog. The sent pairs are brand,
 * model, Android release, SDK level, time zone ID, formatted date and ANDROID_ID. When HttpHelper
 * reports error code 0, a Sermon with user id 1 and the model is inserted through main.database.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings.Secure;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.UploadProgressDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.HttpHelper;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class UploadTask extends AsyncTask
{
    Activity activity;
    UploadProgressDialog progressDialog;
    final Main main;

    public UploadTask(Main main, Activity parentActivity)
    {
        this.main = main;
        activity = parentActivity;
    }

    // Sends device details to the server and stores the result locally
    private void sendDeviceInfo()
    {
        String brand = Build.BRAND;
        String model = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;

        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = calendar.getTimeZone();
        String timeZoneId = timeZone.getID();

        // Prints the current time to standard output, which shows up in logcat on Android.
        System.out.println("Current time => " + calendar.getTime());

        // MMM gives an abbreviated month name in the device's default locale, so the date text
        // varies with the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String date = simpleDateFormat.format(calendar.getTime());

        String android_id = Secure.getString(activity.getContentResolver(), Secure.ANDROID_ID);

        ArrayList<NameValuePair> nameValuePairs = new ArrayList();
        nameValuePairs.add(new BasicNameValuePair("brand", brand));
        nameValuePairs.add(new BasicNameValuePair("model", model));
        nameValuePairs.add(new BasicNameValuePair("androidVersion", androidVersion));
        // The SDK level is sent as a decimal string because every pair carries a string value.
        nameValuePairs.add(new BasicNameValuePair("sdkVersion", String.valueOf(sdkVersion)));
        nameValuePairs.add(new BasicNameValuePair("tz", timeZoneId));
        nameValuePairs.add(new BasicNameValuePair("date", date));
        nameValuePairs.add(new BasicNameValuePair("android_id", android_id));

        HttpHelper.post("http://app-server.example/server/register.php?action=insert", nameValuePairs);

        HttpHelper httpHelper = new HttpHelper();
        // If the error code is 0, a local user row is stored. Otherwise the code is reset and
        // nothing is written to the database.
        if (httpHelper.getErrorCode() == 0)
        {
            Sermon sermon = new Sermon();
            sermon.setUserId(1);
            sermon.setModel(model);
            this.main.database.insertUser(sermon);
        } else
        {
            httpHelper.resetErrorCode();
        }
    }

    protected String runInBackground(String... params)
    {
        sendDeviceInfo();

        return null;
    }

    /**
     * Runs on the UI thread. The result is always null because runInBackground returns null.
     * progressDialog must already exist, which onPreExecute ensures.
     */
    protected void finishUpload(String result)
    {
        super.onPostExecute(result);
        progressDialog.cancel();
        activity.startActivity(new Intent(activity, Home.class));
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // execute("RUN") on this raw task hands over an Object[], so it is copied into a String[].
        return runInBackground(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result)
    {
        finishUpload((String) result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        // The dialog is created and shown on the UI thread before any background work starts.
        this.progressDialog = new UploadProgressDialog(this.activity);
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.progressDialog.show();

        // This lookup comes after show() because the dialog's onCreate, which sets its layout,
        // runs on the first show; before that the view would not exist.
        TextView uploadText = (TextView) this.progressDialog.findViewById(R.id.txt_uploadDialog);
        uploadText.setTypeface(main.typeface);
        uploadText.setText("درحال بارگذاری ...");
    }
}
