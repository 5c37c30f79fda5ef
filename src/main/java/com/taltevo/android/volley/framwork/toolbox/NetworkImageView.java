package com.taltevo.android.volley.framwork.toolbox;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Volley's NetworkImageView with the display {@link Config} that VolleyUtils.fitImageDisplay reads.
 */
public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * How a server image is scaled: type 1 fits the display size, type 3 caps the width at 750.
     */
    public static class Config {
        /**
         * Fixed at construction. Only types 1 and 3 are described here.
         */
        private final int type;

        public Config(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
