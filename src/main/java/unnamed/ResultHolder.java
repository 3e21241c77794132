package unnamed;

import java.security.spec.ECPoint;

public final class ResultHolder extends uf3 {
    public final lp0 source;
    public final ECPoint point;
    public final vs config;
    public final Integer code;

    public ResultHolder(lp0 source, ECPoint point, vs config, Integer code) {
        this.source = source;
        this.point = point;
        this.config = config;
        this.code = code;
    }

    @Override
    public final vs H() {
        return this.config;
    }

    @Override
    public final Integer p() {
        return this.code;
    }

    @Override
    public final zn2 q() {
        return this.source;
    }
}
