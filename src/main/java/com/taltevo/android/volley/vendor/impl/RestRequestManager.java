/*
 * Keeps one process-wide Volley queue, created and started when the class is first loaded. The
 * queue is backed by a disk cache under external storage and by a network stack chosen from the
 * app's package name. Callers add requests through addRequest, optionally tagging them, and then
 * cancel them one at a time or by tag. A null queue or null request makes addRequest return
 * without doing anything.
 */
package com.taltevo.android.volley.vendor.impl;

import android.os.Environment;
import android.util.Log;

import com.taltevo.android.volley.VolleyTrigger;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.taltevo.android.volley.framwork.toolbox.OkHttpStack;
import com.taltevo.android.volley.vendor.tools.Preferences;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class RestRequestManager {
	private static final String TAG = RestRequestManager.class.getSimpleName();
	private static char[] KEYSTORE_PASSWORD = "YourKeyStorePass".toCharArray();

	/**
	 * Built during class initialisation, so the VolleyTrigger context should already be set.
	 * Without it, the package name stays empty and the HurlStack branch is taken.
	 */
	public static RequestQueue mRequestQueue = newRequestQueue();

	private RestRequestManager() {
		// no-op
	}

	/**
	 * The cache directory is the external storage root plus a path from preferences, which
	 * defaults to a folder under Android/data. 10485760 bytes is 10 MiB, which matches the size of
	 * 10 in the log line.
	 */
	public static Cache openCache() {
		File file = new File(Environment.getExternalStorageDirectory().getPath() + Preferences.getString(VolleyTrigger.getContext(), "pref_key_cache_dir",
				"/Android/data/com.taltevo.android.volley/cache/"));
		Log.d(TAG, "######## rest-disk-cache -> " + file.getPath() + ", size = 10");
		Cache cache = new DiskBasedCache(file, 10485760);

		return cache;
	}

	private static RequestQueue newRequestQueue() {
		RequestQueue queue;
		BasicNetwork network;

		String packName = "";
		if(VolleyTrigger.getContext() != null) {
			packName = VolleyTrigger.getContext().getPackageName();
		}

		// Only one specific package name gets OkHttpStack; any other package name, or a missing
		// context, gets HurlStack.
		if(packName == null || !packName.equals("com.yjtc.taltevo")) {
			network = new BasicNetwork(new HurlStack());
		} else {
			network = new BasicNetwork(new OkHttpStack());
		}

		// start() launches Volley's dispatcher threads, so requests added later are processed with
		// no further setup.
		queue = new RequestQueue(openCache(), network);
		queue.start();

		return queue;
	}

	public static void addRequest(Request request, Object tag) {
		if (mRequestQueue == null) {
			return;
		}

		if (request == null) {
			return;
		}

		if (tag != null) {
			request.setTag(tag);
		}

		mRequestQueue.add(request);
	}

	/**
	 * Only marks the request as cancelled, and leaves an already cancelled request as it is.
	 */
	public static void cancelRequest(Request request) {
		if (request == null) {
			return;
		}

		if (!request.isCanceled()) {
			request.cancel();
		}
	}

	/**
	 * Cancels every request in the queue whose tag is this object.
	 */
	public static void cancelAll(Object tag) {
		mRequestQueue.cancelAll(tag);
	}

	private static SSLSocketFactory newSslSocketFactory() {
		try {
			InputStream in = null;
			KeyStore trusted = KeyStore.getInstance("BKS");
			try {
				trusted.load(null, KEYSTORE_PASSWORD);
			} finally {
				if (in != null) {
					in.close();
				}
			}

			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
			tmf.init(trusted);

			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, tmf.getTrustManagers(), null);

			return sslContext.getSocketFactory();
		} catch (Exception ex) {
			throw new AssertionError(ex);
		}
	}
}
