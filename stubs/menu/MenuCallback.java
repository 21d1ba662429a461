// Stand-in for androidx.appcompat.view.menu.MenuPresenter.Callback (made-up name menu.MenuCallback); leftover only.
package menu;

public interface MenuCallback {
    boolean onSubMenuOpened(MenuModel menu);

    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);
}
