/*
 * Helpers for URLs on the app's own servers. isTaltevoUrl decides ownership from the host, and the
 * other two methods change only URLs that pass that check. ignoreCacheUrlParams strips the named
 * query parameters from a URL. fitImageDisplay appends image resize and quality parameters based
 * on the display size, the display mode and the current network class.
 */
package com.taltevo.android.volley.vendor.tools;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.List;

/**
 * <li>Rest客户端(含图片服务器)工具类</li>
 */
public class VolleyUtils {
	public static boolean isTaltevoUrl(String url) {
		if(url == null) {
			return false;
		}

		String contentServer = Preferences.getContentServer(VolleyTrigger.getContext());
		if(!contentServer.contains("://")) {
			contentServer = "http://" + contentServer;
		}

		try {
			Uri uri = Uri.parse(url);
			String host = uri.getHost();
			if (host.endsWith("vendor-domain.example")) {
				return true;
			}
			if (host.equalsIgnoreCase(Uri.parse(Preferences.getServerBase(VolleyTrigger.getContext())).getHost())) {
				return true;
			}
			if (host.equalsIgnoreCase(Uri.parse(contentServer).getPath())) {
				return true;
			}
			if (host.equalsIgnoreCase(Uri.parse(contentServer).getHost())) {
				return true;
			}
		} catch (Exception e) {}

		return false;
	}

	/**
	 * 比如 str:app.setSettings?appToken=**&appKey=**&timestamp=**&nonce=-575440952&signature=** ignoreKeys: appToken, appKey
	 * @param url
	 * @param ignoreKeys
	 * @return
     */
	public static String ignoreCacheUrlParams(String url, List<String> ignoreKeys) {
		if(isTaltevoUrl(url) && ignoreKeys != null) {
			for (String key : ignoreKeys) {
				// Removes each ?key=value or &key=value segment; with key appKey,
				// a?x=1&appKey=k&t=2 becomes a?x=1&t=2. The key is inserted into the pattern as a
				// regex fragment.
				url = url.replaceAll("([?&]" + key + "=[^&]*)", "");
			}
		}
		return url;
	}

	/**
	 * <li>服务器返回图片后, 若需要缩放图片时, 设置URI的 h, w 参数</li>
	 * @param context
	 * @param url
	 * @param config
	 * @param displayWidth
	 * @param displayHeight
     */
	public static String fitImageDisplay(Context context, String url, NetworkImageView.Config config, Integer displayWidth, Integer displayHeight) {
		// A missing config falls back to type 1.
		if(config == null) {
			config = new NetworkImageView.Config(1);
		}

		if(url == null || !isTaltevoUrl(url)) {
			return url;
		}

		if(!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
			return url;
		}

		StringBuilder builder = new StringBuilder(url);
		Uri uri = Uri.parse(url);
		int px = 0;
		int py = 0;
		// pxw and pxh are read only when both are present; otherwise both stay 0, and neither
		// resize case adds anything.
		if(uri != null && uri.getQueryParameter("pxw") != null && uri.getQueryParameter("pxh") != null) {
			px = Integer.parseInt(uri.getQueryParameter("pxw"));
			py = Integer.parseInt(uri.getQueryParameter("pxh"));
		}

		switch (config.getType()) {
			case 1:
				// Type 1 only shrinks: w or h is added when the display size is smaller than the
				// source, e.g. display width 300 against pxw 600 appends &w=300.
				if(displayWidth != null && displayWidth < px) {
					builder.append("&w=" + displayWidth);
				}
				if(displayHeight != null && displayHeight < py) {
					builder.append("&h=" + displayHeight);
				}
				break;
			case 3:
				// Type 3 caps the width at 750 and keeps the aspect ratio with integer math: pxw
				// 1500 and pxh 1000 give w=750 and h=1000*750/1500=500.
				if(px > 750) {
					int newWidth = 750;
					int newHeight = py * newWidth / px;
					builder.append("&w=" + newWidth);
					builder.append("&h=" + newHeight);
				}
				break;
		}

		// lower the image quality on mobile networks
		NetStateHelper netStateHelper = new NetStateHelper(context);
		// Network classes 1 and 2 request quality 80 and class 3 requests 85, each only when Wi-Fi
		// is not connected; other classes add nothing. The separator is ? only when the URL has no
		// ? yet.
		int netClass = netStateHelper.getNetworkClass();
		switch (netClass) {
			case 1:
			case 2:
				if(!NetStateHelper.isWifiConnected(context)) {
					builder.append(builder.indexOf("?") < 0 ? "?q=" : "&q=");
					builder.append(80);
				}
				break;
			case 3:
				if(!NetStateHelper.isWifiConnected(context)) {
					builder.append(builder.indexOf("?") < 0 ? "?q=" : "&q=");
					builder.append(85);
				}
				break;
		}

		return builder.toString();
	}
}
