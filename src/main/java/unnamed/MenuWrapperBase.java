/*
 * Adapts a Menu whose items may be support-library types to the plain Menu interface. Every call
 * that returns an item goes through wrapMenuItem, which keeps a map from each SupportMenuItem to a
 * single MenuItemWrapperICS. Every call that returns a sub menu goes through wrapSubMenu.
 * removeItem, removeGroup and clear prune that map before forwarding, so the map follows the
 * wrapped menu's contents, and all remaining calls forward unchanged. The class is abstract and is
 * used through subclasses.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.internal.view.SupportMenuItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 菜单包装基类: holds the wrapped menu, passes every Menu call to it and hands out wrappers for
 * its items and sub menus (one wrapper per item).
 */
abstract class MenuWrapperBase implements Menu {
    /**
     * Passed to every MenuItemWrapperICS and SubMenuWrapper this class creates.
     */
    final Context context;
    final Menu wrappedMenu;
    /**
     * Keys are the wrapped menu's own items and values are their wrappers. Entries are added only
     * by wrapMenuItem and dropped only by removeItem, removeGroup and clear.
     */
    private final Map<SupportMenuItem, MenuItem> menuItems = new HashMap<>();

    MenuWrapperBase(Context context, Menu menu) {
        this.context = context;
        this.wrappedMenu = menu;
    }

    /**
     * Looks the item up in menuItems and creates and stores a wrapper the first time it sees the
     * item, so calling getItem(0) twice returns the same wrapper object. Items that are not a
     * SupportMenuItem come back unwrapped. A null item, such as findItem gives for an unknown id,
     * comes back null because instanceof is false for null.
     */
    final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem supportItem = (SupportMenuItem) item;
            MenuItem wrapper = menuItems.get(supportItem);
            if (wrapper == null) {
                wrapper = new MenuItemWrapperICS(context, supportItem);
                menuItems.put(supportItem, wrapper);
            }
            return wrapper;
        }
        return item;
    }

    /**
     * Sub menus are not cached the way items are: each call builds a new SubMenuWrapper, so two
     * calls for the same SubMenuBuilder give two distinct objects.
     */
    final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SubMenuBuilder) {
            return new SubMenuWrapper(context, (SubMenuBuilder) subMenu);
        }
        return subMenu;
    }

    @Override
    public MenuItem add(CharSequence title) {
        return wrapMenuItem(wrappedMenu.add(title));
    }

    @Override
    public MenuItem add(int titleRes) {
        return wrapMenuItem(wrappedMenu.add(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return wrapMenuItem(wrappedMenu.add(groupId, itemId, order, title));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return wrapMenuItem(wrappedMenu.add(groupId, itemId, order, titleRes));
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        return wrapSubMenu(wrappedMenu.addSubMenu(title));
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return wrapSubMenu(wrappedMenu.addSubMenu(titleRes));
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return wrapSubMenu(wrappedMenu.addSubMenu(groupId, itemId, order, title));
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return wrapSubMenu(wrappedMenu.addSubMenu(groupId, itemId, order, titleRes));
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller,
            Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        // The wrapped menu fills a scratch array of the same length. Its entries are then copied
        // into the caller's array at the same index, each run through wrapMenuItem, and null
        // entries stay null. A null outSpecificItems is passed on as null and nothing is copied.
        MenuItem[] items = null;
        if (outSpecificItems != null) {
            items = new MenuItem[outSpecificItems.length];
        }
        int result = wrappedMenu.addIntentOptions(groupId, itemId, order, caller, specifics, intent,
                flags, items);
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                outSpecificItems[i] = wrapMenuItem(items[i]);
            }
        }
        return result;
    }

    @Override
    public void removeItem(int id) {
        // Removing through the iterator avoids ConcurrentModificationException while walking the
        // key set. Every cached item with that id is dropped, so two items sharing id 5 both go.
        Iterator<SupportMenuItem> iterator = menuItems.keySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getItemId() == id) {
                iterator.remove();
            }
        }
        wrappedMenu.removeItem(id);
    }

    @Override
    public void removeGroup(int groupId) {
        // Same pruning as removeItem, matched on the group id instead.
        Iterator<SupportMenuItem> iterator = menuItems.keySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getGroupId() == groupId) {
                iterator.remove();
            }
        }
        wrappedMenu.removeGroup(groupId);
    }

    @Override
    public void clear() {
        menuItems.clear();
        wrappedMenu.clear();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        wrappedMenu.setGroupCheckable(group, checkable, exclusive);
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        wrappedMenu.setGroupVisible(group, visible);
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        wrappedMenu.setGroupEnabled(group, enabled);
    }

    @Override
    public boolean hasVisibleItems() {
        return wrappedMenu.hasVisibleItems();
    }

    @Override
    public MenuItem findItem(int id) {
        return wrapMenuItem(wrappedMenu.findItem(id));
    }

    /**
     * Counts every item of the wrapped menu, including items never wrapped.
     */
    @Override
    public int size() {
        return wrappedMenu.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return wrapMenuItem(wrappedMenu.getItem(index));
    }

    @Override
    public void close() {
        wrappedMenu.close();
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return wrappedMenu.performShortcut(keyCode, event, flags);
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return wrappedMenu.isShortcutKey(keyCode, event);
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return wrappedMenu.performIdentifierAction(id, flags);
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
        wrappedMenu.setQwertyMode(isQwerty);
    }
}
