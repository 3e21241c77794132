// Stand-in for a measurement SDK protobuf message info.
package unnamed;

public interface MessageInfo {
}
