package unnamed;

import java.util.Set;

/** Log metadata: key/value pairs, visited in key order with repeated keys gathered. */
public abstract class MetadataSet {
    public abstract void accept(MetadataVisitor visitor, VisitContext context);

    public abstract int size();

    public abstract Set asSet();
}
