/*
 * Forwards user drags on a SeekBar to the arabic activity's mediaPlayer, seeking to the chosen
 * position and then calling the activity's updateProgress.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.widget.SeekBar;

class ArabicSeekListener implements SeekBar.OnSeekBarChangeListener {
    final arabic activity;
    ArabicSeekListener(arabic activity){
        this.activity=activity;
    }
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Changes made by code rather than by touch, and changes while no player exists, are
        // ignored; the bar's progress value is used unchanged as the seek position.
        if (fromUser && activity.mediaPlayer != null) {
            activity.mediaPlayer.seekTo(progress);
            activity.updateProgress();
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
