/*
 * Lets the user fetch or remove the audio of each of eleven sermon parts for one chosen voice.
 * onCreate reads the voice key from the launching intent, and setupViews then labels the buttons.
 * A tap that passes the network check in onClick reaches startDownload with a part number from 1
 * to 11. startDownload checks that voice's database table and storage folder: a known or found
 * file opens the delete confirmation dialog, and otherwise one of three download methods contacts
 * the server, opens a progress dialog and starts the shared DownloadTask for each stored record
 * whose name isn't "null".
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.DeleteConfirmDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.DownloadProgressDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.DownloadInfo;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.DownloadTask;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.G;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.HttpHelper;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen with eleven buttons, one per sermon part, that download or offer to delete the audio for
 * the voice named by soundName. soundName must be one of "persian", "majd" or "sedghi".
 */
public class Download_Faraz extends Activity implements View.OnClickListener {
    /**
     * Heading that names the chosen voice; setupViews fills it from soundName.
     */
    TextView teacherText;
    Button farazButton1, farazButton2, farazButton3, farazButton4, farazButton5, farazButton6;
    Button farazButton7, farazButton8, farazButton9, farazButton10, farazButton11;
    Typeface buttonTypeface;

    /**
     * Opened with this activity as context during field initialisation. It serves the look-ups in
     * startDownload and the record lists in the download methods, while the per-file inserts
     * inside those methods each open their own SermonDatabase.
     */
    SermonDatabase database = new SermonDatabase(Download_Faraz.this);
    /**
     * soundName holds the voice key from the launching intent and picks the branch in setupViews,
     * startDownload and onBackPressed. It stays null until onCreate reads the extra.
     */
    String soundName, soundPath;

    /**
     * A single DownloadTask is shared by every button and every voice. Each download method sets
     * its URL, path and listener again right before start, so a loop over several records
     * reconfigures this same object each time.
     */
    DownloadTask downloader = new DownloadTask();
    /**
     * Set back to true each time a download starts.
     */
    public boolean downloadActive = true;


    /**
     * set the download process for the Persian sound
     * @param sermonNumber which sermon from the Ghadireie tention
     */
    private void downloadPersian(final int sermonNumber){
        // Contacts the server's check endpoint first. The branch below then reads the HttpHelper
        // error code, and only zero lets the download proceed.
        HttpHelper.post("http://sermon-audio.example/server/check.php", null);
        // check connection to the server
        HttpHelper helper = new HttpHelper();
        // With a zero code the progress dialog opens and downloads are queued. With any other
        // value the user gets a toast, resetErrorCode is called, and no dialog is created.
        if (helper.getErrorCode() == 0) {
            downloadActive = true;
            final DownloadProgressDialog progressDialog = new DownloadProgressDialog(this);
            // A transparent window background replaces the dialog's default frame, so the dialog
            // layout's own shape shows.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.show();
            // The progress bar and text found here are handed to every callback built in the loop
            // below, so all files of this sermon report into the same dialog.
            final ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(R.id.prgDownload);
            final TextView progressText = (TextView) progressDialog.findViewById(R.id.txtDownload);
            Button btnCancel = (Button) progressDialog.findViewById(R.id.btnCancel);
            Button btnPause = (Button) progressDialog.findViewById(R.id.btnPauseDownload);

            // Cancel gets the sermon number and the dialog, and pause gets its own button. The
            // Persian listener variants keep these controls paired with the Persian table.
            btnCancel.setOnClickListener(new PersianCancelListener(this, sermonNumber, progressDialog));
            btnPause.setOnClickListener(new PersianPauseListener(this, btnPause));

            ArrayList<DownloadInfo> downloadList = new ArrayList<DownloadInfo>();
            // Loads the Persian records for this sermon. A null result leaves downloadList empty,
            // so the dialog stays open while nothing is inserted or started.
            List<Sermon> downloads = database.loadSoundPersian(sermonNumber);
            if(downloads != null){
                for(Sermon sermon : downloads) {
                    final DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.code = sermon.getSoundId();
                    downloadInfo.name = sermon.getSoundPersian();
                    downloadList.add(downloadInfo);
                }
            }

            // For each record: insert it into a freshly opened SermonDatabase, build a callback
            // that carries that database, then start the download only if the name isn't the
            // string "null".
            for(final DownloadInfo download : downloadList){

                final SermonDatabase soundDb = new SermonDatabase(this);
                // The record is inserted before its download starts. The callback receives this
                // same soundDb instance.
                soundDb.insertPersianSound(new Sermon(download.code, download.name));

                PersianDownloadCallback downloadCallback = new PersianDownloadCallback(this, soundDb, sermonNumber, progressDialog, progressBar, progressText);



                // The literal text "null" marks a record that has no file for this voice. That
                // record was still inserted above, but no transfer starts. For example, the name
                // "03.mp3" is saved as G.persianSoundDir + "/03.mp3".
                if (!"null".equals(download.name)){
                    // persian sound
                    String soundPath = G.persianSoundDir + "/" + download.name;
                    // The setters chain on the shared downloader. The remote address is the
                    // server's Persian folder plus the same file name that ends the local path.
                    downloader
                            .setUrl("http://sermon-audio.example/sound-server/sound_persian/" + download.name)
                            .setPath(soundPath)
                            .setListener(downloadCallback)
                            .start();
                }
            }
        } else {
            // Server unreachable: only a short toast appears, and nothing is inserted or
            // downloaded.
            Toast.makeText(Download_Faraz.this, "مشکل دسترسی به سرور", Toast.LENGTH_SHORT).show();
            helper.resetErrorCode();
        }
    }

