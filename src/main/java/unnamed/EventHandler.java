/*
 * A Listener that receives each Event through handle.
 */
package unnamed;

public interface EventHandler extends Listener {
    void handle(Event event);
}
