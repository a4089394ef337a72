package com.didi.sdk.keyreport.reportparameter.input;

/**
 * The navigation's position fix handed to a key report.
 */
public class FixInfo {
}
