/*
 * Holds an ECDSA public key for Tink: its parameters, curve point, output prefix and optional ID
 * requirement. The overriding getters return these unchanged.
 */
package unnamed;

import java.security.spec.ECPoint;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.util.Bytes;

public final class EcdsaPublicKey extends PublicKeyBase {
    public final EcdsaParameters parameters;
    public final ECPoint point;
    public final Bytes outputPrefix;
    /**
     * Null when the key has no ID requirement; getIdRequirementOrNull passes that null on.
     */
    public final Integer idRequirement;

    public EcdsaPublicKey(EcdsaParameters parameters, ECPoint point, Bytes outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.point = point;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    @Override
    public final Bytes getOutputPrefix() {
        // Returned as stored, because the constructor does not derive it from the parameters or
        // the ID requirement.
        return this.outputPrefix;
    }

    @Override
    public final Integer getIdRequirementOrNull() {
        return this.idRequirement;
    }

    @Override
    public final Parameters getParameters() {
        return this.parameters;
    }
}
