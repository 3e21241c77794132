/*
 * Declares a test that decides whether any given object matches.
 */
package unnamed;

public interface ItemFilter extends BaseFilter
{
    boolean matches(Object item);
}
