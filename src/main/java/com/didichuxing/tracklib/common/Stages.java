/*
 * Names three consecutive integer stages numbered 1 to 3.
 */
package com.didichuxing.tracklib.common;

public interface Stages {
    int first = 1;
    int second = 2;
    int third = 3;
}
