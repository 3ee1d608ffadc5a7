/*
 * Declares an empty final class that has no fields or methods.
 */
package com.valdatro.xibaojing.fragment.dynamic;

public final class NewDynamicFragment2$$ExternalSyntheticBackport0 {
}