    /**
     * set the download process for the first Arabic sound
     * @param sermonNumber which sermon from the Ghadireie tention
     */
    private void downloadFirstArabic(final int sermonNumber){
        // Follows the same flow as downloadPersian. It differs only in the Majd table and getter,
        // G.majdSoundDir, the first Arabic server folder, and the Majd listener and callback
        // classes.
        HttpHelper.post("http://sermon-audio.example/server/check.php", null);
        HttpHelper helper = new HttpHelper();
        // check connection to the server
        if (helper.getErrorCode() == 0) {
            downloadActive = true;
            final DownloadProgressDialog progressDialog = new DownloadProgressDialog(this);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.show();
            final ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(R.id.prgDownload);
            final TextView progressText = (TextView) progressDialog.findViewById(R.id.txtDownload);
            Button btnCancel = (Button) progressDialog.findViewById(R.id.btnCancel);
            Button btnPause = (Button) progressDialog.findViewById(R.id.btnPauseDownload);

            btnCancel.setOnClickListener(new MajdCancelListener(this, sermonNumber, progressDialog));
            btnPause.setOnClickListener(new MajdPauseListener(this, btnPause));

            ArrayList<DownloadInfo> downloadList = new ArrayList<DownloadInfo>();
            // Records come from the Majd table. A null list again leaves the dialog open with no
            // downloads.
            List<Sermon> downloads = database.loadSoundMajd(sermonNumber);
            if(downloads != null){
                for(Sermon sermon : downloads) {
                    final DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.code = sermon.getSoundId();
                    downloadInfo.name = sermon.getSoundMajd();
                    downloadList.add(downloadInfo);
                }
            }

            for(final DownloadInfo download : downloadList){

                final SermonDatabase soundDb = new SermonDatabase(this);
                soundDb.insertMajdSound(new Sermon(download.code, download.name));

                MajdDownloadCallback downloadCallback = new MajdDownloadCallback(this, soundDb, sermonNumber, progressDialog, progressBar, progressText);



                // Names equal to "null" are skipped here as well, after their record has already
                // been inserted.
                if (!"null".equals(download.name)){
                    // first Arabic sound
                    String soundPath = G.majdSoundDir + "/" + download.name;
                    downloader
                            .setUrl("http://sermon-audio.example/sound-server/sound_arabic_first/" + download.name)
                            .setPath(soundPath)
                            .setListener(downloadCallback)
                            .start();
                }
            }
        } else {
            Toast.makeText(Download_Faraz.this, "مشکل دسترسی به سرور", Toast.LENGTH_SHORT).show();
            helper.resetErrorCode();
        }
    }

