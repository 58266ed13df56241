// Stand-in for the ads SDK's listener; onAdClosed() is called when the interstitial has been
// closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
