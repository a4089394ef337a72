/*
 * Groups the string identifiers of assistant actions into nested constant-holder classes by area:
 * navigation, traffic-report exit, suggestion pages and popup replies or setting changes. Each
 * value is a lowercase, underscore-separated string, so any code that matches an action must use
 * the exact text. Nothing here holds state or logic.
 */
package com.didi.map.sdk.assistant.action;

public class AssistantActions {

    //导航相关
    public static class NaviActions {

        /**
         * Within NaviActions each value is the underscore form of its field name, so a received
         * string points back to exactly one constant in this group.
         */
        public static final String naviFuncStart = "navi_func_start";// 打开导航页

        public static final String edaFuncStart = "eda_func_start";// 打开 EDA 导航页
        public static final String naviFuncStop = "navi_func_stop";// 退出导航

        public static final String naviPositionCorrect = "navi_position_correct"; // 导航纠偏

        public static final String refreshRoad = "refresh_road"; // 刷新路线
        public static final String changeRoad = "change_road"; // 更换路线

        public static final String naviViewFull = "navi_view_full";// 全览
        public static final String naviViewPart = "navi_view_part";// 部分视图

        public static final String naviViewSwitch = "navi_view_switch";// 切换视图

        public static final String naviModeSwitch = "navi_mode_switch";// 切换导航模式
        public static final String naviBroadcastChange = "navi_broadcast_change"; // 修改播报方式
        public static final String naviBroadcastNext = "navi_broadcast_next"; // 下条播报
        public static final String naviRouteSwitch = "navi_route_switch"; // 切换方案
        public static final String naviTrafficOn = "navi_traffic_on"; // 开启路况
        public static final String naviTrafficOff = "navi_traffic_off"; //关闭路况
        public static final String naviVoiceOn = "navi_voice_on"; // 开启导航语音
        public static final String naviVoiceOff = "navi_voice_off"; // 关闭导航语音
        public static final String naviVoiceMax = "navi_voice_max"; // 导航语音最大

        public static final String turnOnVoiceSquare = "turn_on_voice_square"; // 开启语音广场

        public static final String naviPoiFuncStart = "navi_poi_func_start"; // 打开导航 POI 页面

        public static final String trafficReportRequestType = "traffic_report_request_type"; // 请求路况上报类型
        public static final String trafficReportRequestPosition = "traffic_report_request_position"; // 请求路况上报位置

        public static final String trafficReportSuccess = "traffic_report_success";// 路况上报成功

        public static final String etaFuncStart = "eta_func_start";// 打开 ETA 页面

        /**
         * The six navi_end_replace_ values share one prefix: three record the reply to a
         * destination-replacement prompt and three record how many POI candidates were found.
         */
        public static final String naviEndReplaceConfirm = "navi_end_replace_confirm"; // 替换终点-确认

        public static final String naviEndReplaceCancel = "navi_end_replace_cancel"; // 替换终点-取消

        public static final String naviEndReplaceIgnore = "navi_end_replace_ignore"; // 替换终点-忽略

        public static final String naviEndReplaceSingle = "navi_end_replace_single"; // 更换单个Poi点

        public static final String naviEndReplaceMultiple = "navi_end_replace_multiple"; // 更换多个Poi点

        public static final String naviEndReplaceNull = "navi_end_replace_null"; // 更换Poi点为空

        public static final String roadConditionBroadcast = "road_condition_broadcast"; // 路况播报

    }

    /**
     * Kept apart from the traffic_report_ values in NaviActions, which cover requesting and
     * confirming a report rather than leaving it.
     */
    public static class TrafficReportActions {

        public static final String trafficReportExit = "traffic_report_exit";// 退出上报
    }

    public static class SugActions {

        public static final String sugFuncStart = "sug_func_start";
        public static final String sugExaFuncStart = "sug_exa_func_start";
        public static final String recFuncStart = "rec_func_star";
    }

    public static class PopupActions {

        public static final String chatBroadcast = "chat_broadcast"; // 聊天播报
        public static final String brightChange = "bright_change"; // 亮度变化

        public static final String mapScaleChange = "map_scale_change"; // 地图比例尺修改

        public static final String televiChange = "televi_change";
        public static final String volumeChange = "volume_change"; // 音量变化
        public static final String mapThemeChange = "map_theme_change"; // 地图主题变化

        /**
         * These fields are named in the same underscore form as their values, unlike the rest of
         * the file.
         */
        public static final String pop_opt_confirm = "pop_opt_confirm"; // 确认返回指令
        public static final String pop_opt_cancel = "pop_opt_cancel"; // 取消返回指令
        public static final String exception = "exception"; // 异常返回指令

        /**
         * A more specific form of the exception reply, used when the network is down.
         */
        public static final String exceptionNetUnavailable = "exception_net_unavailable"; //断网处理

        public static final String ignore = "ignore"; // 忽略返回指令
        public static final String shutdown = "shutdown"; // 关闭返回指令

        public static final String showNaviLine = "show_navi_line";//显示绘制线路
    }
}
