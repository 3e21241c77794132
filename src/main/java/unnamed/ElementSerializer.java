/*
 * A serializer that exposes the type descriptor of the element it handles.
 */
package unnamed;

public interface ElementSerializer {
    TypeDescriptor getDescriptor();
}
