/*
 * Groups string constants that serve as keys; as interface fields they are implicitly public,
 * static and final.
 */
package com.peltelin.driver;

public interface DriverConfigKeys
{
    String audioPlayTimeoutParam = "DComponet_Audio_play_timeout_param";
    String daemonToggle = "driver_daemon_toggle";
    String apiLog = "api_log";
    String updateCityIdConfig = "driver_update_city_id_config";
    String uploadLocationMaxNumber = "driver_upload_location_max_number";
    String idcDegradeToggle = "driver_idcDegrade_toggle";
    /**
     * Here the stored value matches the field name exactly, unlike the underscored values around
     * it.
     */
    String timeSpeedParam = "timeSpeedParam";
    String dbWalModeToggle = "driver_db_wal_mode_toggle";
    String preferencesOptimization = "driver_preferences_optimization";
    String timeInterval = "time_interval";
}
