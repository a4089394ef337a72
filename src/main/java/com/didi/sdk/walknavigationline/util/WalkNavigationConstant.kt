/*
 * Shared constants for walking-route requests: a relative request path and its host, minimum and
 * maximum coordinate distances, and three entrance tags.
 */
package com.didi.sdk.walknavigationline.util

class WalkNavigationConstant {
    companion object {

        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"
        const val HOST = "https://api.map.example/"
        //最远传的坐标距离
        const val DISTANCE_MAX = 400
        //最近传的坐标距离
        const val DISTANCE_MIN = 20

        const val WAIT_PICK_ENTRANCE = "wait_pick"
        const val ON_TRIP_ENTRANCE = "on_trip"
        const val ORDER_END_ENTRANCE = "order_end"
    }
}
