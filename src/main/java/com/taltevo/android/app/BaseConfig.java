package com.taltevo.android.app;

import android.content.Context;

import com.taltevo.android.R;

/**
 * The build's base configuration: the namespace (the app's tenant on the server), sent with
 * commands as namespaceId. Set per build in res/values (base_config_namespace).
 */
public class BaseConfig {
    /**
     * Read once in the constructor, so a changed resource value needs a new BaseConfig.
     */
    private final Integer namespace;

    public BaseConfig(Context context) {
        namespace = context.getResources().getInteger(R.integer.base_config_namespace);
    }

    public Integer getNamespace() {
        return namespace;
    }
}
