/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package com.valdatro.xibaojing.ui.model.jaguarbao;

public interface NoObfuscateInterface {
}
