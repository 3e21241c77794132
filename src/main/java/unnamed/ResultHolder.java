package unnamed;

import java.security.spec.ECPoint;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.util.Bytes;

public final class ResultHolder extends PublicKeyBase {
    public final EcdsaParameters source;
    public final ECPoint point;
    public final Bytes config;
    public final Integer code;

    public ResultHolder(EcdsaParameters source, ECPoint point, Bytes config, Integer code) {
        this.source = source;
        this.point = point;
        this.config = config;
        this.code = code;
    }

    @Override
    public final Bytes getOutputPrefix() {
        return this.config;
    }

    @Override
    public final Integer getIdRequirementOrNull() {
        return this.code;
    }

    @Override
    public final Parameters getParameters() {
        return this.source;
    }
}
