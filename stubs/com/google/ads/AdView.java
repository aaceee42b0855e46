// Stand-in for the banner ad SDK: an empty view that takes the ad's place; it fetches and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    /**
     * adSize and adUnitId are ignored, unlike the SDK's AdView.
     */
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** The request last passed to loadAd, or null while no ad was asked for. */
    public AdRequest getRequest() {
        return request;
    }
}
