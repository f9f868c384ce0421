// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): every load ends in a
// no-fill error (postNoFill), posted on the main looper as the SDK reports a failed load.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static void postNoFill(java.util.function.Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() ->
                onFailed.accept(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }
}
