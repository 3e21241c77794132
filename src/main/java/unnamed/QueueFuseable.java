package unnamed;

/** Fusion: requestFusion(mode) asks for a fusion mode and answers the one granted (0 none). */
public interface QueueFuseable {
    int requestFusion(int mode);
}
