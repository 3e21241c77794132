// Stand-in for the AppLovin SDK's internal SDK instance (obfuscated).
package com.applovin.impl.sdk;

public class l {
}
