// Stand-in for AutoImageSlider (IndicatorAnimationType): the page indicator's animation style.
package com.smarteist.autoimageslider;

public enum IndicatorAnimationType {
    /**
     * Only WORM exists here; the library has more styles.
     */
    WORM
}
