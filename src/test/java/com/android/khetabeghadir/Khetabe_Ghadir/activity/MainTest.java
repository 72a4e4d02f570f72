package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.khetabeghadir.Khetabe_Ghadir.R;
import com.android.khetabeghadir.Khetabe_Ghadir.activity.web.G;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void startShowsTheStartScreenUnderG() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof G);
        assertTrue(new File(G.majdSoundDir).isDirectory());
        TextView web = (TextView) main.findViewById(R.id.txt_web);
        assertEquals("www.app-site.example", web.getText().toString());
        System.out.println("Main started under G, showing: " + web.getText());
    }
}
