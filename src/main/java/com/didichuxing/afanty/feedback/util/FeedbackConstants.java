/*
 * Groups shared string constants for the feedback code: a charset name, a file-provider authority
 * suffix, short parameter key strings and the SDK name.
 */
package com.didichuxing.afanty.feedback.util;

public class FeedbackConstants {
    public static final String UTF_8 = "UTF-8";

    // content provider path suffix
    public static final String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";

    /**
     * From here down the key sent is the literal, not the constant name, so renaming a constant
     * leaves payloads unchanged while editing a literal changes them.
     */
    public static final String RID = "rid";
    /**
     * Shares the value "oid" with OID below, so both constants produce the same key.
     */
    public static final String OBJECT_ID = "oid";
    public static final String SCREENSHOTS = "screenshots";
    public static final String LOGCAT = "logcat";
    public static final String CUSTOM_INFO = "custom_info";

    public static final String PCC = "pcc";
    public static final String CCC = "ccc";

    public static final String PARAM_B = "b";
    public static final String SS = "ss";
    public static final String APP_VERSION = "av";
    public static final String PT = "pt";
    public static final String SMI = "smi";
    public static final String CARRIER = "carrier";
    public static final String NAV = "nav";

    public static final String UID = "uid";
    public static final String IMSI = "imsi";
    public static final String IS_DEBUG = "isDebug";
    public static final String AN = "an";
    public static final String LANG = "lang";
    public static final String OS_VERSION = "ov";
    public static final String SEQ = "seq";
    public static final String M = "m";
    public static final String OID = "oid";
    public static final String MI = "mi";
    public static final String HUIDUID = "huiduid";
    public static final String SI = "si";
    public static final String BUSINESS_ID = "businessId";
    public static final String NETWORK_TYPE = "nt";
    public static final String APP_VERSION_NAME = "avn";
    public static final String CITY_ID = "cityId";
    public static final String OS_TYPE = "ot";
    public static final String OS_VERSION_NAME = "ovn";
    public static final String MSG_ID = "msgid";
    public static final String F_SEQ = "f_seq";


    //-----------------
    public static final String SDK_NAME = "omegasdk";
}
