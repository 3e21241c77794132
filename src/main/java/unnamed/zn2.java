package unnamed;

/** Key parameters. */
public abstract class zn2 {
}
