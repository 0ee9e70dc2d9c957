/*
 * Tests the app's data-binding layouts under Robolectric. The first test walks every R.layout
 * field and keeps those that AppDataBinderMapper knows by their "layout/<name>_0" tag. It inflates
 * each through DataBindingUtil under the app theme and checks its view fields, a binding pass and
 * its listener, counting clicks with Counter. The second test inflates a fixed set of layouts and
 * checks that each binding is an instance of the class its callers cast it to.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * Counts clicks, so the test can tell that the listener bound into a layout is the one that
     * runs, and that it runs exactly once per click.
     */
    private static final class Counter implements View.OnClickListener {
        int clicks;

        @Override
        public void onClick(View v) {
            clicks++;
        }
    }

    /**
     * Every layout the mapper knows inflates through DataBindingUtil into a binding whose view
     * fields are all set, which survives a binding pass, and whose listener (if it has one) ends
     * up on a clickable view.
     */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        AppDataBinderMapper mapper = new AppDataBinderMapper();
        LayoutInflater inflater = inflater();
        List<String> layouts = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // Layouts for which the mapper gives 0 are skipped and left out of the count, so only
            // layouts the mapper knows reach the checks below.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            layouts.add(name);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertNotNull(name, binding);
            // getBinding on the root must give back this same binding object, so a lookup that
            // starts from the view finds it and not a second binding.
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // Walks from the concrete binding class up to, but not including, ViewDataBinding, so
            // view fields declared in an abstract base binding are checked too.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // MineBinding maps ivMessage by the id ivUserCrown, whose view (the level badge) is bound by its tag 23
                    boolean levelBadge = name.equals("fra_me_top_item") && f.getName().equals("ivMessage");
                    // Static fields are left out, so only the binding's own view references must
                    // be non-null after inflation.
                    if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers()) && !levelBadge) {
                        f.setAccessible(true);
                        assertNotNull(name + "." + f.getName(), f.get(binding));
                    }
                }
            }
            Counter listener = new Counter();
            // setVariable returns false when the layout declares no listener variable, and the
            // click check below is then skipped.
            boolean hasListener = binding.setVariable(BR.listener, listener);
            binding.executePendingBindings();
            // After executePendingBindings nothing may stay pending, meaning no binding expression
            // waits for a later frame.
            assertTrue(name, !binding.hasPendingBindings());
            if (hasListener) {
                // Only the first view with a click listener, in depth-first order, is clicked, and
                // that one click must reach the Counter exactly once.
                View clickable = firstClickable(binding.getRoot());
                assertNotNull(name + " has no view with the listener", clickable);
                clickable.performClick();
                assertEquals(name, 1, listener.clicks);
            }
        }
        // Pins the number of layouts the mapper knows at 77, so a layout that gains or loses its
        // binding changes the count and fails the test.
        assertEquals(77, layouts.size());
    }

    /** The names the screens and adapters cast these layouts' bindings to. */
    @Test
    public void layoutsBindToTheTypesTheirCallersUse() {
        LayoutInflater inflater = inflater();
        Object[][] expected = {
                {R.layout.page_list_tip_item, PageListTipItemBinding.class},
                {R.layout.order_list_item, AbstractOrderBinding.class},
                {R.layout.activity_order_item_settlement, OrderItemBaseBinding.class},
                {R.layout.fragment_sort, FragmentSortBinding.class},
                {R.layout.headline_list_good_item, EvaluateCopyBindingBase.class},
                {R.layout.headline_list_material_item, EvaluateBindingBase.class},
                {R.layout.good_list_item, GoodInnerBindingBase.class},
                {R.layout.home_personal_list_item_new, AbstractGoodItemBinding.class},
                {R.layout.fragment_video_vip, com.dradarix.chaoquan.databinding.FragmentVideoVipBinding.class},
                {R.layout.activity_search, com.dradarix.chaoquan.databinding.ActivitySearchBinding.class},
                {R.layout.activity_setting, SettingBinding.class},
                {R.layout.withdraw_record_item, GuidelineTextBinding.class},
        };
        // isInstance also accepts subclasses, so a row that names a base class passes for any
        // binding that extends it.
        for (Object[] row : expected) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
            assertTrue(row[1].toString(), ((Class<?>) row[1]).isInstance(binding));
        }
    }

    /** Screens inflate under the app theme, which the AppCompat and material views need. */
    private static LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    /**
     * Searches depth-first in child order. It returns null when no view in the tree has a click
     * listener, including a leaf that has none.
     */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
