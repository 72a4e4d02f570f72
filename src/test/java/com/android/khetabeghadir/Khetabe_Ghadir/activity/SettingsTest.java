/*
 * Checks how the Settings screen returns to the screen that opened it, which it learns from the
 * activityName, number and languge extras. Changed preferences must take effect in a reopened
 * arabic reader. A screen without a section must get neither a section nor a language back.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import org.junit.Test;

public class SettingsTest extends AppTest {

    @Test
    public void changingSizeAndReciterReturnsToTheReaderWithItsSection() {
        loadContent();
        arabic reader = start(arabic.class, reader(arabic.class, "arabic", 7));
        assertEquals("majd", reader.soundType);

        shadowOf(reader).clickMenuItem(2);
        Settings settings = follow(reader, Settings.class);
        // Setting the ListPreference values on the displayed fragment stores them where the
        // reopened reader picks them up.
        PreferenceFragment shown = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        ((ListPreference) shown.findPreference("USER_SELECTED_SIZE")).setValue("28");
        ((ListPreference) shown.findPreference("USER_SELECTED_SOUND")).setValue("sedghi");
        settings.onBackPressed();

        Intent back = opened(settings, arabic.class);
        assertEquals(7, back.getIntExtra("number", 0));
        assertEquals("arabic", back.getStringExtra("languge"));
        // A fresh reader started from the returned intent must show the new reciter, text size 28
        // and the same section 7 text.
        arabic reopened = start(arabic.class, back);
        assertEquals("sedghi", reopened.soundType);
        assertEquals(28f, reopened.textSize, 0);
        assertEquals("المقطع 7", reopened.verseText);
    }

    @Test
    public void backToAScreenWithoutSectionPassesNoSectionOrLanguage() {
        // For About, number 0 and the string "null" as languge are passed in, and neither may be
        // carried on the way back.
        Settings settings = start(Settings.class, new Intent().putExtra("activityName", "About")
                .putExtra("number", 0).putExtra("languge", "null"));

        settings.onBackPressed();

        Intent back = opened(settings, About.class);
        assertFalse(back.hasExtra("number"));
        assertFalse(back.hasExtra("languge"));
    }
}
