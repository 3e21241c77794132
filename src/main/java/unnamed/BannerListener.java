package unnamed;

import android.view.View;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;

/** AppLovin banner listener: the banner shows once loaded and hides when its load fails. */
public final class BannerListener implements MaxAdListener {
    public final MaxAdView banner;

    public BannerListener(MaxAdView banner) {
        this.banner = banner;
    }

    @Override
    public void onAdLoaded() {
        banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, String error) {
        banner.setVisibility(View.GONE);
    }
}
