package com.android.khetabeghadir.Khetabe_Ghadir.activity;

class ProgressUpdater2 implements Runnable {
    final arabic khotbe0;
    ProgressUpdater2(arabic khotbe0){
        this.khotbe0=khotbe0;
    }
    public void run() {
        if (khotbe0.mediaPlayer != null) {
            int currentPosition = khotbe0.mediaPlayer.getCurrentPosition() / 1000;
            khotbe0.seekBar.setProgress(currentPosition);
            khotbe0.seekBar.setProgress(khotbe0.mediaPlayer
                    .getCurrentPosition());
        }
        // periodically updating the seekbar.
        khotbe0.handler.postDelayed(this, 1000);

    }

}
