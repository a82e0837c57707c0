// Stand-in for MPAndroidChart 3.0.0 (no registry serves it): the chart's description text (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
