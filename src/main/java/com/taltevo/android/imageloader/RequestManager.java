package com.taltevo.android.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Loads images into views with Glide.
 */
public class RequestManager {

    /**
     * Shows the image at url in view, with defaultResId while it loads, when it fails and when url
     * is empty.
     */
    public static void applyPortrait(ImageView view, int defaultResId, String url) {
        if (!(view instanceof NetworkImageView)) {
            // A plain ImageView needs no more: Glide shows defaultResId while loading and on
            // failure.
            Glide.with(view).load(url).placeholder(defaultResId).error(defaultResId).into(view);
            return;
        }
        // Volley's view puts its default image back whenever it is laid out without a Volley url,
        // so the default is what it shows: first the resource, then the loaded image.
        NetworkImageView networkImageView = (NetworkImageView) view;
        networkImageView.setDefaultImageResId(defaultResId);
        Glide.with(view).load(url).placeholder(defaultResId).error(defaultResId)
                .into(new DrawableImageViewTarget(view) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // A null resource (a cleared load) keeps the current default rather than
                        // blanking it.
                        if (resource != null) {
                            // The placeholder, the loaded image or the error drawable becomes
                            // Volley's default, so a relayout keeps it.
                            networkImageView.setDefaultImageDrawable(resource);
                        }
                        super.setResource(resource);
                    }
                });
    }
}
