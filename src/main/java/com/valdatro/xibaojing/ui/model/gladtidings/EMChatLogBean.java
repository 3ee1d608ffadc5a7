/*
 * Serializable type with no fields, carrying no data beyond its type.
 */
package com.valdatro.xibaojing.ui.model.gladtidings;

import java.io.Serializable;

public class EMChatLogBean implements Serializable {
}
