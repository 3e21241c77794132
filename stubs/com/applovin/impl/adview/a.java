// Stand-in for an AppLovin SDK internal ad (obfuscated).
package com.applovin.impl.adview;

public class a {
}
