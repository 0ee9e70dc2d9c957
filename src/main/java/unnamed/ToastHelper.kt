/*
 * A single instance, reached through the companion, keeps one Toast. The first call builds it from
 * the application context with LENGTH_SHORT, and later calls give it new text and show it again.
 */
package unnamed

import android.widget.Toast
import com.dradarix.chaoquan.manage.MyApplication

/**
 * Short toasts on the application context. One Toast is reused, so a new message replaces the one
 * still showing instead of queueing behind it.
 */
class ToastHelper {
    private var toast: Toast? = null

    fun showToast(msg: String) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT)
        } else {
            toast!!.setText(msg)
        }
        toast!!.show()
    }

    companion object {
        @JvmField
        val instance = ToastHelper()

        /**
         * Lets Java callers use ToastHelper.getInstance() as well as the static instance field.
         */
        @JvmStatic
        fun getInstance() = instance
    }
}
