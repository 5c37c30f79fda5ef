package com.taltevo.android.router;

/**
 * A set of routes; map() registers them with Router.
 */
public abstract class BaseRouterMapping {
    /**
     * Router.init() calls this only while the route table is empty.
     */
    public abstract void map();
}
