package unnamed;

/** Loaded metadata (an emoji font's). */
public class LoadedData {
}
