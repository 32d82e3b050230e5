// Stand-in for ImagePicker's (com.nguyenhoanglam.imagepicker) Config: the choices the app makes, and the
// intent extras the picker is started with and answers under.
package com.nguyenhoanglam.imagepicker.model;

import java.io.Serializable;

public class Config implements Serializable {

    public static final String EXTRA_CONFIG = "ImagePickerConfig";
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    public String folderTitle;
    public String imageTitle;
    public boolean multipleMode;
    public int maxSize = Integer.MAX_VALUE;
    public int requestCode = 100;
}
