package com.android.khetabeghadir.Khetabe_Ghadir.activity.web;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadWorker implements Runnable {
    final DownloadTask owner;

    DownloadWorker(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(owner.url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            // Output stays off: on Android it would turn this GET into a POST.
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            // This is -1 when the server sends no length.
            int length = httpURLConnection.getContentLength();

            // Each run rewrites the file from its start, so it counts from 0.
            owner.downloadedBytes = 0;

            owner.outputStream = new FileOutputStream(owner.path);
            // Paused before the file was open: closed now, so the first write stops this run.
            if (owner.state != 3)
                owner.outputStream.close();
            InputStream inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[8192];
            int bufferLength;

            // read returns -1 at end of stream, which ends the loop.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                owner.outputStream.write(buffer, 0, bufferLength);
                owner.downloadedBytes += bufferLength;
                // For example, 4096 of 8192 bytes gives 50.0.
                float percent = 100.0f * owner.downloadedBytes / length;
                if (owner.listener != null) {
                    // Each chunk posts its own notifier, so the listener runs on the handler's
                    // thread, not this worker thread.
                    G.mainHandler.post(new ProgressNotifier(this, percent));
                }
            }

            owner.outputStream.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Unlike progress, -2 is delivered directly on the worker thread. A task already set
            // to state 2 stays silent.
            if (owner.state == 3 && owner.listener != null)
                owner.listener.onProgress(-2);
        }
    }
}
