// Stand-in for the push SDK's long connection: no socket; each push handed to receive() goes to the connected receiver.
package com.didi.sdk.push;

public final class PushConnection {

    /** Gets each push: its outer type, payload type and payload bytes. */
    public interface Receiver {
        void onPush(int msgType, int payloadType, byte[] payload);
    }

    private static volatile Receiver receiver;

    private PushConnection() {
    }

    public static void connect(Receiver receiver) {
        PushConnection.receiver = receiver;
    }

    /** A push arriving from the server. */
    public static void receive(int msgType, int payloadType, byte[] payload) {
        Receiver current = receiver;
        if (current != null) {
            current.onPush(msgType, payloadType, payload);
        }
    }
}
