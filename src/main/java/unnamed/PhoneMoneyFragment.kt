/*
 * Lets the user pick a province, a carrier and an amount, then opens HomeTypeActivity with them
 * joined into one label. The amount can be a money sum or a data-flow size, picked from one
 * three-column grid. initView sets up the click listener and then the grid. The click branches and
 * the grid callback share four fields. The confirm branch reads all four and uses chargeMode and
 * amountIndex together to pick the list and the index into it. Each mode switch resets the
 * adapter's highlight and amountIndex at the same time, so the index always refers to an entry in
 * the list the confirm branch will read.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.ui.main.home.type.HomeTypeActivity
import kotlinx.android.synthetic.main.fragment_phone_money.*

/**
 * 手机充值
 */
class PhoneMoneyFragment : BaseFragment() {
    // Index into provinces, set from the position the city picker returns; confirm uses it
    // directly as a list index.
    private var selectedProvinceIndex: Int = 0
    private var carrier: String = "移动"
    // True reads moneyOptions on confirm, false reads flowOptions; it also makes a tap on the
    // already-active tab do nothing.
    private var chargeMode: Boolean = true

    // Index of the highlighted grid cell; the starting 4 matches the adapter's initial selection,
    // i.e. "100元".
    private var amountIndex: Int = 4

    // Order must match the positions the city picker reports, since confirm looks the name up by
    // index.
    private val provinces = mutableListOf("北京", "天津", "上海", "重庆", "河北",
            "山西", "辽宁", "吉林", "黑龙江", "江苏", "浙江",
            "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "甘肃", "四川",
            "贵州", "海南", "云南", "陕西", "广西", "西藏", "宁夏", "新疆", "内蒙古")

    // Both option lists hold eight entries, so a grid of three columns shows rows of 3, 3 and 2.
    private var moneyOptions = mutableListOf("10元", "20元", "30元", "50元", "100元", "200元", "300元", "500元")
    private var flowOptions = mutableListOf("100M", "300M", "500M", "1G", "2G", "3G", "5G", "10G")

    companion object {
        // Creates the fragment with an empty arguments bundle; the fragment reads no arguments.
        fun newInstance(): PhoneMoneyFragment {
            val args = Bundle()
            val fragment = PhoneMoneyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onUserVisible() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_money
    }

    // Wires the click handler before the grid; the handler only touches the adapter when clicked,
    // after both are set up.
    override fun initView() {
        setupClickListeners()
        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        // The adapter gets its own list, since its items are cleared and refilled when switching modes
        mRecyclerView.adapter = PhoneMoneyAdapter(4, mutableListOf("10元", "20元", "30元", "50元", "100元", "200元", "300元", "500元"), object : ResultCallback {
            // Only the position is kept; arg is ignored because confirm rereads the text from the
            // active option list.
            override fun onResult(position: Int, arg: Any) {
                amountIndex = position
            }
        })
    }

    private fun setupClickListeners() {
        (binding as FragmentPhoneMoneyBinding).setListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    R.id.tvChargeMoney -> {
                        // Switching back to money highlights the money tab and resets the
                        // highlight to index 4 ("100元"). It then swaps the list contents in place
                        // and redraws the grid.
                        if (!chargeMode) {
                            chargeMode = true
                            tvChargeMoney.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color_new))
                            tvChargeFlow.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))
                            val adapter = mRecyclerView.adapter as PhoneMoneyAdapter
                            // Highlight and amountIndex are reset together so the shown selection
                            // and the value used on confirm agree.
                            adapter.setSelectedPosition(4)
                            amountIndex = 4
                            (mRecyclerView.adapter as PhoneMoneyAdapter).items.clear()
                            (mRecyclerView.adapter as PhoneMoneyAdapter).items.addAll(moneyOptions)
                            (mRecyclerView.adapter as PhoneMoneyAdapter).notifyDataSetChanged()
                        }
                    }

                    R.id.tvChargeFlow -> {
                        if (chargeMode) {
                            chargeMode = false
                            tvChargeMoney.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))
                            tvChargeFlow.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color_new))
                            val adapter = mRecyclerView.adapter as PhoneMoneyAdapter
                            // Flow mode defaults to index 3, which is "1G" in flowOptions.
                            adapter.setSelectedPosition(3)
                            amountIndex = 3
                            (mRecyclerView.adapter as PhoneMoneyAdapter).items.clear()
                            (mRecyclerView.adapter as PhoneMoneyAdapter).items.addAll(flowOptions)
                            (mRecyclerView.adapter as PhoneMoneyAdapter).notifyDataSetChanged()
                        }
                    }

                    R.id.clSelectLocation -> {
                        // The dialog gets the current label, trimmed. Its callback updates both
                        // the stored index and the shown province name.
                        CityPickerDialog(context!!, R.style.DialogStyle, tvLocation.text.toString().trim(), object : ResultCallback {
                            override fun onResult(position: Int, arg: Any) {
                                selectedProvinceIndex = position
                                tvLocation.text = "${arg as String}"
                            }
                        }).show()
                    }

                    // Each carrier branch sets the carrier text and gives the tapped button the
                    // selected colours. The other two buttons get the unselected colours.
                    R.id.tvMobile -> {
                        carrier = "移动"
                        tvMobile.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                        tvMobile.setBackgroundResource(R.drawable.fra_phone_money_client_select_bg)
                        tvUnicom.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color_new))
                        tvUnicom.setBackgroundResource(R.drawable.fra_phone_money_client_no_select_bg)
                        tvTelecom.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color_new))
                        tvTelecom.setBackgroundResource(R.drawable.fra_phone_money_client_no_select_bg)
                    }

                    R.id.tvUnicom -> {
                        carrier = "联通"
                        tvMobile.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color_new))
                        tvMobile.setBackgroundResource(R.drawable.fra_phone_money_client_no_select_bg)
                        tvUnicom.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                        tvUnicom.setBackgroundResource(R.drawable.fra_phone_money_client_select_bg)
                        tvTelecom.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color_new))
                        tvTelecom.setBackgroundResource(R.drawable.fra_phone_money_client_no_select_bg)
                    }

                    R.id.tvTelecom -> {
                        carrier = "电信"
                        tvMobile.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color_new))
                        tvMobile.setBackgroundResource(R.drawable.fra_phone_money_client_no_select_bg)
                        tvUnicom.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color_new))
                        tvUnicom.setBackgroundResource(R.drawable.fra_phone_money_client_no_select_bg)
                        tvTelecom.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                        tvTelecom.setBackgroundResource(R.drawable.fra_phone_money_client_select_bg)
                    }

                    // Builds the label as province, then carrier, then amount. For example, index
                    // 0, 移动, money mode and index 4 give "北京移动100元". The same string is sent as
                    // both "type" and "name", with isCharge set to true.
                    R.id.ivConfirmBindBtn -> {
                        val stringBuilder = StringBuilder()
                        stringBuilder.append(provinces[selectedProvinceIndex])
                        stringBuilder.append(carrier)
                        if (chargeMode) {
                            stringBuilder.append(moneyOptions[amountIndex])
                        } else {
                            stringBuilder.append(flowOptions[amountIndex])
                        }
                        val intent = Intent(context, HomeTypeActivity::class.java)
                        intent.putExtra("type", stringBuilder.toString())
                        intent.putExtra("name", stringBuilder.toString())
                        intent.putExtra("isCharge", true)
                        startActivity(intent)
                    }

                }
            }

        })
    }


}
