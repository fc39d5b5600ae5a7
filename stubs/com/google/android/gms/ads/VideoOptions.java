// Stand-in for the Google Mobile Ads SDK, which no registry here serves and which is not rebuilt.
package com.google.android.gms.ads;

/** Video options for native ads; the stand-in carries none. */
public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder() {
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
