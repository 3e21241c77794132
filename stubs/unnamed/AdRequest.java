// Stand-in for the next-gen Google Mobile Ads SDK's ad request.
package unnamed;

public class AdRequest {
}
