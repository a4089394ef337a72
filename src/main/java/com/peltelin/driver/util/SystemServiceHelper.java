/*
 * Lets callers reach SystemServiceUtil's static lookup under this name; the class cannot be
 * instantiated.
 */
package com.peltelin.driver.util;

/**
 * The same system-service lookup under the name OrientationManager uses.
 */
public final class SystemServiceHelper extends SystemServiceUtil {
    private SystemServiceHelper() {
    }
}
