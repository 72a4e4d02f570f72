/*
 * Tests the sound download screens end to end against a server process that serves files from the
 * served folder. Each test walks from Home to a voice's section list and taps a section, then runs
 * the main looper until the progress dialog gives way to the success prompt. It then checks the
 * bytes on storage, the row in the voice's sound table and where Yes leads. Pause, resume and
 * cancel are checked mid-transfer by blocking the main queue, and the failure cases by removing
 * the network or stopping the server.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.DeleteConfirmDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.DownloadProgressDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.NoSoundDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.G;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DownloadTest extends AppTest {

    /**
     * One server process serves the whole class, and the served folder it reads from persists
     * between the tests.
     */
    @BeforeClass
    public static void startServers() throws IOException {
        startStandIn();
    }

    @AfterClass
    public static void stopServers() throws InterruptedException {
        stopStandIn();
    }

    /** Puts a recitation of the given size on the stand-in, under its voice folder. */
    private static byte[] serve(String voice, String name, int size) throws IOException {
        // Seeding Random with the size makes the content repeatable: the same size always yields
        // the same bytes. The bytes are returned so tests can compare them with the downloaded
        // copy.
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        // Example: serve("sound_persian", "03.mp3", 200000) writes served/sound_persian/03.mp3,
        // which the Persian download stores under G.persianSoundDir.
        File file = new File(new File(served, voice), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return bytes;
    }

    /** Home, then Download, then (for a reciter) Download_Arabi, then the voice's sections. */
    private static Download_Faraz sections(String voice) {
        Home home = start(Home.class, new Intent());
        click(home, R.id.btndownload);
        Download download = follow(home, Download.class);
        // Any voice other than persian goes through the reciter list. majd picks its own button,
        // and every other value picks sedghi.
        if (voice.equals("persian")) {
            click(download, R.id.btndownload_persian);
            return follow(download, Download_Faraz.class);
        }
        click(download, R.id.btndownload_arabii);
        Download_Arabi reciters = follow(download, Download_Arabi.class);
        click(reciters, voice.equals("majd") ? R.id.btndownload_majd : R.id.btndownload_sedghi);
        return follow(reciters, Download_Faraz.class);
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a section and waits for the success prompt. */
    private static Dialog downloadAndWait(Download_Faraz screen, int button) throws InterruptedException {
        screen.findViewById(button).performClick();
        Dialog progress = latest();
        // The progress dialog must be showing right after the tap, before any posted work has run
        // on the main thread.
        assertTrue(progress instanceof DownloadProgressDialog);
        // The NoSoundDialog is the success prompt here. waitFor gives it up to 1500 polls of 20
        // ms, running posted work each time, and the progress dialog must be gone by then.
        waitFor(() -> latest() instanceof NoSoundDialog && latest().isShowing());
        assertFalse(progress.isShowing());
        return latest();
    }

    private static boolean holds(File file, byte[] bytes) {
        try {
            // The length test short-circuits the read, so a file still being written or not yet
            // created fails cheaply and waitFor keeps polling. A read error also counts as not
            // matching.
            return file.length() == bytes.length && Arrays.equals(Files.readAllBytes(file.toPath()), bytes);
        } catch (IOException e) {
            return false;
        }
    }

    private static void assertRecorded(List<?> records, String name) {
        // Only the first row is checked, and an empty list makes get(0) throw, which fails the
        // test.
        assertEquals(name, ((Sermon) records.get(0)).getSound());
    }

    /** The success prompt's Yes opens the Arabic reader at the section, with the reciter stored. */
    private static void assertYesOpensArabic(Dialog prompt, Download_Faraz screen, int number, String reciter) {
        prompt.findViewById(R.id.btnYes).performClick();
        // The default 0 makes the check fail when the number extra is missing.
        assertEquals(number, opened(screen, arabic.class).getIntExtra("number", 0));
        assertEquals(reciter, PreferenceManager.getDefaultSharedPreferences(screen)
                .getString("USER_SELECTED_SOUND", null));
    }

    @Test
    public void downloadScreensLeadToEachVoicesSectionsAndBackGoesUp() {
        Download_Faraz persian = sections("persian");
        assertEquals("persian", persian.soundName);
        back(persian, Download.class);

        Download_Faraz sedghi = sections("sedghi");
        assertEquals("sedghi", sedghi.soundName);
        // A reciter's list backs up to Download_Arabi first, unlike the Persian list. Each step
        // starts the returned intent so the next Back can be tested from that screen.
        Download_Arabi reciters = start(Download_Arabi.class, back(sedghi, Download_Arabi.class));
        Download download = start(Download.class, back(reciters, Download.class));
        back(download, Home.class);
    }

    @Test
    public void persianDownloadLandsInItsFolderAndYesOpensTheReader() throws Exception {
        // The server's sound_persian folder feeds the Persian voice. The file keeps its name in
        // G.persianSoundDir, and its row is keyed by section 3.
        byte[] bytes = serve("sound_persian", "03.mp3", 200000);
        Download_Faraz screen = sections("persian");

        Dialog prompt = downloadAndWait(screen, R.id.btndownfaraz3);

        assertTrue(holds(new File(G.persianSoundDir, "03.mp3"), bytes));
        assertRecorded(screen.database.loadPersianSound(3), "03.mp3");
        prompt.findViewById(R.id.btnYes).performClick();
        Intent reader = opened(screen, Persian.class);
        assertEquals(3, reader.getIntExtra("number", 0));
    }

    @Test
    public void eachArabicDownloadOnTheScreenEndsWithThePromptAndYesStoresTheReciter() throws Exception {
        // Starting from sedghi means the final check only passes if Yes overwrites the preference
        // with majd.
        setPreference("USER_SELECTED_SOUND", "sedghi");
        byte[] first = serve("sound_arabic_first", "m5.mp3", 100000);
        byte[] second = serve("sound_arabic_first", "m6.mp3", 150000);
        Download_Faraz screen = sections("majd");

        // No dismisses the first prompt, and a second download on the same screen must still
        // finish.
        downloadAndWait(screen, R.id.btndownfaraz5).findViewById(R.id.btnNo).performClick();
        Dialog prompt = downloadAndWait(screen, R.id.btndownfaraz6);

        assertTrue(holds(new File(G.majdSoundDir, "m5.mp3"), first));
        assertTrue(holds(new File(G.majdSoundDir, "m6.mp3"), second));
        assertRecorded(screen.database.loadMajdSound(6), "m6.mp3");
        assertYesOpensArabic(prompt, screen, 6, "majd");
    }

    @Test
    public void sedghiDownloadYesStoresSedghiAndOpensTheReader() throws Exception {
        // The opposite preference again, so storing sedghi is visible.
        setPreference("USER_SELECTED_SOUND", "majd");
        byte[] bytes = serve("sound_arabic_second", "s1.mp3", 50000);
        Download_Faraz screen = sections("sedghi");

        Dialog prompt = downloadAndWait(screen, R.id.btndownfaraz1);

        assertTrue(holds(new File(G.sedghiSoundDir, "s1.mp3"), bytes));
        assertRecorded(screen.database.loadSedghiSound(1), "s1.mp3");
        assertYesOpensArabic(prompt, screen, 1, "sedghi");
    }

    @Test
    public void withoutNetworkATapOnlyShowsAToast() {
        Download_Faraz screen = sections("persian");
        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the tap must stop at a toast and never reach the progress dialog.
        shadowOf(manager).setActiveNetworkInfo(null);

        click(screen, R.id.btndownfaraz2);

        assertEquals("دسترسی به اینترنت وجود ندارد", ShadowToast.getTextOfLatestToast());
        assertFalse(latest() instanceof DownloadProgressDialog);
    }

    @Test
    public void unreachableServerShowsAToastAndTheNextTapWorks() throws Exception {
        serve("sound_persian", "08.mp3", 30000);
        Download_Faraz screen = sections("persian");
        // Stopping the server makes the connection fail. The finally restarts it on the same
        // served folder, so 08.mp3 is still there and later tests keep a server.
        stopStandIn();
        try {
            click(screen, R.id.btndownfaraz8);
            assertEquals("مشکل دسترسی به سرور", ShadowToast.getTextOfLatestToast());
            assertFalse(latest() instanceof DownloadProgressDialog);
        } finally {
            startStandIn();
        }

        // The same button works again once the server is back, so the failed attempt left nothing
        // blocking a retry.
        downloadAndWait(screen, R.id.btndownfaraz8);
        assertTrue(new File(G.persianSoundDir, "08.mp3").exists());
    }

    /**
     * Taps a section and runs the action while the transfer is under way: holding the main
     * queue's lock stops the worker at its first progress report, with part of the file written.
     */
    private static DownloadProgressDialog midTransfer(Download_Faraz screen, int button, File file,
            Consumer<DownloadProgressDialog> action) throws InterruptedException {
        DownloadProgressDialog progress;
        synchronized (Looper.getMainLooper().getQueue()) {
            screen.findViewById(button).performClick();
            progress = (DownloadProgressDialog) latest();
            // Polls every 10 ms, for up to about 10 seconds, until the first bytes land on
            // storage.
            for (int i = 0; file.length() == 0; i++) {
                assertTrue("transfer did not start", i < 1000);
                Thread.sleep(10);
            }
            action.accept(progress);
        }
        // After the lock is released, the pause gives the blocked worker time to post, and idle
        // runs what it posted.
        Thread.sleep(300);
        idle();
        return progress;
    }

    @Test
    public void pauseThenResumeEndsWithTheWholeFile() throws Exception {
        byte[] bytes = serve("sound_persian", "05.mp3", 20000);
        File file = new File(G.persianSoundDir, "05.mp3");
        DownloadProgressDialog progress = midTransfer(sections("persian"), R.id.btndownfaraz5, file,
                dialog -> dialog.findViewById(R.id.btnPauseDownload).performClick());
        // While paused, the button's label switches and the file holds only part of the bytes.
        Button pause = (Button) progress.findViewById(R.id.btnPauseDownload);
        assertEquals("ادامه", pause.getText().toString());
        assertTrue(file.length() < bytes.length);

        // A second click on the same button resumes. The transfer then runs to the success prompt
        // with every byte matching.
        pause.performClick();

        waitFor(() -> latest() instanceof NoSoundDialog);
        assertTrue(holds(file, bytes));

        // Paused at once, before the worker has the file open: nothing is written until Resume.
        byte[] early = serve("sound_persian", "07.mp3", 20000);
        File earlyFile = new File(G.persianSoundDir, "07.mp3");
        sections("persian").findViewById(R.id.btndownfaraz7).performClick();
        Button earlyPause = (Button) latest().findViewById(R.id.btnPauseDownload);
        earlyPause.performClick();
        // exists() only shows that the worker reached the file. The extra 300 ms and idle give it
        // time to write, so a zero length proves the pause held.
        waitFor(earlyFile::exists);
        Thread.sleep(300);
        idle();
        assertEquals(0, earlyFile.length());
        earlyPause.performClick();
        waitFor(() -> holds(earlyFile, early) && latest() instanceof NoSoundDialog);
    }

    @Test
    public void cancelDropsTheRecordAndThePartialFile() throws Exception {
        serve("sound_persian", "06.mp3", 20000);
        Download_Faraz screen = sections("persian");
        File file = new File(G.persianSoundDir, "06.mp3");

        DownloadProgressDialog progress = midTransfer(screen, R.id.btndownfaraz6, file, dialog -> {
            // The row is already written while the transfer is under way, so cancel has a row to
            // remove.
            assertRecorded(screen.database.loadPersianSound(6), "06.mp3");
            dialog.findViewById(R.id.btnCancel).performClick();
        });

        assertFalse(progress.isShowing());
        assertFalse(file.exists());
        assertEquals(0, screen.database.loadPersianSound(6).size());
    }

    @Test
    public void aDownloadedSectionOffersDeletion() throws Exception {
        Download_Faraz screen = sections("persian");
        // 09.mp3 is only on storage, while 10.mp3 is on storage and recorded, so the checks below
        // show that deletion is offered either way.
        File onStorage = soundOnStorage(G.persianSoundDir, "09.mp3");
        File recorded = soundOnStorage(G.persianSoundDir, "10.mp3");
        screen.database.insertPersianSound(new Sermon(10, "10.mp3"));

        click(screen, R.id.btndownfaraz10);
        assertTrue(latest() instanceof DeleteConfirmDialog);
        // No leaves both the file and its row untouched.
        click(latest().getWindow().getDecorView(), R.id.btnNo);
        assertTrue(recorded.exists());
        assertRecorded(screen.database.loadPersianSound(10), "10.mp3");

        click(screen, R.id.btndownfaraz9);
        assertTrue(latest() instanceof DeleteConfirmDialog);
        // Yes removes the file. The section never had a row, and the load still returns none.
        click(latest().getWindow().getDecorView(), R.id.btnYes);
        assertFalse(onStorage.exists());
        assertEquals(0, screen.database.loadPersianSound(9).size());
    }
}
