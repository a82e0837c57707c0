// Stand-in for NewbieGuide (no registry serves it): written from the project's callers.
package com.app.hubert.guide.model;

import android.view.View;

/** A view left undimmed by the guide, cut out in its shape. */
public class HighLight {

    public enum Shape {
        RECTANGLE, OVAL
    }

    public final View view;
    public final Shape shape;

    HighLight(View view, Shape shape) {
        this.view = view;
        this.shape = shape;
    }
}
