/*
 * PrivilegedAction that opens a named resource as a stream through the locator's class loader, or
 * through the system class loader when that is null; the result is null when the resource is not
 * found.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ResourceLoaderAction implements PrivilegedAction {
   public final ResourceLocator loader;
   public final String resourceName;

   public ResourceLoaderAction(ResourceLocator loader, String resourceName) {
      this.loader = loader;
      this.resourceName = resourceName;
   }

   @Override
   public final Object run() {
      ClassLoader classLoader = this.loader.classLoader;
      String name = this.resourceName;
      return classLoader != null ? classLoader.getResourceAsStream(name) : ClassLoader.getSystemResourceAsStream(name);
   }
}
