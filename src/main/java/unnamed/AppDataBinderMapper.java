/*
 * Turns a layout resource id plus its inflated root view into the data-binding object for that
 * layout, for 77 layouts. getDataBinder first converts the id to a code from 1 to 77 through
 * layoutCodes and requires the root view to carry a tag. It then splits the codes into blocks of
 * fifty, sending 1..50 to bindGroupOne and 51..77 to bindGroupTwo. Each of those checks that the
 * tag reads "layout/<name>_0" and constructs the binding class paired with that code. getLayoutId
 * works the other way, from such a tag back to the resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names the three variable ids. The static tables are filled once at class
 * initialization and only read by the methods here, so the codes, tag strings and switch cases
 * must stay in step with one another.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dradarix.chaoquan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every method reads only the static tables, so any two
 * instances give identical results.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id, with values 1..77. SparseIntArray.get returns 0 for a missing
   * key, which getDataBinder treats as a layout this class does not map. Each value must equal the
   * case label whose tag string names the same layout.
   */
  private static final SparseIntArray layoutCodes;
  
  static {
    // The initial capacity of 77 equals the number of put calls below, so the arrays need no
    // growth while the table is filled.
    SparseIntArray sparseIntArray = new SparseIntArray(77);
    layoutCodes = sparseIntArray;
    // Codes run from 1 to 77 in the alphabetical order of the layout names. Any change to a code
    // must be repeated in the matching case label. If the code crosses 50, that case must also
    // move to the other bind method.
    sparseIntArray.put(R.layout.activity_about_us, 1);
    layoutCodes.put(R.layout.activity_bind_alipay, 2);
    layoutCodes.put(R.layout.activity_bind_phone_num, 3);
    layoutCodes.put(R.layout.activity_charge, 4);
    layoutCodes.put(R.layout.activity_collect_item, 5);
    layoutCodes.put(R.layout.activity_customer_service, 6);
    layoutCodes.put(R.layout.activity_forget_password, 7);
    layoutCodes.put(R.layout.activity_good_detail, 8);
    layoutCodes.put(R.layout.activity_good_share, 9);
    layoutCodes.put(R.layout.activity_group_good, 10);
    layoutCodes.put(R.layout.activity_home_type, 11);
    layoutCodes.put(R.layout.activity_invite_friend, 12);
    // Example used in the traces below: activity_login gets code 13, so a root view for it must be
    // tagged "layout/activity_login_0".
    layoutCodes.put(R.layout.activity_login, 13);
    layoutCodes.put(R.layout.activity_main, 14);
    layoutCodes.put(R.layout.activity_new_teach, 15);
    layoutCodes.put(R.layout.activity_order, 16);
    layoutCodes.put(R.layout.activity_order_item_settlement, 17);
    layoutCodes.put(R.layout.activity_problem, 18);
    layoutCodes.put(R.layout.activity_profit, 19);
    layoutCodes.put(R.layout.activity_profit_record, 20);
    layoutCodes.put(R.layout.activity_register, 21);
    layoutCodes.put(R.layout.activity_report, 22);
    layoutCodes.put(R.layout.activity_scan_pic, 23);
    layoutCodes.put(R.layout.activity_search, 24);
    layoutCodes.put(R.layout.activity_setting, 25);
    layoutCodes.put(R.layout.activity_share_invite_pic, 26);
    layoutCodes.put(R.layout.activity_shop_web, 27);
    layoutCodes.put(R.layout.activity_splash, 28);
    layoutCodes.put(R.layout.activity_team, 29);
    layoutCodes.put(R.layout.activity_update_phone_num, 30);
    layoutCodes.put(R.layout.activity_update_pwd, 31);
    layoutCodes.put(R.layout.activity_update_version, 32);
    layoutCodes.put(R.layout.activity_withdraw_record, 33);
    layoutCodes.put(R.layout.activity_withdrawal, 34);
    layoutCodes.put(R.layout.feedback_list_item, 35);
    layoutCodes.put(R.layout.fra_me_top_item, 36);
    layoutCodes.put(R.layout.fragment_head_line, 37);
    layoutCodes.put(R.layout.fragment_head_line_item, 38);
    layoutCodes.put(R.layout.fragment_home, 39);
    layoutCodes.put(R.layout.fragment_me, 40);
    layoutCodes.put(R.layout.fragment_order, 41);
    layoutCodes.put(R.layout.fragment_phone_money, 42);
    layoutCodes.put(R.layout.fragment_sort, 43);
    layoutCodes.put(R.layout.fragment_team, 44);
    layoutCodes.put(R.layout.fragment_video_vip, 45);
    layoutCodes.put(R.layout.good_detail_detail_item, 46);
    layoutCodes.put(R.layout.good_detail_image_item, 47);
    layoutCodes.put(R.layout.good_detail_info_item, 48);
    layoutCodes.put(R.layout.good_list_item, 49);
    // Code 50 is the last code bindGroupOne handles; code 51 on the next line starts bindGroupTwo,
    // because (code - 1) / 50 changes from 0 to 1 between them.
    layoutCodes.put(R.layout.good_list_item_no_coupon, 50);
    layoutCodes.put(R.layout.good_share_pic_item, 51);
    layoutCodes.put(R.layout.headline_list_good_item, 52);
    layoutCodes.put(R.layout.headline_list_material_item, 53);
    layoutCodes.put(R.layout.headline_list_pic_item, 54);
    layoutCodes.put(R.layout.history_search_item, 55);
    layoutCodes.put(R.layout.home_fra_personal_indi_item, 56);
    layoutCodes.put(R.layout.home_good_item_new, 57);
    layoutCodes.put(R.layout.home_personal_item_new, 58);
    layoutCodes.put(R.layout.home_personal_list_item_new, 59);
    layoutCodes.put(R.layout.home_time_item_new, 60);
    layoutCodes.put(R.layout.home_tipics_item_new, 61);
    layoutCodes.put(R.layout.home_top_item_new, 62);
    layoutCodes.put(R.layout.home_topic_item_new, 63);
    layoutCodes.put(R.layout.home_type_item, 64);
    layoutCodes.put(R.layout.home_type_item_new, 65);
    layoutCodes.put(R.layout.order_list_item, 66);
    layoutCodes.put(R.layout.page_list_tip_item, 67);
    layoutCodes.put(R.layout.phone_money_item, 68);
    layoutCodes.put(R.layout.problem_list_detail_item, 69);
    layoutCodes.put(R.layout.problem_list_item, 70);
    layoutCodes.put(R.layout.profit_record_item, 71);
    layoutCodes.put(R.layout.share_invite_pic_item, 72);
    layoutCodes.put(R.layout.sort_detail_item, 73);
    layoutCodes.put(R.layout.sort_detail_list_item, 74);
    layoutCodes.put(R.layout.sort_type_item, 75);
    layoutCodes.put(R.layout.team_list_item, 76);
    // Code 77 is the highest: (77 - 1) / 50 = 1, so no code in this table reaches the default
    // branch of getDataBinder's switch.
    layoutCodes.put(R.layout.withdraw_record_item, 77);
  }
  
  // Handles internal codes 1..50.
  private final ViewDataBinding bindGroupOne(DataBindingComponent bindingComponent, View view, int code, Object tag) {
    // The cases run from 50 down to 2, and each one either returns or throws. Code 1 leaves the
    // switch through break and is handled by the statements after it.
    switch (code) {
      // Returns null rather than throwing for a code without a case; getDataBinder only sends
      // codes 1..50 here, and each of them has a case.
      default:
        return null;
      case 50:
        // The root tag must equal "layout/" plus the layout name plus "_0" exactly. Any other
        // value, including the tag of a different mapped layout or the same name with another
        // suffix, throws IllegalArgumentException showing the received tag. A view and a layout id
        // that disagree therefore fail before a binding is created.
        if (!"layout/good_list_item_no_coupon_0".equals(tag))
          throw new IllegalArgumentException("The tag for good_list_item_no_coupon is invalid. Received: " + tag); 
        // This line, not the layout name, fixes the binding class for the code: code 50 gives
        // GoodOriginalPriceBinding. Each class here is returned for exactly one code.
        return new GoodOriginalPriceBinding(bindingComponent, view);
      case 49:
        if (!"layout/good_list_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for good_list_item is invalid. Received: " + tag); 
        // Codes 49 and 50 have separate tags and classes, so a good_list_item root is never bound
        // as the no_coupon variant, and the reverse is also true.
        return new GoodSimpleBinding(bindingComponent, view);
      case 48:
        if (!"layout/good_detail_info_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for good_detail_info_item is invalid. Received: " + tag); 
        return new CouponDetailBinding(bindingComponent, view);
      case 47:
        if (!"layout/good_detail_image_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for good_detail_image_item is invalid. Received: " + tag); 
        return new ImageBinding(bindingComponent, view);
      case 46:
        if (!"layout/good_detail_detail_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for good_detail_detail_item is invalid. Received: " + tag); 
        return new WebViewBinding(bindingComponent, view);
      case 45:
        if (!"layout/fragment_video_vip_0".equals(tag))
          throw new IllegalArgumentException("The tag for fragment_video_vip is invalid. Received: " + tag); 
        return new FragmentVideoVipBindingImpl(bindingComponent, view);
      case 44:
        if (!"layout/fragment_team_0".equals(tag))
          throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag); 
        return new FragmentTeamBindingImpl(bindingComponent, view);
      case 43:
        if (!"layout/fragment_sort_0".equals(tag))
          throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag); 
        return new FragmentSortBindingImpl(bindingComponent, view);
      case 42:
        if (!"layout/fragment_phone_money_0".equals(tag))
          throw new IllegalArgumentException("The tag for fragment_phone_money is invalid. Received: " + tag); 
        return new FragmentPhoneMoneyBindingImpl(bindingComponent, view);
      case 41:
        if (!"layout/fragment_order_0".equals(tag))
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag); 
        // fragment_order gets RecyclerRefreshBinding, while code 10 gets RefreshRecyclerBinding
        // and code 18 gets RecyclerListBinding. These names are alike, so match on the case label
        // when editing.
        return new RecyclerRefreshBinding(bindingComponent, view);
      case 40:
        if (!"layout/fragment_me_0".equals(tag))
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag); 
        return new ToolbarRefreshBinding(bindingComponent, view);
      case 39:
        if (!"layout/fragment_home_0".equals(tag))
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag); 
        return new HomeBinding(bindingComponent, view);
      case 38:
        if (!"layout/fragment_head_line_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for fragment_head_line_item is invalid. Received: " + tag); 
        // fragment_head_line_item (38) gets RecyclerOnlyBinding, while fragment_head_line (37)
        // below gets FragmentHeadLineBindingImpl; neighbouring codes do not share a class.
        return new RecyclerOnlyBinding(bindingComponent, view);
      case 37:
        if (!"layout/fragment_head_line_0".equals(tag))
          throw new IllegalArgumentException("The tag for fragment_head_line is invalid. Received: " + tag); 
        return new FragmentHeadLineBindingImpl(bindingComponent, view);
      case 36:
        if (!"layout/fra_me_top_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for fra_me_top_item is invalid. Received: " + tag); 
        return new MineBinding(bindingComponent, view);
      case 35:
        if (!"layout/feedback_list_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for feedback_list_item is invalid. Received: " + tag); 
        return new FeedbackBinding(bindingComponent, view);
      case 34:
        if (!"layout/activity_withdrawal_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag); 
        return new WithdrawalBinding(bindingComponent, view);
      case 33:
        if (!"layout/activity_withdraw_record_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag); 
        return new RefreshListBinding(bindingComponent, view);
      case 32:
        if (!"layout/activity_update_version_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_update_version is invalid. Received: " + tag); 
        return new VersionUpdateBinding(bindingComponent, view);
      case 31:
        if (!"layout/activity_update_pwd_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag); 
        return new ChangePasswordBinding(bindingComponent, view);
      case 30:
        if (!"layout/activity_update_phone_num_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_update_phone_num is invalid. Received: " + tag); 
        // Code 30 (activity_update_phone_num) returns BindPhoneBinding, while code 3
        // (activity_bind_phone_num) returns ActivityBindPhoneNumBinding. The class names do not
        // follow the layout names.
        return new BindPhoneBinding(bindingComponent, view);
      case 29:
        if (!"layout/activity_team_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag); 
        return new ActivityTeamBindingImpl(bindingComponent, view);
      case 28:
        if (!"layout/activity_splash_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag); 
        return new SplashBinding(bindingComponent, view);
      case 27:
        if (!"layout/activity_shop_web_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_shop_web is invalid. Received: " + tag); 
        return new CouponWebBinding(bindingComponent, view);
      case 26:
        if (!"layout/activity_share_invite_pic_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_share_invite_pic is invalid. Received: " + tag); 
        return new InviteRulesBinding(bindingComponent, view);
      case 25:
        if (!"layout/activity_setting_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag); 
        return new ActivitySettingBinding(bindingComponent, view);
      case 24:
        if (!"layout/activity_search_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag); 
        return new ActivitySearchBindingImpl(bindingComponent, view);
      case 23:
        if (!"layout/activity_scan_pic_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_scan_pic is invalid. Received: " + tag); 
        return new ActivityScanPicBinding(bindingComponent, view);
      case 22:
        if (!"layout/activity_report_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag); 
        return new ActivityReportBinding(bindingComponent, view);
      case 21:
        if (!"layout/activity_register_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag); 
        return new ActivityRegisterBindingImpl(bindingComponent, view);
      case 20:
        if (!"layout/activity_profit_record_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_profit_record is invalid. Received: " + tag); 
        return new ActivityProfitRecordBindingImpl(bindingComponent, view);
      case 19:
        if (!"layout/activity_profit_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_profit is invalid. Received: " + tag); 
        return new ProfitBinding(bindingComponent, view);
      case 18:
        if (!"layout/activity_problem_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_problem is invalid. Received: " + tag); 
        return new RecyclerListBinding(bindingComponent, view);
      case 17:
        if (!"layout/activity_order_item_settlement_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_order_item_settlement is invalid. Received: " + tag); 
        // activity_order_item_settlement (17) returns OrderItemBinding, and order_list_item (66)
        // in bindGroupTwo returns OrderBinding; the two are easy to swap by mistake.
        return new OrderItemBinding(bindingComponent, view);
      case 16:
        if (!"layout/activity_order_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag); 
        return new TabViewPagerBinding(bindingComponent, view);
      case 15:
        if (!"layout/activity_new_teach_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_new_teach is invalid. Received: " + tag); 
        return new TeachBannerBinding(bindingComponent, view);
      case 14:
        if (!"layout/activity_main_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag); 
        return new TabPagerBinding(bindingComponent, view);
      case 13:
        if (!"layout/activity_login_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag); 
        // Trace for R.layout.activity_login: layoutCodes gives 13, (13 - 1) / 50 = 0 selects this
        // method, and a root tagged "layout/activity_login_0" yields a LoginBinding.
        return new LoginBinding(bindingComponent, view);
      case 12:
        if (!"layout/activity_invite_friend_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag); 
        return new InviteFriendBinding(bindingComponent, view);
      case 11:
        if (!"layout/activity_home_type_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_home_type is invalid. Received: " + tag); 
        return new ActivityHomeTypeBindingImpl(bindingComponent, view);
      case 10:
        if (!"layout/activity_group_good_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_group_good is invalid. Received: " + tag); 
        return new RefreshRecyclerBinding(bindingComponent, view);
      case 9:
        if (!"layout/activity_good_share_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_good_share is invalid. Received: " + tag); 
        return new ShareGoodsBinding(bindingComponent, view);
      case 8:
        if (!"layout/activity_good_detail_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_good_detail is invalid. Received: " + tag); 
        return new GoodsDetailBinding(bindingComponent, view);
      case 7:
        if (!"layout/activity_forget_password_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag); 
        return new ActivityForgetPasswordBindingImpl(bindingComponent, view);
      case 6:
        if (!"layout/activity_customer_service_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag); 
        return new ActivityCustomerServiceBinding(bindingComponent, view);
      case 5:
        if (!"layout/activity_collect_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_collect_item is invalid. Received: " + tag); 
        return new ActivityCollectItemBinding(bindingComponent, view);
      case 4:
        if (!"layout/activity_charge_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag); 
        return new ActivityChargeBinding(bindingComponent, view);
      case 3:
        if (!"layout/activity_bind_phone_num_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_bind_phone_num is invalid. Received: " + tag); 
        return new ActivityBindPhoneNumBinding(bindingComponent, view);
      case 2:
        if (!"layout/activity_bind_alipay_0".equals(tag))
          throw new IllegalArgumentException("The tag for activity_bind_alipay is invalid. Received: " + tag); 
        return new ActivityBindAlipayBinding(bindingComponent, view);
      // Code 1 reaches the statements after the switch through this break, not through a return
      // inside the case.
      case 1:
        break;
    } 
    // Only code 1 gets here, because every other label above returns or throws and default returns
    // null. The check and construction follow the same pattern as the cases.
    if (!"layout/activity_about_us_0".equals(tag))
      throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag); 
    return new ActivityAboutUsBinding(bindingComponent, view);
  }
  
  // Handles internal codes 51..77.
  private final ViewDataBinding bindGroupTwo(DataBindingComponent bindingComponent, View view, int code, Object tag) {
    // The cases run from 77 down to 51, and every case returns or throws inside the switch, so no
    // statement follows it.
    switch (code) {
      default:
        // Reached only for codes outside 51..77. getDataBinder sends codes 51..100 here, and
        // layoutCodes holds none above 77.
        return null;
      case 77:
        if (!"layout/withdraw_record_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for withdraw_record_item is invalid. Received: " + tag); 
        return new WithdrawRecordItemBinding(bindingComponent, view);
      case 76:
        if (!"layout/team_list_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for team_list_item is invalid. Received: " + tag); 
        // team_list_item is bound by UserInfoBindingImpl; the pairing comes from this case label.
        return new UserInfoBindingImpl(bindingComponent, view);
      case 75:
        if (!"layout/sort_type_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for sort_type_item is invalid. Received: " + tag); 
        return new SortIndicatorBindingImpl(bindingComponent, view);
      case 74:
        if (!"layout/sort_detail_list_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for sort_detail_list_item is invalid. Received: " + tag); 
        return new SortDetailListItemBindingImpl(bindingComponent, view);
      case 73:
        if (!"layout/sort_detail_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for sort_detail_item is invalid. Received: " + tag); 
        return new SortListBindingImpl(bindingComponent, view);
      case 72:
        if (!"layout/share_invite_pic_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for share_invite_pic_item is invalid. Received: " + tag); 
        return new SharePicBindingImpl(bindingComponent, view);
      case 71:
        if (!"layout/profit_record_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for profit_record_item is invalid. Received: " + tag); 
        return new ProfitRecordBindingImpl(bindingComponent, view);
      case 70:
        if (!"layout/problem_list_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for problem_list_item is invalid. Received: " + tag); 
        return new ProblemTypeListBindingImpl(bindingComponent, view);
      case 69:
        if (!"layout/problem_list_detail_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for problem_list_detail_item is invalid. Received: " + tag); 
        return new ProblemItemBindingImpl(bindingComponent, view);
      case 68:
        if (!"layout/phone_money_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for phone_money_item is invalid. Received: " + tag); 
        return new PhoneMoneyItemBindingImpl(bindingComponent, view);
      case 67:
        if (!"layout/page_list_tip_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for page_list_tip_item is invalid. Received: " + tag); 
        return new PageListTipItemBindingImpl(bindingComponent, view);
      case 66:
        if (!"layout/order_list_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag); 
        return new OrderBinding(bindingComponent, view);
      case 65:
        if (!"layout/home_type_item_new_0".equals(tag))
          throw new IllegalArgumentException("The tag for home_type_item_new is invalid. Received: " + tag); 
        return new TypeImageBinding(bindingComponent, view);
      case 64:
        if (!"layout/home_type_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for home_type_item is invalid. Received: " + tag); 
        // home_type_item (64) returns SortTypeBinding and sort_type_item (75) returns
        // SortIndicatorBindingImpl, so neither class name matches its own layout.
        return new SortTypeBinding(bindingComponent, view);
      case 63:
        if (!"layout/home_topic_item_new_0".equals(tag))
          throw new IllegalArgumentException("The tag for home_topic_item_new is invalid. Received: " + tag); 
        return new TopicBinding(bindingComponent, view);
      case 62:
        if (!"layout/home_top_item_new_0".equals(tag))
          throw new IllegalArgumentException("The tag for home_top_item_new is invalid. Received: " + tag); 
        return new BannerBinding(bindingComponent, view);
      case 61:
        if (!"layout/home_tipics_item_new_0".equals(tag))
          throw new IllegalArgumentException("The tag for home_tipics_item_new is invalid. Received: " + tag); 
        return new ImageRecyclerBinding(bindingComponent, view);
      case 60:
        if (!"layout/home_time_item_new_0".equals(tag))
          throw new IllegalArgumentException("The tag for home_time_item_new is invalid. Received: " + tag); 
        return new SectionRecyclerBinding(bindingComponent, view);
      case 59:
        if (!"layout/home_personal_list_item_new_0".equals(tag))
          throw new IllegalArgumentException("The tag for home_personal_list_item_new is invalid. Received: " + tag); 
        // home_personal_list_item_new (59) returns GoodItemBinding and home_personal_item_new (58)
        // returns TabSectionBinding, so the personal layouts do not share a class.
        return new GoodItemBinding(bindingComponent, view);
      case 58:
        if (!"layout/home_personal_item_new_0".equals(tag))
          throw new IllegalArgumentException("The tag for home_personal_item_new is invalid. Received: " + tag); 
        return new TabSectionBinding(bindingComponent, view);
      case 57:
        if (!"layout/home_good_item_new_0".equals(tag))
          throw new IllegalArgumentException("The tag for home_good_item_new is invalid. Received: " + tag); 
        return new TodayCheapGoodBinding(bindingComponent, view);
      case 56:
        if (!"layout/home_fra_personal_indi_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for home_fra_personal_indi_item is invalid. Received: " + tag); 
        return new ViewOnlyBinding(bindingComponent, view);
      case 55:
        if (!"layout/history_search_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for history_search_item is invalid. Received: " + tag); 
        return new SearchBinding(bindingComponent, view);
      case 54:
        if (!"layout/headline_list_pic_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for headline_list_pic_item is invalid. Received: " + tag); 
        return new PicBinding(bindingComponent, view);
      case 53:
        if (!"layout/headline_list_material_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for headline_list_material_item is invalid. Received: " + tag); 
        return new EvaluateItemBinding(bindingComponent, view);
      case 52:
        if (!"layout/headline_list_good_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for headline_list_good_item is invalid. Received: " + tag); 
        return new EvaluateCopyBinding(bindingComponent, view);
      case 51:
        if (!"layout/good_share_pic_item_0".equals(tag))
          throw new IllegalArgumentException("The tag for good_share_pic_item is invalid. Received: " + tag); 
        // Code 51 is the lowest code this method handles, since 50 / 50 = 1 is the first quotient
        // that selects it in getDataBinder.
        return new SharePicItemBinding(bindingComponent, view);
    } 
  }
  
  /**
   * Returns null for any layout id that layoutCodes does not hold, and throws if a mapped layout's
   * root view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Maps the layout resource id to its internal code.
    layoutId = layoutCodes.get(layoutId);
    // An unknown id reads as 0 and goes straight to the null return; for R.layout.fragment_home
    // the code is 39, and execution continues.
    if (layoutId > 0) {
      // The tag is read once and passed to the chosen bind method. A null tag is rejected here
      // with a plain RuntimeException, before any layout-specific check.
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Integer division groups the codes into blocks of fifty. Code 39 gives 38 / 50 = 0 and goes
      // to bindGroupOne. Code 66 gives 65 / 50 = 1 and goes to bindGroupTwo. Changing the block
      // size means moving cases between the two methods.
      switch ((layoutId - 1) / 50) {
        default:
          // Taken only for a quotient of 2 or more, which needs a code of 101 or higher;
          // layoutCodes produces none.
          return null;
        case 0:
          return bindGroupOne(bindingComponent, view, layoutId, tag);
        case 1:
          // Block 1 leaves the switch and is handled after it, in the same way as code 1 in
          // bindGroupOne.
          break;
      } 
      return bindGroupTwo(bindingComponent, view, layoutId, tag);
    } 
    return null;
  }
  
  /**
   * Variant for a binding spread over several root views. No layout is bound this way here, so
   * every call ends in null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if (views == null || views.length == 0)
      return null; 
    // For a mapped layout, the first root view must carry a tag, the same rule the single-view
    // variant applies. For an unknown id the tag is not inspected at all.
    if (layoutCodes.get(layoutId) > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    // Reached for every input that was not rejected, whether or not the layout is mapped.
    return null;
  }
  
  /**
   * Lists the other mappers to be consulted for layouts this one does not map. The list is new on
   * each call and holds only the adapters library's mapper, so its capacity is 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
    arrayList.add(new DataBinderMapperImpl());
    return arrayList;
  }

  /**
   * Turns a root view's tag "layout/<layout name>_0" back into the layout's resource id; 0 for a
   * null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, so a null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The keys are the same strings the bind methods compare against. For example,
    // "layout/activity_login_0" gives R.layout.activity_login, while "layout/activity_login_1" is
    // not a key and gives 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is tested before unboxing, because unboxing the null returned for a missing key
    // would throw NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Names a bindable variable id (the ids of BR); null for an unknown id.
   */
  @Override
  public String convertBrIdToString(int brId) {
    // SparseArray.get returns null for an id without an entry: id 1 gives "listener", and id 3
    // gives null.
    return InnerBrLookup.sKeys.get(brId);
  }

  /**
   * Nested holder: Java initializes a class on first use of its static field, so this table is
   * built on the first convertBrIdToString call, not when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 3 matches the three ids, 0 to 2, stored below.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "pageTip");
    }
  }

  /**
   * Like InnerBrLookup, this table is built on first use, here on the first getLayoutId call that
   * gets past the null check. It combines the tag strings with the resource ids in layoutCodes, in
   * the opposite direction.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a capacity of 77 rounds up to a 128-slot table
     * with a resize threshold of 96, so the 77 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(77);

    static {
      // Each key must match, character for character, the string the corresponding case compares
      // against. Otherwise getLayoutId returns 0 for a tag that the bind method accepts, or maps a
      // tag that the bind method rejects.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_bind_alipay_0", R.layout.activity_bind_alipay);
      sKeys.put("layout/activity_bind_phone_num_0", R.layout.activity_bind_phone_num);
      sKeys.put("layout/activity_charge_0", R.layout.activity_charge);
      sKeys.put("layout/activity_collect_item_0", R.layout.activity_collect_item);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_good_detail_0", R.layout.activity_good_detail);
      sKeys.put("layout/activity_good_share_0", R.layout.activity_good_share);
      sKeys.put("layout/activity_group_good_0", R.layout.activity_group_good);
      sKeys.put("layout/activity_home_type_0", R.layout.activity_home_type);
      sKeys.put("layout/activity_invite_friend_0", R.layout.activity_invite_friend);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_teach_0", R.layout.activity_new_teach);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_order_item_settlement_0", R.layout.activity_order_item_settlement);
      sKeys.put("layout/activity_problem_0", R.layout.activity_problem);
      sKeys.put("layout/activity_profit_0", R.layout.activity_profit);
      sKeys.put("layout/activity_profit_record_0", R.layout.activity_profit_record);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_scan_pic_0", R.layout.activity_scan_pic);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_invite_pic_0", R.layout.activity_share_invite_pic);
      sKeys.put("layout/activity_shop_web_0", R.layout.activity_shop_web);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_team_0", R.layout.activity_team);
      sKeys.put("layout/activity_update_phone_num_0", R.layout.activity_update_phone_num);
      sKeys.put("layout/activity_update_pwd_0", R.layout.activity_update_pwd);
      sKeys.put("layout/activity_update_version_0", R.layout.activity_update_version);
      sKeys.put("layout/activity_withdraw_record_0", R.layout.activity_withdraw_record);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/feedback_list_item_0", R.layout.feedback_list_item);
      sKeys.put("layout/fra_me_top_item_0", R.layout.fra_me_top_item);
      sKeys.put("layout/fragment_head_line_0", R.layout.fragment_head_line);
      sKeys.put("layout/fragment_head_line_item_0", R.layout.fragment_head_line_item);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_phone_money_0", R.layout.fragment_phone_money);
      sKeys.put("layout/fragment_sort_0", R.layout.fragment_sort);
      sKeys.put("layout/fragment_team_0", R.layout.fragment_team);
      sKeys.put("layout/fragment_video_vip_0", R.layout.fragment_video_vip);
      sKeys.put("layout/good_detail_detail_item_0", R.layout.good_detail_detail_item);
      sKeys.put("layout/good_detail_image_item_0", R.layout.good_detail_image_item);
      sKeys.put("layout/good_detail_info_item_0", R.layout.good_detail_info_item);
      sKeys.put("layout/good_list_item_0", R.layout.good_list_item);
      sKeys.put("layout/good_list_item_no_coupon_0", R.layout.good_list_item_no_coupon);
      sKeys.put("layout/good_share_pic_item_0", R.layout.good_share_pic_item);
      sKeys.put("layout/headline_list_good_item_0", R.layout.headline_list_good_item);
      sKeys.put("layout/headline_list_material_item_0", R.layout.headline_list_material_item);
      sKeys.put("layout/headline_list_pic_item_0", R.layout.headline_list_pic_item);
      sKeys.put("layout/history_search_item_0", R.layout.history_search_item);
      sKeys.put("layout/home_fra_personal_indi_item_0", R.layout.home_fra_personal_indi_item);
      sKeys.put("layout/home_good_item_new_0", R.layout.home_good_item_new);
      sKeys.put("layout/home_personal_item_new_0", R.layout.home_personal_item_new);
      sKeys.put("layout/home_personal_list_item_new_0", R.layout.home_personal_list_item_new);
      sKeys.put("layout/home_time_item_new_0", R.layout.home_time_item_new);
      sKeys.put("layout/home_tipics_item_new_0", R.layout.home_tipics_item_new);
      sKeys.put("layout/home_top_item_new_0", R.layout.home_top_item_new);
      sKeys.put("layout/home_topic_item_new_0", R.layout.home_topic_item_new);
      sKeys.put("layout/home_type_item_0", R.layout.home_type_item);
      sKeys.put("layout/home_type_item_new_0", R.layout.home_type_item_new);
      sKeys.put("layout/order_list_item_0", R.layout.order_list_item);
      sKeys.put("layout/page_list_tip_item_0", R.layout.page_list_tip_item);
      sKeys.put("layout/phone_money_item_0", R.layout.phone_money_item);
      sKeys.put("layout/problem_list_detail_item_0", R.layout.problem_list_detail_item);
      sKeys.put("layout/problem_list_item_0", R.layout.problem_list_item);
      sKeys.put("layout/profit_record_item_0", R.layout.profit_record_item);
      sKeys.put("layout/share_invite_pic_item_0", R.layout.share_invite_pic_item);
      sKeys.put("layout/sort_detail_item_0", R.layout.sort_detail_item);
      sKeys.put("layout/sort_detail_list_item_0", R.layout.sort_detail_list_item);
      sKeys.put("layout/sort_type_item_0", R.layout.sort_type_item);
      sKeys.put("layout/team_list_item_0", R.layout.team_list_item);
      // This is the last of 77 entries, matching the 77 codes in layoutCodes. A layout added to
      // one table but not the other breaks the round trip between tag and resource id.
      sKeys.put("layout/withdraw_record_item_0", R.layout.withdraw_record_item);
    }
  }
}
