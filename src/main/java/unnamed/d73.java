package unnamed;

public interface d73 {
}
