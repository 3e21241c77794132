// Stand-in for an AppLovin SDK internal ad (obfuscated).
package com.applovin.impl.sdk.ad;

import com.applovin.sdk.AppLovinAd;

public class b implements AppLovinAd {
}
