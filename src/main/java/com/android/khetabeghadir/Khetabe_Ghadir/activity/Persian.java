/*
 * Shows one Persian passage of the sermon, picked by the "number" extra, in a font and text size
 * read from shared preferences, and plays an mp3 recitation of it when one is on the device.
 * onCreate runs initViews, loadSermon and displayText in that order. loadSermon reads the text and
 * any recorded sound file name from SermonDatabase. displayText then checks that recorded file or
 * searches for a numbered mp3, and preparePlayer builds the MediaPlayer and starts a progress loop
 * that moves the seek bar once a second. The player is shared by the button handlers, the progress
 * loop and the lifecycle methods, and stays null while no file is found.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.G;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.NoSoundDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

import java.io.File;

public class Persian extends Activity {
    /**
     * Menu item ids added in onCreateOptionsMenu and matched in onOptionsItemSelected; being final
     * ints set to constants, they can serve as switch case labels.
     */
    private final int firstMenuId = 1;
    private final int secondMenuId = 2;
    private TextView textView;
    ImageButton playButton;
    ImageButton pauseButton;
    ImageButton stopButton;
    ImageButton speakerButton;
    Button shareButton;
    Button shareWithSoundButton;
    SeekBar seekBar;
    /**
     * Created while the activity is constructed, so it is bound to the main thread's Looper and
     * the posted progress updates run on the UI thread.
     */
    Handler handler = new Handler();
    SermonDatabase database = new SermonDatabase(this);
    MediaPlayer player;
    File audioFile = null;
    String filePath;
    String language;
    public static SharedPreferences preferences;
    String text;
    /**
     * Non-null when a sound file is known for this passage; the speaker button, the back key and
     * the menu all branch on it.
     */
    String fileName;
    Integer number;
    Float textSize;

    /**
     * Needs preferences to be set already, which onCreate does first. Size and spacing are stored
     * as strings and parsed to float, with defaults "20" and "10". Only the speaker and share
     * buttons start visible; showPlayerControls reveals the rest.
     */
    public  void initViews(){
        textView = (TextView)findViewById(R.id.txtPersian);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/BMitraBd.ttf");
        textView.setTypeface(typeface);
        textSize = Float.parseFloat(preferences.getString("USER_SELECTED_SIZE", "20"));
        textView.setTextSize(textSize);
        Float lineSpace = Float.parseFloat(preferences.getString("USER_SELECTED_SPACE", "10"));
        textView.setLineSpacing(lineSpace, 1.0f);
        seekBar = (SeekBar)findViewById(R.id.seekBarPersian);
        playButton = (ImageButton)findViewById(R.id.btnPlayPersian);
        pauseButton = (ImageButton)findViewById(R.id.btnPausePersian);
        stopButton = (ImageButton)findViewById(R.id.btnStopPersian);
        speakerButton = (ImageButton)findViewById(R.id.btnSpeakerPersian);
        shareButton = (Button) findViewById(R.id.btnsharePersian1);
        shareWithSoundButton = (Button) findViewById(R.id.btnsharePersian2);
        speakerButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.INVISIBLE);
        pauseButton.setVisibility(View.INVISIBLE);
        stopButton.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        shareWithSoundButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Each loop keeps the value of the last row returned; if a query returns no rows the field
     * keeps its earlier value, which is null on first run.
     */
    public void loadSermon(){
        for (Sermon sermon : database.loadPersian(number))
            text = sermon.getPersian();
        for (Sermon sermon : database.loadPersianSound(number))
            fileName = sermon.getSound();
    }

    /**
     * A recorded name is checked on disk, and without one the sound directory is searched;
     * preparePlayer runs only when either step finds the file, so player stays null otherwise.
     */
    public void displayText() {
        textView.setText(text);
        if (fileName != null) {
            if (verifyAudioFile())
                preparePlayer();
        } else {
            if (findAudioFile()) {
            preparePlayer();
            }
        }
    }

    /**
     * The seek bar's maximum is set to the track duration in milliseconds so that progress values
     * equal playback positions; updateProgress then starts the periodic refresh.
     */
    public void preparePlayer(){
        player = MediaPlayer.create(this,Uri.parse(audioFile.getAbsolutePath()));
        seekBar.setMax(player.getDuration());
        seekBar.setOnSeekBarChangeListener(new PersianSeekListener(this));
        updateProgress();
    }

    PersianProgressUpdater progressUpdater = new PersianProgressUpdater(this);
    /**
     * Copies the current playback position to the seek bar, then posts progressUpdater to run one
     * second later.
     */
    public void updateProgress(){
        seekBar.setProgress(player.getCurrentPosition());
        handler.postDelayed(progressUpdater, 1000);
    }

    /**
     * Play, stop and the seek bar replace the speaker button, and sharing switches to the
     * with-sound button; pause stays hidden until play is pressed.
     */
    public void showPlayerControls(){
        speakerButton.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        shareWithSoundButton.setVisibility(View.VISIBLE);
    }

    /**
     * Names are zero-padded to two digits: number 7 gives "07.mp3" and 12 gives "12.mp3". A found
     * file is saved to the database, so the next visit goes through verifyAudioFile instead.
     */
    public boolean findAudioFile(){
        String audioFileName;
        if (number < 10) {
            filePath = G.persianSoundDir+"/0"+number+".mp3";
            audioFileName = "0"+number+".mp3";

        } else {
            filePath = G.persianSoundDir+"/"+number+".mp3";
            audioFileName = number+".mp3";
        }
        audioFile = new File(filePath);
        if (audioFile.exists()) {
            fileName = audioFileName;
            database.insertPersianSound(new Sermon(number, audioFileName));
            return true;
        } else
            return false;
    }

    /**
     * When the recorded file is gone, its database row is deleted and fileName is cleared, so the
     * speaker button shows the download dialog instead of the player.
     */
    public boolean verifyAudioFile(){
        filePath = G.persianSoundDir+"/"+fileName;
        audioFile = new File(filePath);
        if (audioFile.exists())
            return true;
        else {
            database.deletePersianSound(number);
            fileName = null;
            return false;
        }
    }

    /**
     * The order matters: number must be read before loadSermon, and initViews must find the seek
     * bar before displayText prepares the player.
     */
    @Override protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.persian);
        preferences = PreferenceManager.getDefaultSharedPreferences(Persian.this);
        Intent intent = getIntent();
        number = intent.getIntExtra("number", 0);
        language = intent.getStringExtra("languge");
        // A player handed over by onRetainNonConfigurationInstance is released here; displayText
        // prepares a new one.
        MediaPlayer retained = (MediaPlayer) getLastNonConfigurationInstance();
        if (retained != null)
            retained.release();
        initViews();
        loadSermon();
        displayText();
        shareButton.setOnClickListener(new SharePersianListener(this));
        shareWithSoundButton.setOnClickListener(new SharePersianWithSoundListener(this));
    }

    @Override
    protected void onDestroy() {
        // The progress updater stops with the screen, and the player it still holds is released.
        handler.removeCallbacks(progressUpdater);
        if (player != null)
            player.release();
        super.onDestroy();
    }

    /**
     * Stops any audio that is playing, then returns to Faraz_list with the same language. The
     * flags clear the task so this screen is not left behind it.
     */
    @Override
    public void onBackPressed() {
        {
            if (fileName != null) {
                if (player.isPlaying() && player != null){
                    player.stop();
                    finish();
                }
            }
            Intent intent = new Intent(this , Faraz_list.class);
            intent.putExtra("languge" , language);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The speaker button opens the player controls when a sound is known, and otherwise offers the
     * download section in a dialog.
     */
    public  void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSpeakerPersian:
                if (fileName != null)
                    showPlayerControls();
                else {
                    final NoSoundDialog noSoundDialog = new NoSoundDialog(Persian.this);
                    // A transparent ColorDrawable means only the dialog layout itself is drawn.
                    noSoundDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    noSoundDialog.show();
                    Button openButton = (Button)noSoundDialog.findViewById(R.id.btnYes);
                    Button cancelButton = (Button)noSoundDialog.findViewById(R.id.btnNo);
                    TextView textView = (TextView)noSoundDialog.findViewById(R.id.txt_noSound);
                    textView.setText("صدای این فراز دانلود نشده است\n" +
                            "آیا مایلید به بخش دانلود قرائت منتقل شوید؟");
                    openButton.setOnClickListener(new DownloadOpenListener(this));
                    cancelButton.setOnClickListener(new PersianDialogCancelListener(this, noSoundDialog));
                }
                break;
            case R.id.btnPlayPersian:
                player.start();
                playButton.setVisibility(View.INVISIBLE);
                pauseButton.setVisibility(View.VISIBLE);
                break;
            case R.id.btnPausePersian:
                player.pause();
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);
                break;
            // A stopped MediaPlayer cannot be started again without preparing it, so the player is
            // released and rebuilt from the same file and the seek bar goes back to 0.
            case R.id.btnStopPersian:
                player.stop();
                player.release();
                seekBar.setProgress(0);
                audioFile = new File(G.persianSoundDir+"/"+fileName);
                player = MediaPlayer.create(Persian.this,Uri.parse(audioFile.getAbsolutePath()));
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, firstMenuId, 0, "فرازها");
        menu.add(0, secondMenuId, 0, "تنظیمات");
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The first item opens the passage list; the second opens Settings with "Persian", the
     * language and the number, so Settings can reopen this passage. Both stop audio that is
     * playing first.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case firstMenuId:
                if (fileName != null) {
                    if (player.isPlaying() && player != null){
                        player.stop();
                        finish();
                    }
                }
                Intent intent1 = new Intent(this, Faraz_list.class);
                intent1.putExtra("languge", language);
                startActivity(intent1);
                break;
            case secondMenuId:
                if (fileName != null) {
                    if (player.isPlaying() && player != null){
                        player.stop();
                        finish();
                    }
                }
                Intent intent2 = new Intent(this, Settings.class);
                intent2.putExtra("activityName", "Persian");
                intent2.putExtra("languge", language);
                intent2.putExtra("number", number);
                startActivity(intent2);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Playback stops and the field is cleared before the player is handed over, so onDestroy of
     * this instance does not release the object that the next instance receives.
     */
    @Override
    public Object onRetainNonConfigurationInstance(){
        if (player != null && player.isPlaying())
            player.stop();
        MediaPlayer playerTemp = player;
        player = null;
        return playerTemp;
    }
}
