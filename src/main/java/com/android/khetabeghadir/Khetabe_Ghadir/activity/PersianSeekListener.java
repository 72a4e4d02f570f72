/*
 * Seek bar listener for the Persian activity that moves the player to the position the user drags
 * to and then asks the activity to refresh its progress.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.widget.SeekBar;

class PersianSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final Persian persian;

    PersianSeekListener(Persian context)
    {
        persian = context;
    }

    public void onProgressChanged(SeekBar seek, int progress, boolean fromTouch)
    {
        // Progress changes made by code, such as setProgress from the updater, arrive with
        // fromTouch false, so they never call seekTo again.
        if (fromTouch)
        {
            if (persian.player != null)
            {
                persian.player.seekTo(progress);
                persian.updateProgress();
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seek)
    {
    }

    public void onStopTrackingTouch(SeekBar seek)
    {
    }
}
