/*
 * Builds a default ad request and loads it into the given banner view, one request per call.
 */
package com.belravio.muslimnames;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdMobClass {

    public void setAdBanner(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
