/*
 * Drives the app's view models against the stub server that Backend starts. Before each test,
 * logIn resets the server, logs a seed account in through TokenViewModel and stores the token
 * under "token" in the preferences, the key the refresh test reads back. Each test then subscribes
 * with observe, which records every state a LiveData emits. It sends fields built by Signed and
 * waits in await for the first state past Loading.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.dradarix.chaoquan.data.bean.OptionalGoodBean;
import com.dradarix.chaoquan.data.bean.ResultBean;
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean;
import com.dradarix.chaoquan.data.bean.TaobaoOrderBean;
import com.dradarix.chaoquan.data.bean.TokenBean;
import com.dradarix.chaoquan.data.bean.UserProfitBean;
import com.dradarix.chaoquan.data.bean.UserTeamMemberBean;
import com.dradarix.chaoquan.data.bean.ViewDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import testsupport.Backend;
import testsupport.Signed;

/**
 * The app's view models, repository, Retrofit service and token refresh against the backend replacement, each
 * request signed the way the screens sign it.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * The seed account's token for the current test. logIn sets it fresh each time because reset
     * drops every earlier token.
     */
    private String token;

    @Before
    public void logIn() {
        Backend.reset();
        TokenViewModel tokens = new TokenViewModel();
        List<ViewDataBean<ResultBean<TokenBean>>> states = observe(tokens.getToken());
        tokens.fetchToken(Signed.fields("mobile", "13800138000", "pwd", "123456"), true);
        ViewDataBean<ResultBean<TokenBean>> done = await(states);
        assertEquals(PageState.Content, done.getStatus());
        // The outer getData unwraps the ViewDataBean to its ResultBean, and the inner one unwraps
        // the ResultBean to its TokenBean.
        token = done.getData().getData().getToken();
        AppUtils.INSTANCE.setPreference("token", token);
    }

    @Test
    public void listPagesReachContentAndAFailureReachesErrorWithTheServersMessage() {
        MeViewModel viewModel = new MeViewModel();
        List<ViewDataBean<ResultBean<List<UserTeamMemberBean>>>> team = observe(viewModel.teamListLiveData());

        viewModel.fetchTeamList(Signed.fields("token", token, "pageNo", "0", "type", "1"), true);
        ViewDataBean<ResultBean<List<UserTeamMemberBean>>> first = await(team);
        // team.get(0) is the first state emitted, and it must be Loading, emitted before the
        // answer arrives.
        assertEquals(PageState.Loading, team.get(0).getStatus());
        assertEquals(PageState.Content, first.getStatus());
        List<String> names = new ArrayList<>();
        for (UserTeamMemberBean member : first.getData().getData()) names.add(member.getMerchname());
        // In the seed data, page 0 of type 1 holds seven team members, and two of them are checked
        // by name.
        assertEquals(7, names.size());
        assertTrue(names.toString(), names.contains("小鹿优选") && names.contains("居家达人"));

        // Past the last page: Content with no rows, which the list screens show as "no more".
        team.clear();
        // The list was emptied just before this call, so await sees only this request's states and
        // cannot return page 0's Content.
        viewModel.fetchTeamList(Signed.fields("token", token, "pageNo", "1", "type", "1"), true);
        ViewDataBean<ResultBean<List<UserTeamMemberBean>>> past = await(team);
        assertEquals(PageState.Content, past.getStatus());
        assertTrue(past.getData().getData().isEmpty());

        // The order list ends with an error envelope instead.
        List<ViewDataBean<ResultBean<TaobaoOrderBean>>> orders = observe(viewModel.orderListData());
        viewModel.loadOrderList(Signed.fields("token", token, "pageNo", "99", "status", "4"), true);
        ViewDataBean<ResultBean<TaobaoOrderBean>> error = await(orders);
        assertEquals(PageState.Error, error.getStatus());
        assertEquals("订单不存在", error.getError().getMessage());
        // The error carries the server's own message and its code 0, taken from the error
        // envelope.
        assertEquals(0, error.getError().getCode());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() {
        // Every token, including the one logIn just stored, is now expired. fetchUserProfit can
        // reach Content only by refreshing the token and retrying the call.
        Backend.expireTokens();
        MeViewModel viewModel = new MeViewModel();
        List<ViewDataBean<ResultBean<UserProfitBean>>> wallet = observe(viewModel.getUserProfitLiveData());

        viewModel.fetchUserProfit(Signed.fields("token", token), true);
        ViewDataBean<ResultBean<UserProfitBean>> done = await(wallet);

        assertEquals(PageState.Content, done.getStatus());
        // Code 1 here comes from the retried call, not from the expired-token answer, which
        // carries code 10.
        assertEquals(1, done.getData().getCode());
        assertNotEquals("", done.getData().getData().getList().getQcredit1());
        // The refresh must have written a new token under the same preference key and cleared the
        // expired flag in EarnDataHolder.
        String refreshed = AppUtils.INSTANCE.getPreference("token", "");
        assertNotEquals(token, refreshed);
        assertEquals(false, EarnDataHolder.INSTANCE.isTokenExpired());

        // after the refresh, a call without a FieldMap goes out with its own argument
        ResultBean<String> version = RetrofitManager.INSTANCE.getRetrofitWorker().getAppVersion(new HashMap<>()).blockingFirst();
        assertEquals(1, version.getCode());
    }

    @Test
    public void aGoodWithoutCouponOrPictureIsFormattedAndSerializes() throws Exception {
        TaobaoGoodBean plain = new TaobaoGoodBean();
        plain.setZk_final_price("19.90");
        plain.setCommission_rate("10");
        OptionalGoodBean found = new OptionalGoodBean();
        found.getList().getResult_list().getMap_data().add(plain);

        // plain is read afterwards through the same reference, so the checks see what formatGoods
        // set on the bean in the list. With no coupon, has_coupon is false and the final price
        // stays the listed 19.90.
        AppUtils.INSTANCE.formatGoods(found.getList().getResult_list().getMap_data());
        assertFalse(plain.getHas_coupon());
        assertEquals("19.90", plain.getFinal_price());

        // a screen hands goods on as Serializable: the nested lists and a bean with no picture or shop
        found.setCouponGood(new TaobaoGoodBean());
        // The stream is thrown away, so this only checks that writing the object graph does not
        // throw. Nothing is read back.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(found);
    }


    /**
     * observeForever needs no lifecycle owner, and the observer is never removed, so states keeps
     * growing for the rest of the test.
     */
    private static <T> List<T> observe(LiveData<T> liveData) {
        List<T> states = new ArrayList<>();
        liveData.observeForever(states::add);
        return states;
    }

    /** Runs the main looper until the request has left Loading, and returns that state. */
    private static <T> ViewDataBean<T> await(List<ViewDataBean<T>> states) {
        // Gives up after 20 seconds. Each round runs the work posted to the main looper and then
        // sleeps 10 ms so work on other threads can progress.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the latest state counts, so a Loading emitted after an earlier Content keeps
            // the wait going.
            if (!states.isEmpty() && states.get(states.size() - 1).getStatus() != PageState.Loading) {
                return states.get(states.size() - 1);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reporting the number of states seen tells a request that never emitted anything apart
        // from one stuck in Loading.
        throw new AssertionError("no answer, states: " + states.size());
    }
}
