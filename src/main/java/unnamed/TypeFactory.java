/*
 * Builds TypeVariable objects at run time as dynamic proxies, because the JDK offers no public way
 * to construct one with chosen bounds.
 */
package unnamed;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/** Makes type variables with new bounds. */
public final class TypeFactory {
    public static TypeVariable newTypeVariable(GenericDeclaration declaration, String name, Type[] bounds) {
        return (TypeVariable) Proxy.newProxyInstance(TypeFactory.class.getClassLoader(), new Class[]{TypeVariable.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getGenericDeclaration": return declaration;
                case "getName": case "getTypeName": case "toString": return name;
                // The array is cloned so that callers can't change the bounds the proxy keeps.
                case "getBounds": return bounds.clone();
                case "hashCode": return declaration.hashCode() ^ name.hashCode();
                // Equality is identity only, so two proxies with the same declaration and name are
                // unequal even though their hash codes match.
                case "equals": return proxy == args[0];
                // Any other interface method, such as getAnnotatedBounds, throws.
                default: throw new UnsupportedOperationException(method.getName());
            }
        });
    }
}
