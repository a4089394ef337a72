// Stand-in for the foundation RPC library's service type: just the result callback the app's calls answer through.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {

    /** Gets the parsed answer, or the failure of the call. */
    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
