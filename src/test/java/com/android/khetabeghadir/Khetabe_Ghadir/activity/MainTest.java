/*
 * Drives the Main start screen under Robolectric and checks what a tap on the main layout does,
 * depending on the network, whether the server answers and whether a user is already stored. Each
 * test starts Main with an empty intent and then checks the next screen it opened with opened. The
 * registration test wraps its run in startStandIn and stopStandIn inside a finally block, so the
 * server stops even when an assertion fails.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.UploadProgressDialog;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.G;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainTest extends AppTest {

    @Test
    public void startShowsTheStartScreenUnderG() {
        Main main = start(Main.class, new Intent());

        assertTrue(RuntimeEnvironment.getApplication() instanceof G);
        // By the time Main has started, the application must already have created the majd sound
        // folder.
        assertTrue(new File(G.majdSoundDir).isDirectory());
        TextView web = (TextView) main.findViewById(R.id.txt_web);
        assertEquals("www.app-site.example", web.getText().toString());
        System.out.println("Main started under G, showing: " + web.getText());
    }

    @Test
    public void firstTapWithNetworkRegistersTheDeviceThenOpensHome() throws Exception {
        startStandIn();
        try {
            Main main = start(Main.class, new Intent());

            // Clicking directly and only afterwards calling idle() lets the test catch the upload
            // dialog while it is still showing, and then check it again after the registration
            // work has run.
            main.findViewById(R.id.layoutmain).performClick();
            UploadProgressDialog dialog = (UploadProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            idle();

            assertFalse(dialog.isShowing());
            opened(main, Home.class);
            String registered = standInOutput.readLine();
            // StandInServer collects the posted fields in a TreeMap and prints them in sorted key
            // order inside braces, so androidVersion is expected as the first key.
            assertTrue(registered, registered.startsWith("register {androidVersion="));
            assertTrue(registered, registered.contains("model=" + Build.MODEL));
            // A successful registration leaves exactly one stored user id.
            assertEquals(1, main.database.listUserIds().size());
        } finally {
            stopStandIn();
        }
    }

    @Test
    public void firstTapWithUnreachableServerStoresNoUserButOpensHome() {
        Main main = start(Main.class, new Intent());

        click(main, R.id.layoutmain);

        opened(main, Home.class);
        assertEquals(0, main.database.listUserIds().size());
    }

    @Test
    public void firstTapWithoutNetworkOpensHome() {
        Main main = start(Main.class, new Intent());
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the tap is expected to show no upload dialog at all.
        shadowOf(manager).setActiveNetworkInfo(null);

        click(main, R.id.layoutmain);

        assertEquals(null, ShadowDialog.getLatestDialog());
        opened(main, Home.class);
    }

    @Test
    public void tapWithStoredUserOpensHomeAndBackSendsTaskAway() {
        Main main = start(Main.class, new Intent());
        Sermon user = new Sermon();
        user.setUserId(1);
        // Because a user is already stored, the tap skips registration and its dialog.
        main.database.insertUser(user);

        click(main, R.id.layoutmain);
        assertEquals(null, ShadowDialog.getLatestDialog());
        opened(main, Home.class);

        // Back on Main is expected to move the whole task to the back.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }
}
