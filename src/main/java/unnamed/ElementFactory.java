package unnamed;

public interface ElementFactory extends DataStream {

    DataStream create(ExecutionContext context, int capacity, OverflowPolicy onBufferOverflow);
}
