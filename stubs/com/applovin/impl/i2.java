// Stand-in for an AppLovin SDK internal event tracker (obfuscated).
package com.applovin.impl;

import org.json.JSONObject;

public class i2 {
    public static void a(i2 tracker, String name, h2 event, JSONObject data) {
    }
}
