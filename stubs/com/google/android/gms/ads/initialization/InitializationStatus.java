// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.initialization): carries
// nothing; the stand-in has no adapters.
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap, unlike the SDK.
 */
public class InitializationStatus {
}
