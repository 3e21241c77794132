package unnamed;

import com.google.protobuf.CodedOutputStream;

/** A message writer over a CodedOutputStream b. */
public final class h65 {
    public final CodedOutputStream b;

    public h65(CodedOutputStream b) {
        this.b = b;
    }
}
