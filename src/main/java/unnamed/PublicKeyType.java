/*
 * KeyType subclass whose constructor only passes its three arguments on to KeyType.
 */
package unnamed;

public final class PublicKeyType extends KeyType {
    public PublicKeyType(String typeUrl, Class keyClass, KeyTypeEnum materialType) {
        super(typeUrl, keyClass, materialType);
    }
}
