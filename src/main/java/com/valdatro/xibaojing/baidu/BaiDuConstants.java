/*
 * Holds a latitude, longitude and address in process-wide mutable static fields.
 */
package com.valdatro.xibaojing.baidu;

public class BaiDuConstants {
    public static double LATITUDE;
    public static double LONGITUDE;
    public static String ADDRESS="";
}
