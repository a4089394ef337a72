// Stand-in for the RPC library's ThreadType: the thread a request's answer is wanted on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN,
    WORKER
}
