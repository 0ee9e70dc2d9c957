/*
 * Drives the app's account screens under Robolectric against the test backend, clicking views,
 * typing into fields and reading back toasts, started intents, saved preferences and the backend's
 * verdict on credentials. Each test starts from a freshly reset backend; screens are opened
 * through open, which records their controllers so teardown can destroy them. Work that finishes
 * later on the main looper is waited for with await, which advances the looper in small steps
 * until a condition holds or ten seconds pass. View models are watched through observe, which
 * keeps every emitted state in a list so done and the last element show a request's outcome.
 */
package com.dradarix.chaoquan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.data.bean.EarnDataBean;
import com.dradarix.chaoquan.data.bean.ResultBean;
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean;
import com.dradarix.chaoquan.data.bean.TokenBean;
import com.dradarix.chaoquan.data.bean.UserCenterBean;
import com.dradarix.chaoquan.data.bean.ViewDataBean;
import com.dradarix.chaoquan.ui.main.home.good.GoodDetailActivity;
import com.dradarix.chaoquan.ui.main.login.LoginActivity;
import com.dradarix.chaoquan.ui.main.login.RegisterActivity;
import com.dradarix.chaoquan.ui.main.login.forgetpwd.ForgetPasswordActivity;
import com.dradarix.chaoquan.ui.main.me.about.AboutUsActivity;
import com.dradarix.chaoquan.ui.main.me.bindalipay.BindAlipayActivity;
import com.dradarix.chaoquan.ui.main.me.customerservice.CustomerServiceActivity;
import com.dradarix.chaoquan.ui.main.me.invite.InviteFriendActivity;
import com.dradarix.chaoquan.ui.main.me.invite.ShareInvitePicActivity;
import com.dradarix.chaoquan.ui.main.me.newteach.NewTeachActivity;
import com.dradarix.chaoquan.ui.main.me.order.OrderActivity;
import com.dradarix.chaoquan.ui.main.me.phonenum.BindPhoneNumActivity;
import com.dradarix.chaoquan.ui.main.me.phonenum.UpdatePhoneNumActivity;
import com.dradarix.chaoquan.ui.main.me.problem.ProblemActivity;
import com.dradarix.chaoquan.ui.main.me.profit.ProfitActivity;
import com.dradarix.chaoquan.ui.main.me.setting.SettingActivity;
import com.dradarix.chaoquan.ui.main.me.team.TeamActivity;
import com.dradarix.chaoquan.ui.main.me.updatepwd.UpdatePwdActivity;
import com.dradarix.chaoquan.ui.main.me.updateversion.UpdateVersionActivity;
import com.dradarix.chaoquan.ui.main.me.withdrawal.WithdrawalActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hwangjr.rxbus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import testsupport.Backend;
import testsupport.Signed;
import unnamed.AppUtils;
import unnamed.CacheManager;
import unnamed.EarnDataHolder;
import unnamed.GoodsViewModel;
import unnamed.MeFragment;
import unnamed.MeViewModel;
import unnamed.MeFragmentListAdapter;
import unnamed.PageState;
import unnamed.TokenViewModel;

