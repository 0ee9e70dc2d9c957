/*
 * Shows a centred dialog that displays the given text and offers two actions. tvCancel just closes
 * it, while tvSearch notifies listener and then closes it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dradarix.chaoquan.R

class ClipGoodSearchDialog(context: Context, style: Int, private val text: String, val listener: ResultCallback) : Dialog(context, style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.clip_good_search_dialog);
        initViews();
    }

    private fun initViews() {
        initContent();
        bindClicks();
    }

    private fun initContent() {
        // The text is set here because this runs after setContentView in onCreate, when the lookup
        // can find the inflated view.
        findViewById<TextView>(R.id.tvContent).setText(text);
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        setCanceledOnTouchOutside(true)
    }

    private fun bindClicks() {
        findViewById<View>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss();
            }
        })
        findViewById<View>(R.id.tvSearch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the tap is signalled: mode 0 and an empty string are sent, and the shown
                // text is not passed back.
                listener.onResult(0,"");
                dismiss();
            }
        })
    }

}
