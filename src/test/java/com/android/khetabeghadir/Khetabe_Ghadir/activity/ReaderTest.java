/*
 * Exercises the reading screens reached from the language and section lists: Persian, arabic and
 * Text_other. The tests cover the text each screen shows, its audio player, sharing, stale sound
 * records, its menu and Back. Most tests call loadContent, build an intent with reader(type,
 * language, number), start the screen, click its views and then check the intent it fired through
 * opened or follow. The private helpers wrap the repeated steps: unwrapping the share chooser,
 * checking visibility, raising the no-sound dialog, simulating a user's drag of a seek bar and
 * trying both buttons of the no-sound dialog.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.G;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class ReaderTest extends AppTest {

    /** The intent handed to the system's share chooser. */
    private static Intent shared(Activity from) {
        // The screen is expected to wrap its ACTION_SEND intent in a chooser, so the real share
        // intent has to be read back out of EXTRA_INTENT.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share;
    }

    private static boolean shows(Activity activity, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both give false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Dialog noSoundDialog(Activity reader, int speaker) {
        // Tapping the speaker when the section has no sound file on storage is expected to raise
        // this dialog; it is returned so the caller can press its buttons.
        click(reader, speaker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** A user's drag of the seek bar to the position. */
    private static void drag(Activity reader, int seekBarId, int position) {
        SeekBar seekBar = (SeekBar) reader.findViewById(seekBarId);
        // The test calls the screen's own listener with fromUser set to true, as a finger drag
        // reports it, instead of calling setProgress, which reports fromUser as false; idle() then
        // runs any work the listener posted.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, position, true);
        idle();
    }

    /** Speaker with no file: No closes the no-sound dialog, Yes opens a download list. */
    private static String offeredDownloads(Activity reader, int speaker) {
        Dialog dialog = noSoundDialog(reader, speaker);
        // No must only dismiss the dialog, so the dialog is raised a second time for Yes. Yes
        // opens Download_Faraz, and its soundName extra names whose files are offered: "persian"
        // for the Persian screen, or the reciter for arabic.
        click(dialog.getWindow().getDecorView(), R.id.btnNo);
        assertFalse(dialog.isShowing());
        noSoundDialog(reader, speaker).findViewById(R.id.btnYes).performClick();
        return opened(reader, Download_Faraz.class).getStringExtra("soundName");
    }

    @Test
    public void choosingLanguageThenSectionShowsThatSectionsText() throws Exception {
        Language_list languages = loadContent();
        assertSections(languages.database.listSoundNumbers());
        // Each row holds a language button, the screen it should lead to, the id of the text view
        // and the expected text of section 2, which btnKhotbe2 opens. The four non-Persian,
        // non-Arabic languages all share Text_other.
        Object[][] cases = {
            {R.id.btn_persian, Persian.class, R.id.txtPersian, "فراز 2"},
            {R.id.btn_arabi, arabic.class, R.id.txtArabic, "المقطع 2"},
            {R.id.btn_english, Text_other.class, R.id.txt_other, "Section 2"},
            {R.id.btn_german, Text_other.class, R.id.txt_other, "Abschnitt 2"},
            {R.id.btn_french, Text_other.class, R.id.txt_other, "Partie 2"},
            {R.id.btn_spanish, Text_other.class, R.id.txt_other, "Sección 2"},
        };
        for (Object[] c : cases) {
            click(languages, (Integer) c[0]);
            Faraz_list sections = follow(languages, Faraz_list.class);
            click(sections, R.id.btnKhotbe2);
            @SuppressWarnings("unchecked")
            Activity reader = follow(sections, (Class<? extends Activity>) c[1]);
            assertEquals(c[3], ((TextView) reader.findViewById((Integer) c[2])).getText().toString());
        }
    }

    @Test
    public void persianPlayerPlaysPausesSeeksStopsAndSharesWithSound() throws Exception {
        // 04.mp3 in the Persian sound folder backs section 4, so the player can be shown and the
        // audio can be shared.
        File sound = soundOnStorage(G.persianSoundDir, "04.mp3");
        loadContent();
        Persian reader = start(Persian.class, reader(Persian.class, "persian", 4));
        assertEquals("04.mp3", ((Sermon) reader.database.loadPersianSound(4).get(0)).getSound());
        // The play button stays hidden until the speaker is tapped.
        assertFalse(shows(reader, R.id.btnPlayPersian));

        click(reader, R.id.btnSpeakerPersian);
        assertTrue(shows(reader, R.id.btnPlayPersian));
        assertTrue(shows(reader, R.id.btnsharePersian2));
        click(reader, R.id.btnPlayPersian);
        assertTrue(reader.player.isPlaying());
        // The position is in milliseconds, so 30000 is 30 seconds; after the drag the player must
        // report exactly that position.
        drag(reader, R.id.seekBarPersian, 30000);
        assertEquals(30000, reader.player.getCurrentPosition());
        click(reader, R.id.btnPausePersian);
        assertFalse(reader.player.isPlaying());
        // Stop rewinds the player to 0 but leaves it playable, since the next Play starts it
        // again.
        click(reader, R.id.btnStopPersian);
        assertEquals(0, reader.player.getCurrentPosition());
        click(reader, R.id.btnPlayPersian);
        assertTrue(reader.player.isPlaying());

        click(reader, R.id.btnsharePersian2);
        Intent share = shared(reader);
        // When a file exists, the second share button sends the audio as audio/mpeg with the
        // file's Uri, and the section heading goes along as text.
        assertEquals("audio/mpeg", share.getType());
        assertEquals(Uri.fromFile(sound), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("فراز 4", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Shows the player, plays, pauses and leaves by Back; the screen then goes. */
    private static <T extends Activity> T leftPaused(ActivityController<T> screen, int speaker, int play, int pause) {
        // Back runs before pause, stop and destroy, so the screen handles Back while it is still
        // alive. The destroyed activity is returned so that its player can be inspected.
        T reader = screen.get();
        click(reader, speaker);
        click(reader, play);
        click(reader, pause);
        reader.onBackPressed();
        screen.pause().stop().destroy();
        return reader;
    }

    @Test
    public void readersReleaseTheirPlayersWhenRotatedOrLeftPaused() throws Exception {
        soundOnStorage(G.persianSoundDir, "04.mp3");
        soundOnStorage(G.majdSoundDir, "m4.mp3");
        loadContent();
        ActivityController<Persian> persian = Robolectric.buildActivity(Persian.class, reader(Persian.class, "persian", 4)).setup();
        Persian before = persian.get();
        MediaPlayer handedOver = before.player;
        // recreate acts like a rotation: the old instance's player must reach END, meaning
        // released, and its progress updater must no longer be queued on its handler.
        persian.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(handedOver).getState());
        assertFalse(before.handler.hasCallbacks(before.progressUpdater));

        // The controller now holds the recreated instance, so leftPaused works on that one and not
        // on before.
        Persian rotated = leftPaused(persian, R.id.btnSpeakerPersian, R.id.btnPlayPersian, R.id.btnPausePersian);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(rotated.player).getState());

        // The arabic screen keeps its player in mediaPlayer and uses btnSpeaker, btnPlay and
        // btnPause.
        arabic reader = leftPaused(Robolectric.buildActivity(arabic.class, reader(arabic.class, "arabic", 4)).setup(),
                R.id.btnSpeaker, R.id.btnPlay, R.id.btnPause);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(reader.mediaPlayer).getState());
        assertFalse(reader.handler.hasCallbacks(reader.progressUpdater));
    }

    @Test
    public void persianWithoutFileDropsTheStaleRecordAndOffersTheDownloads() {
        loadContent();
        // A second database handle on the same application inserts a Persian record for section 5
        // that has no matching file on storage.
        SermonDatabase database = new SermonDatabase(RuntimeEnvironment.getApplication());
        database.insertPersianSound(new Sermon(5, "05.mp3"));
        Persian reader = start(Persian.class, reader(Persian.class, "persian", 5));
        // Opening the reader must delete that record because its file is missing.
        assertEquals(0, database.loadPersianSound(5).size());

        assertEquals("persian", offeredDownloads(reader, R.id.btnSpeakerPersian));
    }

    @Test
    public void arabicPlaysTheChosenRecitersFileAgainAfterStop() throws Exception {
        // Choosing sedghi before the screen starts makes the arabic reader take its record from
        // downloadStore and its file from the sedghi folder.
        setPreference("USER_SELECTED_SOUND", "sedghi");
        File sound = soundOnStorage(G.sedghiSoundDir, "s6.mp3");
        loadContent();
        arabic reader = start(arabic.class, reader(arabic.class, "arabic", 6));
        assertEquals("s6.mp3", ((Sermon) reader.downloadStore.loadSedghiSound(6).get(0)).getSound());

        click(reader, R.id.btnSpeaker);
        click(reader, R.id.btnPlay);
        assertTrue(reader.mediaPlayer.isPlaying());
        click(reader, R.id.btnPause);
        assertFalse(reader.mediaPlayer.isPlaying());
        click(reader, R.id.btnStop);
        click(reader, R.id.btnPlay);
        assertTrue(reader.mediaPlayer.isPlaying());
        // 1000 ms into the replayed file; the player must report that position back unchanged.
        drag(reader, R.id.seekBar, 1000);
        assertEquals(1000, reader.mediaPlayer.getCurrentPosition());

        click(reader, R.id.btnshareArabi2);
        Intent share = shared(reader);
        assertEquals(Uri.fromFile(sound), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("المقطع 6", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void arabicWithoutFileOffersTheChosenRecitersDownloads() {
        loadContent();
        arabic reader = start(arabic.class, reader(arabic.class, "arabic", 9));

        // No reciter is chosen and section 9 has no file, so the downloads are offered for majd,
        // which SettingsTest shows as the default soundType.
        assertEquals("majd", offeredDownloads(reader, R.id.btnSpeaker));
    }

    @Test
    public void eachReaderSharesItsPassage() {
        loadContent();
        // Each row holds a started reader, its text share button and the expected heading of
        // section 3; every text share must be text/plain.
        Object[][] cases = {
            {start(Text_other.class, reader(Text_other.class, "german", 3)), R.id.btn_share, "Abschnitt 3"},
            {start(Persian.class, reader(Persian.class, "persian", 3)), R.id.btnsharePersian1, "فراز 3"},
            {start(arabic.class, reader(arabic.class, "arabic", 3)), R.id.btnshareArabi1, "المقطع 3"},
        };
        for (Object[] c : cases) {
            click((Activity) c[0], (Integer) c[1]);
            Intent share = shared((Activity) c[0]);
            assertEquals("text/plain", share.getType());
            assertEquals(c[2], share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void readerMenusOpenSectionsAndSettingsAndBackReturnsToTheList() {
        loadContent();
        Object[][] cases = {
            {Persian.class, "persian", "Persian"},
            {arabic.class, "arabic", "arabic"},
            {Text_other.class, "french", "Text_other"},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) c[0];
            Activity reader = start(type, reader(type, (String) c[1], 8));

            // clickMenuItem takes the item id: here id 1 opens the section list and id 2 the
            // settings.
            shadowOf(reader).clickMenuItem(1);
            Faraz_list sections = follow(reader, Faraz_list.class);
            click(sections, R.id.btnKhotbe11);
            // btnKhotbe11 reopens the same kind of screen, with number 11.
            assertEquals(11, opened(sections, type).getIntExtra("number", 0));

            shadowOf(reader).clickMenuItem(2);
            Intent settings = opened(reader, Settings.class);
            // Settings receives the reader's simple class name, its section and its language, so
            // that its own Back can build the way back.
            assertEquals(c[2], settings.getStringExtra("activityName"));
            assertEquals(8, settings.getIntExtra("number", 0));
            assertEquals(c[1], settings.getStringExtra("languge"));

            reader.onBackPressed();
            // Back from a reader opens the section list of the same language.
            assertEquals(c[1], opened(reader, Faraz_list.class).getStringExtra("languge"));
        }
    }
}
