// Stand-in for SlidingRootNav (com.yarolegovich.slidingrootnav.SlidingRootNav): the drawer handle
// that SlidingRootNavBuilder.inject() returns.
package com.yarolegovich.slidingrootnav;

/**
 * Lacks the library's menu-locking methods, isMenuLocked and setMenuLocked.
 */
public interface SlidingRootNav {

    boolean isMenuClosed();

    void openMenu(boolean animated);

    void closeMenu(boolean animated);

    SlidingRootNavLayout getLayout();
}
