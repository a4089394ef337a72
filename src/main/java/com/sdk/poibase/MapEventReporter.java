/*
 * Collects startup and map-display milestones in a single shared map and sends them as one Omega
 * event. Each record method writes its fields only when its guard key is still absent, so the
 * first value wins until reset clears the map. recordAnnotationUpdate records its fields and then
 * calls reportEvents. reportEvents fills absent time fields with -1 and sends the event at most
 * once per reset cycle. Every method synchronizes on the one instance from getInstance, so
 * concurrent callers see a consistent map and flag.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapEventReporter {
    public static final String launchTypeHot = "hot";
    public static final String launchTypeCold = "cold";
    public static final String appLaunchType = "app_launch_type";
    public static final String appLaunchTime = "app_launch_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String mapVendor = "map_vendor";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String productId = "productid";
    public static final String addProductIdTime = "add_productid_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String splashStartTime = "splash_start_time";
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    private static final String EVENT_ELEMENT_SHOW_TIME = "map_element_show_time";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MapEventReporter instance;

    /**
     * Values are mixed boxed types: Long timestamps, Integer codes and vendor, Double coordinates
     * and a String launch type.
     */
    private Map<String, Object> eventMap;
    /**
     * Set once the event is sent and cleared only by reset, so later reportEvents calls refill
     * placeholders without sending again.
     */
    private boolean reported = false;


    private MapEventReporter() {
        eventMap = new HashMap<>();
    }

    /**
     * Synchronized on the class, so two threads making the first call concurrently cannot create
     * two instances.
     */
    public synchronized static MapEventReporter getInstance() {
        if (instance == null) {
            instance = new MapEventReporter();
        }

        return instance;
    }

    /**
     * 记录关键点时间戳，已记录过的 key 不覆盖
     *
     * @param key 打点字段名
     */
    public synchronized void recordTimestamp(String key) {
        // The clock is read and logged on every call, but only the first value is stored: calls at
        // 1000 and then 2000 log both and keep 1000.
        long ts = System.currentTimeMillis();
        MapLog.logInfo("Track", "%s=%s", key, ts);
        if (!eventMap.containsKey(key)) {
            eventMap.put(key, ts);
        }
    }


    public synchronized void checkEventMap() {
        if (eventMap == null) {
            return;
        }
    }

    public synchronized void recordAppLaunch(String launchType) {
        // Launch type and launch time are written together, so a later "hot" after "cold" is
        // dropped along with its time.
        if (eventMap.get(appLaunchType) == null) {
            eventMap.put(appLaunchType, launchType);
            eventMap.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (eventMap.get(mapCreateTime) == null) {
            eventMap.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (eventMap.get(mapInitializeTime) == null) {
            eventMap.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (eventMap.get(mapShowTime) == null) {
            eventMap.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int type) {
        if (eventMap.get(mapVendor) == null) {
            eventMap.put(mapVendor, type);
        }
    }

    public synchronized void recordFirstLocationShow(double lng, double lat) {
        // The guard is the longitude key, and longitude, latitude and time are always written as a
        // group.
        if (eventMap.get(locFirstShowLng) == null) {
            eventMap.put(locFirstShowLng, lng);
            eventMap.put(locFirstShowLat, lat);
            eventMap.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * The stored time is the caller's startTime, not the current clock.
     */
    public synchronized void recordPinRequest(double lng, double lat, long startTime) {
        if (eventMap.get(pinRequestLng) == null) {
            eventMap.put(pinRequestLng, lng);
            eventMap.put(pinRequestLat, lat);
            eventMap.put(pinRequestTime, startTime);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat,
                                               int errno, long startTime) {
        // errno is stored under pinResponseState, next to the coordinates and the caller's
        // startTime.
        if (eventMap.get(pinResponseLng) == null) {
            eventMap.put(pinResponseLng, lng);
            eventMap.put(pinResponseLat, lat);
            eventMap.put(pinResponseState, errno);
            eventMap.put(pinResponseTime, startTime);
        }
    }

    public synchronized void recordPinResult1(double lng, double lat) {
        // Guarded on the latitude key; latitude and longitude are always written as a pair.
        if (eventMap.get(pinResultLat1) == null) {
            eventMap.put(pinResultLat1, lat);
            eventMap.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (eventMap.get(pinResultLat2) == null) {
            eventMap.put(pinResultLat2, lat);
            eventMap.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (eventMap.get(pinResultLat3) == null) {
            eventMap.put(pinResultLat3, lat);
            eventMap.put(pinResultLng3, lng);
        }
    }

    public synchronized void recordAnnotationUpdate(double lng, double lat, long startTime) {
        // The fields are written only on the first call, but every call goes on to reportEvents
        // below.
        if (eventMap.get(annotationUpdateLng) == null) {
            eventMap.put(annotationUpdateLng, lng);
            eventMap.put(annotationUpdateLat, lat);
            eventMap.put(annotationUpdateTime, startTime);
        }

        // The first annotation update therefore sends the event, whatever milestones have been
        // recorded by then.
        reportEvents();
    }

    public synchronized void recordAddProductId(int pId) {
        if (eventMap.get(productId) == null) {
            eventMap.put(productId, pId);
            eventMap.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstErrCode(int errCode) {
        if (eventMap.get(locFirstErrCode) == null) {
            eventMap.put(locFirstErrCode, errCode);
            eventMap.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponseCode(int errCode) {
        if (eventMap.get(locationPoiResponseCode) == null) {
            eventMap.put(locationPoiResponseCode, errCode);
            eventMap.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Needed before a second report, because the record methods never overwrite existing keys and
     * reported blocks a second send.
     */
    public synchronized void reset() {
        eventMap.clear();
        reported = false;
    }

    /**
     * The -1 placeholders stay in the map. recordMapCreate, recordMapInitialize and recordMapShow
     * guard on those same keys, so after a report they cannot store real times until reset.
     * Methods that guard on a coordinate or code key can still replace their time placeholder.
     * Each placeholder is an Integer, while the recorded times are Long.
     */
    public synchronized void reportEvents() {
        // 未记录的时间字段补 -1 后再上报
        if (eventMap.get(mapCreateTime) == null) {
            eventMap.put(mapCreateTime, -1);
        }
        if (eventMap.get(mapInitializeTime) == null) {
            eventMap.put(mapInitializeTime, -1);
        }
        if (eventMap.get(locFirstShowTime) == null) {
            eventMap.put(locFirstShowTime, -1);
        }
        if (eventMap.get(mapShowTime) == null) {
            eventMap.put(mapShowTime, -1);
        }
        if (eventMap.get(pinRequestTime) == null) {
            eventMap.put(pinRequestTime, -1);
        }
        if (eventMap.get(pinResponseTime) == null) {
            eventMap.put(pinResponseTime, -1);
        }
        if (eventMap.get(annotationUpdateTime) == null) {
            eventMap.put(annotationUpdateTime, -1);
        }
        if (eventMap.get(addProductIdTime) == null) {
            eventMap.put(addProductIdTime, -1);
        }
        if (eventMap.get(locFirstErrTime) == null) {
            eventMap.put(locFirstErrTime, -1);
        }
        if (eventMap.get(internalMapInitializedTime) == null) {
            eventMap.put(internalMapInitializedTime, -1);
        }

        // The whole map, including coordinates and codes, becomes the event's attributes. Setting
        // reported after tracking means only one event leaves per reset cycle.
        if (!reported) {
            Event event = Omega.newEvent(EVENT_ELEMENT_SHOW_TIME);
            event.putAllAttrs(eventMap);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }
}
