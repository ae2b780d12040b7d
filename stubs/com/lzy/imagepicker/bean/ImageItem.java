// Replacement for ImagePicker's picked-image bean: only the file path is kept.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
