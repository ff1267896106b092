// Stand-in for the AdMob SDK's AdView, which no registry here serves: a banner that shows no ad.
package com.google.android.gms.ads;

public class AdView {

    public void destroy() {
    }
}