    /**
     * set the download process for the second Arabic sound
     * @param sermonNumber which sermon from the Ghadireie tention
     */
    private void downloadSecondArabic(final int sermonNumber){
        // Same flow again for the Sedghi voice, using the Sedghi table, G.sedghiSoundDir, the
        // second Arabic server folder and the Sedghi listener and callback classes.
        HttpHelper.post("http://sermon-audio.example/server/check.php", null);
        HttpHelper helper = new HttpHelper();
        // check connection to the server
        if (helper.getErrorCode() == 0) {
            downloadActive = true;
            final DownloadProgressDialog progressDialog = new DownloadProgressDialog(this);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.show();
            final ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(R.id.prgDownload);
            final TextView progressText = (TextView) progressDialog.findViewById(R.id.txtDownload);
            Button btnCancel = (Button) progressDialog.findViewById(R.id.btnCancel);
            Button btnPause = (Button) progressDialog.findViewById(R.id.btnPauseDownload);

            btnCancel.setOnClickListener(new SedghiCancelListener(this, sermonNumber, progressDialog));
            btnPause.setOnClickListener(new SedghiPauseListener(this, btnPause));

            ArrayList<DownloadInfo> downloadList = new ArrayList<DownloadInfo>();
            // Records come from the Sedghi table. A null list means no inserts and no downloads.
            List<Sermon> downloads = database.loadSoundSedghi(sermonNumber);
            if(downloads != null){
                for(Sermon sermon : downloads) {
                    final DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.code = sermon.getSoundId();
                    downloadInfo.name = sermon.getSoundSedghi();
                    downloadList.add(downloadInfo);
                }
            }

            for(final DownloadInfo download : downloadList){

                final SermonDatabase soundDb = new SermonDatabase(this);
                soundDb.insertSedghiSound(new Sermon(download.code, download.name));

                SedghiDownloadCallback downloadCallback = new SedghiDownloadCallback(this, soundDb, sermonNumber, progressDialog, progressBar, progressText);



                if (!"null".equals(download.name)){
                    // second Arabic sound
                    String soundPath = G.sedghiSoundDir + "/" + download.name;
                    downloader
                            .setUrl("http://sermon-audio.example/sound-server/sound_arabic_second/" + download.name)
                            .setPath(soundPath)
                            .setListener(downloadCallback)
                            .start();
                }
            }
        } else {
            Toast.makeText(Download_Faraz.this, "مشکل دسترسی به سرور", Toast.LENGTH_SHORT).show();
            helper.resetErrorCode();
        }
    }

    public void setupViews(){
        // Two asset fonts are loaded: the first is used for the heading, and the second for all
        // eleven buttons.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/persian- sols.ttf");
        buttonTypeface = Typeface.createFromAsset(getAssets(), "fonts/BMitraBd.ttf");

        // Each button gets this activity as its click listener, so onClick maps the view id to a
        // part number from 1 to 11. Each button's label names that part in Persian.
        farazButton1  = (Button) findViewById(R.id.btndownfaraz1);
        farazButton1.setOnClickListener(this);
        farazButton1.setText("فـــراز اول");
        farazButton1.setTypeface(buttonTypeface);

        farazButton2  = (Button) findViewById(R.id.btndownfaraz2);
        farazButton2.setOnClickListener(this);
        farazButton2.setText("فـــراز دوم");
        farazButton2.setTypeface(buttonTypeface);

        farazButton3  = (Button) findViewById(R.id.btndownfaraz3);
        farazButton3.setOnClickListener(this);
        farazButton3.setText("فـــراز سوم");
        farazButton3.setTypeface(buttonTypeface);

        farazButton4  = (Button) findViewById(R.id.btndownfaraz4);
        farazButton4.setOnClickListener(this);
        farazButton4.setText("فـــراز چهارم");
        farazButton4.setTypeface(buttonTypeface);

        farazButton5  = (Button) findViewById(R.id.btndownfaraz5);
        farazButton5.setOnClickListener(this);
        farazButton5.setText("فـــراز پنجم");
        farazButton5.setTypeface(buttonTypeface);

        farazButton6  = (Button) findViewById(R.id.btndownfaraz6);
        farazButton6.setOnClickListener(this);
        farazButton6.setText("فـــراز ششم");
        farazButton6.setTypeface(buttonTypeface);

        farazButton7  = (Button) findViewById(R.id.btndownfaraz7);
        farazButton7.setOnClickListener(this);
        farazButton7.setText("فـــراز هفتم");
        farazButton7.setTypeface(buttonTypeface);

        farazButton8  = (Button) findViewById(R.id.btndownfaraz8);
        farazButton8.setOnClickListener(this);
        farazButton8.setText("فـــراز هشتم");
        farazButton8.setTypeface(buttonTypeface);

        farazButton9  = (Button) findViewById(R.id.btndownfaraz9);
        farazButton9.setOnClickListener(this);
        farazButton9.setText("فـــراز نهم");
        farazButton9.setTypeface(buttonTypeface);

        farazButton10  = (Button) findViewById(R.id.btndownfaraz10);
        farazButton10.setOnClickListener(this);
        farazButton10.setText("فـــراز دهم");
        farazButton10.setTypeface(buttonTypeface);

        farazButton11  = (Button) findViewById(R.id.btndownfaraz11);
        farazButton11.setOnClickListener(this);
        farazButton11.setText("فـــراز یازدهم");
        farazButton11.setTypeface(buttonTypeface);

        teacherText = (TextView) findViewById(R.id.txtostad);
        teacherText.setTypeface(typeface);// the sound name is set by the previous selected sound ((persian, majd, sedghi))
        // A soundName other than the three keys leaves the heading with its layout text. If the
        // intent had no extra, soundName is null and calling equals on it throws a
        // NullPointerException.
        if(soundName.equals("persian")){
            teacherText.setText("دانلود  قرائت متن فارسی خطابه ی غدیر\nبا صدای جناب آقای محمد احمدی");
        }else if(soundName.equals("majd")){
            teacherText.setText("دانلود قرائت متن عربی خطابه غدیر\nبا صدای جناب آقای حسن رحیمی");
        }else if(soundName.equals("sedghi")){
            teacherText.setText("دانلود قرائت متن عربی خطابه غدیر\nبا صدای جناب آقای مهدی کاظمی");
        }
    }

