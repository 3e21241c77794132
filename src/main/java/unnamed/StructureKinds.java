package unnamed;

public final class StructureKinds {
    /** The kind of a class. */
    public static final TaggedBase CLASS = new TaggedBase(0) {
        @Override
        public String toString() {
            return "CLASS";
        }
    };
}
