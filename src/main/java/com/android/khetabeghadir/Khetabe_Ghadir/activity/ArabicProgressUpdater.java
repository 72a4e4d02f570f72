/*
 * Keeps the arabic screen's seek bar in step with playback, then reposts itself on the screen's
 * handler so it runs again one second later.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

class ArabicProgressUpdater implements Runnable {
    final arabic activity;
    ArabicProgressUpdater(arabic activity){
        this.activity=activity;
    }
    public void run() {
        if (activity.mediaPlayer != null) {
            int currentPosition = activity.mediaPlayer.getCurrentPosition() / 1000;
            activity.seekBar.setProgress(currentPosition);
            // The millisecond position overwrites the seconds value just set, matching
            // ArabicSeekListener, which passes progress to seekTo as milliseconds.
            activity.seekBar.setProgress(activity.mediaPlayer
                    .getCurrentPosition());
        }
        // periodically updating the seekbar.
        activity.handler.postDelayed(this, 1000);

    }

}
