package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.G;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;

import dalvik.system.CloseGuard;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/** Drives the app as a user would: start a screen, click its views, follow what it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void runTasksInline() {
        // The app's AsyncTasks run on the test thread; their onPostExecute waits for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The app leaves its databases open; the leak reports would bury the test output.
        CloseGuard.setEnabled(false);
        // G's sound folders stay the same for the whole run: each test starts with them empty.
        for (String dir : new String[] {G.persianSoundDir, G.majdSoundDir, G.sedghiSoundDir}) {
            File[] files = new File(dir).listFiles();
            for (int i = 0; files != null && i < files.length; i++)
                files[i].delete();
        }
    }

    static Process standIn;
    static BufferedReader standInOutput;
    /** The stand-in serves the recitations in this folder: voice folder, then file name. */
    static File served;

    static void startStandIn() throws IOException {
        if (served == null)
            served = Files.createTempDirectory("served").toFile();
        standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/StandInServer.java", served.getPath()).redirectErrorStream(true).start();
        standInOutput = new BufferedReader(new InputStreamReader(standIn.getInputStream()));
        String first = standInOutput.readLine();
        assertTrue("stand-in did not start: " + first, first != null && first.startsWith("listening"));
    }

    static void stopStandIn() throws InterruptedException {
        standIn.destroy();
        standIn.waitFor();
    }

    /** Runs what the app's worker threads post to the main thread until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1500);
            Thread.sleep(20);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent reader(Class<? extends Activity> type, String language, int number) {
        return new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("languge", language).putExtra("number", number);
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** The intent the app started last, checked to open the given screen. */
    static Intent opened(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Back opens the screen above as the only one in a new task, so screens don't pile up. */
    static Intent back(Activity screen, Class<? extends Activity> type) {
        int[] flagsWhenStarted = {0};
        Instrumentation.ActivityMonitor monitor = new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                flagsWhenStarted[0] = intent.getFlags();
                return null;
            }
        };
        ShadowInstrumentation.getInstrumentation().addMonitor(monitor);
        screen.onBackPressed();
        ShadowInstrumentation.getInstrumentation().removeMonitor(monitor);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, flagsWhenStarted[0] & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return opened(screen, type);
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(type, opened(from, type));
    }

    /** Loads the sermon as Home does on first use and returns the language list it opens. */
    static Language_list loadContent() {
        Home home = start(Home.class, new Intent());
        click(home, com.android.khetabeghadir.Khetabe_Ghadir.R.id.btnKhotbe);
        return follow(home, Language_list.class);
    }

    /** A table's listing holds one row for each section, 1 to 11, in order. */
    static void assertSections(List<?> rows) {
        assertEquals(11, rows.size());
        for (int i = 0; i < rows.size(); i++)
            assertEquals(i + 1, ((Sermon) rows.get(i)).getNumber());
    }

    static void setPreference(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(key, value).commit();
    }

    /** Puts a recitation on storage and lets the device's media player read it. */
    static File soundOnStorage(String dir, String name) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(file.getAbsolutePath())), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return file;
    }
}
