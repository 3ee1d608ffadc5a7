// Stand-in for MPAndroidChart 3.x (plain renderer): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * X 轴。替身不画坐标轴，值域取自数据。
 */
public class XAxis extends ComponentBase {
}
