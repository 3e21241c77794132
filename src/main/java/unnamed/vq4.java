package unnamed;

public abstract class vq4 {
}
