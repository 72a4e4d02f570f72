package com.android.khetabeghadir.Khetabe_Ghadir.activity.web;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadTask {
    String url;
    String path;
    FileOutputStream outputStream;
    int state;
    ProgressListener listener;

    private Boolean keepFile = true;
    /**
     * Bytes read by the current run; each worker starts it at 0.
     */
    int downloadedBytes = 0;

    public DownloadTask start(){
        // State 3 means running; the worker reports -2 on an I/O error only while state is still
        // 3.
        state = 3;
        new Thread(new DownloadWorker(this)).start();
        return this;
    }

    public DownloadTask setState(int state){
        this.state = state;
        // Closing the stream makes the worker's next write throw; because state is no longer 3, no
        // -2 is reported. A worker that has not opened the file yet closes it itself on seeing 2.
        if (state == 2){
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else if (state == 1){
            // Starts a new worker thread, which moves state to 3.
            start();
        }
        return this;
    }

    public DownloadTask setListener(ProgressListener listener){
        this.listener = listener;
        return this;
    }

    public DownloadTask setKeepFile(Boolean keepFile){
        this.keepFile = keepFile;

        try {
            // The stream is closed before the file is deleted.
            if (!keepFile) {
                if (outputStream != null)
                    outputStream.close();
                File file = new File(path);
                if (file.exists())
                    file.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    public DownloadTask setUrl(String url){
        this.url = url;
        return this;
    }

    public DownloadTask setPath(String path){
        this.path = path;
        return this;
    }
}
