/*
 * Serializable type with no fields, carrying no data beyond its type.
 */
package com.valdatro.xibaojing.ui.model.plan.consume;

import java.io.Serializable;

public class ConsumeItemEntity implements Serializable {
}
