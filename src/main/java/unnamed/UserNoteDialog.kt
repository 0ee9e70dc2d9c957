/*
 * Reuses the user-name layout as a note-entry dialog. initViews first swaps the title and hint,
 * then wires the same close and submit behaviour. Submitting blank or whitespace-only text reports
 * an empty string and keeps the dialog open. Any other text is trimmed, reported in mode 0, and
 * the dialog is dismissed.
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

class UserNoteDialog(context: Context, style: Int, private val listener: ResultCallback) : Dialog(context, style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_user_name_dialog);
        initViews();
    }

    private fun initViews() {
        // These overrides must come after setContentView, since they replace text inside views of
        // the shared layout; without them the dialog would show the layout's own title and hint.
        findViewById<TextView>(R.id.tvTitle).setText("填写用户备注");
        findViewById<EditText>(R.id.etDialogContent).setHint("请输入用户备注");
        findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss();
            }

        })
        findViewById<TextView>(R.id.tvDialogKnow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var text: String = findViewById<EditText>(R.id.etDialogContent).text.toString();
                if (TextUtils.isEmpty(text.trim())) {
                    // blank input is reported as an empty result and the dialog stays open
                    listener.onResult(0, "");
                    return;
                }
                text = findViewById<EditText>(R.id.etDialogContent).text.toString();
                // For example, "  note text  " is sent as "note text" before the dialog closes.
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
