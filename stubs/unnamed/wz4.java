// Stand-in for a measurement SDK protobuf message info (obfuscated wz4).
package unnamed;

public interface wz4 {
}
