package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.content.Intent;
import android.view.View;

class DownloadClickListener implements View.OnClickListener{
    final arabic activity;
    DownloadClickListener(arabic activity){
        this.activity=activity;
    }
    public void onClick(View v) {

        // soundType is read when the click happens, not when the listener is built, so later
        // changes are picked up.
        final Intent i= new Intent(activity,Download_Faraz.class);
        // passing the sound whose content
        // is about to be downloaded
        i.putExtra("soundName",activity.soundType);
        activity.startActivity(i);

    }
}
