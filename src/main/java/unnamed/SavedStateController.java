package unnamed;

import java.util.HashMap;

/** Attaches an owner's saved-state registry, a map of named state providers. */
public class SavedStateController {
    public final SavedStateOwner owner;
    public final ValueHolder registry = new ValueHolder(new HashMap<String, Object>(), 0);
    public boolean attached;

    public SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
    }

    public void attach() {
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        attached = true;
    }
}
