/*
 * Posted to the main handler to pass one progress value to the task's listener; the float percent
 * is cut toward zero, so 99.9 becomes 99.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity.web;

class ProgressNotifier implements Runnable {
    final DownloadWorker worker;
    final float percent;

    ProgressNotifier(DownloadWorker worker, float percent) {
        this.worker = worker;
        this.percent = percent;
    }

    @Override
    public void run() {
        worker.owner.listener.onProgress((int) percent);
    }
}
