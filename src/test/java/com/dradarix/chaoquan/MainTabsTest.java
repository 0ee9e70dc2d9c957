/*
 * Drives the home, category and share-circle tabs end to end under Robolectric. Each test starts
 * MainActivity, waits for backend data to reach an adapter, then clicks, taps or drags and checks
 * the toast, dialog, clipboard or started intent that follows. Every wait goes through waitFor,
 * which advances the main looper 20 ms and sleeps 30 ms per poll, so looper time and wall time
 * both move. backend() grants the four permissions and clears EarnDataHolder before each test.
 * nextStarted consumes the started-activity queue, so each click's intent is read once.
 */
package com.dradarix.chaoquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.chaoquan.data.bean.HomeNewPageBean;
import com.dradarix.chaoquan.data.bean.SecondarySortBean;
import com.dradarix.chaoquan.data.bean.ShareCircleBean;
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean;
import com.dradarix.chaoquan.ui.main.MainActivity;
import com.dradarix.chaoquan.ui.main.home.charge.ChargeActivity;
import com.dradarix.chaoquan.ui.main.home.good.GoodDetailActivity;
import com.dradarix.chaoquan.ui.main.home.good.ScanPicActivity;
import com.dradarix.chaoquan.ui.main.home.group.GroupGoodActivity;
import com.dradarix.chaoquan.ui.main.home.report.ReportActivity;
import com.dradarix.chaoquan.ui.main.home.search.SearchActivity;
import com.dradarix.chaoquan.ui.main.home.shopweb.ShopWebActivity;
import com.dradarix.chaoquan.ui.main.home.type.HomeTypeActivity;
import com.dradarix.chaoquan.ui.main.login.LoginActivity;
import com.dradarix.chaoquan.ui.view.BannerView;
import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import testsupport.Backend;
import unnamed.AppUtils;
import unnamed.EarnDataHolder;
import unnamed.HeadlineItemFragment;
import unnamed.HomeFragment;
import unnamed.HomeNewAdapter;
import unnamed.PrimarySortAdapter;
import unnamed.ShareCircleAdapter;
import unnamed.SortFragment;

