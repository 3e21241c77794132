// Stand-in for the Google Mobile Ads SDK's banner view: an empty frame whose load succeeds.
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

import unnamed.AdLoadListener;
import unnamed.LoadResult;

public class AdView extends FrameLayout implements LoadResult {
    public Object adEventCallback;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every load reports success on the main thread and the request is ignored, unlike the real
     * SDK, which can fail.
     */
    public void loadAd(AdRequest request, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    @Override
    public void setAdEventCallback(Object callback) {
        adEventCallback = callback;
    }
}
