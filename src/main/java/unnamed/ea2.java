package unnamed;

public interface ea2 {
    h71 a();
}
