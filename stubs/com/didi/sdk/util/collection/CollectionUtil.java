// Stand-in for the SDK's collection helpers: null-safe emptiness check.
package com.didi.sdk.util.collection;

import java.util.Collection;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