/** The main screen's first three tabs against the backend replacement: home feed, categories, share circle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsTest {
    /**
     * Granted in backend() before every test; READ_PHONE_STATE is among the permissions
     * AppStartTest sees the splash request.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.CAMERA"};

    @Before
    public void backend() {
        Backend.start();
        Backend.reset();
        // Cleared so that the non-null check in homeFeed shows this run loaded the earn data, not
        // an earlier test.
        EarnDataHolder.INSTANCE.setEarnData(null);
        // Granted at the splash on an earlier start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    // ---- helpers

    private static void idle() {
        // idleFor moves the main looper's clock forward 20 ms and runs whatever falls due, so
        // posted delays also elapse. AppStartTest's plain idle runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Example: with 15000 ms the loop makes at most about 300 polls of 50 ms wall time, moving the
     * looper clock roughly 6 s; on timeout it returns null.
     */
    private static <T> T waitFor(Supplier<T> value, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        T result;
        while ((result = value.get()) == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(30);
        }
        idle();
        return result;
    }

    private static boolean until(Supplier<Boolean> condition, long millis) throws InterruptedException {
        // false becomes null so that waitFor keeps polling. The condition runs on every poll,
        // which is why conditions that scroll or drag repeat that action until they hold.
        return waitFor(() -> condition.get() ? Boolean.TRUE : null, millis) != null;
    }

    private static MainActivity startMain(Intent intent) {
        // setup takes the activity through create, start and resume; the idle after it lets posted
        // startup work run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    private static <F extends Fragment> F fragment(List<Fragment> fragments, Class<F> type) {
        // Returns the first fragment of the given class, or null, in which case the caller's next
        // call on it throws.
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static void tapTab(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        // Clicks the tab's custom view, as a finger would, instead of selecting the tab directly.
        tabs.getTabAt(index).getCustomView().performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Scrolls first because holders exist only for rows that are laid out. It then waits up to
        // 5 s for the holder at that adapter position and returns null if none appears.
        list.scrollToPosition(position);
        return waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }, 5000);
    }

    private static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns. Each start is therefore seen once,
        // and a second call returns the next start or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws if the clipboard holds no clip; only the first item's text is read.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A finger moving vertically over the window, a few pixels per frame. */
    private static void drag(Activity activity, float fromY, float toY) {
        View decor = activity.getWindow().getDecorView();
        float x = decor.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Twenty MOVE steps, each 16 ms of looper time apart; dragging from 1000 to 300 moves the
        // finger 35 px up per step.
        int steps = 20;
        long time = down;
        for (int i = 1; i <= steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            time = SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / steps, 0));
        }
        // The finger rests for 300 ms of looper time before UP, then 1000 ms pass so whatever the
        // release starts can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** A finger tapping the middle of a view where the window shows it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Uses the centre in window coordinates. Dispatching to the root view sends the event
        // through hit testing, unlike performClick on the view itself.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP is stamped 50 ms after DOWN without moving the looper clock.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static List<TaobaoGoodBean> goods(HomeNewAdapter adapter) {
        List<TaobaoGoodBean> goods = new ArrayList<>();
        // Keeps only TaobaoGoodBean items, in list order, skipping page and library rows.
        for (Object item : adapter.getList()) if (item instanceof TaobaoGoodBean) goods.add((TaobaoGoodBean) item);
        return goods;
    }

    private static List<ShareCircleBean.ListBean> posts(ShareCircleAdapter adapter) {
        List<ShareCircleBean.ListBean> posts = new ArrayList<>();
        for (Object item : adapter.getList()) if (item instanceof ShareCircleBean.ListBean) posts.add((ShareCircleBean.ListBean) item);
        return posts;
    }

    // ---- job 2: the home feed

    @Test
    public void homeFeed() throws Exception {
        // An empty Intent carries no extras, as a plain launch would.
        MainActivity main = startMain(new Intent());
        HomeFragment home = fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.mRecyclerView);
        HomeNewAdapter adapter = (HomeNewAdapter) list.getAdapter();

        // rebate settings (cached), then the home page, then the first goods page
        assertTrue(until(() -> goods(adapter).size() == 10, 15000));
        // A non-empty profit_rebate preference shows the rebate settings were stored.
        assertFalse(AppUtils.INSTANCE.getPreference("profit_rebate", "").isEmpty());
        assertNotNull(EarnDataHolder.INSTANCE.getEarnData());
        // Position 0 holds the page bean, ahead of any goods.
        assertTrue(adapter.getList().get(0) instanceof HomeNewPageBean);
        assertTrue(goods(adapter).get(0).isFirst());

        // then the update check: the backend has 1.1.0, the app is 1.0.0
        AlertDialog update = waitFor(ShadowAlertDialog::getLatestAlertDialog, 10000);
        assertNotNull(update);
        assertEquals("更新提示", shadowOf(update).getTitle().toString());
        assertTrue(shadowOf(update).getMessage().toString().contains("一键找券"));
        // After the negative button, the preference keyed by the version string reads "1" instead
        // of its default "0".
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("1", AppUtils.INSTANCE.getPreference("1.1.0", "0"));

        // load-more: the list scrolled to its end asks for the next page (8 more), then none is left
        assertTrue(until(() -> {
            // Each poll scrolls another 4000 px; once 8 more goods arrive the count is 18.
            list.scrollBy(0, 4000);
            return goods(adapter).size() == 18;
        }, 15000));
        assertTrue(until(() -> {
            list.scrollBy(0, 4000);
            return "暂无更多商品".equals(ShadowToast.getTextOfLatestToast());
        }, 15000));
        // Still 18 after the no-more-goods toast, so the further scrolls added nothing.
        assertEquals(18, goods(adapter).size());

        // a good opens its detail
        int goodPosition = adapter.getList().indexOf(goods(adapter).get(0));
        row(list, goodPosition).performClick();
        Intent detail = nextStarted(main);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(goods(adapter).get(0).getTitle(), ((TaobaoGoodBean) detail.getSerializableExtra("good")).getTitle());

        // a goods library's "more" opens its group
        int libraryPosition = -1;
        for (int i = 0; i < adapter.getList().size(); i++) {
            Object item = adapter.getList().get(i);
            // The loop overwrites libraryPosition, so the last non-personal library is used. With
            // none it stays -1 and the get below throws.
            if (item instanceof HomeNewPageBean.GoodsLibraryBean && !((HomeNewPageBean.GoodsLibraryBean) item).isPersonal()) libraryPosition = i;
        }
        HomeNewPageBean.GoodsLibraryBean library = (HomeNewPageBean.GoodsLibraryBean) adapter.getList().get(libraryPosition);
        row(list, libraryPosition).findViewById(R.id.clMore).performClick();
        Intent group = nextStarted(main);
        assertEquals(GroupGoodActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(library.getFavoriteid(), group.getStringExtra("groupId"));
        assertEquals(library.getBannername(), group.getStringExtra("name"));

        // the search bar opens the search; the invite QR needs a login
        list.scrollToPosition(0);
        idle();
        home.getView().findViewById(R.id.clSearchBar).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        home.getView().findViewById(R.id.ivQrcode).performClick();
        // Without a login the QR tap shows a toast and starts nothing. The null check holds
        // because nextStarted already consumed the search intent.
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));

        // each entry of the type grid reaches its branch
        RecyclerView grid = row(list, 0).findViewById(R.id.mRecyclerViewType);
        Map<String, Intent> reached = new LinkedHashMap<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Assumes every grid entry already has a holder; an entry that is not laid out would
            // throw here.
            View entry = grid.findViewHolderForAdapterPosition(i).itemView;
            // Reset for each entry, so an older toast cannot pass the check for an entry that
            // started nothing.
            ShadowToast.reset();
            entry.performClick();
            Intent started = nextStarted(main);
            if (started == null) assertEquals("正在开发中", ShadowToast.getTextOfLatestToast());
            // LinkedHashMap keeps click order, so the key list can be compared as one string.
            reached.put(((TextView) entry.findViewById(R.id.tvSortType)).getText().toString(), started);
        }
        // Seven entries; three of them start no activity and show the in-development toast
        // instead.
        assertEquals("[淘宝, 拼多多, 京东, 飞猪, 手机充值, 本地生活, 品牌特卖]", reached.keySet().toString());
        assertNull(reached.get("拼多多"));
        assertNull(reached.get("京东"));
        assertNull(reached.get("本地生活"));
        assertEquals(GroupGoodActivity.class.getName(), reached.get("淘宝").getComponent().getClassName());
        assertEquals("20190001", reached.get("淘宝").getStringExtra("groupId"));
        // One entry opens a URL through ACTION_VIEW with its own data URI rather than an activity
        // of the app.
        assertEquals(Intent.ACTION_VIEW, reached.get("飞猪").getAction());
        assertEquals("https://pages.tmall.com/wow/a/act/20190005", reached.get("飞猪").getDataString());
        assertEquals(ChargeActivity.class.getName(), reached.get("手机充值").getComponent().getClassName());
        assertEquals(ShopWebActivity.class.getName(), reached.get("品牌特卖").getComponent().getClassName());
        assertEquals("https://pages.tmall.com/wow/a/act/20190003", reached.get("品牌特卖").getStringExtra("url"));

        // a top banner without a group shows its picture (the seed's is 750x1000)
        List<HomeNewPageBean.PictureBean> top = ((HomeNewPageBean) adapter.getList().get(0)).getBannerTopData();
        // From 0 the loop walks to the first top banner whose favoriteid is "0", then calls the
        // page click listener with that index instead of tapping. With no such banner the index
        // runs past the end and get throws.
        int report = 0;
        while (!top.get(report).getFavoriteid().equals("0")) report++;
        ((BannerView) row(list, 0).findViewById(R.id.mBanner)).getOnPageClickListener().onPageClick(report);
        Intent picture = nextStarted(main);
        assertEquals(ReportActivity.class.getName(), picture.getComponent().getClassName());
        ImageView shown = Robolectric.buildActivity(ReportActivity.class, picture).setup().get().findViewById(R.id.ivGoodImage);
        // Only the bitmap height is checked against the seed picture.
        assertTrue(until(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight() == 1000, 10000));

        // the banner's pictures set again: one page each plus the two looping copies, one indicator listener
        BannerView banner = row(list, 0).findViewById(R.id.mBanner);
        List<Object> pictures = new ArrayList<>(banner.getImageUrls());
        banner.setImages(pictures);
        // Example: 3 pictures give an adapter count of 5, with one extra page at each end for
        // looping.
        assertEquals(pictures.size() + 2, banner.getMViewPager().getAdapter().getCount());
        // Still one listener after the second setImages, so repeated calls do not stack page
        // change listeners.
        assertEquals(1, banner.getOnPageChangeListeners().size());

        // a banner row that has no position (being refreshed) ignores a tap
        RecyclerView.ViewHolder loose = adapter.createViewHolder(list, adapter.getItemViewType(0));
        ((BannerView) loose.itemView.findViewById(R.id.mBanner)).getOnPageClickListener().onPageClick(0);
        // A holder from createViewHolder was never bound, so its position is NO_POSITION and the
        // page click above must start nothing.
        assertNull(nextStarted(main));
    }

    // ---- job 4: categories

    @Test
    public void categories() throws Exception {
        MainActivity main = startMain(new Intent());
        tapTab(main, 1);
        SortFragment sort = fragment(main.getSupportFragmentManager().getFragments(), SortFragment.class);
        RecyclerView primary = sort.getView().findViewById(R.id.mRecyclerViewSort);
        RecyclerView detail = sort.getView().findViewById(R.id.mRecyclerViewDetail);
        PrimarySortAdapter primaryAdapter = (PrimarySortAdapter) primary.getAdapter();

        // the primary list, and the sub-categories of the first one
        assertTrue(until(() -> primaryAdapter.getItemCount() == 9, 15000));
        // Nine primary categories must arrive first; the first one's name is then expected at the
        // top of the detail list.
        assertEquals("女装", primaryAdapter.getItems().get(0).getName());
        assertTrue(until(() -> {
            RecyclerView.ViewHolder holder = detail.findViewHolderForAdapterPosition(0);
            // tvSort can be missing because the first detail row may be a tip row, which has no
            // such view.
            return holder != null && holder.itemView.findViewById(R.id.tvSort) != null
                    && "女装".equals(((TextView) holder.itemView.findViewById(R.id.tvSort)).getText().toString());
        }, 15000));

        // another primary category shows its own sub-categories
        row(primary, 1).performClick();
        // Clicking the second primary row switches the detail list to that category's
        // sub-categories.
        assertTrue(until(() -> {
            RecyclerView.ViewHolder holder = detail.findViewHolderForAdapterPosition(0);
            return holder != null && holder.itemView.findViewById(R.id.tvSort) != null
                    && "男装".equals(((TextView) holder.itemView.findViewById(R.id.tvSort)).getText().toString());
        }, 15000));
        RecyclerView subs = row(detail, 0).findViewById(R.id.mRecyclerView);
        // The nested list in the first detail row must have three entries, and a holder for the
        // first, before it is read.
        assertTrue(until(() -> subs.getAdapter().getItemCount() == 3 && subs.findViewHolderForAdapterPosition(0) != null, 5000));
        View first = subs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("衬衫", ((TextView) first.findViewById(R.id.tvSortType)).getText().toString());

        // a sub-category lists its goods
        first.performClick();
        Intent type = nextStarted(main);
        assertEquals(HomeTypeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("衬衫", type.getStringExtra("name"));
        assertEquals("衬衫", type.getStringExtra("type"));
        // The default is true, so a missing isCharge extra fails; only an explicit false passes.
        assertFalse(type.getBooleanExtra("isCharge", true));

        // a primary category without sub-categories says so
        row(primary, 8).performClick();
        // Position 8 is the last of the nine. Its detail list holds a PageTipViewHolder whose
        // bound tip carries the no-sub-category text.
        assertTrue(until(() -> {
            RecyclerView.ViewHolder holder = detail.findViewHolderForAdapterPosition(0);
            return holder instanceof unnamed.PageTipViewHolder
                    && "暂无二级分类".equals(((unnamed.PageTipViewHolder) holder).getBinding().getPageTip().getTip());
        }, 15000));

        // the search bar opens the search
        sort.getView().findViewById(R.id.clSerachBar).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // restored with an index past the end of the list it fetches again: the first category
        Bundle saved = new Bundle();
        // 20 is past the last index, 8, so the restore falls back to the first category and its
        // sub-categories load again.
        saved.putInt("selectPosition", 20);
        sort.onRestoreState(saved);
        assertTrue(until(() -> {
            RecyclerView.ViewHolder holder = detail.findViewHolderForAdapterPosition(0);
            return holder != null && holder.itemView.findViewById(R.id.tvSort) != null
                    && "女装".equals(((TextView) holder.itemView.findViewById(R.id.tvSort)).getText().toString());
        }, 15000));
    }

    // ---- job 14: the share circle

    private static ShareCircleAdapter feed(MainActivity main, int type) throws InterruptedException {
        // Each child HeadlineItemFragment of HeadLineFragment holds one feed, told apart by the
        // int type in its arguments.
        Fragment headLine = fragment(main.getSupportFragmentManager().getFragments(), unnamed.HeadLineFragment.class);
        HeadlineItemFragment item = waitFor(() -> {
            for (Fragment f : headLine.getChildFragmentManager().getFragments()) {
                // The view check waits until the fragment has created its view, since the list
                // lives in it.
                if (f instanceof HeadlineItemFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                    return (HeadlineItemFragment) f;
                }
            }
            return null;
        }, 5000);
        // If no such fragment appears within 5 s, item is null and this line throws.
        RecyclerView list = item.getView().findViewById(R.id.mRecyclerView);
        return (ShareCircleAdapter) list.getAdapter();
    }

    private static RecyclerView listOf(MainActivity main, int type) throws InterruptedException {
        Fragment headLine = fragment(main.getSupportFragmentManager().getFragments(), unnamed.HeadLineFragment.class);
        for (Fragment f : headLine.getChildFragmentManager().getFragments()) {
            // Unlike feed, there is no wait and no view check; it is called after feed has found
            // the same fragment with its view.
            if (f instanceof HeadlineItemFragment && f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore decodes the saved pictures with ImageDecoder
    public void shareCircleFeed() throws Exception {
        MainActivity main = startMain(new Intent());
        // Tab index 2 shows HeadLineFragment. Feed type 1 holds the goods posts; type 2, reached
        // through the inner tabs, holds the materials.
        tapTab(main, 2);
        ShareCircleAdapter adapter = feed(main, 1);
        RecyclerView list = listOf(main, 1);

        // the first page of posts
        assertTrue(until(() -> posts(adapter).size() == 10, 15000));
        ShareCircleBean.ListBean post = posts(adapter).get(0);
        assertEquals(3, post.getImages().size());
        View row = row(list, 0);

        // a picture opens the picture viewer at that picture
        RecyclerView pictures = row.findViewById(R.id.mRecyclerView);
        // Waits for the third picture's holder so its right edge can be compared with the grid's
        // width.
        assertTrue(until(() -> pictures.findViewHolderForAdapterPosition(2) != null, 5000));
        // the third picture fits in the grid, not cut off
        assertTrue(pictures.findViewHolderForAdapterPosition(2).itemView.getRight() <= pictures.getWidth());
        // The second picture, index 1, is clicked, so the viewer must open at position 1.
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent scan = nextStarted(main);
        assertEquals(ScanPicActivity.class.getName(), scan.getComponent().getClassName());
        // List equality compares the URLs element by element.
        assertEquals(post.getImages(), scan.getSerializableExtra("pics"));
        assertEquals(1, scan.getIntExtra("position", -1));

        // copy the comment, copy the text
        row.findViewById(R.id.tvCopyComment).performClick();
        // Each copy is checked twice: by its toast and by the clipboard text it left.
        assertEquals("评论复制成功", ShadowToast.getTextOfLatestToast());
        assertTrue(clipboard().startsWith("【正确下单步骤"));
        row.findViewById(R.id.tvGoodIntroduce).performLongClick();
        assertEquals("推广文案已复制", ShadowToast.getTextOfLatestToast());
        assertTrue(clipboard().contains("今日爆款推荐"));

        // save the pictures: MainActivity downloads and stores them
        row.findViewById(R.id.tvSavePics).performClick();
        // Saving finishes later, so the test polls up to 15 s for the saved toast.
        assertTrue(until(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()), 15000));
        // a picture that cannot be downloaded, one that is no picture, and none at all end the wait with a message
        for (String bad : new String[]{"http://updates.example/missing.png", "http://updates.example/cqversion.json", null}) {
            // Reset each round, so the failure toast from the previous case cannot satisfy this
            // one.
            ShadowToast.reset();
            // Posts to RxBus under the savePic tag directly, without going through the row; the
            // null case sends an empty list.
            RxBus.get().post("savePic", bad == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(bad)));
            // The assertion message is the bad URL, so a failing round names itself; it is null
            // for the empty list.
            assertTrue(bad, until(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()), 15000));
            // The latest dialog must be closed again after each failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }

        // the post opens its good
        row.performClick();
        Intent detail = nextStarted(main);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post.getGoodBean().getTitle(), ((TaobaoGoodBean) detail.getSerializableExtra("good")).getTitle());

        // sharing needs a login
        row.findViewById(R.id.ivUserImage).performClick();
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // scrolled to its end and pulled further, the feed loads the next page (1 post), then has no more
        assertTrue(until(() -> {
            // Each poll drags the finger from y 1000 up to 300, moving the list toward its end,
            // until one more post arrives.
            drag(main, 1000, 300);
            return posts(adapter).size() == 11;
        }, 30000));
        assertTrue(until(() -> {
            // Further drags must bring the no-more-data toast while the count stays at 11.
            drag(main, 1000, 300);
            return "暂无更多数据".equals(ShadowToast.getTextOfLatestToast());
        }, 30000));
        assertEquals(11, posts(adapter).size());
    }

    @Test
    public void shareCircleShare() throws Exception {
        // log in as the user would, from the login screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhoneNum)).setText("13800138000");
        ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
        login.findViewById(R.id.tvLogin).performClick();
        // The intent the login screen starts next is the one MainActivity is built from.
        Intent restart = waitFor(() -> nextStarted(login), 15000);
        assertNotNull(restart);
        MainActivity main = startMain(restart);
        tapTab(main, 2);
        ShareCircleAdapter adapter = feed(main, 1);
        RecyclerView list = listOf(main, 1);
        assertTrue(until(() -> posts(adapter).size() == 10, 15000));
        ShareCircleBean.ListBean post = posts(adapter).get(0);
        // The share count as a string; it is parsed below as a long, so a non-numeric value would
        // throw.
        String shared = post.getNum();

        // one of the post's pictures cannot be had: the wait ends with a message and nothing is shared
        List<String> pictures = post.getImages();
        // Swaps the second picture for one that cannot be downloaded, on the same bean the row
        // already shows.
        post.setImages(Arrays.asList(pictures.get(0), "http://updates.example/missing.png", pictures.get(2)));
        tap(row(list, 0).findViewById(R.id.tvShare));
        ShadowDialog.getLatestDialog().findViewById(R.id.mShareWechatView).performClick();
        assertTrue(until(() -> "分享图片生成失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // After the failure the dialog is closed and no share intent was started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(main));
        // Restores the list saved before the swap, ahead of the real share.
        post.setImages(pictures);

        // share a goods post with a friend (a finger on its 分享): taokouling, the share picture and the post's pictures go to WeChat
        tap(row(list, 0).findViewById(R.id.tvShare));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.mShareWechatView).performClick();
        Intent chooser = waitFor(() -> nextStarted(main), 20000);
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.getComponent().getClassName());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, streams.size());
        assertTrue(clipboard().contains("今日爆款推荐"));
        // The post's own count goes up by one locally, so a num of "41" becomes "42".
        assertEquals(String.valueOf(Long.parseLong(shared) + 1), post.getNum());

        // the share was reported: a refresh brings the new count from the backend
        drag(main, 500, 1200);
        // The drag pulls the list down from 500 to 1200 to refresh it. A different object at row 0
        // shows the list was replaced from the backend, and its count must match the local
        // increment.
        assertTrue(until(() -> {
            List<ShareCircleBean.ListBean> now = posts(adapter);
            return !now.isEmpty() && now.get(0) != post && now.get(0).getNum().equals(String.valueOf(Long.parseLong(shared) + 1));
        }, 15000));

        // a material post: its pictures only
        TabLayout tabs = fragment(main.getSupportFragmentManager().getFragments(), unnamed.HeadLineFragment.class)
                .getView().findViewById(R.id.mTabLayout);
        // These inner tabs belong to HeadLineFragment's view, not the activity's bottom tabs;
        // select() switches directly to index 1, which shows the type 2 feed.
        tabs.getTabAt(1).select();
        idle();
        ShareCircleAdapter materials = feed(main, 2);
        assertTrue(until(() -> posts(materials).size() == 4, 15000));
        // Walks to the first material with at least two pictures; with none the index runs past
        // the end and get throws.
        int several = 0;
        while (posts(materials).get(several).getImages().size() < 2) several++;
        ShareCircleBean.ListBean material = posts(materials).get(several);
        // Here the share button is clicked with performClick rather than a touch.
        row(listOf(main, 2), materials.getList().indexOf(material)).findViewById(R.id.tvShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mShareWechatView).performClick();
        Intent chooser2 = waitFor(() -> nextStarted(main), 20000);
        assertNotNull(chooser2);
        Intent send2 = chooser2.getParcelableExtra(Intent.EXTRA_INTENT);
        // For a material post, the stream count must equal the post's picture count, with nothing
        // added.
        assertEquals(material.getImages().size(), send2.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
