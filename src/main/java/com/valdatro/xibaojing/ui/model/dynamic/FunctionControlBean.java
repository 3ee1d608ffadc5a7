/*
 * Holds four feature switches as private nullable Strings, reached only through the accessors.
 * Nothing parses or validates a value.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * Description：功能控制
 */
public class FunctionControlBean implements Serializable {
    //2绑定系统，3自定义
    private String yn_cus_level;
    /**
     * Accessors use camelCase names while the fields keep underscores, so anything mapping by
     * field name sees yn_cus_level, not ynCusLevel.
     */
    public String getYnCusLevel() {
        return yn_cus_level;
    }

    public void setYnCusLevel(String yn_cus_level) {
        this.yn_cus_level = yn_cus_level;
    }

    private String yn_charge_yuce;
    public String getYnChargeYuce() {
        return yn_charge_yuce;
    }

    public void setYnChargeYuce(String yn_charge_yuce) {
        this.yn_charge_yuce = yn_charge_yuce;
    }

    private String yn_come_yuce;
    public String getYnComeYuce() {
        return yn_come_yuce;
    }

    public void setYnComeYuce(String yn_come_yuce) {
        this.yn_come_yuce = yn_come_yuce;
    }

    private String yn_buy_pianhao;
    public String getYnBuyPianhao() {
        return yn_buy_pianhao;
    }

    public void setYnBuyPianhao(String yn_buy_pianhao) {
        this.yn_buy_pianhao = yn_buy_pianhao;
    }

}
