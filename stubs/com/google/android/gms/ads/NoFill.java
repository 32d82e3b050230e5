// Part of the stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no ad ever
// fills; a load reports ERROR_CODE_NO_FILL to its AdListener later, on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    static void report(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
