package unnamed;

/** The base of WebMessagePortAdapter (androidx.webkit's WebMessagePortCompat role). */
public abstract class MessagePortBase {
}
