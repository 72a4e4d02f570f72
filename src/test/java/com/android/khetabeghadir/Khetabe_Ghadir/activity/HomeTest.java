/*
 * Tests the Home menu and the text screens. Each menu button must open its screen, and the content
 * load must fill every section in all six languages before opening its target. The Introduction,
 * Why and About screens must take their text size and spacing from saved preferences, and Back on
 * each must return to Home.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Menu;
import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.data.Sermon;
import com.android.khetabeghadir.Khetabe_Ghadir.data.SermonDatabase;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void menuButtonsOpenTheirScreensAndBackGoesToMain() {
        Home home = start(Home.class, new Intent());

        click(home, R.id.btnKhotbe);
        opened(home, Language_list.class);
        click(home, R.id.btnMola);
        opened(home, Mola.class);
        click(home, R.id.btnWhat_khotbe);
        opened(home, What_khotbe.class);
        click(home, R.id.btnAbout);
        opened(home, About.class);
        click(home, R.id.btnSettings);
        // Settings is told which screen opened it by simple name, here Home.
        assertEquals("Home", opened(home, Settings.class).getStringExtra("activityName"));
        click(home, R.id.btndownload);
        opened(home, Download.class);

        // Back from Home leads to Main instead of leaving the app.
        home.onBackPressed();
        opened(home, Main.class);
    }

    @Test
    public void contentLoadingFillsEverySectionThenOpensTheTarget() {
        Home home = start(Home.class, new Intent());

        // The download button first runs the content load. click's idle lets its onPostExecute
        // open Download, so the rows exist by the checks below.
        click(home, R.id.btndownload);

        opened(home, Download.class);
        SermonDatabase database = new SermonDatabase(home);
        assertSections(database.listKhotbeNumbers());
        // One sample per language table; each expected text is the entry the app's string array
        // holds at that position.
        assertEquals("المقطع 1", ((Sermon) database.loadArabic(1).get(0)).getArabic());
        assertEquals("فراز 11", ((Sermon) database.loadPersian(11).get(0)).getPersian());
        assertEquals("Section 5", ((Sermon) database.loadEnglish(5).get(0)).getEnglish());
        assertEquals("Abschnitt 2", ((Sermon) database.loadGerman(2).get(0)).getGerman());
        assertEquals("Partie 3", ((Sermon) database.loadFrench(3).get(0)).getFrench());
        assertEquals("Sección 4", ((Sermon) database.loadSpanish(4).get(0)).getSpanish());

        // A version upgrade drops the tables and makes them anew, empty.
        database.onUpgrade(database.getWritableDatabase(), 1, 2);
        assertEquals(0, database.listKhotbeNumbers().size());
    }

    private static void assertStyled(TextView text, float size, float spacing) {
        // Text size is set in sp, so the expected value is the sp size scaled to pixels by the
        // display metrics. Line spacing extra is compared exactly as it was set.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                text.getResources().getDisplayMetrics());
        assertEquals(px, text.getTextSize(), 0.01);
        assertEquals(spacing, text.getLineSpacingExtra(), 0.01);
    }

    @Test
    public void introductionShowsInChosenSizeAndSpacing() {
        setPreference("USER_SELECTED_SIZE", "28");
        setPreference("USER_SELECTED_SPACE", "15");
        Mola mola = start(Mola.class, new Intent());

        TextView text = (TextView) mola.findViewById(R.id.txtMola);
        assertFalse(text.getText().toString().isEmpty());
        assertStyled(text, 28, 15);
        back(mola, Home.class);
    }

    @Test
    public void whyScreenShowsThreeTextsAndItsMenuOpensSettings() {
        setPreference("USER_SELECTED_SIZE", "16");
        What_khotbe why = start(What_khotbe.class, new Intent());

        for (int id : new int[] {R.id.txtWhat1, R.id.txtWhat2, R.id.txtWhat3}) {
            TextView text = (TextView) why.findViewById(id);
            assertFalse(text.getText().toString().isEmpty());
            // Only size is set here, so spacing falls back to its default of 10.
            assertStyled(text, 16, 10);
        }
        // Menu.FIRST is 1, the same item id About uses below.
        shadowOf(why).clickMenuItem(Menu.FIRST);
        assertEquals("What_khotbe", opened(why, Settings.class).getStringExtra("activityName"));
        back(why, Home.class);
    }

    @Test
    public void aboutShowsInChosenSizeAndItsMenuOpensSettings() {
        setPreference("USER_SELECTED_SPACE", "5");
        About about = start(About.class, new Intent());

        TextView text = (TextView) about.findViewById(R.id.txtAbout);
        // Size is unset here, so it falls back to 20.
        assertStyled(text, 20, 5);
        shadowOf(about).clickMenuItem(1);
        assertEquals("About", opened(about, Settings.class).getStringExtra("activityName"));
        back(about, Home.class);
    }
}
