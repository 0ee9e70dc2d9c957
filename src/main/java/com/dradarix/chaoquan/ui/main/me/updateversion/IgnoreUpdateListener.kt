/*
 * Dialog click handler that saves the given version string as a preference key with value "1",
 * then closes the dialog.
 */
package com.dradarix.chaoquan.ui.main.me.updateversion

import android.content.DialogInterface
import unnamed.AppUtils

internal class IgnoreUpdateListener constructor(private val version: String) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.setPreference(version, "1")
        dialog.dismiss()
    }
}
