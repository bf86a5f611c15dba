// Stand-in for Gson's obfuscated ReflectionHelper: b(constructor) describes a constructor, handed
// on to Gson's ReflectionHelper.
package com.google.gson.internal.reflect;

import java.lang.reflect.Constructor;

public final class c {
    public static final okhttp3.internal.platform.d a = new okhttp3.internal.platform.d();

    public static String b(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
