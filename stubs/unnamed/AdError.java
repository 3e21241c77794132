// Stand-in for the Google Mobile Ads SDK's base ad error.
package unnamed;

public abstract class AdError {
    public abstract String getMessage();
}
