/*
 * Marks a version as ignored by saving "1" under that version string, then dismisses the dialog.
 */
package unnamed

import android.content.DialogInterface

internal class IgnoreVersionListener(private val version: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.setPreference(version, "1")
        dialog.dismiss()

    }
}
