// Stand-in for the next-gen Google Mobile Ads SDK's shaded protobuf InvalidProtocolBufferException.
package ads_mobile_sdk;

import java.io.IOException;

public class ProtocolMessageException extends IOException {
    public ProtocolMessageException(String message) {
        super(message);
    }
}
