// Stand-in for the Google Mobile Ads SDK, which no registry here serves and which is not rebuilt.
package com.google.android.gms.ads.initialization;

/** The state initialization ended in; the stand-in reports nothing beyond completion. */
public interface InitializationStatus {
}
