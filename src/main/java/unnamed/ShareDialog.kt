/*
 * Shows a bottom sheet of share targets that slides up from the bottom of the screen. Each target
 * view reports its own mode to listener and then closes the dialog, while tvCancel closes it
 * silently. The result argument is always an empty string, so callers can tell the choices apart
 * only by mode.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.dradarix.chaoquan.R

class ShareDialog(context: Context, style: Int, val listener: ResultCallback) : Dialog(context, style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bot_share_dialog);
        initViews();
    }

    private fun initViews() {
        initWindow();
        bindClicks();
    }

    private fun initWindow() {
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        setCanceledOnTouchOutside(true)
        // Zero padding plus MATCH_PARENT width remove the default inset, so the sheet spans the
        // full width once lp is written back.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window!!.attributes = lp
    }

    private fun bindClicks() {
        findViewById<View>(R.id.mShareWechatView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // mShareWechatView maps to mode 0 and mShareCircleView to mode 1; in both, the
                // callback fires before dismiss.
                listener.onResult(0, "");
                dismiss();
            }

        })
        findViewById<View>(R.id.mShareCircleView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onResult(1, "");
                dismiss();
            }

        })
        findViewById<View>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss();
            }
        })
    }

}
