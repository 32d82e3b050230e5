// Stand-in for SlidingRootNav (com.yarolegovich.slidingrootnav.SlideGravity): the side the menu
// lies on.
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    /**
     * Only LEFT exists here; the library also has RIGHT.
     */
    LEFT
}
