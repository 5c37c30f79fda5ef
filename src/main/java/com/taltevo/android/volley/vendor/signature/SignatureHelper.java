package com.taltevo.android.volley.vendor.signature;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request params: HmacSHA1, keyed with {@link RequestConstant#APP_SECRET}, over the params
 * sorted by name and joined as "k1=v1&k2=v2"; the result in lower-case hex. The "signature" param
 * itself and null values take no part.
 */
public class SignatureHelper {

    public static String computeSignature(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // TreeMap orders names by String.compareTo, so upper case sorts before lower case. A null
        // name throws.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null || RequestConstant.KEY_SIGNATURE.equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            // For example, {b=2, a=1, signature=x, c=null} signs the text "a=1&b=2".
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(RequestConstant.APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                // A negative byte is formatted as its unsigned value, so every byte gives two
                // digits: 40 characters for HmacSHA1.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Algorithm or key failures become unchecked, so callers need no try.
            throw new IllegalStateException(e);
        }
    }
}
