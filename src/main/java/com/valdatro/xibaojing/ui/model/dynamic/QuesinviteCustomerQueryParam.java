/*
 * Carries two text identifiers as public fields for a customer query.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class QuesinviteCustomerQueryParam implements Serializable {
    public String companyId;// 公司id
    public String userId;// 用户id
}
