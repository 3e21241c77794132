// Stand-in for a measurement SDK protobuf message-info factory interface (obfuscated nz4).
package unnamed;

public interface nz4 {
    boolean b(Class cls);

    wz4 c_3(Class cls);
}
