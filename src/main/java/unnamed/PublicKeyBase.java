package unnamed;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.util.Bytes;

/** A public key: its output prefix, id requirement and parameters. */
public abstract class PublicKeyBase {
    public abstract Bytes getOutputPrefix();

    public abstract Integer getIdRequirementOrNull();

    public abstract Parameters getParameters();
}
