// Stand-in for the AppLovin SDK's ad view event listener.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
