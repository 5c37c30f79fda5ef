package com.taltevo.android.volley.vendor.signature;

/**
 * Names and secret of the request signature (see {@link SignatureHelper}).
 */
public interface RequestConstant {
    /**
     * The name of the param holding the signature. It is left out of the signed text.
     */
    String KEY_SIGNATURE = "signature";
    /** The secret paired with the app key; the server computes the same signature with it. */
    String APP_SECRET = "YOUR_APP_SECRET";
}
