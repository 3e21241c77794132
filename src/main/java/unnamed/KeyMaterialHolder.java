/*
 * Holds one material object, set at construction and never reassigned.
 */
package unnamed;

public final class KeyMaterialHolder {
    public final Object material;

    public KeyMaterialHolder(Object material) {
        this.material = material;
    }
}
