// Stand-in for the AdMob SDK's AdError, which no registry here serves: the stand-in ads never fail.
package com.google.android.gms.ads;

public class AdError {
}
