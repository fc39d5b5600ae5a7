// Stand-in for the Google Mobile Ads SDK, which no registry here serves and which is not rebuilt.
package com.google.android.gms.ads;

/** An ad error: a code, a message and the domain it comes from. */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }
}
