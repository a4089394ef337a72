// Stand-in for the Hummer script engine's context: records the invokers registered with it (by name)
// and the scripts handed to it (by file name); runs no script.
package com.didi.hummer.context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HummerContext {

    /** A native component that scripts reach through invoke(name, ...). */
    public interface Invoker {
        String getName();
    }

    private final Map<String, Invoker> invokers = new LinkedHashMap<>();
    private final Map<String, String> scripts = new LinkedHashMap<>();

    /** Registers an invoker. */
    public void registerInvoker(Invoker invoker) {
        invokers.put(invoker.getName(), invoker);
    }

    /** Evaluates a script, here: keeps it under its file name. */
    public void evaluateJavaScript(String script, String fileName) {
        scripts.put(fileName, script);
    }

    public Map<String, Invoker> getInvokers() {
        return Collections.unmodifiableMap(invokers);
    }

    public Map<String, String> getScripts() {
        return Collections.unmodifiableMap(scripts);
    }
}
