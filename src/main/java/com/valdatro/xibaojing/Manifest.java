/*
 * Declares the app's two custom permission names as string constants that code can reference
 * directly.
 */
package com.valdatro.xibaojing;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.valdatro.xibaojing.permission.JPUSH_MESSAGE";
    public static final java.lang.String MIPUSH_RECEIVE="com.valdatro.xibaojing.permission.MIPUSH_RECEIVE";
  }
}
