/*
 * Built through Builder; show then adds the CustomGuideView views to this overlay and the overlay
 * to the activity's decor view. onDraw paints the dim layer and erases the target's area in the
 * chosen shape. onLayout places the non-absolute guide views around the target, and both methods
 * measure the target through targetRect. hide removes the guide views and detaches the overlay.
 */
package com.elvilix.operate.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A new-user guide over the whole activity: dims the screen, leaves the target view clear (in the chosen shape)
 * and shows each CustomGuideView's view at its absolute gravity or beside the target in its direction.
 */
public class GuideView extends FrameLayout {
    public enum Direction {LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM}

    public enum MyShape {CIRCULAR, ELLIPSE, RECT}

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    /**
     * Must be set before show, because drawing and layout both read its position.
     */
    private View targetView;
    private final List<CustomGuideView> customGuideViews = new ArrayList<>();
    private MyShape shape = MyShape.CIRCULAR;
    private OnClickCallback onClickCallback;
    /**
     * CLEAR mode erases whatever lies under the drawn shape, leaving a hole in the dim layer.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GuideView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; this turns it on.
        setWillNotDraw(false);
        // With a software layer, the cleared pixels become transparent and show the screen
        // underneath instead of black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Taps that no guide view takes land on the overlay. The overlay does not hide itself, so
        // hiding is left to the callback.
        setOnClickListener(v -> {
            if (onClickCallback != null) {
                onClickCallback.onClickedGuideView();
            }
        });
    }

    /**
     * Returns the target's bounds in this view's coordinates by subtracting window positions. A
     * 200×80 target at (100, 300) under an overlay at (0, 0) gives (100, 300, 300, 380).
     */
    private RectF targetRect() {
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        return new RectF(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Semi-transparent black across the whole overlay, drawn before the hole is cut.
        canvas.drawColor(Color.parseColor("#B3000000"));
        RectF rect = targetRect();
        if (shape == MyShape.RECT) {
            canvas.drawRect(rect, clearPaint);
        } else if (shape == MyShape.ELLIPSE) {
            canvas.drawOval(rect, clearPaint);
        } else {
            // The radius is half the longer side, so the 200×80 target gets a circle of radius 100
            // around (200, 340) that reaches past its top and bottom.
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super places the absolute guides by gravity and margins; the loop below then moves the
        // rest with setX and setY.
        super.onLayout(changed, left, top, right, bottom);
        RectF rect = targetRect();
        for (CustomGuideView guide : customGuideViews) {
            if (guide.isAbsolute) {
                continue;
            }
            View v = guide.view;
            float x = rect.left;
            float y = rect.top;
            switch (guide.direction) {
                // LEFT keeps the top edges aligned. A 150-wide guide beside a target at left 100
                // starts at x = -50, partly off screen.
                case LEFT: x = rect.left - v.getWidth(); break;
                case TOP: y = rect.top - v.getHeight(); break;
                case RIGHT: x = rect.right; break;
                case BOTTOM: y = rect.bottom; break;
                case LEFT_TOP: x = rect.left - v.getWidth(); y = rect.top - v.getHeight(); break;
                case LEFT_BOTTOM: x = rect.left - v.getWidth(); y = rect.bottom; break;
                case RIGHT_TOP: x = rect.right; y = rect.top - v.getHeight(); break;
                case RIGHT_BOTTOM: x = rect.right; y = rect.bottom; break;
            }
            // The offsets are added after the direction, so they nudge the guide away from the
            // target's edge.
            v.setX(x + guide.offsetX);
            v.setY(y + guide.offsetY);
        }
    }

    public void show() {
        // The context must be an Activity, and the overlay covers its whole decor view.
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        for (CustomGuideView guide : customGuideViews) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (guide.isAbsolute) {
                params.gravity = guide.position;
                params.leftMargin = guide.offsetX;
                params.topMargin = guide.offsetY;
            }
            // Non-absolute guides get plain wrap_content params here and are put in place later by
            // onLayout.
            addView(guide.view, params);
        }
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        // Removing the guide views lets the same CustomGuideView objects be added again by a later
        // show.
        removeAllViews();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Sets fields directly on one GuideView; build returns that same instance, so later Builder
     * calls still change it.
     */
    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder addCustomGuideView(CustomGuideView customGuideView) {
            guideView.customGuideViews.add(customGuideView);
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
