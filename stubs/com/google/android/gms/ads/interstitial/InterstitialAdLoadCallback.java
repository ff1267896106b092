// Stand-in for the AdMob SDK's InterstitialAdLoadCallback, which no registry here serves.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
