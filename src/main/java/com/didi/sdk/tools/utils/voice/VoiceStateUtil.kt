/*
 * Each check asks AudioManager afresh, so it follows the current state: shouldMute looks only at
 * the media stream's volume, and canSpeakOffline is false in both vibrate and silent ringer modes.
 */
package com.didi.sdk.tools.utils.voice

import android.content.Context
import android.media.AudioManager

/**
 * Whether the app may speak, from the device's audio state.
 */
object VoiceStateUtil {
    /** True when the media stream, which speech plays on, is turned all the way down. */
    @JvmStatic
    fun shouldMute(context: Context): Boolean =
        audio(context).getStreamVolume(AudioManager.STREAM_MUSIC) == 0

    /** While offline, speech follows the ringer: only a ringer in normal mode lets it speak. */
    @JvmStatic
    fun canSpeakOffline(context: Context): Boolean =
        audio(context).ringerMode == AudioManager.RINGER_MODE_NORMAL

    private fun audio(context: Context) = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
