/*
 * Click handler that opens Download_Faraz from the Persian activity, passing "persian" as the
 * soundName extra so that screen knows which sound it is for.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.content.Intent;
import android.view.View;

class DownloadOpenListener implements View.OnClickListener
{
    final Persian persian;

    DownloadOpenListener(Persian context)
    {
        persian = context;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(persian, Download_Faraz.class);
        intent.putExtra("soundName", "persian");
        persian.startActivity(intent);
    }
}
