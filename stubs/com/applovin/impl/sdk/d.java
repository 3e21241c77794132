// Stand-in for an AppLovin SDK internal file cache (obfuscated).
package com.applovin.impl.sdk;

import java.io.File;

public class d {
    public static void b(d cache, File file, c request, a callback) {
    }

    public static class a {
    }

    public static class c {
    }
}
