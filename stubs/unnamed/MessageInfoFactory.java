// Stand-in for a measurement SDK protobuf message-info factory interface.
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class cls);

    MessageInfo messageInfoFor(Class cls);
}
