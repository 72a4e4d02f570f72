/*
 * Runnable that writes the Persian activity's player position into its seek bar and then posts
 * itself again on the activity's handler one second later.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

class PersianProgressUpdater implements Runnable
{
    final Persian persian;

    PersianProgressUpdater(Persian context)
    {
        persian = context;
    }

    public void run()
    {
        if (persian.player != null)
        {
            int seconds = persian.player.getCurrentPosition() / 1000;
            persian.seekBar.setProgress(seconds);
            persian.seekBar.setProgress(persian.player.getCurrentPosition());
        }
        // The repost happens even while player is null, so the loop keeps running until it is
        // removed from the handler.
        persian.handler.postDelayed(this, 1000L);
    }
}
