/*
 * Interface exposing an id string and a name string, both through getters.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

public interface ManageScopeProxyBean {
    String getProxyId();
    String getProxyName();
}
