/*
 * An empty class with an empty companion object and no members.
 */
package com.valdatro.xibaojing.utils

class ImageUtils {
    companion object
}
