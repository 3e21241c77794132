package unnamed;

import com.google.protobuf.CodedOutputStream;

/** A message writer over a CodedOutputStream. */
public final class CodedOutputStreamWriter {
    public final CodedOutputStream output;

    public CodedOutputStreamWriter(CodedOutputStream output) {
        this.output = output;
    }
}