    /**
     * set the download process
     * @param id is the id of the selected button by the user
     */
    public void startDownload(int id){
        // For each voice: an existing record for part id leads straight to the confirmation
        // dialog. With no record, the voice's folder is checked for a file named by that voice's
        // rule: a file found there is registered and then confirmed, and a missing file is
        // downloaded.
        if(soundName.equals("persian")){
            List<Sermon> dbSermon = database.loadPersianSound(id);
            // size() is called on the result directly, so this path expects the load method to
            // return a list rather than null.
            if(dbSermon.size() == 0){
                // there is no download
                String soundPath = G.persianSoundDir;
                // Persian file names are zero-padded to two digits. sermonNumber serves ids below
                // 10 and sermonNumber2 serves 10 and 11, so id 3 gives "03.mp3" and id 11 gives
                // "11.mp3".
                String sermonNumber = "0" + id;
                String sermonNumber2 = String.valueOf(id);
                File file;
                // because the title of the persian sound starts with zero in the storage
                if(id < 10){
                    soundPath += "/" + sermonNumber + ".mp3";
                    file = new File(soundPath);
                    if(file.exists()){// there is successful download in the storage
                        // A file already on storage but without a record is registered first, so
                        // the dialog has a record to act on.
                        database.insertPersianSound(new Sermon(id, sermonNumber + ".mp3"));
                        // Reloaded after the insert, so Yes finds the file's name.
                        showConfirmDialog(database.loadPersianSound(id), id);
                    }else{
                        downloadPersian(id);
                    }
                }else{
                    // Ids 10 and 11 already have two digits and use the plain number: id 10 gives
                    // "10.mp3".
                    soundPath += "/" + sermonNumber2 + ".mp3";
                    file = new File(soundPath);
                    if(file.exists()){
                        database.insertPersianSound(new Sermon(id, sermonNumber2 + ".mp3"));
                        showConfirmDialog(database.loadPersianSound(id), id);
                    }else{
                        downloadPersian(id);
                    }
                }
            }else{
                // A stored record means the part counts as present, so the user is offered
                // deletion instead of another download.
                showConfirmDialog(dbSermon, id);
            }

        }else if(soundName.equals("majd")){
            List<Sermon> dbSermon = database.loadMajdSound(id);
            if(dbSermon.size() == 0){
                // there is no download
                String soundPath = G.majdSoundDir;
                // Majd names take an "m" prefix with no padding: id 3 gives "m3.mp3", and id 11
                // gives "m11.mp3".
                String sermonNumber = "m" + id;
                File file;
                soundPath += "/" + sermonNumber + ".mp3";
                file = new File(soundPath);
                if(file.exists()){
                    database.insertMajdSound(new Sermon(id, sermonNumber + ".mp3"));
                    showConfirmDialog(database.loadMajdSound(id), id);
                }else{
                    downloadFirstArabic(id);
                }
            }else{
                showConfirmDialog(dbSermon, id);
            }
        }else if(soundName.equals("sedghi")){
            List<Sermon> dbSermon = database.loadSedghiSound(id);
            if(dbSermon.size() == 0){
                // there is no download
                String soundPath = G.sedghiSoundDir;
                // Sedghi names take an "s" prefix with no padding: id 7 gives "s7.mp3".
                String sermonNumber = "s" + id;
                File file;
                soundPath += "/" + sermonNumber + ".mp3";
                file = new File(soundPath);
                if(file.exists()){
                    database.insertSedghiSound(new Sermon(id, sermonNumber + ".mp3"));
                    showConfirmDialog(database.loadSedghiSound(id), id);
                }else{
                    downloadSecondArabic(id);
                }
            }else{
                showConfirmDialog(dbSermon, id);
            }
        }
    }

