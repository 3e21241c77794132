package unnamed;

/** Parameters of an ECDSA key. */
public abstract class lp0 extends zn2 {
}
