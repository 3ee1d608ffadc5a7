// Stand-in for MPAndroidChart 3.x (plain renderer): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * 图例。替身不画图例。
 */
public class Legend extends ComponentBase {
}
