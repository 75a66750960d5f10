// Stand-in for the ad SDK, which is not served here: no ad is fetched. A load is answered later on
// the main thread, as the SDK does: loaded with a connected network, network error (2) without.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {
    void load(Context context, Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Connected always means loaded here; the real SDK may still report no fill.
            if (network != null && network.isConnected())
                listener.get().onAdLoaded();
            else
                listener.get().onAdFailedToLoad(2);
        });
    }
}
