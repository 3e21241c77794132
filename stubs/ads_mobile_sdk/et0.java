// Stand-in for the next-gen mobile ads SDK's internal click handler (obfuscated et0).
package ads_mobile_sdk;

public class et0 {
    public void a$1(int action) {
    }
}
