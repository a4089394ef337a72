// Stand-in for the RPC library's callback types: the answer of a call, its payload or its IO failure.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface hundredeighteenrjstl {

    interface hundredeighteendlfzmqsc_2 {
        void onSuccess(Object payload);

        void onFailure(IOException e);
    }
}
