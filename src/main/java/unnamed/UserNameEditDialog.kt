/*
 * Shows a full-width text-entry dialog. The close icon and a touch outside dismiss it without a
 * callback, while tvDialogKnow checks the EditText and reports through listener in mode 0. Blank
 * input still triggers a callback but leaves the dialog open, so a caller that receives an empty
 * string should expect the dialog to stay on screen.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dradarix.chaoquan.R

class UserNameEditDialog(context: Context, style: Int, private val listener: ResultCallback) : Dialog(context, style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_user_name_dialog);
        initViews();
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss();
            }

        })
        findViewById<TextView>(R.id.tvDialogKnow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var text: String = findViewById<EditText>(R.id.etDialogContent).text.toString();
                // Trimming first means whitespace-only input, such as three spaces, counts as
                // blank.
                if (TextUtils.isEmpty(text.trim())) {
                    // blank input is reported as an empty result and the dialog stays open
                    listener.onResult(0, "");
                    return;
                }
                text = findViewById<EditText>(R.id.etDialogContent).text.toString();
                // Only the reported value is trimmed, so "  abc " is passed as "abc" while the
                // field itself keeps its spaces.
                listener.onResult(0, text.trim());
                dismiss();
            }

        })
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window!!.attributes = lp
    }

}
