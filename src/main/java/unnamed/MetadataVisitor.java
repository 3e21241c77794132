/*
 * Receives each metadata key with either a single value or its lazily read repeated values.
 */
package unnamed;

public interface MetadataVisitor {
    void visit(MetadataKey key, Object value, VisitContext context);

    void visitLazy(MetadataKey key, LazyMetadataValue values, VisitContext context);
}
