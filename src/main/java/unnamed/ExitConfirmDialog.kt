/*
 * Shows a full-width confirmation dialog with a scale-in animation. The close icon, tvCancel and a
 * touch outside all dismiss it without notifying anyone; only tvConfirm reaches listener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dradarix.chaoquan.R

class ExitConfirmDialog(context: Context, style: Int, private val listener: ResultCallback) : Dialog(context, style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exit_sure_dialog);
        initViews();
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss();
            }
        })
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss();
            }

        })
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Here dismiss runs before the callback, so the dialog is already closing when the
                // caller reacts. The payload is the Int 0 in mode 0, not a string.
                dismiss();
                listener.onResult(0,0);
            }
        })
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(true)
        // Clearing the decor padding and setting MATCH_PARENT width let the window span the full
        // screen width; writing lp back applies it.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window!!.attributes = lp
    }
    
}
