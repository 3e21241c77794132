package unnamed;

import com.google.common.io.BaseEncoding;

/** Hex text of bytes: HEX in lower case, upperCase() in upper case. */
public final class TextEncoding {
    public static final TextEncoding HEX = new TextEncoding(BaseEncoding.base16().lowerCase());
    public final BaseEncoding encoding;

    public TextEncoding(BaseEncoding encoding) {
        this.encoding = encoding;
    }

    public TextEncoding upperCase() {
        return new TextEncoding(BaseEncoding.base16().upperCase());
    }

    public String encode(byte[] bytes) {
        return encoding.encode(bytes);
    }
}
