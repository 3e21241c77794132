/*
 * Callable that picks what to return by its kind. Kinds 0 to 3 return shared defaults instances,
 * and kind 4 builds a new internal.platform function with a getVersion member. Every other kind,
 * including 5 used by SECONDARY, returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LazyValueFactory implements Callable {
   public static final LazyValueFactory INTERNAL_PLATFORM = new LazyValueFactory(4);
   public static final LazyValueFactory SECONDARY = new LazyValueFactory(5);
   public final int kind;

   public LazyValueFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0:
         return StoreDefaults.INSTANCE;
      case 1:
         return FlagDefaults.INSTANCE;
      case 2:
         return ConfigDefaults.INSTANCE;
      case 3:
         return StateDefaults.INSTANCE;
      case 4:
         // Nothing is cached, so two calls with kind 4 give two distinct objects.
         PlatformFunction platform = new PlatformFunction("internal.platform", 4);
         PlatformFunction getVersion = new PlatformFunction("getVersion", 3);
         platform.members.put("getVersion", getVersion);
         return platform;
      default:
         return null;
      }
   }
}
