package unnamed;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/** Null checks, lambda rendering and boundary-interface casts. */
public final class Reflection {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static String renderLambdaToString(Object lambda) {
        return lambda instanceof kotlin.jvm.internal.FunctionBase
                ? kotlin.jvm.internal.Reflection.renderLambdaToString((kotlin.jvm.internal.FunctionBase) lambda)
                : lambda.getClass().getName();
    }

    /** Wraps a WebView provider's invocation handler as the given boundary interface (null stays null). */
    public static Object cast(Class boundaryInterface, Object handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(boundaryInterface, (InvocationHandler) handler);
    }
}
