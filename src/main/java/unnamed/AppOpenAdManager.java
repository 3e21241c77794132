package unnamed;

import com.dorroza.mgrabat.GlobalVar;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

import java.util.Date;

/** Keeps one AdMob app-open ad loaded; TaggedHolder receives the load result. */
public final class AppOpenAdManager {
    public final GlobalVar app;
    public LoadedAd appOpenAd;
    public boolean isShowingAd;
    public boolean isLoading;
    public long loadTime;

    public AppOpenAdManager(GlobalVar app) {
        this.app = app;
    }

    public void loadAd() {
        // An ad younger than 4 hours is kept.
        if (isLoading || (appOpenAd != null && new Date().getTime() - loadTime < 14400000L)) return;
        isLoading = true;
        AppOpenAd.load(new AdRequest("admob_app_open"), new TaggedHolder(0, this));
    }
}
