// Stand-in for the audio recorder SDK's consumer and provider types.
package com.didi.sdk.audiorecorder.helper.recorder;

public interface Supporter {

    /** Where the recorded 16k PCM audio comes from. */
    interface Pcm16kProvider {
    }

    /** Gets the recorded 16k PCM frames. */
    interface Pcm16kConsumer {
        void onPcm16kFeed(byte[] bytes, int length);

        void setPcm16kProvider(Pcm16kProvider pcm16kProvider);
    }
}
