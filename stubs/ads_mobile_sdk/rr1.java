// Stand-in for the next-gen mobile ads SDK's internal ad callback (obfuscated rr1).
package ads_mobile_sdk;

public class rr1 {
    public void a(boolean clicked) {
    }
}