    /**
     * Delete Confirm Dialog
     * @param dbSermon the stored sound records of the sermon
     * @param sermonNumber which sermon from the Ghadireie tention
     * */
    public void showConfirmDialog(List<Sermon> dbSermon,final int sermonNumber){
        // Shown for a part that is already present. The No listener receives only the dialog,
        // while Yes also receives the record list and the part number.
        final DeleteConfirmDialog confirmDialog = new DeleteConfirmDialog(Download_Faraz.this);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        confirmDialog.show();

        Button noButton = (Button) confirmDialog.findViewById(R.id.btnNo);
        Button yesButton = (Button) confirmDialog.findViewById(R.id.btnYes);

        // Both listeners get this activity along with the dialog they act on.
        noButton.setOnClickListener(new ConfirmNoListener(this, confirmDialog));
        yesButton.setOnClickListener(new ConfirmYesListener(this, dbSermon, sermonNumber, confirmDialog));
    }

    @Override
    public void onBackPressed() {
        // A "persian" key goes back to Download, and any other value, including majd and sedghi,
        // goes back to Download_Arabi.
        if(soundName.equals("persian")){
            Intent intent = new Intent(Download_Faraz.this, Download.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK together with CLEAR_TASK starts the target as the only activity in a fresh
            // task. finish then ends this screen as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }else{
            Intent intent = new Intent(Download_Faraz.this, Download_Arabi.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Proceeds only when active network info exists and reports both available and connected.
        // Otherwise a toast explains that there is no internet access, and startDownload isn't
        // called.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if(manager.getActiveNetworkInfo() != null &&  manager.getActiveNetworkInfo().isAvailable() &&  manager.getActiveNetworkInfo().isConnected()){
            // A view id outside the eleven cases does nothing.
            switch (v.getId()) {
                case R.id.btndownfaraz1:
                    startDownload(1);
                    break;

                case R.id.btndownfaraz2:
                    startDownload(2);
                    break;

                case R.id.btndownfaraz3:
                    startDownload(3);
                    break;

                case R.id.btndownfaraz4:
                    startDownload(4);
                    break;

                case R.id.btndownfaraz5:
                    startDownload(5);
                    break;

                case R.id.btndownfaraz6:
                    startDownload(6);
                    break;

                case R.id.btndownfaraz7:
                    startDownload(7);
                    break;

                case R.id.btndownfaraz8:
                    startDownload(8);
                    break;

                case R.id.btndownfaraz9:
                    startDownload(9);
                    break;

                case R.id.btndownfaraz10:
                    startDownload(10);
                    break;

                case R.id.btndownfaraz11:
                    startDownload(11);
                    break;
            }
        }else{
            Toast.makeText(Download_Faraz.this, "دسترسی به اینترنت وجود ندارد", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // allow network access on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy
          .Builder().permitAll().build();
        // The policy is installed before any tap can happen, so the server check and the downloads
        // started from click handlers can run on the main thread without StrictMode stopping them.
        StrictMode.setThreadPolicy(policy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.down_faraz);
        Intent intent = getIntent();
        // soundName must be read before setupViews, which uses it to pick the heading text.
        soundName = intent.getStringExtra("soundName");
        setupViews();
    }
}
