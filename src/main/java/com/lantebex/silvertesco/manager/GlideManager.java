package com.lantebex.silvertesco.manager;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide: plain with a fallback, rounded corners (radius in pixels), or
 * circular. Loads for an activity that is finishing or destroyed are skipped, because Glide
 * refuses them.
 */
public class GlideManager {

    private static final GlideManager INSTANCE = new GlideManager();

    private GlideManager() {
    }

    public static GlideManager getInstance() {
        return INSTANCE;
    }

    /** Centre-cropped with rounded corners; placeholderRes shows while loading and on failure. */
    public void loadImgRound(Context context, String url, ImageView imageView, int placeholderRes, int radius) {
        if (!canLoad(context, imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .transforms(new CenterCrop(), new RoundedCorners(Math.max(1, radius)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** Plain load; errorRes shows while loading and on failure. */
    public void loadImgError(Context context, String url, ImageView imageView, int errorRes) {
        if (!canLoad(context, imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(errorRes)
                .error(errorRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** Circular (avatars); placeholderRes shows while loading and on failure. */
    public void loadImgCircle(Context context, String url, ImageView imageView, int placeholderRes) {
        if (!canLoad(context, imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .transform(new CircleCrop());
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** A drawable or mipmap resource with rounded corners. */
    public void loadImgResourceRound(Context context, int resId, ImageView imageView, int radius) {
        if (!canLoad(context, imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(Math.max(1, radius)));
        Glide.with(context).load(resId).apply(options).into(imageView);
    }

    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
