package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.FragmentLaunch;

import java.util.ArrayList;
import java.util.List;

/**
 * The route table. A route URL such as {@code zl://post/detail?forumId=1} names its route by host
 * and path ("post/detail"; the scheme is not part of it) and carries the extras as its query.
 * A path registered more than once keeps all its entries in registration order, and open() uses
 * the first one: its target or invoker and its ExtraTypes.
 */
public class Router {
    /**
     * Guarded by Router.class: map, init and the lookup in open all lock it.
     */
    private static final List<Route> routes = new ArrayList<>();

    private static class Route {
        final String path;
        final Class<?> target;
        final MethodInvoker invoker;
        final ExtraTypes extraTypes;

        Route(String path, Class<?> target, MethodInvoker invoker, ExtraTypes extraTypes) {
            this.path = path;
            this.target = target;
            this.invoker = invoker;
            this.extraTypes = extraTypes;
        }
    }

    /** Registers the routes of this app; a second call changes nothing. */
    public static synchronized void init() {
        // The empty check makes a second call do nothing. It also means a route added through map
        // before init keeps the app's mapping from running.
        if (routes.isEmpty()) {
            new RouterMapping_base().map();
        }
    }

    static synchronized void map(String path, Class<?> target, MethodInvoker invoker, ExtraTypes extraTypes) {
        routes.add(new Route(path, target, invoker, extraTypes));
    }

    /**
     * Opens the route of url: runs its invoker with the typed query values, or starts its Activity
     * (a Fragment through FragmentLaunch) with them as extras. Returns false when no route has
     * the url's path.
     */
    public static boolean open(Context context, String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getHost() + uri.getPath();
        Route route = null;
        synchronized (Router.class) {
            for (Route r : routes) {
                if (r.path.equals(path)) {
                    route = r;
                    break;
                }
            }
        }
        if (route == null) {
            return false;
        }
        // A name repeated in the query contributes only its first value.
        Bundle bundle = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            // The route's ExtraTypes must not be null whenever the URL has a query.
            route.extraTypes.put(bundle, name, uri.getQueryParameter(name));
        }
        // The invoker wins over the target. A route needs one of the two.
        if (route.invoker != null) {
            route.invoker.invoke(context, bundle);
        } else {
            start(context, route.target, bundle);
        }
        return true;
    }

    /** Starts target with bundle as its extras; a Fragment class is shown through FragmentLaunch. */
    public static void start(Context context, Class<?> target, Bundle bundle) {
        // A Fragment cannot be started as an Activity, so FragmentLaunch hosts it by class name.
        startActivity(context, Fragment.class.isAssignableFrom(target)
                ? FragmentLaunch.newIntent(context, target.getName(), bundle)
                : new Intent(context, target).putExtras(bundle));
    }

    /** Starts intent, in a new task when context is not an Activity. */
    public static void startActivity(Context context, Intent intent) {
        // Starting from an Application or Service context requires FLAG_ACTIVITY_NEW_TASK. The
        // flag is added to the caller's own intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
