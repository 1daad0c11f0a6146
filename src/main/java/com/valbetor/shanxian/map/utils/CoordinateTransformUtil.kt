/*
 * Turns GCJ-02 into BD-09 by nudging the point's polar radius and angle, then adding fixed
 * offsets.
 */
package com.valbetor.shanxian.map.utils

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标系转换: 火星坐标 (GCJ-02, 腾讯/高德) 转百度坐标 (BD-09)
 */
object CoordinateTransformUtil {

    private const val X_PI = Math.PI * 3000.0 / 180.0

    /**
     * @return [经度, 纬度] (BD-09)
     */
    fun gcj02toBd09(lng: Double, lat: Double): DoubleArray {
        // Worked case: lng=0, lat=0 gives z=0 and theta≈0.000003, so the result is about (0.0065,
        // 0.006).
        val z = sqrt(lng * lng + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lng) + 0.000003 * cos(lng * X_PI)
        return doubleArrayOf(z * cos(theta) + 0.0065, z * sin(theta) + 0.006)
    }
}
