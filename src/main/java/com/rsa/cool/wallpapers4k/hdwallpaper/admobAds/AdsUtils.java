package com.rsa.cool.wallpapers4k.hdwallpaper.admobAds;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds the interstitial that the wallpaper grids show, and the click counter that all of them
 * share.
 */
public class AdsUtils {

    // Google's published test unit for interstitials
    private static final String INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";

    public static int AdsCounter = 0;

    private static InterstitialAd interstitial;

    /**
     * The loaded interstitial, or null while none has loaded.
     */
    public static InterstitialAd getInterstitial() {
        return interstitial;
    }

    /**
     * Asks the ads SDK for an interstitial and keeps it once it has loaded.
     */
    public static void loadInterstitial(Context context) {
        InterstitialAd.load(context, INTERSTITIAL_UNIT, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                    }
                });
    }
}
