// Stand-in for the Hummer script engine SDK: keeps the engine registered per namespace and hands every
// context it creates to that namespace's component registrar.
package com.didi.hummer;

import com.didi.hummer.context.HummerContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HummerSDK {

    public interface ComponentRegistrar {
        void register(HummerContext context);
    }

    private static final Map<String, ComponentRegistrar> ENGINES = new ConcurrentHashMap<>();

    private HummerSDK() {
    }

    public static void init(String namespace, ComponentRegistrar registrar) {
        ENGINES.put(namespace, registrar);
    }

    /** A new context with the namespace's components; throws when no engine was registered for it. */
    public static HummerContext createContext(String namespace) {
        ComponentRegistrar registrar = ENGINES.get(namespace);
        if (registrar == null) {
            throw new IllegalStateException("Hummer engine not registered for " + namespace);
        }
        HummerContext context = new HummerContext();
        registrar.register(context);
        return context;
    }
}
