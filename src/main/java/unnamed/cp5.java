package unnamed;

public final class cp5 {
    public Object e;
    public Object j;
}
