// Stand-in for an AppLovin SDK internal task (obfuscated).
package com.applovin.impl;

public class j {
    public static void a(j task, b callback, String first, String second) {
    }

    public static class b {
    }
}
