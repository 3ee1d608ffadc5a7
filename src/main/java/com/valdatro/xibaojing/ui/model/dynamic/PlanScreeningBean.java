/*
 * Declares no fields or methods; it is only an empty Serializable type.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class PlanScreeningBean implements Serializable {
}
