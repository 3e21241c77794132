// Stand-in for the next-gen Google Mobile Ads SDK's shaded protobuf list marker.
package unnamed;

public interface IntList {
}
