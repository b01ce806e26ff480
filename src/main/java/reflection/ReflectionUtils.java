package reflection;

import access.AccessSupport;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

/**
 * Reflection helpers, handed on to Gson's ReflectionHelper.
 */
public final class ReflectionUtils {
    public static final AccessSupport accessSupport = new AccessSupport();

    private ReflectionUtils() {
    }

    public static String constructorToString(Constructor constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
