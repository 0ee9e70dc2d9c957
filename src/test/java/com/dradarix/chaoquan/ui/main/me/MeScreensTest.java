/*
 * Drives the screens under the user's own tab as a user would, by building activities with
 * Robolectric, clicking their views and reading back text, toasts, dialogs, clipboard and started
 * intents, while the test sets up and checks server state by calling the same backend directly.
 * Each test first logs in through call() so the app finds its token in preferences, then waits
 * with await() for the app's background requests to land on the main looper. The tests share one
 * static Backend that setUp() starts and resets, so no test relies on another's server state; the
 * helpers at the end hold the waiting, list-inspection and signed-request plumbing.
 */
package com.dradarix.chaoquan.ui.main.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.data.bean.PageTipBean;
import com.dradarix.chaoquan.ui.main.MainActivity;
import com.dradarix.chaoquan.ui.main.me.about.AboutUsActivity;
import com.dradarix.chaoquan.ui.main.me.bindalipay.BindAlipayActivity;
import com.dradarix.chaoquan.ui.main.me.customerservice.CustomerServiceActivity;
import com.dradarix.chaoquan.ui.main.me.invite.InviteFriendActivity;
import com.dradarix.chaoquan.ui.main.me.invite.ShareInvitePicActivity;
import com.dradarix.chaoquan.ui.main.me.newteach.NewTeachActivity;
import com.dradarix.chaoquan.ui.main.me.order.OrderActivity;
import com.dradarix.chaoquan.ui.main.me.problem.ProblemActivity;
import com.dradarix.chaoquan.ui.main.me.profit.ProfitActivity;
import com.dradarix.chaoquan.ui.main.me.profit.record.ProfitRecordActivity;
import com.dradarix.chaoquan.ui.main.me.profit.record.WithdrawRecordActivity;
import com.dradarix.chaoquan.ui.main.me.team.TeamActivity;
import com.dradarix.chaoquan.ui.main.me.updateversion.UpdateVersionActivity;
import com.dradarix.chaoquan.ui.main.me.withdrawal.WithdrawalActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import testsupport.Backend;
import unnamed.AppUtils;
import unnamed.DownloadTaskManager;

