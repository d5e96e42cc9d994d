/*
 * A TextView badge with bold white text that places itself over a target view. Given a plain
 * target, it wraps that target in a new FrameLayout in the same parent slot and adds itself on
 * top. Given a TabWidget, it adds a FrameLayout inside the chosen tab instead. It starts hidden.
 * showBadge lazily gives it a rounded background and positions it by gravityMode inside that
 * FrameLayout; hide runs the same setup and then sets it GONE. isShown reports the visible flag
 * these methods keep.
 */
package com.wellebex.winner.userinfo.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView {
    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");

    public BadgeView(Context context) {
        // Constructors without a target reach init with a null target, so the badge only hides
        // itself and is not placed in any layout.
        this(context, (AttributeSet) null, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int tabIndex) {
        super(context, attrs, defStyle);
        init(context, target, tabIndex);
    }

    private Context context;
    private View target;
    private int badgeColor;
    private int marginX, marginY;
    private int gravityMode;
    private ShapeDrawable background;
    /**
     * These are static, so every init call replaces the instances shared by all badges.
     */
    private static Animation fadeInAnimation;
    private static Animation fadeOutAnimation;
    private boolean visible;
    private int targetIndex;

    /**
     * Converts density-independent pixels to pixels and truncates the result: at density 2.0, 5
     * dip gives 10 px.
     */
    private int dipToPx(int dip) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
        return (int) px;
    }

    public BadgeView(Context context, View target) {
        this(context, null, android.R.attr.textViewStyle, target, 0);
    }

    public BadgeView(Context context, TabWidget target, int index) {
        this(context, null, android.R.attr.textViewStyle, target, index);
    }

    private void init(Context context, View target, int index) {
        this.context = context;
        this.target = target;
        this.targetIndex = index;
        // The default mode 2 means top-right in applyLayoutParams.
        gravityMode = 2;
        marginX = marginY = dipToPx(5);
        badgeColor = DEFAULT_BADGE_COLOR;
        setTypeface(Typeface.DEFAULT_BOLD);
        int paddingPixels = dipToPx(5);
        setPadding(paddingPixels, 0, paddingPixels, 0);
        setTextColor(Color.WHITE);
        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(200);
        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setDuration(200);
        visible = false;
        // With a target, the badge is added GONE inside the wrapper. Without one, it still gets
        // its background and layout params through hide.
        if (this.target != null) {
            attachToView(this.target);
        } else {
            hide();
        }
    }

    /**
     * A non-TabWidget target must already sit in a ViewGroup parent, because its index and layout
     * params are taken from that parent.
     */
    private void attachToView(View target) {
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        ViewParent parent = target.getParent();
        FrameLayout container = new FrameLayout(context);

        if (target instanceof TabWidget) {
            // For a TabWidget, the badge goes into a full-size FrameLayout appended to the tab at
            // targetIndex, which must be a ViewGroup; the TabWidget itself stays where it is.
            this.target = ((TabWidget) target).getChildTabViewAt(targetIndex);
            ((ViewGroup) this.target).addView(container,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.setVisibility(View.GONE);
            container.addView(this);
        } else {
            ViewGroup group = (ViewGroup) parent;
            // Reusing the index and the original layout params makes the wrapper take the target's
            // exact slot and size in the parent; the target is then moved into the wrapper.
            int index = group.indexOfChild(target);

            // replace the parent of target view
            group.removeView(target);
            group.addView(container, index, layoutParams);
            container.addView(target);

            // Added after the target so it draws above it.
            this.setVisibility(View.GONE);
            container.addView(this);
            group.invalidate();
        }

    }

    /**
     * Sets a background only when none is present, so a background set by a caller is kept; the
     * generated drawable is cached in the background field.
     */
    private void showBadge(boolean animation, Animation animationType) {
        if (getBackground() == null) {
            if (background == null) {
                background = createBackground();
            }
            setBackgroundDrawable(background);
        }
        // Layout params are rebuilt on every call from gravityMode and the margins.
        applyLayoutParams();
        if (animation)
            this.startAnimation(animationType);
        this.setVisibility(View.VISIBLE);

        visible = true;
    }

    /**
     * All eight radii are 10 dip, which gives rounded corners in badgeColor; with no inner shape
     * the fill is solid.
     */
    private ShapeDrawable createBackground() {
        final int radius = dipToPx(10);
        float[] outerRadius = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRect = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable bg = new ShapeDrawable(roundRect);
        bg.getPaint().setColor(badgeColor);
        return bg;
    }

    private void applyLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // gravityMode: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, 5 center
        switch (gravityMode) {
            case 1:
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                layoutParams.setMargins(marginX, marginY, 0, 0);
                break;

            case 2:
                layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                layoutParams.setMargins(0, marginY, marginX, 0);
                break;

            case 3:
                layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                layoutParams.setMargins(marginX, 0, 0, marginY);
                break;

            case 4:
                layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                layoutParams.setMargins(0, 0, marginX, marginY);
                break;

            case 5:
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.setMargins(0, 0, 0, 0);
                break;

            default:
                break;
        }

        this.setLayoutParams(layoutParams);
    }

    public void hide() {
        // showBadge gives the badge its background; the badge then stays hidden.
        showBadge(false, null);
        this.setVisibility(View.GONE);
        visible = false;
    }

    /**
     * Overrides the View method, so callers get the badge's own flag rather than whether it and
     * its ancestors are on screen.
     */
    @Override
    public boolean isShown() {
        return this.visible;
    }
}
