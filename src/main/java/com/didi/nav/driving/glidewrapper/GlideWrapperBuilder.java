package com.didi.nav.driving.glidewrapper;

/**
 * The image-loader scope (an app, activity or fragment) whose requests a GlideWrapperProvider pauses
 * and resumes.
 */
public class GlideWrapperBuilder {
}