/** Jobs 23-31 (jobs.md): the screens under "我的", driven as a user would against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {
    /**
     * Seed account phone used by logIn() and bindAlipay(); the backend's lastCode() lookup is
     * keyed by it too.
     */
    private static final String PHONE = "13800138000";

    /**
     * Robolectric's application for the current test, used for system services, the shadow package
     * manager and started-activity checks.
     */
    private Application app;

    /**
     * Runs before every test: start, then reset, so each test sees the backend's seed data and
     * none of the writes of an earlier test.
     */
    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps the screens from stopping at a runtime-permission prompt
        // before they touch storage, phone state or the camera.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    // ---- job 23

    @Test
    public void earningsShowTheWalletExplainTheFiguresAndWithdrawByAlipay() throws Exception {
        // The wallet is read straight from the backend so the screen's figures are compared with
        // the server's, not with copies of literals.
        String token = logIn(PHONE);
        JsonObject wallet = api("api/seller/myWallet", "token", token).getAsJsonObject("list");
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        TextView balance = profit.findViewById(R.id.tvUserBalance);
        // The balance arrives from a background request, so the test waits until the view has any
        // text before comparing it.
        assertTrue(await(() -> balance.getText().length() > 0));
        assertEquals(wallet.get("qcredit1").getAsString(), balance.getText().toString());
        assertEquals(wallet.get("todayOrderNum").getAsString(), text(profit, R.id.tvTodayPayNum));

        // The info icon beside the payment count opens an explanation dialog; its confirm button
        // must close it again.
        profit.findViewById(R.id.ivTodayPayNumTitle).performClick();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        assertEquals("付款笔数", ((TextView) explain.findViewById(R.id.tvTitle)).getText().toString());
        explain.findViewById(R.id.tvDialogKnow).performClick();
        assertFalse(explain.isShowing());

        // the seed account has no Alipay account yet: withdrawing asks to bind one
        profit.findViewById(R.id.tvCopyUserWithDraw).performClick();
        // awaitStarted() returns the first intent the screen started, so this is the bind screen,
        // with the flag that it came from a withdrawal.
        Intent bind = awaitStarted(profit);
        assertEquals(BindAlipayActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isWithdraw", false));

        // Once an account is bound, the same button leads to the withdrawal screen and passes the
        // bound account along as a serializable extra.
        bindAlipay(token);
        profit.findViewById(R.id.tvCopyUserWithDraw).performClick();
        Intent withdraw = awaitStarted(profit);
        assertEquals(WithdrawalActivity.class.getName(), withdraw.getComponent().getClassName());
        assertNotNull(withdraw.getSerializableExtra("alipay"));
    }

    // ---- job 24

    @Test
    public void withdrawalChecksTheAmountAndTheBackendPaysOut() throws Exception {
        // Binding first makes the backend hold an account whose real name the withdrawal screen
        // checks the typed name against.
        String token = logIn(PHONE);
        bindAlipay(token);
        // the user types and submits before the account info has come back
        ActivityController<WithdrawalActivity> opened = Robolectric.buildActivity(WithdrawalActivity.class).create();
        WithdrawalActivity screen = opened.get();
        ((EditText) screen.findViewById(R.id.etName)).setText("林晓");
        ((EditText) screen.findViewById(R.id.etAlipayAccount)).setText("13800138000");
        assertEquals("真实姓名不匹配", submitWithdrawal(screen, "20"));
        // Moving on to start and resume loads the account: the withdrawable sum shows as 66.80 and
        // the name field is filled from the server.
        opened.start().resume().visible();
        assertTrue(await(() -> text(screen, R.id.tvCanWithdrawalNum).equals("¥66.80元")));
        assertEquals("林晓", text(screen, R.id.etName));

        // Amount rules checked in order: 1 is refused as not more than one yuan, 66.81 is refused
        // as 0.01 above 66.80, and 20 is accepted.
        assertEquals("提现金额必须大于一元", submitWithdrawal(screen, "1"));
        assertEquals("提现金额不能大于可提现金额", submitWithdrawal(screen, "66.81"));
        assertEquals("提交成功，等待审核", submitWithdrawal(screen, "20"));
        // After the accepted 20 the screen reloads and shows 66.80 - 20 = 46.80; the backend's
        // wallet must agree below.
        assertTrue(await(() -> text(screen, R.id.tvCanWithdrawalNum).equals("¥46.80元")));

        assertEquals("46.80", api("api/seller/myWallet", "token", token).getAsJsonObject("list").get("qcredit1").getAsString());
        // Status "3" is the filter the test uses to find the single new withdrawal, stored with
        // two decimals as 20.00.
        JsonArray records = api("api/seller/withdrawRecord", "token", token, "pageNo", "0", "status", "3").getAsJsonArray("list");
        assertEquals(1, records.size());
        assertEquals("20.00", records.get(0).getAsJsonObject().get("realmoney").getAsString());
    }

    // ---- job 25

    @Test
    public void earningAndWithdrawalRecordsArePaged() throws Exception {
        // logIn() stores the token the record screens read for their requests.
        String token = logIn(PHONE);
        ProfitRecordActivity profits = Robolectric.buildActivity(ProfitRecordActivity.class).setup().get();
        RecyclerView list = profits.findViewById(R.id.mRecyclerView);
        // The seed account has 9 earning records, all on the first page.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 9));
        assertEquals("收益明细", text(profits, R.id.tvToolBarTitle));
        // Cleared so the toast awaited below can only come from this load-more.
        ShadowToast.reset();
        loadMore(profits.findViewById(R.id.mRefreshLayout), list);
        assertTrue(await(() -> "暂无更多记录".equals(ShadowToast.getTextOfLatestToast())));
        // A load-more past the last page adds nothing, so the count stays 9.
        assertEquals(9, list.getAdapter().getItemCount());

        WithdrawRecordActivity empty = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        RecyclerView none = empty.findViewById(R.id.mRecyclerView);
        // With no withdrawals the list holds a single tip item instead of rows; tip() reads it
        // out.
        assertTrue(await(() -> "暂无记录".equals(tip(none))));

        bindAlipay(token);
        // A withdrawal of 12.5 is made through the backend, then a fresh screen is built so it
        // loads the new state.
        api("api/seller/withdraw", "token", token, "money", "12.5", "realname", "林晓", "alipay", "linxiao@alipay.example");
        WithdrawRecordActivity withdrawals = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        RecyclerView rows = withdrawals.findViewById(R.id.mRecyclerView);
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 1 && tip(rows) == null));
        // The row's view holder exists only after layout, so the test waits for it before reading
        // the formatted amount 12.50.
        assertTrue(await(() -> rows.findViewHolderForAdapterPosition(0) != null));
        TextView money = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvProfitRecordMoney);
        assertTrue(money.getText().toString(), money.getText().toString().contains("12.50"));
    }

    // ---- job 26

    @Test
    public void ordersHaveFourStatusTabsAndPage() throws Exception {
        // The order list requests need the stored token.
        logIn(PHONE);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.mViewPager);
        PagerAdapter tabs = pager.getAdapter();
        assertEquals(4, tabs.getCount());
        assertEquals("全部", tabs.getPageTitle(0).toString());
        assertEquals("已失效", tabs.getPageTitle(3).toString());

        // Page 0 is the all-orders tab; its first page holds 10 orders.
        RecyclerView all = pageList(pager, 0);
        assertTrue(await(() -> all.getAdapter().getItemCount() == 10));
        // a load-more that fails offline ends, so the next one goes out
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be put back after the offline step.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the load-more request fails and the app shows a toast; the test
        // only needs some toast to know it ended.
        shadowOf(network).setActiveNetworkInfo(null);
        ShadowToast.reset();
        loadMore(fragmentView(pager, 0).findViewById(R.id.mRefreshLayout), all);
        assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null));
        shadowOf(network).setActiveNetworkInfo(online);
        // A load-more that failed must not block the next one: back online, the second page adds 2
        // rows, 10 + 2 = 12.
        loadMore(fragmentView(pager, 0).findViewById(R.id.mRefreshLayout), all);
        assertTrue(await(() -> all.getAdapter().getItemCount() == 12));

        // The last tab is shown before its list is read, and it holds 2 rows and no tip.
        pager.setCurrentItem(3);
        RecyclerView invalid = pageList(pager, 3);
        assertTrue(await(() -> invalid.getAdapter().getItemCount() == 2 && tip(invalid) == null));
    }

    // ---- job 27

    @Test
    public void teamShowsItsMembersByTabAndTakesNotes() throws Exception {
        String token = logIn(PHONE);
        TeamActivity team = Robolectric.buildActivity(TeamActivity.class).setup().get();
        // Header counts: 7 members in all, of whom 4 are direct and 3 are referred, 4 + 3 = 7.
        assertTrue(await(() -> text(team, R.id.tvUserTotalTeamMateNum).equals("全部队员：7")));
        assertEquals("直属队员：4", text(team, R.id.tvUserDirectTeamMateNum));
        assertEquals("推荐队员：3", text(team, R.id.tvUserIndirectTeamMateNum));

        ViewPager pager = team.findViewById(R.id.mViewPager);
        RecyclerView all = pageList(pager, 0);
        assertTrue(await(() -> all.getAdapter().getItemCount() == 7 && tip(all) == null));
        // The direct-members label switches the pager to page 1, whose list holds the 4 direct
        // members.
        team.findViewById(R.id.tvDirectTeamMate).performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView direct = pageList(pager, 1);
        assertTrue(await(() -> direct.getAdapter().getItemCount() == 4 && tip(direct) == null));

        assertTrue(await(() -> direct.findViewHolderForAdapterPosition(0) != null));
        // Tapping a member's name opens the note dialog; confirming with an empty field gives the
        // please-enter toast and leaves the dialog up for typing.
        direct.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvUserName).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        assertEquals("填写用户备注", ((TextView) note.findViewById(R.id.tvTitle)).getText().toString());
        note.findViewById(R.id.tvDialogKnow).performClick();
        assertEquals("请输入新用户名", ShadowToast.getTextOfLatestToast());
        ((EditText) note.findViewById(R.id.etDialogContent)).setText("表妹");
        note.findViewById(R.id.tvDialogKnow).performClick();
        // The note is sent in the background, so the success toast is awaited rather than checked
        // at once.
        assertTrue(await(() -> "备注成功".equals(ShadowToast.getTextOfLatestToast())));

        // The type 2 member list is fetched directly and must contain some member whose remark is
        // the note just typed.
        JsonArray members = apiArray("api/seller/teamNumber", "token", token, "pageNo", "0", "type", "2");
        boolean noted = false;
        for (JsonElement m : members) noted |= m.getAsJsonObject().get("remark").getAsString().equals("表妹");
        assertTrue(noted);
    }

    // ---- job 28

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteShowsTheLinkAsAQrCodeToCopySaveAndShare() throws Exception {
        // Native graphics mode is set on this test so the QR bitmap has real pixels that
        // decodeQr() can read.
        logIn(PHONE);
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        invite.findViewById(R.id.ivInviteFriend).performClick();
        // The invite button only starts the share screen; the test builds that screen itself to
        // drive it.
        assertEquals(ShareInvitePicActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());

        ShareInvitePicActivity share = Robolectric.buildActivity(ShareInvitePicActivity.class).setup().get();
        RecyclerView posters = share.findViewById(R.id.mRecyclerView);
        // Posters are laid out after their data arrives, so the test waits for both an adapter and
        // at least one child view.
        assertTrue(await(() -> posters.getAdapter() != null && posters.getChildCount() > 0));
        assertEquals(4, posters.getAdapter().getItemCount());
        ImageView qr = posters.getChildAt(0).findViewById(R.id.ivInviteLinkQRCode);
        // The QR code on the first poster must decode to the same register link the copy button
        // puts on the clipboard.
        assertEquals("http://api.example/register?code=CQ8888", decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        share.findViewById(R.id.tvCopyRegisterLink).performClick();
        assertEquals("注册口令已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://api.example/register?code=CQ8888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        share.findViewById(R.id.tvInviteFriendRulesExplain).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        // Dismissing the rules dialog keeps it from being taken for the save dialog that the next
        // step looks for.
        rules.dismiss();

        // a long press on the poster in the centre offers to save it to the gallery
        View selected = posters.getChildAt(0);
        // The long press is retried inside the wait because the poster may not take long presses
        // until its image is ready.
        assertTrue(await(() -> {
            selected.performLongClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        }));
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否保存图片", shadowOf(save).getMessage().toString());
        // a file that cannot be opened is not reported as saved
        File blocked = new File(Environment.getExternalStorageDirectory(), "chaoquan/" + AppUtils.INSTANCE.getCurrentHour() + ".jpg");
        assertTrue(blocked.mkdirs());
        save.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // With the blocking directory gone, a second long press must give a new dialog, and saving
        // it writes the image.
        assertTrue(blocked.delete());
        assertTrue(await(() -> {
            selected.performLongClick();
            return ShadowDialog.getLatestDialog() != save && ShadowDialog.getLatestDialog().isShowing();
        }));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "chaoquan").listFiles();
        // Exactly one non-empty file is left in the folder, since the blocking directory was
        // deleted before the save.
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);

        share.findViewById(R.id.tvShareInvitePic).performClick();
        Dialog shareDialog = ShadowDialog.getLatestDialog();
        assertTrue(shareDialog.isShowing());
        // Cleared so a stale toast cannot satisfy or fail the check after the share click.
        ShadowToast.reset();
        shareDialog.findViewById(R.id.mShareWechatView).performClick();
        // Choosing a share target must not complain that no picture is selected, as the centred
        // poster counts as chosen.
        assertFalse("请选择要分享的图片".equals(ShadowToast.getTextOfLatestToast()));

        // a frame rebound to another poster shows that poster
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = posters.getAdapter();
        // A holder of view type 0 is bound first to position 3 and then to position 2, as when
        // recycling moves a frame.
        RecyclerView.ViewHolder frame = adapter.createViewHolder(posters, 0);
        adapter.bindViewHolder(frame, 3);
        View fourth = ((ViewGroup) frame.itemView).getChildAt(0);
        adapter.bindViewHolder(frame, 2);
        // Rebinding must leave the frame with one child and replace it, or the frame would keep
        // showing poster 4.
        assertEquals(1, ((ViewGroup) frame.itemView).getChildCount());
        assertNotSame(fourth, ((ViewGroup) frame.itemView).getChildAt(0));
    }

    // ---- job 29

    @Test
    public void commonProblemsListTheBackendsGroups() throws Exception {
        // No login is needed: the problem groups load without a token.
        ProblemActivity problems = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        assertEquals("常见问题", text(problems, R.id.tvToolBarTitle));
        RecyclerView list = problems.findViewById(R.id.mRecyclerView);
        // The backend has 3 problem groups, listed as rows with no tip item.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 3 && tip(list) == null));
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(1) != null));
        assertEquals("收益与提现", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvProblem)).getText().toString());
    }

    // ---- job 30

    @Test
    public void staticPagesShowAndCustomerServiceCopiesTheWechatId() {
        // These screens only need to open with their titles shown.
        assertEquals("新手指引", text(Robolectric.buildActivity(NewTeachActivity.class).setup().get(), R.id.tvToolBarTitle));
        assertEquals("关于我们", text(Robolectric.buildActivity(AboutUsActivity.class).setup().get(), R.id.tvToolBarTitle));

        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // The button whose id reads as an update button is the copy button on this screen: it puts
        // the service WeChat id on the clipboard.
        service.findViewById(R.id.tvUpdateVersionBtn).performClick();
        assertEquals("微信号已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CS000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The back arrow finishes the activity.
        service.findViewById(R.id.ivBack).performClick();
        assertTrue(service.isFinishing());
    }

    // ---- job 31

    @Test
    public void aNewerVersionIsDownloadedAndInstalledAndAnIgnoredOneStaysQuiet() throws Exception {
        // Version 1.0.0 is older than the 1.1.0 the backend offers, so the screen offers an
        // update.
        setVersionName("1.0.0");
        // The update checks that the system download provider exists and is enabled before it
        // hands the APK to DownloadManager.
        installDownloadProvider();
        // as on a device, the external storage is mounted and the public Download folder lies in it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The public directory is pointed inside external storage so the download destination is a
        // path the test can write to.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // the app keeps one DownloadTaskManager per process; a test's application is a new "process"
        java.lang.reflect.Field instance = DownloadTaskManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UpdateVersionActivity update = Robolectric.buildActivity(UpdateVersionActivity.class).setup().get();
        assertEquals("1.0.0", text(update, R.id.tvVersionNum));
        // The button text switches to the update label only once the version check has returned.
        assertTrue(await(() -> text(update, R.id.tvUpdateVersionBtn).equals("更新版本")));
        update.findViewById(R.id.tvUpdateVersionBtn).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("更新提示", shadowOf(offer).getTitle().toString());
        // Accepting the offer enqueues the download; idling lets the enqueue finish on the main
        // looper.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the system DownloadManager got the APK of the update host; once it is there it is installed
        DownloadManager downloads = DownloadTaskManager.getInstance(app).getDownloadManager();
        // The app saves the download id in default preferences; -1 there means no download was
        // enqueued.
        long id = downloadId();
        assertTrue(id != -1L);
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertNotNull(request);
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest shadowRequest = shadowOf(request);
        assertEquals("https://updates.example/loadInfo/app.apk", shadowRequest.getUri().toString());
        // The shadow DownloadManager fetches nothing, so the test downloads the APK itself to the
        // request's destination and marks the request successful.
        File apk = new File(shadowRequest.getDestination().getPath());
        apk.getParentFile().mkdirs();
        download(shadowRequest.getUri().toString(), apk);
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Allowing package installs lets the completion handler go on to start the install screen.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The broadcast carries the same id the app stored; the receiver runs when the main looper
        // is idled.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI of the app's own provider authority, with the
        // package-archive MIME type.
        assertEquals("com.dradarix.chaoquan.provider", install.getData().getAuthority());

        // the home tab offers the same version until it is ignored
        logIn(PHONE);
        // The home screen checks for updates by itself after login and shows the same offer
        // dialog.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && "更新提示".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()))));
        AlertDialog homeOffer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button ignores this version: it stores "1" under the version name 1.1.0,
        // read back with "0" as default.
        homeOffer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", AppUtils.INSTANCE.getPreference("1.1.0", "0"));
        home.finish();
        // Resetting the dialog record means any update dialog seen after this line comes from the
        // new home screen.
        ShadowDialog.reset();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fixed 3 second wait, since the condition never holds, gives the new home screen's
        // check time to run before asserting it stayed quiet.
        await(() -> false, 3000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "更新提示".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle())));
        again.finish();

        // on the newest version the update screen says so
        setVersionName("1.1.0");
        UpdateVersionActivity latest = Robolectric.buildActivity(UpdateVersionActivity.class).setup().get();
        assertTrue(await(() -> text(latest, R.id.tvUpdateVersionBtn).equals("最新版本")));
        latest.findViewById(R.id.tvUpdateVersionBtn).performClick();
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    /** The id of the download the app started, as it keeps it. */
    private long downloadId() {
        // Read from the default shared preferences under the app's key; -1 when the app saved no
        // id.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(app).getLong("extra_download_id", -1L);
    }

    /**
     * Types the amount, presses submit and returns the first toast that follows, the screen's
     * verdict on the amount.
     */
    private String submitWithdrawal(Activity screen, String money) {
        // Reset first so a toast from an earlier submission is never returned; if none appears
        // within the wait, null is returned.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.etWithdrawalNum)).setText(money);
        screen.findViewById(R.id.tvSendApplicationbtn).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private void setVersionName(String name) {
        // Changes the package info the shadow package manager returns for this app, so later reads
        // of the version name see the new value.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = name;
    }

    /** The device's download provider, which the update checks before it hands the APK to DownloadManager. */
    private void installDownloadProvider() {
        // Registers an enabled package under the download provider's name with the shadow package
        // manager; nothing more about it is set.
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        provider.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(provider);
    }

    /**
     * Casts the view to TextView, so it throws if the id belongs to another kind of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The tip the list shows in place of rows, or null when it shows rows. */
    private static String tip(RecyclerView list) {
        // Adapters expose their list either as items() or as getItems(), so both are tried in that
        // order by reflection.
        Object adapter = list.getAdapter();
        java.util.List<?> items;
        try {
            items = (java.util.List<?>) adapter.getClass().getMethod("items").invoke(adapter);
        } catch (NoSuchMethodException e) {
            try {
                items = (java.util.List<?>) adapter.getClass().getMethod("getItems").invoke(adapter);
            } catch (ReflectiveOperationException e2) {
                throw new IllegalStateException(e2);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A tip is shown as the list's first item; an empty list or a first item that is not a
        // PageTipBean gives null.
        Object item = items.isEmpty() ? null : items.get(0);
        return item instanceof PageTipBean ? ((PageTipBean) item).getTip() : null;
    }

    private static View fragmentView(ViewPager pager, int page) {
        // getItem(page) hands back the fragment of that page; its view exists only once the pager
        // has attached it, hence the wait, which fails the test after 10 seconds.
        Fragment fragment = (Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        assertTrue(await(() -> fragment.getView() != null));
        return fragment.getView();
    }

    /**
     * Every page fragment lays its list out under the same id, so the id alone finds it once the
     * fragment's view exists.
     */
    private static RecyclerView pageList(ViewPager pager, int page) {
        return fragmentView(pager, page).findViewById(R.id.mRecyclerView);
    }

    /** Scrolls the list to its end and pulls it up, as a user asking for the next page. */
    private static void loadMore(View refreshLayout, RecyclerView list) {
        // Scrolling to the last row first puts the list at its end, so the upward drag below reads
        // as a load-more pull rather than a scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The drag starts 10 px above the layout's bottom edge in the middle, moves up 40 px and
        // then 400 px in all, and lifts there, 10 ms apart each step.
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() - 10f;
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    /**
     * Default wait of 10 seconds for conditions that depend on the app's background requests.
     */
    private static boolean await(BooleanSupplier done) {
        return await(done, 10_000);
    }

    /** Runs the main looper until done holds (the app's requests run on real background threads), at most timeoutMs. */
    private static boolean await(BooleanSupplier done, long timeoutMs) {
        // Wall-clock time bounds the wait, because the requests run on real threads that the
        // looper's virtual clock does not drive.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Each round advances the main looper by 20 ms of virtual time so posted callbacks and
            // delayed tasks run, then checks the condition, so a condition already true returns at
            // once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            // After the deadline it returns false rather than failing, leaving each caller to
            // assert or, as with a fixed pause, to ignore the result.
            if (System.currentTimeMillis() > end) return false;
            try {
                // A 20 ms real sleep between rounds gives the background threads time to deliver
                // their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Intent awaitStarted(Activity activity) {
        // A one-element array lets the lambda keep the intent it took, since
        // getNextStartedActivity() removes it and a second call would not see it.
        Intent[] started = new Intent[1];
        assertTrue(await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return started[0];
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        // Pixels are read row by row with a stride of the bitmap's width into one ARGB array, the
        // layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // Decoding throws if no code is found, which fails the test with that exception.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    // ---- the backend, called as the app calls it (signed "param"), for the test's own setup and checks

    /** Logs in as the app's login screen does and keeps what it keeps; returns the token. */
    private static String logIn(String phone) throws Exception {
        // The password is the seed account's; the envelope's data carries the token and user
        // fields the app reads later.
        JsonObject data = api("api/WeixinLogin/mobileLogin", "mobile", phone, "pwd", "123456");
        // The same preference keys the app reads are filled, so screens built afterwards act as
        // the logged-in user.
        AppUtils.INSTANCE.setPreference("token", data.get("token").getAsString());
        AppUtils.INSTANCE.setPreference("user_id", data.get("id").getAsString());
        AppUtils.INSTANCE.setPreference("user_level", data.get("sellerlevel").getAsString());
        AppUtils.INSTANCE.setPreference("adzond_id", data.get("adzone").getAsString());
        return data.get("token").getAsString();
    }

    /** Binds an Alipay account to the seed account with the code the backend texts. */
    private static void bindAlipay(String token) throws Exception {
        // The code request comes first so Backend.lastCode() has a code for this phone to bind
        // with.
        api("api/send/sendAlipayInfo", "mobile", PHONE);
        api("api/bind/bindAlipay", "token", token, "realname", "林晓", "alipay", "linxiao@alipay.example",
                "alipayphone", PHONE, "code", Backend.lastCode(PHONE));
    }

    private static JsonObject api(String path, String... fields) throws Exception {
        JsonElement data = call(path, fields);
        // A missing or JSON-null data field becomes an empty object, so calls whose reply has no
        // data still return normally.
        return data == null || data.isJsonNull() ? new JsonObject() : data.getAsJsonObject();
    }

    private static JsonArray apiArray(String path, String... fields) throws Exception {
        // Data must be a JSON array here; null or an object throws.
        return call(path, fields).getAsJsonArray();
    }

    private static JsonElement call(String path, String... fields) throws Exception {
        Map<String, String> map = new HashMap<>();
        // Fields come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < fields.length; i += 2) map.put(fields[i], fields[i + 1]);
        // The timestamp is in seconds and goes into the map before signing, so the signature
        // covers it; the signature itself is added only after.
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("sign", AppUtils.INSTANCE.sign(map));
        // A TreeMap's descending view orders keys in reverse alphabetical order, e.g. token,
        // timestamp, sign, and that order is serialized into the single form field.
        String param = new Gson().toJson(new TreeMap<>(map).descendingMap());
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is one form field named param holding the URL-encoded JSON; the stream is
        // closed before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(("param=" + URLEncoder.encode(param, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject envelope = new JsonParser().parse(new String(read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
        // Any reply whose status is not 1 fails the test, with the whole envelope as the message.
        assertEquals(envelope.toString(), 1, envelope.get("status").getAsInt());
        return envelope.get("data");
    }

    /**
     * Fetches the URL's body into the file the download request named; the file must come out
     * non-empty.
     */
    private static void download(String url, File to) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (FileOutputStream out = new FileOutputStream(to)) {
            out.write(read(c.getInputStream()));
        }
        assertTrue(to.length() > 0);
    }

    private static byte[] read(InputStream in) throws Exception {
        // The stream is closed when reading ends, also on an exception.
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KB at a time until read() returns no bytes, appending each chunk in order.
            for (int n; (n = input.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return bytes.toByteArray();
        }
    }
}
