/*
 * Decides whether a longitude/latitude point lies inside the service area. The static block builds
 * one five-vertex polygon of (longitude, latitude) pairs. isInServiceArea combines the
 * default-area check, which always returns false, with an upward ray-casting test against that
 * polygon. The two parameter helpers return true for global requests, test currentAddress when one
 * is present, and return false otherwise, including for null.
 */
package com.sdk.poibase;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 外部服务区相关
 */
public class ServiceArea {

    // 多边形点
    private static List<Pair<Double, Double>> polygonPoints = new ArrayList<>();

    // 多边形数组
    private static List<List<Pair<Double, Double>>> polygons = new ArrayList<>();

    static {
        // Pairs are (longitude, latitude): first is compared with lng and second with lat.
        polygonPoints.add(new Pair<>(140.52269, 45.644768));
        polygonPoints.add(new Pair<>(149.179916, 45.644768));
        polygonPoints.add(new Pair<>(144.785385, 35.817813));
        polygonPoints.add(new Pair<>(130.634995, 29.343875));
        polygonPoints.add(new Pair<>(127.470932, 32.7688));
        polygons.add(polygonPoints);
    }

    /**
     * In the default service area or inside one of the polygons.
     */
    public static boolean isInServiceArea(double lng, double lat) {
        // isInDefaultServiceArea returns false, so the result rests on the polygon test alone.
        if (isInDefaultServiceArea(lng, lat) || isPointInPolygon(lng, lat, polygons)) {
            return true;
        }

        return false;
    }

    public static boolean isAddressInServiceArea(AddressParam param) {
        if (param == null) {
            return false;
        }

        // 全球请求不受服务区限制
        if (param.isGlobalRequest) {
            return true;
        }

        if (param.currentAddress != null) {
            return isInServiceArea(param.currentAddress.lng, param.currentAddress.lat);
        }

        return false;
    }

    public static boolean isCommonInServiceArea(CommonParam param) {
        if (param == null) {
            return false;
        }

        if (param.isGlobalRequest) {
            return true;
        }

        if (param.currentAddress != null) {
            return isInServiceArea(param.currentAddress.lng, param.currentAddress.lat);
        }
        return false;
    }

    /**
     * 判断点是否在多边形内
     */
    private static boolean isPointInPolygon(double x, double y, List<List<Pair<Double, Double>>> polygons) {
        // Crossings go into a set, so where two edges meet at a shared vertex the same crossing
        // point is counted once.
        Set<Pair<Double, Double>> points = new HashSet<>();
        for (List<Pair<Double, Double>> polygon : polygons) {
            int N = polygon.size();
            for (int i = 0; i < N; i++) {
                int p1index = i;
                // The last vertex links back to the first, closing the polygon.
                int p2index = i == N - 1 ? 0 : i + 1;
                double p1x = polygon.get(p1index).first;
                double p2x = polygon.get(p2index).first;
                double p1y = polygon.get(p1index).second;
                double p2y = polygon.get(p2index).second;

                // Edges lying wholly at or below the point cannot cross the upward ray.
                if (y >= p1y && y >= p2y) {
                    continue;
                }
                // The product is negative only when x lies outside the edge's longitude span.
                if ((x - p1x) * (p2x - x) < 0) {
                    continue;
                }
                // Near-vertical edges are skipped, which also avoids dividing by almost zero
                // below.
                if (Math.abs(p2x - p1x) < 1e-7f) {
                    continue;
                }
                // Linear interpolation gives the edge's latitude at x. For point (145, 40), the
                // top edge gives 45.644768, above the point, and the next edge gives about 36.3,
                // below it. That is one crossing, so the point is inside.
                double crossY = (p2y * (x - p1x) + p1y * (p2x - x)) / (p2x - p1x);
                if (crossY > y) {
                    if ((p2y - crossY) * (crossY - p1y) >= 0) {
                        Pair<Double, Double> pair = new Pair<>(x, crossY);
                        points.add(pair);
                    }
                }
            }
        }

        // An odd number of crossings above the point means it is inside. Zero or two mean outside.
        if (points.size() % 2 == 1) {
            return true;
        }
        return false;
    }

    /**
     * 默认的服务区
     *
     * @param lng 经度
     * @param lat 纬度
     * @return 始终为 false
     */
    public static boolean isInDefaultServiceArea(double lng, double lat) {
        return false;
    }
}
