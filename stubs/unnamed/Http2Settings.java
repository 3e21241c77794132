// Stand-in for gRPC's OkHttp transport HTTP/2 settings frame: the present-bits mask and the values by bit.
package unnamed;

public class Http2Settings {
    public int presentMask;
    public final int[] values = new int[10];
}
