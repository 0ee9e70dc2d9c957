/*
 * Adapts an androidx SubMenuBuilder to the platform SubMenu interface. The constructor hands the
 * builder to MenuWrapperBase and also keeps it typed as SubMenuBuilder. The header and icon
 * methods forward straight to it and return the wrapper, so chained calls stay on the SubMenu
 * side. getItem runs the builder's item through the inherited wrapMenuItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * 子菜单包装类
 */
class SubMenuWrapper extends MenuWrapperBase implements SubMenu {
    /**
     * This is the same object given to the superclass, kept with its SubMenuBuilder type so
     * submenu-only calls need no cast.
     */
    private final SubMenuBuilder menu;


    SubMenuWrapper(Context context, SubMenuBuilder subMenu) {
        super(context, subMenu);
        this.menu = subMenu;
    }


    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        menu.setHeaderTitle(titleRes);
        // Returns this wrapper rather than the builder, so a caller chaining calls never holds the
        // unwrapped builder.
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        menu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        menu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        menu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        menu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        menu.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        menu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        menu.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        // The builder's item is not returned directly; it goes through wrapMenuItem first.
        return wrapMenuItem(menu.getItem());
    }
}
