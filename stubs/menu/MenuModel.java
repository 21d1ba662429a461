// Stand-in for androidx.appcompat.view.menu.MenuBuilder (made-up name menu.MenuModel); leftover only.
package menu;

public class MenuModel {
}
