/*
 * Issues a renewed session. Each call makes a fresh random id, carries the root id and generation
 * count forward from the previous session when one is given, and stamps the creation time from the
 * time source. Passing null starts a new chain whose root is the fresh id and whose generation is
 * 0.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class SessionIssuer {
   public final TimeSource clock;
   public final SessionStore store;

   public SessionIssuer(TimeSource clock, SessionStore store) {

      // getClass() forces a NullPointerException on a null argument here at construction, instead
      // of on first use.
      clock.getClass();
      store.getClass();

      this.clock = clock;
      this.store = store;
   }

   public final Session renew(Session currentSession) {
      String rootId;
      String previousRootId;
      int nextGeneration;
      long createdAtMs;

      this.store.getClass();

      String uuid = UUID.randomUUID().toString();

      uuid.getClass();

      // New id: the random UUID without dashes, in lower case.
      String generatedSid = uuid.replace("-", "").toLowerCase(Locale.ROOT);

      generatedSid.getClass();

      rootId = generatedSid;

      // Keep the root id of the previous session when there is one.
      if (currentSession != null && (previousRootId = currentSession.rootId) != null) {
         rootId = previousRootId;
      }

      // Generation counts the renewals since the first session.
      if (currentSession != null) {
         nextGeneration = currentSession.generation + 1;
      } else {
         nextGeneration = 0;
      }

      this.clock.getClass();
      createdAtMs = TimeSource.now().millis;

      return new Session(generatedSid, rootId, nextGeneration, createdAtMs);
   }
}