/**
 * Jobs 15-22: logging in, registering, resetting a password, the account page, settings, changing the password,
 * the phone number and the Alipay account, each driven through its screens against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Credentials that log in after Backend.reset, as job15 shows; the other jobs use them to get
     * a session or to check that a change took effect.
     */
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "123456";

    /**
     * Controllers of every screen opened through open in the current test, walked by closeScreens
     * to destroy them.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void backToSeed() {
        // Runs before every test, so each one starts on the seed data whatever an earlier test
        // changed.
        Backend.start();
        Backend.reset();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : controllers) {
            try {
                // Walks the lifecycle down in the order Android uses; a screen that finished
                // itself during the test has already gone through these calls.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the screen itself
            }
        }
    }

    @Test
    public void job15_logIn() {
        MainActivity main = open(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        // Logged out, the fourth tab refuses with a toast and starts LoginActivity instead of
        // switching pages.
        assertEquals("用户未登录", toastAfter(() -> tabs.getTabAt(3).getCustomView().performClick()));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        LoginActivity login = open(LoginActivity.class, null);
        // An empty form is rejected before any request, with the phone checked first.
        assertEquals("请输入手机号", toastAfter(() -> click(login, R.id.tvLogin)));
        type(login, R.id.etPhoneNum, PHONE);
        type(login, R.id.etPassword, "000000");
        assertEquals("密码错误", toastAfter(() -> click(login, R.id.tvLogin)));
        // A wrong password must leave no token saved.
        assertEquals("", AppUtils.INSTANCE.getPreference("token", ""));

        type(login, R.id.etPassword, PASSWORD);
        assertEquals("登录成功", toastAfter(() -> click(login, R.id.tvLogin)));
        // the request log names the fields sent, never their values
        List<String> requests = new ArrayList<>();
        // Gathers every message logged under the request tag so a failure prints the whole list.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogTAG")) requests.add(item.msg);
        assertTrue(requests.toString(), requests.stream().anyMatch(m -> m.endsWith("mobileLogin?param=***")));
        assertFalse(requests.toString(), requests.stream().anyMatch(m -> m.contains(PASSWORD) || m.contains(PHONE)));
        // The three preferences that later screens read are written only on success.
        assertNotEquals("", AppUtils.INSTANCE.getPreference("token", ""));
        assertNotEquals("", AppUtils.INSTANCE.getPreference("user_id", ""));
        assertNotEquals("", AppUtils.INSTANCE.getPreference("adzond_id", ""));
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A fresh MainActivity sees the saved token, so the same tab click now selects page 3.
        MainActivity again = open(MainActivity.class, null);
        TabLayout tabsAgain = again.findViewById(R.id.mTabLayout);
        tabsAgain.getTabAt(3).getCustomView().performClick();
        assertEquals(3, ((ViewPager) again.findViewById(R.id.mViewPager)).getCurrentItem());
    }

    @Test
    public void job16_registerWithAnInviteCode() {
        String phone = "13900000001";
        RegisterActivity register = open(RegisterActivity.class, null);
        // Sending a code with no phone is refused before any request; the countdown only starts
        // once a phone is given.
        assertEquals("请输入手机号", toastAfter(() -> click(register, R.id.tvSendCheckCode)));
        type(register, R.id.etPhoneNum, phone);
        click(register, R.id.tvSendCheckCode);
        awaitCountdown(register, R.id.tvSendCheckCode);

        // The invite code is checked before the code and password, so this toast comes even though
        // those fields are still empty.
        assertEquals("请输入邀请码", toastAfter(() -> click(register, R.id.tvRegister)));
        type(register, R.id.etInviteCode, "CQ8888");
        // Backend.lastCode gives the code most recently sent to that phone, so the form carries
        // the one the send step produced.
        type(register, R.id.etCheckCode, Backend.lastCode(phone));
        type(register, R.id.etPassword, "abc123");
        click(register, R.id.tvRegister);
        // Registration saves the token asynchronously, so the test waits for it instead of
        // asserting at once.
        await("the new account's token", () -> !AppUtils.INSTANCE.getPreference("token", "").isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The new phone and password are checked against the backend itself, not just the screen's
        // reaction.
        assertEquals(PageState.Content, logInState(phone, "abc123"));
    }

    @Test
    public void job17_resetAForgottenPassword() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        assertEquals("请输入手机号", toastAfter(() -> click(forget, R.id.tvSendCheckCode)));
        type(forget, R.id.etPhoneNum, PHONE);
        click(forget, R.id.tvSendCheckCode);
        awaitCountdown(forget, R.id.tvSendCheckCode);

        type(forget, R.id.etCheckCode, Backend.lastCode(PHONE));
        type(forget, R.id.etPassword, "654321");
        assertEquals("密码修改成功", toastAfter(() -> click(forget, R.id.tvUpdate)));
        assertTrue(forget.isFinishing());
        // After the reset the old password must be refused and the new one accepted; both are
        // checked so a backend that accepts anything fails.
        assertEquals(PageState.Error, logInState(PHONE, PASSWORD));
        assertEquals(PageState.Content, logInState(PHONE, "654321"));
    }

    @Test
    public void job18_myAccountPage() {
        logIn(PHONE, PASSWORD);
        // The goods request carries a device value, read with the phone permission the app asks for; this phone has no IMEI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A bare FragmentActivity hosts MeFragment alone; commitNow creates its view synchronously
        // so the list can be read right away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment fragment = MeFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerView);
        MeFragmentListAdapter adapter = (MeFragmentListAdapter) list.getAdapter();
        // The list is ready when position 0 holds the user centre header and position 1 the first
        // recommended good.
        await("the user centre and recommended goods", () -> adapter.getItemCount() > 1
                && adapter.getItems().get(0) instanceof UserCenterBean.ListBean
                && adapter.getItems().get(1) instanceof TaobaoGoodBean);
        View header = holderView(list, 0);
        assertEquals("邀请码：CQ8888", text(header, R.id.tvUserInviteCode));
        // The level badge (seed level "1") shows in the header; 关于我们 keeps its icon.
        assertEquals(R.drawable.ic_user_identity_1, shadowOf(((ImageView) header.findViewById(R.id.ivUserCrown)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ph_icon, shadowOf(((ImageView) header.findViewById(R.id.ivMeAboutUs)).getDrawable()).getCreatedFromResId());

        // A LinkedHashMap keeps the clicks in this order; each header view must start exactly the
        // mapped screen, and tvMeProfit and tvCopyUserWithDraw both lead to ProfitActivity.
        Map<Integer, Class<?>> menu = new LinkedHashMap<>();
        menu.put(R.id.ivSetting, SettingActivity.class);
        menu.put(R.id.tvMeProfit, ProfitActivity.class);
        menu.put(R.id.tvCopyUserWithDraw, ProfitActivity.class);
        menu.put(R.id.tvMeOrder, OrderActivity.class);
        menu.put(R.id.tvMeTeam, TeamActivity.class);
        menu.put(R.id.tvMeInviteFriend, ShareInvitePicActivity.class);
        menu.put(R.id.tvMeVip, InviteFriendActivity.class);
        menu.put(R.id.clUpdateVip, InviteFriendActivity.class);
        menu.put(R.id.tvMeNewTeach, NewTeachActivity.class);
        menu.put(R.id.tvMeProblem, ProblemActivity.class);
        menu.put(R.id.tvMeCustomerService, CustomerServiceActivity.class);
        menu.put(R.id.tvMeAboutUs, AboutUsActivity.class);
        // Clears intents queued while logging in and loading, so each nextStarted below belongs to
        // the click just made.
        drainStarted();
        for (Map.Entry<Integer, Class<?>> entry : menu.entrySet()) {
            header.findViewById(entry.getKey()).performClick();
            Intent started = nextStarted();
            assertNotNull("nothing started for " + entry.getValue().getSimpleName(), started);
            assertEquals(entry.getValue().getName(), started.getComponent().getClassName());
        }
        // Position 1 is a good row; tapping it passes the TaobaoGoodBean to the detail screen
        // under the extra "good".
        holderView(list, 1).performClick();
        Intent good = nextStarted();
        assertEquals(GoodDetailActivity.class.getName(), good.getComponent().getClassName());
        assertTrue(good.getSerializableExtra("good") instanceof TaobaoGoodBean);

        // The copy action puts the raw invite code on the clipboard, without the label shown in
        // the header.
        assertEquals("邀请码已复制", toastAfter(() -> header.findViewById(R.id.tvCopyUserInviteCode).performClick()));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CQ8888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A name changed elsewhere shows after a "freshBalance" post.
        MeViewModel others = new MeViewModel();
        // The rename goes through a separate MeViewModel, so the fragment learns of it only
        // through the refresh event below.
        List<ViewDataBean<ResultBean<Object>>> renamed = observe(others.updateLiveData());
        others.updateMerchName(Signed.fields("token", token(), "merchname", "新名字"), true);
        await("the rename", () -> done(renamed));
        // Posting "freshBalance" on RxBus makes the fragment reload; the await then checks both
        // the model item and the rebound header text.
        RxBus.get().post("freshBalance", "");
        await("the refreshed name", () -> adapter.getItems().get(0) instanceof UserCenterBean.ListBean
                && "新名字".equals(((UserCenterBean.ListBean) adapter.getItems().get(0)).getMerchname()));
        assertEquals("新名字", text(holderView(list, 0), R.id.tvUserName));

        // ---- recommended goods: with the level rebates loaded (as the home tab loads them), each good shows its coupon
        // and its subsidy, price after the coupon x the seed's commission rate x 0.8 x the VIP rebate (60 %).
        GoodsViewModel goodsModel = new GoodsViewModel();
        List<ViewDataBean<ResultBean<EarnDataBean>>> rebates = observe(goodsModel.getEarnData());
        goodsModel.fetchEarnData(Signed.fields(), true);
        await("the rebates", () -> done(rebates));
        // The last state's payload becomes the rebate table the goods rows read, as the home tab
        // would set it.
        EarnDataHolder.INSTANCE.setEarnData(rebates.get(rebates.size() - 1).getData().getData());
        // Keeps the current item 1 so the wait below ends only once the reload has put new goods
        // objects in the list.
        Object before = adapter.getItems().get(1);
        RxBus.get().post("freshBalance", "");
        await("the goods again", () -> adapter.getItemCount() > 1 && adapter.getItems().get(1) != before);
        // Reads the goods from seed.json on the test classpath, keyed by id, so each row can be
        // matched through its num_iid.
        Map<String, JsonObject> seed = new HashMap<>();
        for (JsonElement g : new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("goods")) {
            seed.put(g.getAsJsonObject().get("id").getAsString(), g.getAsJsonObject());
        }
        // Position 0 is the header, so rows start at 1 and every later item is expected to be a
        // TaobaoGoodBean.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            JsonObject g = seed.get(((TaobaoGoodBean) adapter.getItems().get(i)).getNum_iid());
            BigDecimal coupon = new BigDecimal(g.get("coupon").getAsString());
            // For a good priced 100 with coupon 10 and rate 20 this gives 90 x 20 x 0.8 x 0.60 /
            // 100 = 8.64, shown as 补贴¥8.64元 after HALF_UP to two places.
            BigDecimal subsidy = new BigDecimal(g.get("price").getAsString()).subtract(coupon).multiply(new BigDecimal(g.get("rate").getAsString()))
                    .multiply(new BigDecimal("0.8")).multiply(new BigDecimal("0.60")).divide(new BigDecimal(100));
            View row = holderView(list, i);
            // setScale(2) with no rounding mode throws if a seed coupon has more than two
            // decimals, so seed coupons must stay at cents.
            assertEquals("¥" + coupon.setScale(2), text(row, R.id.tvCouponAmount));
            assertEquals("补贴¥" + subsidy.setScale(2, RoundingMode.HALF_UP) + "元", text(row, R.id.tvGoodVipProfit));
        }
    }

    @Test
    public void job19_profileAndSettings() throws IOException {
        logIn(PHONE, PASSWORD);
        SettingActivity settings = open(SettingActivity.class, null);
        // The phone row is filled from the profile request, so waiting for it means the profile
        // has loaded before any clicks.
        await("the profile", () -> PHONE.equals(text(settings, R.id.tvChangeUserPhone)));

        drainStarted();
        click(settings, R.id.tvChangeUserPassWord);
        assertEquals(UpdatePwdActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings, R.id.tvChangeUserPhone);
        Intent phone = nextStarted();
        assertEquals(UpdatePhoneNumActivity.class.getName(), phone.getComponent().getClassName());
        assertEquals(PHONE, phone.getStringExtra("phone"));
        click(settings, R.id.tvChangeUserAlipay);
        Intent alipay = nextStarted();
        assertEquals(BindAlipayActivity.class.getName(), alipay.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so the check fails unless settings passes false
        // explicitly.
        assertFalse(alipay.getBooleanExtra("isWithdraw", true));
        click(settings, R.id.tvChangeUserVersion);
        assertEquals(UpdateVersionActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(settings, R.id.tvUserName);
        // The rename dialog is the newest one shown, and its confirm button sends the request.
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.etDialogContent)).setText("小潮");
        assertEquals("用户名修改成功", toastAfter(() -> nameDialog.findViewById(R.id.tvDialogKnow).performClick()));
        assertEquals("小潮", text(settings, R.id.tvUserName));

        click(settings, R.id.ivUserImage);
        // The avatar is picked through startActivityForResult, so the intent is read from that
        // queue, not from nextStarted.
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(BoxingActivity.class.getName(), picker.getComponent().getClassName());
        // Writes the bytes of PNG into app storage so the picker result points at a real file.
        File avatar = new File(settings.getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(avatar.getAbsolutePath());
        // Delivers the picked path under Boxing.EXTRA_RESULT as the picker's result, which starts
        // the avatar upload.
        assertEquals("头像修改成功", toastAfter(() -> shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Boxing.EXTRA_RESULT, picked))));

        // A file placed in the cache dir must be gone after the clear-cache row is used.
        File cached = new File(settings.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        assertEquals("缓存清除成功", toastAfter(() -> click(settings, R.id.tvChangeUserCache)));
        assertFalse(cached.exists());
        // mounted storage whose external cache directory cannot be had
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage with no external cache dir; the call has no assertion, so it only has to
        // return without throwing.
        CacheManager.INSTANCE.clearCache(new ContextWrapper(settings) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        });

        click(settings, R.id.tvLogOut);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // The default "x" means an absent key would not count as empty: logout must save an empty
        // token, and the same holds for adzond_id.
        await("the logout", () -> AppUtils.INSTANCE.getPreference("token", "x").isEmpty());
        assertEquals("", AppUtils.INSTANCE.getPreference("adzond_id", "x"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job20_changePassword() {
        logIn(PHONE, PASSWORD);
        UpdatePwdActivity update = open(UpdatePwdActivity.class, null);
        // Validation runs on the old password first; the mismatch between new and repeated
        // password is caught before any request.
        assertEquals("请输入旧密码", toastAfter(() -> click(update, R.id.tvUpdate)));
        type(update, R.id.etOldPassword, PASSWORD);
        type(update, R.id.etNewPassword, "111111");
        type(update, R.id.etPassword, "222222");
        assertEquals("两次新密码输入不一致", toastAfter(() -> click(update, R.id.tvUpdate)));
        type(update, R.id.etPassword, "111111");
        assertEquals("密码修改成功", toastAfter(() -> click(update, R.id.tvUpdate)));
        assertTrue(update.isFinishing());
        // The backend, not only the screen, must accept the new password.
        assertEquals(PageState.Content, logInState(PHONE, "111111"));
    }

    @Test
    public void job21_changePhoneNumberInTwoSteps() {
        logIn(PHONE, PASSWORD);
        UpdatePhoneNumActivity verify = open(UpdatePhoneNumActivity.class,
                new Intent().putExtra("phone", PHONE));
        // The old number is masked with full-width asterisks, keeping the first three and last
        // four digits.
        assertEquals("原手机号：138＊＊＊＊8000", text(verify, R.id.tvOldPhoneNum));
        // Confirming without a code is refused before any request.
        assertEquals("请输入验证码", toastAfter(() -> click(verify, R.id.tvConfirmBindBtn)));
        click(verify, R.id.tvGetCheckCodeBtn);
        awaitCountdown(verify, R.id.tvGetCheckCodeBtn);
        type(verify, R.id.etCheckCode, Backend.lastCode(PHONE));
        // Clears earlier intents so the intent read after confirming is the one the first step
        // starts.
        drainStarted();
        click(verify, R.id.tvConfirmBindBtn);
        // The first step finishes itself once the backend accepts the code, then hands over to
        // BindPhoneNumActivity.
        await("the second step", () -> verify.isFinishing());
        assertEquals(BindPhoneNumActivity.class.getName(), nextStarted().getComponent().getClassName());

        String newPhone = "13700000002";
        BindPhoneNumActivity bind = open(BindPhoneNumActivity.class, null);
        assertEquals("请输入手机号", toastAfter(() -> click(bind, R.id.tvGetCheckCodeBtn)));
        type(bind, R.id.etPhoneNum, newPhone);
        click(bind, R.id.tvGetCheckCodeBtn);
        awaitCountdown(bind, R.id.tvGetCheckCodeBtn);
        type(bind, R.id.etCheckCode, Backend.lastCode(newPhone));
        assertEquals("手机号修改成功", toastAfter(() -> click(bind, R.id.tvConfirmBindBtn)));
        assertTrue(bind.isFinishing());
        // The account now logs in with the new number and the unchanged password.
        assertEquals(PageState.Content, logInState(newPhone, PASSWORD));
    }

    @Test
    public void job22_bindAnAlipayAccount() {
        logIn(PHONE, PASSWORD);
        // From settings: the screen closes after binding.
        BindAlipayActivity fromSettings = open(BindAlipayActivity.class, new Intent().putExtra("isWithdraw", false));
        // Name is the first field checked, so an empty form gives this toast.
        assertEquals("请输入姓名", toastAfter(() -> click(fromSettings, R.id.tvConfirmBindBtn)));
        fillAlipay(fromSettings, "zhangsan@example.com");
        drainStarted();
        assertEquals("绑定成功", toastAfter(() -> click(fromSettings, R.id.tvConfirmBindBtn)));
        assertTrue(fromSettings.isFinishing());
        // From settings, binding only closes the screen; the queue was drained just before, so any
        // started screen would fail here.
        assertNull(nextStarted());

        // From a withdrawal: binding leads on to the withdrawal screen.
        BindAlipayActivity fromWithdrawal = open(BindAlipayActivity.class, new Intent().putExtra("isWithdraw", true));
        fillAlipay(fromWithdrawal, "lisi@example.com");
        assertEquals("绑定成功", toastAfter(() -> click(fromWithdrawal, R.id.tvConfirmBindBtn)));
        // With isWithdraw true the screen goes on to the withdrawal screen after binding.
        assertEquals(WithdrawalActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Fills the form and requests a code; the code is sent to the phone typed here, so it is
     * fetched for PHONE.
     */
    private void fillAlipay(BindAlipayActivity screen, String account) {
        type(screen, R.id.etPhoneNum, PHONE);
        type(screen, R.id.etName, "张三");
        type(screen, R.id.etAlipayAccount, account);
        click(screen, R.id.tvSendCheckCode);
        awaitCountdown(screen, R.id.tvSendCheckCode);
        type(screen, R.id.etCheckCode, Backend.lastCode(PHONE));
    }

    // ---- helpers

    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Opens a screen with an explicit intent to the given class, copying only the extras of the
     * passed intent; null means none.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), type);
        if (intent != null) start.putExtras(intent);
        // setup takes the activity through create, start, resume and visible before anything is
        // clicked.
        ActivityController<T> controller = Robolectric.buildActivity(type, start).setup();
        controllers.add(controller);
        // Runs work the screen posted during start-up, such as first requests, before the caller
        // looks at its views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * The cast throws if the id names a view that is not an EditText.
     */
    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** After a code was sent: the send button hidden and the "Ns后重发" countdown shown. */
    private static void awaitCountdown(Activity screen, int sendButton) {
        // The send button must be INVISIBLE, not GONE, and the countdown view must read its "s后重发"
        // text; every screen here uses R.id.tvCheckCodeNum for it.
        await("the code countdown", () -> screen.findViewById(sendButton).getVisibility() == View.INVISIBLE
                && text(screen, R.id.tvCheckCodeNum).endsWith("s后重发"));
    }

    /** The text of the toast the action leads to, waiting for the answer of a request if there is one. */
    private static String toastAfter(Runnable action) {
        // Counts toasts before the action, so a toast left from an earlier step is never taken as
        // this action's answer.
        int before = ShadowToast.shownToastCount();
        action.run();
        // Times out after ten seconds if the action shows no toast; if it shows several, the
        // latest one is returned.
        await("a toast", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent nextStarted() {
        // Takes the oldest started intent off the application's queue, or null once the queue is
        // empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Empties the started-intent queue so the next nextStarted reflects only later actions.
     */
    private static void drainStarted() {
        while (nextStarted() != null) {
            // drop screens earlier steps started
        }
    }

    private static View holderView(RecyclerView list, int position) {
        // Exact 1080 by 20000 bounds let the RecyclerView lay out and bind many rows at once; a
        // position not laid out has no holder and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void await(String what, BooleanSupplier done) {
        // Ten seconds of wall-clock time, since the looper's clock is moved by idleFor and not by
        // real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Moves the paused main looper on 5 ms of its clock before every check, so posted and
            // delayed work such as countdown ticks runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // The short real sleep lets background threads answering requests post their
                // results to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in as LoginActivity does and keeps the login state the way it saves it. */
    private static void logIn(String phone, String password) {
        // Repeats LoginActivity's request and its four saves, so later screens start logged in
        // without driving the login form.
        TokenViewModel tokens = new TokenViewModel();
        List<ViewDataBean<ResultBean<TokenBean>>> states = observe(tokens.getToken());
        tokens.fetchToken(Signed.fields("mobile", phone, "pwd", password), true);
        await("the login", () -> done(states));
        // Uses the final state's token data; the caller is expected to pass credentials that the
        // backend accepts.
        TokenBean bean = states.get(states.size() - 1).getData().getData();
        AppUtils.INSTANCE.setPreference("token", bean.getToken());
        AppUtils.INSTANCE.setPreference("user_id", bean.getId());
        AppUtils.INSTANCE.setPreference("user_level", bean.getSellerlevel());
        AppUtils.INSTANCE.setPreference("adzond_id", bean.getAdzone());
    }

    /** Whether the server takes this phone and password now (Content) or refuses them (Error). */
    private static PageState logInState(String phone, String password) {
        // Uses its own TokenViewModel and saves nothing, so checking credentials never changes the
        // current session.
        TokenViewModel tokens = new TokenViewModel();
        List<ViewDataBean<ResultBean<TokenBean>>> states = observe(tokens.getToken());
        tokens.fetchToken(Signed.fields("mobile", phone, "pwd", password), true);
        await("the login", () -> done(states));
        // The status of the final state is Content when the backend takes the pair and Error when
        // it refuses it.
        return states.get(states.size() - 1).getStatus();
    }

    /**
     * The saved token, or an empty string if none is saved.
     */
    private static String token() {
        return AppUtils.INSTANCE.getPreference("token", "");
    }

    private static <T> boolean done(List<ViewDataBean<T>> states) {
        // A request is done once something was emitted and the latest state is no longer Loading,
        // whatever the outcome.
        return !states.isEmpty() && states.get(states.size() - 1).getStatus() != PageState.Loading;
    }

    /**
     * Records every value the LiveData emits in order, Loading states included; the observer is
     * never removed.
     */
    private static <T> List<T> observe(LiveData<T> liveData) {
        List<T> states = new ArrayList<>();
        liveData.observeForever(states::add);
        return states;
    }
}
