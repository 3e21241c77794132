// Stand-in for kotlinx-serialization's JSON encoder internals: serializer (obfuscated zu1) with its descriptor d().
package unnamed;

public interface zu1 {
    za3 d();

    void b(BillingManager encoder, Object value);
}
