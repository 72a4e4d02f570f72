/*
 * Shows the Arabic text of one entry, chosen by the number extra, and plays its downloaded sound.
 * onCreate reads the sound choice from preferences, then runs initViews, loadVerses and showVerse
 * in that order. That order builds the views, then loads the text and stored sound name from
 * SermonDatabase, then checks the file on disk and builds a MediaPlayer. updateProgress moves the
 * seek bar and posts progressUpdater on handler with a one-second delay. onDestroy removes those
 * posts and releases the player, while onRetainNonConfigurationInstance hands the player over for
 * the next onCreate to release.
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
import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.NoSoundDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.G;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

import java.io.File;
import java.util.List;

public class arabic extends Activity {

    private TextView textView;
    public static SharedPreferences prefs;
    /**
     * These ids are added in onCreateOptionsMenu and matched in onOptionsItemSelected, so the two
     * values must stay distinct.
     */
    private final int menuFarazId = 1;
    private final int menuSettingsId = 2;
    Float textSize;
    Integer number;
    ImageButton playButton;
    ImageButton pauseButton;
    ImageButton stopButton;
    ImageButton speakerButton;
    SeekBar seekBar;
    MediaPlayer mediaPlayer;
    String verseText;
    /**
     * Either majd or sedghi, read from preferences. Every branch below tests only these two
     * values.
     */
    String soundType;
    Button shareButton;
    Button shareWithSoundButton;
    /**
     * Stored file name for this entry, or null when none is recorded or the recorded file is gone.
     * null makes the speaker button open the no-sound prompt.
     */
    String soundFile;
    Handler handler = new Handler();
    /**
     * Created during field initialization with this activity as its context.
     */
    SermonDatabase downloadStore = new SermonDatabase(this);
    /**
     * Set by verifySoundFile or prepareNewSoundFile. preparePlayer and the stop button rebuild the
     * player from it and from filePath.
     */
    File file = null;
    String filePath;
    int playPosition;
    String language;


    public void initViews() {
        textView = (TextView) findViewById(R.id.txtArabic);
        // Size and spacing are stored as strings and parsed here. A missing key gives a size of 20
        // and a spacing of 10.
        textSize = Float.parseFloat(prefs.getString("USER_SELECTED_SIZE", "20"));
        textView.setTextSize(textSize);
        Float lineSpace = Float.parseFloat(prefs.getString("USER_SELECTED_SPACE","10"));
        // The spacing value is added between lines with a multiplier of 1, so only the extra
        // amount changes.
        textView.setLineSpacing(lineSpace,1);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/BMitraBd.ttf");
        textView.setTypeface(font);

        seekBar = (SeekBar) findViewById(R.id.seekBar);
        playButton = (ImageButton) findViewById(R.id.btnPlay);
        pauseButton = (ImageButton) findViewById(R.id.btnPause);
        stopButton = (ImageButton) findViewById(R.id.btnStop);
        speakerButton = (ImageButton) findViewById(R.id.btnSpeaker);
        shareButton = (Button) findViewById(R.id.btnshareArabi1);
        shareWithSoundButton = (Button) findViewById(R.id.btnshareArabi2);

        // Starting state: only the speaker and plain share buttons show. The player controls and
        // the share-with-sound button stay hidden until onClick finds a sound file.
        speakerButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.INVISIBLE);
        pauseButton.setVisibility(View.INVISIBLE);
        stopButton.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        shareWithSoundButton.setVisibility(View.INVISIBLE);

    }

    public void loadVerses() {

        // If several rows come back, the last row's text wins. If none come back, verseText stays
        // null.
        for (Sermon item : downloadStore.loadArabic(number)) {
            verseText = item.getArabic();
        }

        List<Sermon> soundList = null;

        // The table follows soundType, so the sound name matches the voice chosen in preferences.
        if (soundType.equals("majd"))
            soundList = downloadStore.loadMajdSound(number);

        else if (soundType.equals("sedghi"))
            soundList = downloadStore.loadSedghiSound(number);

        // soundFile ends up as the last row's name, or stays null when the table has no row for
        // number.
        for (Sermon item : soundList) {
            soundFile = item.getSound();
        }

    }

    public void showVerse() {
        textView.setText(verseText);

        // A recorded name is checked against the disk. With no record, the conventional file name
        // is tried and recorded if that file exists. Either success sets file, which preparePlayer
        // needs.
        if (soundFile != null) {
            if (verifySoundFile())
                preparePlayer();
        } else {
            if (prepareNewSoundFile())
                preparePlayer();
        }
    }

    public void preparePlayer() {
        // MediaPlayer.create returns an already prepared player. The seek bar maximum is set to
        // the duration in milliseconds, so a bar position equals a playback position.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(file.getAbsolutePath()));
        seekBar.setMax(mediaPlayer.getDuration());

        seekBar.setOnSeekBarChangeListener(new ArabicSeekListener(this));

        updateProgress();
    }

    /**
     * Built with this activity; updateProgress posts it and onDestroy removes it from handler.
     */
    Runnable progressUpdater = new ArabicProgressUpdater(this);

    public void updateProgress() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());

        // Posted on the activity's handler one second later; repeated posts build up a per-second
        // refresh of the bar.
        handler.postDelayed(progressUpdater, 1000);
    }

    public boolean prepareNewSoundFile() {

        // Conventional names are m<number>.mp3 for majd and s<number>.mp3 for sedghi. For example,
        // number 7 with majd gives G.majdSoundDir + "/m7.mp3".
        if (soundType.equals("majd"))
            filePath = G.majdSoundDir + "/m" + number + ".mp3";
        else if (soundType.equals("sedghi"))
            filePath = G.sedghiSoundDir + "/s" + number + ".mp3";
        file = new File(filePath);

        // A file that is on disk but not in the database gets a new row here, so the next load
        // takes the verifySoundFile path. Returns true only when the file exists.
        if (file.exists()) {
            if (soundType.equals("majd")) {
                soundFile = "m" + number + ".mp3";
                downloadStore.insertMajdSound(new Sermon(number, soundFile));
            } else if (soundType.equals("sedghi")) {
                soundFile = "s" + number + ".mp3";
                downloadStore.insertSedghiSound(new Sermon(number, soundFile));
            }
            return true;
        } else
            return false;
    }

    /**
     * Does the opposite repair: when a recorded file is gone, its row is deleted and soundFile is
     * cleared, so the speaker button later shows the no-sound prompt. Returns true only when the
     * file exists.
     */
    public boolean verifySoundFile() {
        if (soundType.equals("majd"))
            filePath = G.majdSoundDir + "/" + soundFile;
        else if (soundType.equals("sedghi"))
            filePath = G.sedghiSoundDir + "/" + soundFile;
        file = new File(filePath);

        if (file.exists())
            return true;
        else {
            if (soundType.equals("majd")) {
                downloadStore.deleteMajdSound(number);
                soundFile = null;
            } else if (soundType.equals("sedghi")) {
                downloadStore.deleteSedghiSound(number);
                soundFile = null;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The progress updater stops with the screen, and the player it still holds is released.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A sound that is playing is stopped before leaving. In every case Faraz_list is started
        // with the languge extra, and the NEW_TASK plus CLEAR_TASK flags clear the task so this
        // screen is not left under it.
        if (soundFile != null) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                finish();
            }

        }
        Intent intent = new Intent(this, Faraz_list.class);
        intent.putExtra("languge", language);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnSpeaker:
                // Without a sound file, the prompt's yes button goes to DownloadClickListener.
                // With one, the speaker button is swapped for play, stop, the seek bar and the
                // share-with-sound button.
                if (soundFile == null) {
                    final NoSoundDialog dialog = new NoSoundDialog(this);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.show();

                    Button yesButton = (Button) dialog.findViewById(R.id.btnYes);
                    Button noButton = (Button) dialog.findViewById(R.id.btnNo);

                    TextView txt = (TextView) dialog.findViewById(R.id.txt_noSound);
                    txt.setText("صدای این فراز دانلود نشده است\nآیا مایلید به بخش دانلود قرائت منتقل شوید؟");
                    yesButton.setOnClickListener(new DownloadClickListener(this));
                    noButton.setOnClickListener(new DialogCancelListener(this, dialog));
                } else {
                    speakerButton.setVisibility(View.INVISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                    stopButton.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    shareButton.setVisibility(View.INVISIBLE);
                    shareWithSoundButton.setVisibility(View.VISIBLE);
                }
                break;

            // Play and pause become reachable only through the speaker branch, which needs
            // soundFile. Every path in showVerse that leaves soundFile set has already run
            // preparePlayer.
            case R.id.btnPlay:
                mediaPlayer.start();
                playButton.setVisibility(View.INVISIBLE);
                pauseButton.setVisibility(View.VISIBLE);
                break;

            case R.id.btnPause:
                mediaPlayer.pause();
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);
                break;

            // A stopped MediaPlayer must be prepared again before it can start, so it is released
            // and recreated from filePath. The bar and playPosition return to 0 and play is shown
            // again.
            case R.id.btnStop:

                mediaPlayer.stop();
                mediaPlayer.release();
                seekBar.setProgress(0);
                file = new File(filePath);
                mediaPlayer = MediaPlayer.create(this, Uri.parse(file.getAbsolutePath()));
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);
                playPosition = 0;
                break;
        }
    }

    /**
     * Called when the activity is created. Take all methods that are needed on start and initialize them here.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arabi);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to majd when the user has never chosen a voice. SelectMajdListener writes this
        // key.
        soundType = prefs.getString("USER_SELECTED_SOUND", "majd");
        Intent intent = getIntent();
        // number is 0 when the extra is missing. language is only passed on to Faraz_list and
        // Settings.
        number = intent.getIntExtra("number", 0);
        language = intent.getStringExtra("languge");
        // A player handed over by onRetainNonConfigurationInstance is released here; showVerse
        // prepares a new one.
        MediaPlayer retained = (MediaPlayer) getLastNonConfigurationInstance();
        if (retained != null)
            retained.release();
        // Must run in this order: loadVerses needs soundType and number, and showVerse needs the
        // views and the loaded soundFile.
        initViews();
        loadVerses();
        showVerse();

        // These are attached after showVerse, so their listeners see the final soundFile and file.
        shareButton.setOnClickListener(new ShareArabicListener(this));
        shareWithSoundButton.setOnClickListener(new ShareArabicWithSoundListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        menu.add(0, menuFarazId, 0, "فرازها");
        menu.add(0, menuSettingsId, 0, "تنظیمات");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case menuFarazId:
                // Stops playback the same way onBackPressed does, but starts Faraz_list without
                // the task-clearing flags.
                if (soundFile != null) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        finish();
                    }

                }
                Intent farazList=new Intent(this,Faraz_list.class);
                farazList.putExtra("languge", language);
                startActivity(farazList);
                break;
            case menuSettingsId:
                if (soundFile != null) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        finish();
                    }

                }

                Intent settings = new Intent(this, Settings.class);
                // Settings receives the same number and languge this screen was opened with, plus
                // activityName set to arabic.
                settings.putExtra("activityName", "arabic");
                settings.putExtra("languge", language);
                settings.putExtra("number", number);

                startActivity(settings);
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the player before onDestroy
     * @return The MediaPlayer if the player exists.
     */
    @Override
    public Object onRetainNonConfigurationInstance() {

        // The player is stopped and the field is set to null before it is returned. onDestroy then
        // skips the release, and the next onCreate releases the player instead.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();

        MediaPlayer temp = mediaPlayer;
        mediaPlayer = null;

        return temp;
    }

}
