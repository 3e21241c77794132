package unnamed;

/** Bytes of a key's output prefix. */
public class vs {
}
