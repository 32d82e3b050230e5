// Stand-in for AutoImageSlider (com.smarteist.autoimageslider.SliderAnimations): the page
// transformation style.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * Only one style exists here; the library has many more.
     */
    SIMPLETRANSFORMATION
}
