/*
 * Drives the home screens end to end under Robolectric the way a user would: each test builds an
 * activity from a real Intent, taps its views, and checks toasts, dialogs, adapter contents and
 * the intents the screen starts. Network and picture loading run on their own threads against the
 * backend replacement, which is reset before every test. Any assertion on loaded data therefore
 * goes through waitFor, which keeps pumping the main looper until its condition holds or ten
 * seconds pass. State shared across steps is the application, its default shared preferences
 * (cleared in setUp and filled by logIn), the clipboard, and files under external storage. The
 * helpers at the end wrap the repeated steps: opening a goods list, tapping a row to capture the
 * next started activity, order checks, QR decoding, and synthetic touch and scroll frames for the
 * WheelView.
 */
package com.dradarix.chaoquan.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.data.bean.PageTipBean;
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean;
import com.dradarix.chaoquan.ui.main.home.charge.ChargeActivity;
import com.dradarix.chaoquan.ui.main.home.good.GoodDetailActivity;
import com.dradarix.chaoquan.ui.main.home.good.GoodShareActivity;
import com.dradarix.chaoquan.ui.main.home.good.ScanPicActivity;
import com.dradarix.chaoquan.ui.main.home.group.GroupGoodActivity;
import com.dradarix.chaoquan.ui.main.home.report.ReportActivity;
import com.dradarix.chaoquan.ui.main.home.search.SearchActivity;
import com.dradarix.chaoquan.ui.main.home.shopweb.ShopWebActivity;
import com.dradarix.chaoquan.ui.main.home.type.HomeTypeActivity;
import com.dradarix.chaoquan.ui.main.login.LoginActivity;
import com.dradarix.chaoquan.ui.view.WheelView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import testsupport.Backend;
import unnamed.AppUtils;
import unnamed.GoodDetailAdapter;
import unnamed.MixedListAdapter;
import unnamed.PhoneMoneyFragment;
import unnamed.ResultCallback;
import unnamed.VideoVipFragment;

