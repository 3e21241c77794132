package unnamed;

/** A public key: its output prefix, id requirement and parameters. */
public abstract class uf3 {
    public abstract vs H();

    public abstract Integer p();

    public abstract zn2 q();
}
