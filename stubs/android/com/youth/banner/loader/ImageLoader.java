// Stand-in for com.youth.banner (Banner 1.4.x; library not served): the image loader a Banner
// uses to fill its pages.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the ImageView of one banner page and loads one image path into it.
 */
public abstract class ImageLoader {

    /** Loads {@code path} (whatever was passed to Banner.setImages) into the view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Makes the view of one page. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
