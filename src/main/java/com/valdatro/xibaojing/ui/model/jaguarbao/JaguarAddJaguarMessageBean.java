/*
 * Serializable type with no fields, carrying no data beyond its type.
 */
package com.valdatro.xibaojing.ui.model.jaguarbao;

import java.io.Serializable;

public class JaguarAddJaguarMessageBean implements Serializable {
}
