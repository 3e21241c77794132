/*
 * Contract for producing a RawMessageInfo for each class and for reporting which classes are
 * supported.
 */
package unnamed;

public interface RawMessageInfoFactory {

    RawMessageInfo messageInfoFor(Class class_);

    boolean isSupported(Class class_);
}
