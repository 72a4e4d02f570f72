/*
 * Handles the negative button of the delete confirmation dialog. It only cancels the dialog and
 * changes no file and no database row.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity;

import android.view.View;

import com.android.khetabeghadir.Khetabe_Ghadir.activity.dialog.DeleteConfirmDialog;

class ConfirmNoListener implements View.OnClickListener {
    final Download_Faraz activity;
    final DeleteConfirmDialog dialog;

    ConfirmNoListener(Download_Faraz activity, DeleteConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
