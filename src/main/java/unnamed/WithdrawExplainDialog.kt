/*
 * Shows a dialog with a caller-supplied title and body, which closes from the close icon, the
 * acknowledge text or a tap outside. The views are bound in onCreate after the layout is set, and
 * the window is made full width.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.dradarix.chaoquan.R

class WithdrawExplainDialog : Dialog {

    private val title: String
    private val content: String

    /**
     * The theme goes to Dialog, and title and content wait here until onCreate binds them.
     */
    constructor(context: Context, themeResId: Int, title: String, content: String) : super(context, themeResId) {
        this.title = title
        this.content = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.with_draw_explain_dialog)
        setupViews()
    }

    private fun setupViews() {
        val ivClose = this.findViewById<ImageView>(R.id.ivCloseDialog)
        ivClose.setOnClickListener {
            dismiss()
        }
        val tvKnow = this.findViewById<TextView>(R.id.tvDialogKnow)
        tvKnow.setOnClickListener {
            dismiss()
        }

        val tvTitle = this.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title

        val tvContent = this.findViewById<TextView>(R.id.tvDialogContent)
        tvContent.text = content

        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(true)
        val window = window!!
        // With the decor padding cleared, the full-width window reaches the screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        // Full width, height wraps the content
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning the attributes back applies the changed width and height.
        window.attributes = lp
    }

}
