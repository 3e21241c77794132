// Stand-in for Firebase Sessions' session store.
package unnamed;

public class SessionStore {
}
