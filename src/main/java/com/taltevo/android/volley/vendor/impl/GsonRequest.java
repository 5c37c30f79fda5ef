/*
 * Builds a Volley request whose command object is flattened into string parameters and whose JSON
 * reply Gson turns into the response class named by the request base. For GET, the static
 * convertUrl puts the command and token into the query string before the object exists, so params
 * stays empty. For other methods, the constructor fills params once. It adds the token and, when
 * asked, appKey, timestamp, nonce and a signature over the earlier entries, and getParams then
 * hands that map to Volley. Every request gets fixed headers, a one-minute timeout without
 * retries, and optional logging of both request and response.
 */
package com.taltevo.android.volley.vendor.impl;

import android.text.TextUtils;

import com.taltevo.android.utils.Logger;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.VolleyTrigger;
import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.signature.RequestConstant;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.android.volley.vendor.tools.Formatter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public final class GsonRequest<T> extends Request<T> implements RequestConstant {
	private final Class<T> clazz;
	private final Response.Listener<T> listener;
	/**
	 * Filled only by the constructor and only for non-GET methods; the capacity of 5 is just a
	 * sizing hint.
	 */
	private HashMap<String, String> params = new HashMap<String, String>(5);

	/**
	 * Shorthand for a signed POST request.
	 */
	public GsonRequest(RestRequestBase requestBase, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(Method.POST, requestBase, listener, errorListener, true);
	}

	/**
	 * POST request where the caller decides whether signing fields are added.
	 */
	public GsonRequest(RestRequestBase requestBase, Response.Listener<T> listener, Response.ErrorListener errorListener, boolean signature) {
		this(Method.POST, requestBase, listener, errorListener, signature);
	}

	public GsonRequest(int method, RestRequestBase requestBase, Response.Listener<T> listener, Response.ErrorListener errorListener, boolean signature) {
		// The URL must be known in the super call, so GET parameters are encoded by the static
		// convertUrl rather than from instance state.
		super(method, convertUrl(method, requestBase), errorListener);
		this.clazz = requestBase.getRestResponseClazz();
		this.listener = listener;

		if(method != Method.GET) {
			// Flattens the command object into string entries in params.
			GsonHelper.toStringMap(null, requestBase.getCommand(), params);

			String token = requestBase.getToken();
			boolean tokenBanned = requestBase.isTokenBanned();
			// The token is added only when it is non-empty and the request base does not ban it.
			if(!TextUtils.isEmpty(token) && !tokenBanned) {
				params.put("token", token);
			}

			//signature
			if(signature) {
				// All signing fields must be in params before computeSignature runs. The signature
				// entry is added afterwards, so it is not part of what is signed. The timestamp in
				// milliseconds and the random nonce vary the signed input from one request to the
				// next.
				params.put("appKey", "YOUR_APP_KEY");
				params.put("timestamp", String.valueOf(System.currentTimeMillis()));
				params.put("nonce", String.valueOf(Math.abs(new Random().nextInt())));

				String signatureValue = SignatureHelper.computeSignature(params);
				params.put("signature", signatureValue);
			}
		}

		// Set in the constructor so the policy is in place before the request is queued.
		setRetryPolicy(initRetryPolicy());

		if(Logger.isDebuggable()) {
			Formatter.printJson("Request - ", params, this.getUrl());
		}

		// Writes the URL and params to the log file; for GET, params is empty here because its
		// values are already in the URL.
		if(Logger.isCheckoutLogToSDCard()) {
			StringBuilder builder = new StringBuilder();
			builder.append(getUrl());
			builder.append("\n");
			builder.append("params");
			builder.append(":");
			builder.append(params.toString());
			Logger.logToFile("Request -", builder.toString());
		}
	}

	/**
	 * For GET, returns the API URL followed by each non-null command entry and the token as
	 * URL-encoded key=value& pairs, adding ? only when the URL has none. For example, a=1 and b="x
	 * y" on base give base?a=1&b=x+y&, in HashMap iteration order. Other methods get the bare API
	 * URL.
	 */
	private static String convertUrl(int method, RestRequestBase requestBase) {
		if(method == Method.GET) {
			HashMap<String, String> params = new HashMap<String, String>();
			GsonHelper.toStringMap(null, requestBase.getCommand(), params);

			String token = requestBase.getToken();
			boolean tokenBanned = requestBase.isTokenBanned();
			if(!TextUtils.isEmpty(token) && !tokenBanned) {
				params.put("token", token);
			}

			String url = Preferences.getUrl(requestBase.getApi());
			StringBuilder builder = new StringBuilder(url);
			if(!url.contains("?")) {
				builder.append("?");
			}

			try {
				String value;
				for (Map.Entry<String, String> entry : params.entrySet()) {
					value = entry.getValue();
					// Null values are skipped instead of being encoded.
					if(value == null) {
						continue;
					}
					builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
					builder.append('=');
					builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
					builder.append('&');
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			return builder.toString();
		}
		return Preferences.getUrl(requestBase.getApi());
	}

	/**
	 * Device id and user agent pass through getValueEncoded, so line breaks and characters outside
	 * printable ASCII never reach the raw header value.
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		HashMap<String, String> headers = new HashMap<String, String>(2);
		headers.put("x-taltevo-device", getValueEncoded(VolleyTrigger.getDeviceId()));
		headers.put("User-agent", getValueEncoded(VolleyTrigger.getUserAgent()));
		return headers;
	}

	@Override
	public Map<String, String> getParams() throws AuthFailureError {
		return params;
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}

	/**
	 * Decodes the body with the charset from the response headers, optionally logs it, and then
	 * lets Gson map it to clazz. Cache headers from the response become the cache entry. Decoding,
	 * out-of-memory and JSON syntax failures all become a ParseError, which goes to the error
	 * listener instead of deliverResponse.
	 */
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

			if(Logger.isDebuggable()) {
				Formatter.printJson("Response - ", json, "");
			}
			if(Logger.isCheckoutLogToSDCard()) {
				StringBuilder builder = new StringBuilder();
				builder.append("<-- ");
				builder.append(response.statusCode);
				builder.append("  ");
				builder.append(getUrl());
				builder.append(" (");
				builder.append(response.networkTimeMs);
				builder.append("ms)");
				// The request's cache entry, when present, supplies the header lines written to
				// the log file.
				Cache.Entry entry = getCacheEntry();
				if(entry != null) {
					Map<String, String> headers = entry.responseHeaders;
					Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
					if(iterator.hasNext()) {
						builder.append("\nHeaders:");
					}
					while (iterator.hasNext()) {
						Map.Entry<String, String> entry1 = iterator.next();
						builder.append("\n");
						builder.append("--> ");
						builder.append(entry1.getKey());
						builder.append(" : ");
						builder.append(entry1.getValue());
					}
				}
				builder.append("\nResponse Data:");
				builder.append(json);
				builder.append("\n");
				builder.append("<-- END").append(" HTTP (").append(response.data.length).append("byte body)");
				Logger.logToFile("Response - ", builder.toString());
			}
			Gson gson = GsonHelper.newGson();
			return Response.success(gson.fromJson(json, clazz),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException | OutOfMemoryError e) {
			Logger.e("", e.toString());
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			Logger.e("", e.toString());
			Logger.e("", e.toString());
			return Response.error(new ParseError(e));
		}
	}

	/**
	 * Uses a 60-second timeout with zero retries and a zero backoff multiplier, so a timed-out
	 * attempt is not repeated.
	 */
	public RetryPolicy initRetryPolicy() {
		VolleyTrigger.getNetHelper();
		NetStateHelper.isWifiConnected(VolleyTrigger.getContext());
		int timeout = 60 * 1000;
		return new DefaultRetryPolicy(timeout, 0, 0.0F);
	}

	/**
	 * Removes line breaks and URL-encodes the value if it still contains
	 * characters outside the printable ASCII range.
	 *
	 * @param s header value, may be null
	 * @return the value safe for use in a header, or "null"
	 */
	private static String getValueEncoded(String s) {
		if(s == null) {
			return "null";
		}

		String sTrim = s.replace("\n", "");
		int length = sTrim.length();
		char c;
		// Any character at or below U+001F, or at or above U+007F, causes the whole trimmed string
		// to be URL-encoded. For example, "abc" is returned unchanged, while "a\tb" becomes
		// "a%09b".
		for(int i = 0; i < length; i++) {
			c = sTrim.charAt(i);
			if(c <= '\u001f' || c >= '\u007f') {
				try {
					return URLEncoder.encode(sTrim, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}

		return sTrim;
	}
}
