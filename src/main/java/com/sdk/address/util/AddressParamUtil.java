/*
 * Builds the common request parameter map and checks address inputs before they are used.
 * buildCommonParams adds the app version, channel, data type, time stamp and map language to a
 * caller's map. Each validate method checks its fields in a fixed order and throws
 * AddressException on the first one that fails, so the message names only that first problem.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.map.setting.MapSettings;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.security.safecollector.AppInfoCollector;
import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

import java.util.HashMap;

public class AddressParamUtil {

    /**
     * Read once when the class loads and reused for every request built afterwards.
     */
    private static String channel = SystemUtil.getChannelId();

    /**
     * Writes into the map it is given and returns that same instance. A null map is replaced with
     * a new one. Existing values under these keys are overwritten.
     */
    public static HashMap<String, Object> buildCommonParams(Context context, HashMap<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }

        // When the context is null, "appversion" is skipped and the other keys are still added.
        if (context != null) {
            params.put("appversion", AppInfoCollector.getAppVersion(context.getApplicationContext()));
        }

        params.put("channel", channel);
        params.put("datatype", 1);
        // Milliseconds since the epoch, taken fresh on each call.
        params.put("time", System.currentTimeMillis());
        params.put("lang", MapSettings.getInstance().getLanguage());

        return params;
    }

    /**
     * 过滤掉不可见字符，如\n\t
     *
     * @param text 包含r n等字符串
     * @return 已经过滤掉特殊字符的字符串
     */
    private static String filterControlChars(String text) {
        // Keeps only chars 32 to 126 (printable ASCII), so non-ASCII letters are removed as well
        // as control chars. Example: "a\tb" has length 3; the tab is skipped (count=1), filter
        // becomes ['a','b',0], and length 3-1=2 gives "ab". A null text throws
        // NullPointerException at toCharArray.
        char[] chars = text.toCharArray();
        int count = 0;
        char[] filter = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] > 31 && chars[i] < 127) {
                // i - count is the next write slot, because count is the number of chars skipped
                // so far.
                filter[i - count] = chars[i];
            } else {
                count++;
            }
        }

        // filter.length - count equals the number of chars kept, which trims the unused tail.
        return new String(filter, 0, filter.length - count);
    }

    public static void validateTargetAddress(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }

        if (param.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }

    /**
     * Checks only that param is present, nothing inside it.
     */
    public static void validateNotNull(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an empty sdkMapType or mapType fails just as
     * a null one does.
     */
    public static void validateMapParam(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }

        if (TextUtils.isEmpty(param.sdkMapType)) {
            throw new AddressException("AddressParam.sdkMapType is null");
        }

        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }

        if (param.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }

    /**
     * The token is read through getUserInfoCallback, so that field must be set before this is
     * called. The token is checked before mapType.
     */
    public static void validateTokenParam(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }

        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }

        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
    }

    public static void validateHomeCompanyPoi(AddressParam param, RpcPoi rpcPoi) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }

        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }

        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }

        // Only addressType values 3 and 4 pass. The error message names the home and company
        // address types.
        if (param.addressType != 3 && param.addressType != 4) {
            throw new AddressException("AddressParam.addressType illegal(AddressParam.ADDRESS_TYPE_HOME or AddressParam.ADDRESS_TYPE_COMPANY)");
        }

        // rpcPoi is checked last, so a null poi combined with a bad token reports the token error.
        if (rpcPoi == null) {
            throw new AddressException("Address is null");
        }
    }

    public static void validateAddressName(AddressParam param, String addressName) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }

        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }

        // Both a null and an empty addressName are rejected.
        if (TextUtils.isEmpty(addressName)) {
            throw new AddressException("addressName is null");
        }
    }

    public static void validatePoiSelectParam(PoiSelectParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("PoiSelectParam is null");
        }

        // Passes only when the param reports a start poi/address pair.
        if (!param.hasStartPoiAddressPair()) {
            throw new AddressException("PPoiSelectParam.startPoiAddressPair is null!");
        }
    }
}
