// Stand-in for Gson's obfuscated UnsafeAllocator holder: a.a(type) makes an instance without a
// constructor, handed on to Gson's UnsafeAllocator.
package com.google.gson.internal;

public final class v {
    public static final v a = new v();

    public Object a(Class<?> type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
