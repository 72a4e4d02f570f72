package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final arabic khotbe0;
    ProgressSeekListener(arabic khotbe0){
        this.khotbe0=khotbe0;
    }
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // The updater's own setProgress calls also fire this callback, so only user drags seek the
        // player. Progress is passed to seekTo as milliseconds.
        if (fromUser && khotbe0.mediaPlayer != null) {
            khotbe0.mediaPlayer.seekTo(progress);
            khotbe0.updateProgress();
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
