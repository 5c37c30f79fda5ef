package com.taltevo.android.sdk.widget.zlimageview;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;

import java.util.List;

/**
 * A Glide URL whose cache key leaves out the given query parameters, so URLs that differ only in
 * them (signatures, sizes) share one cache entry.
 */
public class GlideIgnoreParametersUrl extends GlideUrl {
    private final List<String> mIgnoreParameters;

    public GlideIgnoreParametersUrl(List<String> ignoreParameters, String url) {
        super(url);
        mIgnoreParameters = ignoreParameters;
    }

    @Override
    public String getCacheKey() {
        String url = super.getCacheKey();
        // With no parameters to ignore, the key is Glide's usual one.
        if (mIgnoreParameters == null || mIgnoreParameters.isEmpty()) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // The query is cleared and the kept parameters re-appended in their original order,
        // repeated names with all their values. For example, "a.jpg?w=100&sig=x" ignoring "sig"
        // becomes "a.jpg?w=100".
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            // Names match exactly and case-sensitively.
            if (mIgnoreParameters.contains(name)) {
                continue;
            }
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        return builder.build().toString();
    }
}
