// Stand-in for an AppLovin SDK internal error reporter (obfuscated).
package com.applovin.impl;

public class s1 {
    public static void e(s1 reporter, String tag, String message, Throwable error) {
    }
}
