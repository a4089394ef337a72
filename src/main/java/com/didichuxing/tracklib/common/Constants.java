/*
 * Holds shared string keys, file and store names, and numeric constants. The outer class carries
 * the key and path strings directly, while each nested interface is a small named group of values;
 * interface fields are implicitly public static final, so every entry is a compile-time constant
 * used by name.
 */
package com.didichuxing.tracklib.common;

public class Constants {

    public static final String spDriverInfo = "SP_DRIVER_INFO";
    public static final String spDriverName = "SP_DRIVER_NAME";
    public static final String spKeyDriverCoordinate = "SP_KEY_DRIVER_COORDINATE";
    public static final String spKeyDriverCountry = "SP_KEY_DRIVER_COUNTRY";
    public static final String spCallRecord = "SP_CALL_RECORD";
    public static final String spEventPhone = "SP_EVENT_PHONE";
    public static final String spEventBackground = "SP_EVENT_BACKGROUND";
    public static final String columnDeviceId = "COLUMN_DEVICE_ID";
    public static final String deviceIdFileName = "device_id.txt";
    /**
     * Slashes on both ends mean concatenating a base directory, this path and deviceIdFileName
     * needs no extra separators.
     */
    public static final String securityTrackerPath = "/security_tracker/";
    public static final String deviceIdKey = "device_id";
    /**
     * The standard charset name, in the form accepted by String.getBytes(String) and new
     * String(byte[], String).
     */
    public static final String charsetUtf8 = "UTF-8";
    /**
     * Begins with a dot, so appending it to a dotted name yields another dotted name without
     * adding a separator.
     */
    public static final String deviceIdProviderSuffix = ".provider.securitytracker.deviceid";
    public static final String spKeyWarnData = "SP_KEY_WARN_DATA";
    public static final String spKeyWarnDataVersion = "SP_KEY_WARN_DATA_VERSION";
    public static final String spKeyLastWarnWarningCity = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String minusOneString = "-1";
    public static final String cjVersion = "CJ-1.0.0";
    public interface ConfigKeys {

        String enableLog = "enable_log";
        String enableNetworkCache = "enable_network_cache";
        String omegaLimitHeartBeat = "omega_limit_heart_beat";
        String omegaLimitCommon = "omega_limit_common";
        String tracksBizConfigAndroid = "tracks_biz_config_android";
        String tracksSensorModelConfig = "tracks_sensor_model_config";
        String tracksOpenConfigMapAndroid = "tracks_open_config_map_android";
        String tracksConfigLimitMap = "tracks_config_limit_map";
        String tracksOpenExemptDistraction = "tracks_open_exempt_distraction";

        /**
         * These flag values are not unique: flag1a, flag1b, flag1c and flag1d all equal 1, and
         * flag32a and flag32b both equal 32. A mask test against one of them cannot tell it apart
         * from its twins.
         */
        int flag1a = 1;
        int flag1b = 1;
        int flag1c = 1;
        int flag256 = 256;
        int flag128 = 128;
        int flag2 = 2;
        int flag1024 = 1024;
        int flag1d = 1;
        int flag4 = 4;
        int flag512 = 512;
        int flag32a = 32;
        int flag8 = 8;
        int flag32b = 32;
        int flag16 = 16;
        int flag64 = 64;
    }

    public interface Masks {

        /**
         * 259 is 256 + 2 + 1, so it has bits 0, 1 and 8 set.
         */
        int defaultMask = 259;
    }

    public interface Databases {

        String databaseName = "security_tracker_database";
        String requestsName = "security_tracker_requests";
    }

    public interface MmkvStore {

        String storeName = "security_tracker_mmkv";
    }

    public interface LimitValues {

        /**
         * The limits span minLimit -200 to maxLimit 200, with negativeLimit -100, zeroLimit 0 and
         * defaultLimit 100 lying inside that span.
         */
        int negativeLimit = -100;
        int maxLimit = 200;
        int minLimit = -200;
        int zeroLimit = 0;
        int defaultLimit = 100;
    }

    public interface RetryConfig {

        /**
         * The delay is in milliseconds, so 5000 is five seconds.
         */
        int retryDelayMs = 5000;
        int batchSize = 10;
        int maxRetries = 3;
    }

    public interface ResultCodes {

        /**
         * ResultCodes, Modes, Values and Results reuse the same small integers. A bare value
         * therefore does not show which group it came from, and comparisons should use the named
         * constant.
         */
        int codeZero = 0;
        int codeOne = 1;
        int codeNine = 9;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
    }

    public interface Modes {

        int modeThree = 3;
        int modeTwo = 2;
        int modeOne = 1;
        int modeFive = 5;
        int modeZero = 0;
        int modeFour = 4;
    }

    public interface Choices {

        int second = 2;
        int first = 1;
    }

    public interface Options {

        int secondOption = 2;
        int firstOption = 1;
    }

    public interface Levels {

        int levelThree = 3;
        int levelOne = 1;
        int levelTwo = 2;
    }

    public interface Values {

        int valueTwo = 2;
        int valueThree = 3;
        int valueMinusOne = -1;
        int valueOne = 1;
        int valueFour = 4;
    }

    public interface Results {

        int resultMinusOne = -1;
        int resultOne = 1;
        int resultTwo = 2;
        int resultFour = 4;
        int resultThree = 3;
        int resultZero = 0;
        int resultMinusTwo = -2;
    }
}
