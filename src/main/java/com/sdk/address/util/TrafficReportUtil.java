/*
 * Decides whether the traffic report is shown for an AddressParam or a PoiSelectParam, applying
 * the same three checks to each in the same order. checkAddress maps the first missing address
 * field to a numeric result code.
 */
package com.sdk.address.util;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

public class TrafficReportUtil {

    /**
     * productid is converted with String.valueOf before the lookup, so a numeric 362 matches
     * "362". Arrays.asList gives a fixed-size list.
     */
    public static final List<String> EXCLUDED_PRODUCT_IDS = Arrays.asList("362", "310", "272");

    /**
     * Codes: 2 for a null param, 5 for a missing currentAddress, 8 for a missing targetAddress,
     * otherwise 1.
     */
    public static com.sdk.address.address.AddressResult checkAddress(AddressParam param) {
        if (param == null) {
            return new com.sdk.address.address.AddressResult(2);
        }

        if (param.currentAddress == null) {
            return new com.sdk.address.address.AddressResult(5);
        }

        if (param.targetAddress == null) {
            return new com.sdk.address.address.AddressResult(8);
        }

        return new com.sdk.address.address.AddressResult(1);
    }

    /**
     * param must be non-null; unlike checkAddress, there is no null check here. All three
     * conditions must pass for true.
     */
    public static boolean shouldShowTrafficReport(AddressParam param) {
        // 如果未开启路况播报则不显示
        if (!param.isDisplayTrafficReport) {
            return false;
        }

        // 如果是全球请求则不显示
        if (param.isGlobalRequest) {
            return false;
        }

        // 如果选择了不支持路况播报的品类则不显示
        if (EXCLUDED_PRODUCT_IDS.contains(String.valueOf(param.productid))) {
            return false;
        }

        return true;
    }

    /**
     * Same rules as the AddressParam overload, applied to the PoiSelectParam fields.
     */
    public static boolean shouldShowTrafficReport(PoiSelectParam param) {
        // 如果未开启路况播报则不显示
        if (!param.isDisplayTrafficReport) {
            return false;
        }

        // 如果是全球请求则不显示
        if (param.isGlobalRequest) {
            return false;
        }

        // 如果选择了不支持路况播报的品类则不显示
        if (EXCLUDED_PRODUCT_IDS.contains(String.valueOf(param.productid))) {
            return false;
        }

        return true;
    }
}