/** The home screens (jobs 3, 5-13) against the backend replacement, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * The Robolectric application, reassigned before every test. It is used to build intents,
     * reach system services, grant permissions and install packages.
     */
    private Application app;

    @Before
    public void setUp() {
        // Resets the backend before any activity is built, so no test sees data left changed by an
        // earlier one.
        Backend.reset();
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the screens' runtime permission checks pass and no permission prompt
        // interrupts the flows below, for example saving pictures to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // Clearing the default preferences means every test starts without a token, that is,
        // logged out; logIn writes the token back into the same store. commit() writes
        // synchronously, so the activity built next already reads the cleared values.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
    }

    // ---- job 3

    @Test
    public void searchGoodsByKeyword() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and can be clicked straight away.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        // Runs the work the activity posted while starting, so its views are in their settled
        // state before the first click.
        idle();
        // A search with an empty word field is refused with a toast and loads nothing.
        search.findViewById(R.id.tvRightBtn).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(13, ((ViewGroup) search.findViewById(R.id.mSearchHistory)).getChildCount());
        // The history section starts hidden because the cleared preferences hold no earlier
        // search.
        assertEquals(View.GONE, search.findViewById(R.id.clSearchHistory).getVisibility());

        ((EditText) search.findViewById(R.id.etSearchWord)).setText("旗舰店");
        search.findViewById(R.id.tvRightBtn).performClick();
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        MixedListAdapter results = (MixedListAdapter) list.getAdapter();
        // Besides the count, the first item must be a good; the instanceof check rules out a tip
        // row standing at position 0 while the page loads.
        waitFor("the first page", () -> results.getItemCount() == 10 && results.getItems().get(0) instanceof TaobaoGoodBean);
        assertEquals(View.VISIBLE, search.findViewById(R.id.clSearchResultContainer).getVisibility());
        // Scrolling far past the end reaches the last row, which triggers loading the next page;
        // 11 items is what the backend data gives for this keyword after that second page.
        list.scrollBy(0, 100_000);
        waitFor("the second page", () -> results.getItemCount() == 11);

        // sales, most sold first; a second tap turns the order round
        search.findViewById(R.id.clOrderVolume).performClick();
        // Each order tap reloads the first page. The size check waits until all 10 goods of the
        // reloaded page are in, and isSorted with true fails if any volume is larger than the one
        // before it.
        waitFor("sales order", () -> volumes(results).size() == 10 && isSorted(volumes(results), true));
        search.findViewById(R.id.clOrderVolume).performClick();
        // A second tap on the same order header reverses the direction, so now no volume may be
        // smaller than the one before it.
        waitFor("sales order upwards", () -> volumes(results).size() == 10 && isSorted(volumes(results), false));
        // commission ratio, highest first
        search.findViewById(R.id.clOrderProfitRatio).performClick();
        // rates() parses commission_rate as a whole number, so the order is checked numerically
        // and not as text.
        waitFor("ratio order", () -> rates(results).size() == 10 && isSorted(rates(results), true));

        // the history is kept across visits
        controller.pause().stop().destroy();
        // The first activity is destroyed before this one is built, so this is a fresh visit that
        // can only know the keyword through the stored history.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.clSearchHistory).getVisibility());
        RecyclerView history = again.findViewById(R.id.mRecyclerViewHistorySearch);
        // Exactly one entry: the keyword searched above. The order taps that followed did not add
        // further entries.
        assertEquals(1, history.getAdapter().getItemCount());
        // Tapping a history row puts its word back in the field and runs the search again.
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("旗舰店", ((EditText) again.findViewById(R.id.etSearchWord)).getText().toString());
        MixedListAdapter againResults = (MixedListAdapter) ((RecyclerView) again.findViewById(R.id.mRecyclerView)).getAdapter();
        waitFor("the history search", () -> againResults.getItemCount() == 10);

        // and cleared
        again.findViewById(R.id.ivDeleteSearchRecord).performClick();
        // Deleting the history first asks for confirmation; only the positive button clears it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.GONE, again.findViewById(R.id.clSearchHistory).getVisibility());
        // The same history adapter, read again after the confirmation, is now empty.
        assertEquals(0, history.getAdapter().getItemCount());
    }

    // ---- job 5

    @Test
    public void listGoodsForAKeyword() {
        // An intent without extras is treated as bad data: the screen shows the error toast and
        // finishes itself during setup.
        HomeTypeActivity broken = Robolectric.buildActivity(HomeTypeActivity.class, new Intent(app, HomeTypeActivity.class)).setup().get();
        assertEquals("数据错误，请退出重试", ShadowToast.getTextOfLatestToast());
        assertTrue(broken.isFinishing());

        // With isCharge false the list offers the ordering bar.
        HomeTypeActivity coupons = openList("收纳", false);
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.clOrderOperation).getVisibility());
        assertEquals("收纳", ((TextView) coupons.findViewById(R.id.tvToolBarTitle)).getText().toString());
        MixedListAdapter withCoupon = adapterOf(coupons);
        waitFor("goods with a coupon", () -> withCoupon.getItems().get(0) instanceof TaobaoGoodBean);
        // The keyword gives 2 goods here, while the all-goods list below gives 4 for the same
        // keyword.
        assertEquals(2, withCoupon.getItemCount());

        // With isCharge true the ordering bar is hidden and the longer list of 4 goods is shown.
        HomeTypeActivity all = openList("收纳", true);
        assertEquals(View.GONE, all.findViewById(R.id.clOrderOperation).getVisibility());
        MixedListAdapter every = adapterOf(all);
        waitFor("all goods", () -> every.getItems().get(0) instanceof TaobaoGoodBean);
        assertEquals(4, every.getItemCount());

        TaobaoGoodBean first = (TaobaoGoodBean) every.getItems().get(0);
        // The tapped row's good reaches the detail screen as the Serializable extra "good";
        // comparing num_iid shows it is the same good.
        Intent detail = tapRow(all, 0);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getNum_iid(), ((TaobaoGoodBean) detail.getSerializableExtra("good")).getNum_iid());
    }

    // ---- job 6

    @Test
    public void listAGoodsGroup() {
        // A name without a groupId is rejected in the same way as a missing type.
        GroupGoodActivity broken = Robolectric.buildActivity(GroupGoodActivity.class,
                new Intent(app, GroupGoodActivity.class).putExtra("name", "猜你喜欢")).setup().get();
        assertEquals("数据错误，请退出重试", ShadowToast.getTextOfLatestToast());
        assertTrue(broken.isFinishing());

        GroupGoodActivity group = Robolectric.buildActivity(GroupGoodActivity.class, new Intent(app, GroupGoodActivity.class)
                .putExtra("name", "猜你喜欢").putExtra("groupId", "20190004")).setup().get();
        assertEquals("猜你喜欢", ((TextView) group.findViewById(R.id.tvToolBarTitle)).getText().toString());
        RecyclerView list = group.findViewById(R.id.mRecyclerView);
        MixedListAdapter goods = (MixedListAdapter) list.getAdapter();
        waitFor("the first page", () -> goods.getItemCount() == 10 && goods.getItems().get(0) instanceof TaobaoGoodBean);
        list.scrollBy(0, 100_000);
        // The group's second page adds 8 goods to the first 10. The scroll after it finds nothing
        // more and reports the end with a toast.
        waitFor("the second page", () -> goods.getItemCount() == 18);
        list.scrollBy(0, 100_000);
        waitFor("the end of the group", () -> "暂无更多商品".equals(ShadowToast.getTextOfLatestToast()));

        // The list is still at its scrolled end here; tapRow scrolls back to row 0 before clicking
        // it.
        Intent detail = tapRow(group, 0);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());

        GroupGoodActivity unknown = Robolectric.buildActivity(GroupGoodActivity.class, new Intent(app, GroupGoodActivity.class)
                .putExtra("name", "没有").putExtra("groupId", "1")).setup().get();
        MixedListAdapter none = adapterOf(unknown);
        // For an unknown group the list holds a PageTipBean with status 1 and an empty-list tip
        // instead of goods.
        waitFor("the empty tip", () -> ((PageTipBean) none.getItems().get(0)).getStatus() == 1);
        assertEquals("暂无相关商品", ((PageTipBean) none.getItems().get(0)).getTip());
    }

    // ---- job 7

    @Test
    public void viewAGoodAndBuyIt() {
        // goodFromList returns the good exactly as a list tap hands it to the detail screen.
        TaobaoGoodBean good = goodFromList("耳机");
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent(app, GoodDetailActivity.class).putExtra("good", good)).setup().get();
        assertEquals("领券购买", ((TextView) detail.findViewById(R.id.tvGetCoupon)).getText().toString());
        RecyclerView list = detail.findViewById(R.id.mRecyclerView);
        // Two rows once the description has arrived: the good itself and its description.
        waitFor("the description", () -> list.getAdapter().getItemCount() == 2);
        // the description row: a WebView (it lays out empty here, so it is bound off screen)
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Created and bound by hand with the adapter's own view type, because a row that lays out
        // empty is not bound through the RecyclerView.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        WebView description = row.itemView.findViewById(R.id.mWebView);
        String html = shadowOf(description).getLastLoadDataWithBaseURL().data;
        // The description HTML carries an img tag for each description picture, and the good's
        // num_iid is part of the picture's address.
        assertTrue(html, html.contains("<img src=\"http://img.example/desc/" + good.getNum_iid() + "_1_750x500.png\"/>"));
        // a description given as picture addresses shows them in the open section, and only they fold away
        GoodDetailAdapter rows = new GoodDetailAdapter(new ArrayList<>(), null, (code, item) -> { });
        // Row 0 is the good; the two address strings become picture rows, so 3 rows in all.
        rows.setData(Arrays.asList(good, "http://img.example/desc/a_750x500.png", "http://img.example/desc/b_750x500.png"));
        assertEquals(3, rows.getItemCount());
        GoodDetailAdapter.ViewHolderInfo info = (GoodDetailAdapter.ViewHolderInfo) rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(info, 0);
        // The expand button on the good's row toggles the picture rows: 3 rows become 1, and a
        // second tap brings back 3. The good's row itself never folds.
        info.getDatabinding().btnExpand.performClick();
        assertEquals(1, rows.getItemCount());
        info.getDatabinding().btnExpand.performClick();
        assertEquals(3, rows.getItemCount());

        // logged out: buying and sharing lead to the login screen
        detail.findViewById(R.id.clGetCoupon).performClick();
        // With no token in preferences the buy button only shows the not-logged-in toast and opens
        // LoginActivity.
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // logIn writes the token and adzone, so the same button now leads to the trade page
        // instead.
        logIn();
        detail.findViewById(R.id.clGetCoupon).performClick();
        Intent trade = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trade.getAction());
        assertEquals("uland.taobao.com", trade.getData().getHost());
        // The trade page is a VIEW intent to the coupon host, with the good's num_iid as the
        // itemId query parameter.
        assertEquals(good.getNum_iid(), trade.getData().getQueryParameter("itemId"));
        detail.findViewById(R.id.clShare).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodShareActivity.class.getName(), share.getComponent().getClassName());
    }

    // ---- job 8

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareAGood() throws Exception {
        // The app decodes the good's picture from a file (BitmapFactory.decodeFile); Robolectric's native graphics
        // read the file descriptor by reflection, which needs the test JVM started with
        // --add-opens java.base/java.io=ALL-UNNAMED (surefire argLine).
        GoodShareActivity none = Robolectric.buildActivity(GoodShareActivity.class).setup().get();
        // Started without a good, the share screen finishes itself and shows the error toast.
        assertTrue(none.isFinishing());
        assertEquals("数据错误，请退出重试", ShadowToast.getTextOfLatestToast());

        TaobaoGoodBean good = goodFromList("耳机");
        // Giving the good two pictures, its main picture and a second one, makes picture rows 0
        // and 1 available to pick below.
        good.setImages(new ArrayList<>(Arrays.asList(good.getPict_url().toString(), "http://img.example/share/b_240x240.png")));
        GoodShareActivity share = Robolectric.buildActivity(GoodShareActivity.class,
                new Intent(app, GoodShareActivity.class).putExtra("good", good)).setup().get();
        RecyclerView pics = share.findViewById(R.id.mRecyclerView);
        TextView shareText = share.findViewById(R.id.tvShareText);
        // The share text contains the currency sign only once the share code has arrived from the
        // backend.
        waitFor("the share code", () -> shareText.getText().toString().contains("￥"));
        // The code is taken from the share text's second line, up to its first comma: a line "X,Y"
        // gives "X".
        String code = shareText.getText().toString().split("\n")[1].split(",")[0];
        ImageView picture = share.findViewById(R.id.ivSharePic);
        waitFor("the share picture", () -> picture.getDrawable() != null);

        // The composed share picture is written to this file. The QR code inside it must carry the
        // prices and the code in exactly this layout.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "chaoquan/shareImg0.jpg");
        assertEquals("【在售价】￥" + good.getOriginal_price() + "\n【抢购价】￥" + good.getFinal_price()
                + "\n-----------------\n复制这条信息，(" + code + ")，打开【手机淘宝】即可抢购", decodeQr(saved));

        share.findViewById(R.id.tvCopyTaobaoLink).performClick();
        assertEquals("分享文字已复制", ShadowToast.getTextOfLatestToast());
        String copied = clipboardText();
        // The copied text opens with the title in brackets and contains the same code as the share
        // picture.
        assertTrue(copied, copied.startsWith("【" + good.getTitle() + "】") && copied.contains(code));

        // one picture picked: the system share sheet to WeChat with the share picture and the pick
        View row = pics.findViewHolderForAdapterPosition(0).itemView;
        // Picking a row only makes sense once Glide has put the real picture into it.
        waitFor("the good's picture", () -> ((ImageView) row.findViewById(R.id.ivSharePic)).getDrawable() instanceof BitmapDrawable);
        row.findViewById(R.id.ivSharePicSelect).performClick();
        share.findViewById(R.id.tvShareGoodPic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mShareWechatView).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // With a picture picked, the WeChat option goes through a system chooser. The wrapped send
        // intent targets the WeChat image-share activity and carries two streams: the share
        // picture and the picked picture.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.getComponent().getClassName());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());

        // the other picture picked instead: that picture is shared, not the one saved for the first share
        row.findViewById(R.id.ivSharePicSelect).performClick();
        View other = pics.findViewHolderForAdapterPosition(1).itemView;
        waitFor("the other picture", () -> ((ImageView) other.findViewById(R.id.ivSharePic)).getDrawable() instanceof BitmapDrawable);
        other.findViewById(R.id.ivSharePicSelect).performClick();
        share.findViewById(R.id.tvShareGoodPic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mShareWechatView).performClick();
        Intent sendOther = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> otherStreams = sendOther.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, otherStreams.size());
        // The second stream now differs from the first share's second stream, so the newly picked
        // picture is written to its own file and not reused.
        assertNotEquals(streams.get(1), otherStreams.get(1));

        // nothing picked: the share picture alone through the WeChat SDK, here to the moments
        installWeChat();
        idle();
        // Unpicking row 1 leaves nothing picked, which sends the share picture alone through the
        // SDK.
        other.findViewById(R.id.ivSharePicSelect).performClick();
        share.findViewById(R.id.tvShareGoodPic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mShareCircleView).performClick();
        Intent toWeChat = shadowOf(share).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The moments option starts WeChat directly, and the request carries scene 1.
        assertEquals(1, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    // ---- job 9

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewAndSavePictures() throws Exception {
        ArrayList<Object> pics = new ArrayList<>(Arrays.asList("http://img.example/scan/a_300x200.png",
                "http://img.example/scan/b_240x320.png", "http://img.example/scan/c_320x240.png"));
        // Position 1 opens the second picture, so the 1-based indicator reads "2/3".
        ScanPicActivity scan = Robolectric.buildActivity(ScanPicActivity.class,
                new Intent(app, ScanPicActivity.class).putExtra("pics", pics).putExtra("position", 1)).setup().get();
        TextView indicator = scan.findViewById(R.id.tvIndicator);
        assertEquals("2/3", indicator.getText().toString());
        ViewPager pager = scan.findViewById(R.id.mViewPager);
        // After the page change has been processed, the indicator follows to "3/3".
        pager.setCurrentItem(2);
        idle();
        assertEquals("3/3", indicator.getText().toString());

        ImageView shown = (ImageView) pager.getChildAt(2);
        // The wait ends only once the third picture's own bitmap, 320 pixels wide, is shown, so
        // the save below writes that picture.
        waitFor("the picture", () -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 320);
        // a file that cannot be opened is not reported as saved
        File blocked = new File(android.os.Environment.getExternalStorageDirectory(), "chaoquan/" + AppUtils.INSTANCE.getCurrentHour() + ".jpg");
        assertTrue(blocked.mkdirs());
        // A long press asks whether to save; the positive button starts the save, and idle lets
        // its result toast appear.
        shown.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // The blocking directory is removed, so the chaoquan folder holds only the file from the
        // next save.
        assertTrue(blocked.delete());

        shown.performLongClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否保存图片", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        File[] savedFiles = new File(android.os.Environment.getExternalStorageDirectory(), "chaoquan").listFiles();
        assertNotNull(savedFiles);
        // With the directory gone, savedFiles[0] is the one saved picture. Its width of 320 shows
        // that the picture on screen was saved.
        Bitmap saved = decode(savedFiles[0]);
        assertEquals(320, saved.getWidth());

        // A single tap on the picture closes the viewer.
        shown.performClick();
        assertTrue(scan.isFinishing());
    }

    // ---- job 10

    @Test
    public void searchATitleFoundOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clipboard text in the shape of a shared item; the title is the part between the colon
        // and the first comma.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "【我剁手都要买的宝贝不错:法式碎花连衣裙,快来(分享自手机淘宝)】http://m.tb.cn/h.x"));
        // On start the screen reads the clipboard and offers the title from it in a dialog, which
        // is already showing when setup returns.
        ChargeActivity screen = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("法式碎花连衣裙", ((TextView) offer.findViewById(R.id.tvContent)).getText().toString());
        // Lets the dialog lay out, so the keyword view gets a real width.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the keyword is laid out with a width", offer.findViewById(R.id.tvContent).getWidth() > 0);
        // After the title is taken, the clipboard holds empty text.
        assertEquals("", clipboardText());
        // Searching from the offer opens the goods list with the title as both its type and its
        // name.
        offer.findViewById(R.id.tvSearch).performClick();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeTypeActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("法式碎花连衣裙", list.getStringExtra("type"));
        assertEquals("法式碎花连衣裙", list.getStringExtra("name"));
    }

    // ---- job 11

    @Test
    public void shopWebPageAndItsCoupon() {
        // The item id is the id query parameter of this address.
        String url = "https://detail.tmall.com/item.htm?id=600100000017";
        ShopWebActivity shop = Robolectric.buildActivity(ShopWebActivity.class, new Intent(app, ShopWebActivity.class)
                .putExtra("url", url).putExtra("name", "爆款耳机")).setup().get();
        WebView web = shop.findViewById(R.id.mWebView);
        // The activity loads the given address into its WebView.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing: play the page load through its clients
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // An item page shows the bottom bar with the coupon actions.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.clBotContainer).getVisibility());
        TextView title = shop.findViewById(R.id.tvToolBarTitle);
        // The toolbar title comes from looking up the item id, so it only appears after a
        // background call.
        waitFor("the item title", () -> title.getText().toString().equals("真无线蓝牙耳机降噪超长续航"));

        TextView find = shop.findViewById(R.id.tvFindCoupon);
        assertEquals("一键找券查佣金", find.getText().toString());
        // Finding the coupon hides the find button and shows the coupon result with its amount and
        // the share earnings.
        find.performClick();
        waitFor("the coupon", () -> shop.findViewById(R.id.clCouponResult).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, find.getVisibility());
        assertEquals("领60元券", ((TextView) shop.findViewById(R.id.tvGetCoupon)).getText().toString());
        assertTrue(((TextView) shop.findViewById(R.id.tvShareGood)).getText().toString().startsWith("分享赚¥ "));

        // Logged in, the coupon button opens the trade page for this item instead of the login
        // screen.
        logIn();
        shop.findViewById(R.id.tvGetCoupon).performClick();
        Intent trade = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trade.getAction());
        assertEquals("600100000017", trade.getData().getQueryParameter("itemId"));
        shop.findViewById(R.id.tvShareGood).performClick();
        Intent share = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets a good built from the page, with the page's item id as num_iid.
        assertEquals("600100000017", ((TaobaoGoodBean) share.getSerializableExtra("good")).getNum_iid());

        // a link to another item's page, whose address has a tracking id before the item's: that item is looked
        // up, and being outside the promotion it has no coupon to find
        String next = "https://detail.tmall.com/item.htm?spm_id=a1z10&id=600100000035";
        shadowOf(web).getWebViewClient().onPageStarted(web, next, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, next);
        // The title changes to the second item's title, so the id was read from the id parameter
        // and not from the tracking parameter before it.
        waitFor("its title", () -> title.getText().toString().equals("复古机械键盘青轴有线游戏办公"));
        find.performClick();
        // For an item outside the promotion, the find button's own text turns into the answer.
        waitFor("the answer", () -> find.getText().toString().equals("该商品未参与推广，请换个试试"));

        // another page hides the bars again
        String other = "https://pages.tmall.com/wow/a/act/20190003";
        shadowOf(web).getWebViewClient().onPageStarted(web, other, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, other);
        // The bottom bar is hidden on pages that are not item pages.
        assertEquals(View.GONE, shop.findViewById(R.id.clBotContainer).getVisibility());
    }

    // ---- job 12

    @Test
    public void reportPicture() {
        // The title goes to the toolbar, and the picture is loaded from the pic address.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent(app, ReportActivity.class)
                .putExtra("title", "新人必看").putExtra("pic", "http://media.shop.example/report/newcomer_300x600.png")).setup().get();
        assertEquals("新人必看", ((TextView) report.findViewById(R.id.tvToolBarTitle)).getText().toString());
        ImageView image = report.findViewById(R.id.ivGoodImage);
        waitFor("the picture", () -> image.getDrawable() instanceof BitmapDrawable);
        // The shown bitmap is the full picture, 600 pixels high.
        assertEquals(600, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());

        // An empty picture address is rejected at once with the error toast.
        Robolectric.buildActivity(ReportActivity.class, new Intent(app, ReportActivity.class)
                .putExtra("title", "新人必看").putExtra("pic", "")).setup();
        assertEquals("数据错误，请退出重试", ShadowToast.getTextOfLatestToast());

        // a picture that cannot be downloaded ends the wait with the same message
        ShadowToast.reset();
        // The toast reset just before this build keeps the earlier toast, which has the same text,
        // from ending the wait below too early.
        Robolectric.buildActivity(ReportActivity.class, new Intent(app, ReportActivity.class)
                .putExtra("title", "新人必看").putExtra("pic", "http://updates.example/missing.png")).setup();
        waitFor("the failure", () -> "数据错误，请退出重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed download the loading dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- job 13

    @Test
    public void phoneTopUpAndVideoMembership() {
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        idle();
        assertEquals("充值中心", ((TextView) charge.findViewById(R.id.tvToolBarTitle)).getText().toString());
        // fragment() finds the phone top-up page among the activity's fragments; its view holds
        // the controls used below.
        View phone = fragment(charge, PhoneMoneyFragment.class).getView();

        // The location button opens a dialog holding a WheelView.
        phone.findViewById(R.id.clSelectLocation).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = picker.findViewById(R.id.mWheelView);
        idle();
        // One wheel row is 42 dp, turned into pixels; at a density of 2 that would be 84 pixels.
        int row = (int) (42 * app.getResources().getDisplayMetrics().density);
        drag(wheel, 2 * row); // two rows up: 上海
        drag(wheel, -1); // a pixel back is still nearest 上海
        // once it has snapped into place the wheel stays still
        int[] reports = {0};
        // The wheel's own listener is wrapped so the test can count reports and still pass each
        // one on to the page.
        ResultCallback picked = wheel.getListener();
        wheel.setListener((mode, result) -> {
            reports[0]++;
            picked.onResult(mode, result);
        });
        // Twenty frames of 100 ms let the wheel snap into place. After the count is reset, ten
        // more frames must produce no report at all, which shows the wheel has come to rest.
        settle(wheel, 20);
        reports[0] = 0;
        settle(wheel, 10);
        assertEquals(0, reports[0]);
        // Finishing the picker writes the chosen city to the location field.
        picker.findViewById(R.id.tvFinish).performClick();
        assertEquals("上海市", ((TextView) phone.findViewById(R.id.tvLocation)).getText().toString());
        phone.findViewById(R.id.tvUnicom).performClick();
        RecyclerView amounts = phone.findViewById(R.id.mRecyclerView);
        // With the Unicom tab chosen, row 3 of the amounts is picked. The confirm button then
        // opens the goods list, with location, operator and amount joined into its type and name,
        // and isCharge true.
        amounts.findViewHolderForAdapterPosition(3).itemView.performClick();
        phone.findViewById(R.id.ivConfirmBindBtn).performClick();
        Intent topUp = shadowOf(charge).getNextStartedActivity();
        assertEquals(HomeTypeActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals("上海联通50元", topUp.getStringExtra("type"));
        assertEquals("上海联通50元", topUp.getStringExtra("name"));
        assertTrue(topUp.getBooleanExtra("isCharge", false));
        // a wheel given its list after the first layout takes the list's height
        WheelView later = new WheelView(charge);
        ((ViewGroup) charge.findViewById(android.R.id.content)).addView(later);
        settle(later, 2);
        later.setList(Arrays.asList("北京市", "上海市", "广州市"));
        settle(later, 2);
        assertEquals(3 * row, later.getHeight());
        // Switching to the flow tab and confirming builds the type from the flow amount that is
        // selected on that tab.
        phone.findViewById(R.id.tvChargeFlow).performClick();
        phone.findViewById(R.id.ivConfirmBindBtn).performClick();
        assertEquals("上海联通1G", shadowOf(charge).getNextStartedActivity().getStringExtra("type"));

        charge.findViewById(R.id.tvVideoVip).performClick();
        idle();
        // The video tab moves the pager to page 1, where the video membership fragment sits.
        assertEquals(1, ((ViewPager) charge.findViewById(R.id.mViewPager)).getCurrentItem());
        View video = fragment(charge, VideoVipFragment.class).getView();
        video.findViewById(R.id.clTencent).performClick();
        video.findViewById(R.id.tvThreeMonth).performClick();
        // Platform and duration together make up the type, and the list is again opened with
        // isCharge set.
        video.findViewById(R.id.ivConfirmBindBtn).performClick();
        Intent vip = shadowOf(charge).getNextStartedActivity();
        assertEquals("腾讯视频会员3个月", vip.getStringExtra("type"));
        assertTrue(vip.getBooleanExtra("isCharge", false));

        // a confirm lists the goods its words find
        for (Intent confirm : Arrays.asList(topUp, vip)) {
            // Each confirm intent is replayed into a goods list, and its first good's title must
            // contain the searched words.
            MixedListAdapter found = adapterOf(Robolectric.buildActivity(HomeTypeActivity.class, confirm).setup().get());
            waitFor("goods for " + confirm.getStringExtra("type"), () -> found.getItems().get(0) instanceof TaobaoGoodBean
                    && ((TaobaoGoodBean) found.getItems().get(0)).getTitle().contains(confirm.getStringExtra("type")));
        }
    }

    // ---- helpers

    private HomeTypeActivity openList(String keyword, boolean charge) {
        // type and name both carry the keyword. isCharge false gives the coupon list with its
        // ordering bar; true gives the longer list without the bar.
        return Robolectric.buildActivity(HomeTypeActivity.class, new Intent(app, HomeTypeActivity.class)
                .putExtra("type", keyword).putExtra("name", keyword).putExtra("isCharge", charge)).setup().get();
    }

    /** A good as the app has it: the first row of the goods list for the keyword, tapped. */
    private TaobaoGoodBean goodFromList(String keyword) {
        // The list must hold a real good at row 0 before it is tapped, or the tap would hit a tip
        // row.
        HomeTypeActivity list = openList(keyword, false);
        MixedListAdapter goods = adapterOf(list);
        waitFor("goods for " + keyword, () -> goods.getItems().get(0) instanceof TaobaoGoodBean);
        return (TaobaoGoodBean) tapRow(list, 0).getSerializableExtra("good");
    }

    private static MixedListAdapter adapterOf(android.app.Activity activity) {
        // Assumes the list with id mRecyclerView and a MixedListAdapter; any other adapter makes
        // the cast throw.
        return (MixedListAdapter) ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter();
    }

    private static Intent tapRow(android.app.Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // A holder exists only for rows that are laid out, so the row is scrolled into view and
        // laid out before it is looked up.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the intent the click started, or null if it started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** What logging in leaves behind: the token and the user's adzone. */
    private static void logIn() {
        // commit() writes synchronously, so the very next click already reads the token. The keys
        // are the ones the app reads, spelled as they stand.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("token", "t").putString("adzond_id", "109001001").commit();
    }

    /**
     * Tip rows are skipped, so only goods count toward the size the callers wait for. A volume
     * that is not a whole number makes parseLong throw.
     */
    private static List<Long> volumes(MixedListAdapter adapter) {
        List<Long> values = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            if (item instanceof TaobaoGoodBean) values.add(Long.parseLong(((TaobaoGoodBean) item).getVolume()));
        }
        return values;
    }

    /**
     * The same as volumes() for commission_rate, which must be a whole-number string.
     */
    private static List<Long> rates(MixedListAdapter adapter) {
        List<Long> values = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            if (item instanceof TaobaoGoodBean) values.add(Long.parseLong(((TaobaoGoodBean) item).getCommission_rate()));
        }
        return values;
    }

    /**
     * Equal neighbours are allowed: [5, 5, 3] is sorted downwards, while [3, 5] fails at index 1.
     * An empty or one-item list counts as sorted, which is why the callers also check the size.
     */
    private static boolean isSorted(List<Long> values, boolean downwards) {
        for (int i = 1; i < values.size(); i++) {
            if (downwards ? values.get(i) > values.get(i - 1) : values.get(i) < values.get(i - 1)) return false;
        }
        return true;
    }

    private String clipboardText() {
        ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // null when the clipboard has no clip. Otherwise the first item's text, where a null text
        // becomes "null".
        return clip == null ? null : String.valueOf(clip.getItemAt(0).getText());
    }

    private static String decodeQr(File picture) throws Exception {
        Bitmap bitmap = decode(picture);
        // getPixels fills the array row by row with a stride of the bitmap width, which is the
        // layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER gives the reader a more thorough search, and UTF-8 lets the Chinese text in
        // the code decode correctly. If no code is found, decode throws.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints).getText();
    }


    private static Bitmap decode(File file) throws Exception {
        // Reads the whole file and decodes it from memory. The result is null if the bytes are not
        // an image.
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** WeChat on the device, signed as the WeChat SDK expects it. */
    private void installWeChat() throws Exception {
        // The signature WeChat must carry is read from the SDK's own class by reflection, so the
        // installed package matches whatever the SDK checks. This throws if the SDK class or field
        // is missing.
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        // Registers the package with Robolectric's package manager, so lookups for the WeChat
        // package find it with that signature.
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    private static Fragment fragment(androidx.fragment.app.FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of the given type, or fails the test if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A finger drag upwards on the view by the given pixels. */
    private static void drag(View view, int up) {
        long t = SystemClock.uptimeMillis();
        // The finger starts `up` pixels plus 10 below the top edge, so it ends at y = 10, still
        // inside the view. For example, up = 84 moves it from 94 to 10, and up = -1 moves it from
        // 9 to 10, a one-pixel drag downward.
        float x = view.getWidth() / 2f, y = up + 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move and the lift are stamped 400 and 800 ms after the press, and the lift is at the
        // same spot as the move, so the gesture ends without further travel.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y - up, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, y - up, 0));
        // Runs the work the gesture posted before the caller checks anything.
        idle();
    }

    private static void idle() {
        // Runs every main-looper task that is due now without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets frames of 100 ms pass over a wheel, each ending in its scroll step. */
    private static void settle(WheelView wheel, int frames) {
        for (int i = 0; i < frames; i++) {
            // Each pass moves the paused clock on by 100 ms, running what became due, then calls
            // computeScroll itself because nothing draws the wheel here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            wheel.computeScroll();
        }
    }

    /** Runs the main looper until the condition holds (the network and Glide work on their own threads). */
    private static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, because the background threads run in real time and not
        // on Robolectric's paused clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            // The looper is idled before each check, so callbacks the background threads posted
            // can change the UI in between.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // The short sleep gives the worker threads real time to progress between checks;
                // an interrupt fails the test.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
