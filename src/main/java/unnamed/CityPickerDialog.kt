/*
 * Shows a bottom-sheet picker over a fixed list of 30 region names. onCreate inflates the layout,
 * then initButtons anchors the window, loads the list into a WheelView starting at selectedCity's
 * index, and wires two buttons. The chosen entry reaches the caller only through the wheel's
 * callback, which forwards the index together with its name to listener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.ui.view.WheelView

class CityPickerDialog(context: Context, style: Int, private val selectedCity: String, val listener: ResultCallback) : Dialog(context, style) {

    private val cities = mutableListOf(
            "北京市", "天津市", "上海市", "重庆市",
            "河北省", "山西省", "辽宁省", "吉林省", "黑龙江省", "江苏省", "浙江省", "安徽省", "福建省",
            "江西省", "山东省", "河南省", "湖北省", "湖南省", "广东省", "甘肃省", "四川省", "贵州省", "海南省", "云南省",
            "陕西省",
            "广西壮族自治区", "西藏自治区", "宁夏回族自治区", "新疆维吾尔族自治区", "内蒙古自治区"
    );

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must run before initButtons, because every findViewById call there looks
        // up views in this layout.
        setContentView(R.layout.bot_location_dialog)
        initButtons();
    }

    private fun initButtons() {
        initWindow();
        initWheel();
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss();
            }

        })
        // tvFinish only dismisses, the same as tvCancel; no result is sent from here.
        findViewById<TextView>(R.id.tvFinish).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss();
            }

        })
    }

    private fun initWheel() {
        // The lookup uses exact string equality. For example, "广东省" starts the wheel at index 18,
        // while "广东" is not found and falls back to 0, the first entry.
        findViewById<WheelView>(R.id.mWheelView).mSelectPosition = if (cities.contains(selectedCity)) {
            cities.indexOf(selectedCity);
        } else {
            0;
        }
        findViewById<WheelView>(R.id.mWheelView).list = cities;
        findViewById<WheelView>(R.id.mWheelView).listener = object : ResultCallback {
            // the wheel reports the selected index as its result
            override fun onResult(mode: Int, result: Any) {
                // The Int cast smart-casts result for the list lookup, so index 2 yields
                // onResult(2, "上海市"); the wheel's mode argument is not passed on.
                listener.onResult((result as Int), cities.get(result));
            }

        }
    }

    private fun initWindow() {
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        setCanceledOnTouchOutside(true)
        // Zero decor padding plus MATCH_PARENT width let the sheet span the screen edge to edge,
        // and writing lp back applies the new size.
        window!!.decorView.setPadding(0, 0, 0, 0)
        var lp = window!!.attributes
        lp.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window!!.attributes = lp
    }
}
