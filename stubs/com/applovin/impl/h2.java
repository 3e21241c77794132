// Stand-in for an AppLovin SDK internal type (obfuscated).
package com.applovin.impl;

public class h2 {
}
