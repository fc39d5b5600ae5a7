// Stand-in for the Google Mobile Ads SDK, which no registry here serves and which is not rebuilt.
package com.google.android.gms.ads;

/** The video of a native ad. The stand-in's ads have no video. */
public final class VideoController {

    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    VideoController() {
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Kept but never called, as no video ever plays.
        this.videoLifecycleCallbacks = callbacks;
    }

    public boolean hasVideoContent() {
        return false;
    }

    /** Video events; every method does nothing unless overridden. */
    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
