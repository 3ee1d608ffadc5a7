// Stand-in for MPAndroidChart 3.x (plain renderer): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * 图表描述文字。替身不画描述。
 */
public class Description extends ComponentBase {
}
