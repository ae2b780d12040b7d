package com.lorravo.yuki.util;

import android.app.Activity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Lets the image picker display local files through Picasso. The file at path is scaled and
 * center-cropped so it fills exactly width by height.
 */
public class PicassoImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Picasso.with(activity)
                .load(new File(path))
                .resize(width, height)//指定图片的尺寸
                .centerCrop()
                .into(imageView);
    }
}
