package unnamed;

/** A key type: its type URL, key class and material kind. */
public class KeyType {
    public final String typeUrl;
    public final Class keyClass;
    public final KeyTypeEnum materialType;

    public KeyType(String typeUrl, Class keyClass, KeyTypeEnum materialType) {
        this.typeUrl = typeUrl;
        this.keyClass = keyClass;
        this.materialType = materialType;
    }
}
