package unnamed;

/** A view that can be hidden (a scroll handle that fades out). */
public interface FadingView {
    void setVisibility(int visibility);
}
