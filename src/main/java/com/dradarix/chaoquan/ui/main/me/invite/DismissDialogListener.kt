/*
 * Shared dialog button listener whose only action is to dismiss the dialog it was clicked in.
 */
package com.dradarix.chaoquan.ui.main.me.invite

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
