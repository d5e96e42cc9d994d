/*
 * A row container that slides its first child left to reveal its second child, which sits just
 * past the first child's right edge. ViewDragHelper, driven by SwipeDragCallback, does the
 * sliding. dispatchTouchEvent drops a down that comes within 500 ms of the previous one, uses the
 * first move past the slop to decide whether the gesture is horizontal, and feeds the drag helper
 * only when it is. onInterceptTouchEvent lets a SwipeCondition claim a down and leaves short,
 * nearly still taps to the children. open and close animate both children and report the new state
 * to a SwipeListener, and computeScroll keeps the settle animation running.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.winner.navigation.StringUtils;

public class HorizontalSwipeView extends ViewGroup {
    private String tag = "MySwipeView";
    private ViewDragHelper dragHelper;
    View frontView = null;
    View backView = null;
    /**
     * How far, in pixels (0.6 dp), the finger must move from the down point before the
     * horizontal-or-vertical decision is made.
     */
    private final float touchSlop = StringUtils.dpToPx(0.6f);
    private float downX;
    private float downY;
    private boolean intercepting;
    private boolean horizontalSwipe;
    /**
     * True from a down until the first move past touchSlop; only that move decides
     * horizontalSwipe.
     */
    private boolean checkPending;
    float lastX = 0;
    float lastY = 0;
    int backWidth = 0;
    /**
     * totalDx and totalDy add up absolute per-move distances since the down, so back-and-forth
     * jitter counts too; onInterceptTouchEvent compares them with tapSlop to spot a tap.
     */
    float totalDx = 0;
    float totalDy = 0;
    private final float tapSlop = StringUtils.dpToPx(3f);
    boolean opened;
    private final int animDuration = 500;
    /**
     * Time of the previous down, whether it was accepted or dropped, compared with doubleTapWindow
     * in dispatchTouchEvent.
     */
    private volatile long lastTapTime;
    private final long doubleTapWindow = 500;

    private SwipeListener listener;
    private SwipeCondition interceptor;
    /**
     * Set when the interceptor claimed the down; while it is set, the rest of that gesture is kept
     * from the drag helper.
     */
    private boolean interceptedByCallback;

    /**
     * The front child's layout-param height, read in onFinishInflate; onMeasure forces it as the
     * exact height of both children.
     */
    private int frontHeight = 0;

    public HorizontalSwipeView(Context context) {
        this(context, null);
    }

    public HorizontalSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
    }

    public void setInterceptor(
            SwipeCondition interceptor) {
        this.interceptor = interceptor;
    }

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * opened is set and reported before the slide starts. The front moves to -backWidth and the
     * back to frontWidth - backWidth: with a 1080 px front and a 200 px back, the front goes to
     * -200 and the back to 880, so the back ends flush with the right edge.
     */
    public void open() {
        opened = true;
        if (null != listener) {
            listener.onSwipeChanged(this, opened);
        }
        int frontWidth = frontView.getMeasuredWidth();
        int frontHeight = frontView.getMeasuredHeight();
        int backHeight = backView.getMeasuredHeight();
        dragHelper.smoothSlideViewTo(frontView, -backWidth, 0);
        dragHelper.smoothSlideViewTo(backView, frontWidth - backWidth, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Reverses open: the front returns to x 0 and the back goes back to just past the front's
     * right edge.
     */
    public void close() {
        opened = false;
        if (null != listener) {
            listener.onSwipeChanged(this, opened);
        }
        dragHelper.smoothSlideViewTo(frontView, 0, 0);
        dragHelper.smoothSlideViewTo(backView, frontView.getMeasuredWidth(), 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Called while drawing; it keeps requesting animation frames for as long as the drag helper is
     * still settling a slide.
     */
    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A down within 500 ms of the previous down is swallowed, so it reaches neither the
        // children nor the drag helper. The time is still updated, so a rapid series of taps keeps
        // being dropped.
        if (action == MotionEvent.ACTION_DOWN) {
            long curTime = System.currentTimeMillis();
            if (Math.abs(curTime - lastTapTime) < doubleTapWindow) {
                lastTapTime = curTime;
                return true;
            }
            // 记录此次down的时间
            lastTapTime = curTime;
        }

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            interceptedByCallback = false;
            intercepting = false;
            horizontalSwipe = false;
            // 第一次move时如果是水平移动的距离大于竖直移动的才认为是水平移动
            checkPending = true;
            downX = ev.getX();
            downY = ev.getY();
            lastX = ev.getX();
            lastY = ev.getY();
            totalDx = 0;
            totalDy = 0;
            // Parent interception is blocked until the direction is known; it is allowed again at
            // the first decided move that is not horizontal.
            getParent().requestDisallowInterceptTouchEvent(true);
            break;
        case MotionEvent.ACTION_MOVE:
            float dx = Math.abs(ev.getX() - lastX);
            float dy = Math.abs(ev.getY() - lastY);
            totalDx += dx;
            totalDy += dy;
            lastX = ev.getX();
            lastY = ev.getY();
            // Until the finger leaves the slop distance around the down point, moves only add to
            // the totals.
            if (checkPending
                    && !StringUtils.isMoveOverSlop(ev, downX, downY, touchSlop)) {
                break;
            }
            if (checkPending) {
                // Direction uses the net displacement from the down: dx 12 and dy -5 counts as
                // horizontal, while equal magnitudes count as vertical.
                dx = ev.getX() - downX;
                dy = ev.getY() - downY;
                if (Math.abs(dx) > Math.abs(dy)) {
                    horizontalSwipe = true;
                }
            }
            if (horizontalSwipe) {
                intercepting = true;
            }
            // For a non-horizontal gesture, the parent (for example a vertically scrolling list)
            // may take over the rest of the gesture.
            if (!intercepting) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            checkPending = false;
            break;
        }

        // The drag helper always sees the down so it can track a later drag. Later events reach it
        // only while intercepting, when the interceptor did not claim the gesture, and when the
        // row is closed or the move is horizontal.
        if (action == MotionEvent.ACTION_DOWN
                || (!interceptedByCallback && intercepting && (!opened || horizontalSwipe))) {
            dragHelper.processTouchEvent(ev);
        }
        // Children still get every event through the normal dispatch, whether or not the drag
        // helper saw it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Depends on child order: child 0 is the sliding front and child 1 is the revealed back.
        frontView = getChildAt(0);
        backView = getChildAt(1);
        frontHeight = frontView.getLayoutParams().height;
    }

    /**
     * On a down, a closed row whose interceptor returns true takes the gesture from its children;
     * an open row sets intercepting but still passes the down through. On up or cancel, the event
     * is taken unless it was a tap, meaning under 500 ms and under tapSlop on both axes, so taps
     * still click the children. Moves are never intercepted here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = true;
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            if (!opened && null != interceptor && interceptor.canSwipe(this)) {
                intercepting = true;
                interceptedByCallback = true;
                break;
            }
            if (opened) {
                intercepting = true;
            }
            intercept = false;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if ((ev.getEventTime() - ev.getDownTime()) < 500
                    && totalDx < tapSlop && totalDy < tapSlop) {
                intercept = false;
            }
            break;
        default:
            intercept = false;
            break;
        }
        return intercept;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // After a size change both children go back to the closed position; otherwise their
        // current left and right are kept, so a layout pass doesn't undo a drag or an open row.
        if (changed) {
            frontView.layout(0, 0, frontView.getMeasuredWidth(),
                    frontView.getMeasuredHeight());
            backView.layout(frontView.getMeasuredWidth(),
                    0,
                    frontView.getMeasuredWidth() + backWidth,
                    backView.getMeasuredHeight());
        } else {
            frontView.layout(frontView.getLeft(), 0, frontView.getRight(),
                    frontView.getMeasuredHeight());
            backView.layout(backView.getLeft(), 0, backView.getRight(),
                    backView.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both children get the incoming width spec and exactly frontHeight, and this view
        // measures itself with that same height, so the row is as tall as the front's layout
        // param.
        int heightMode = MeasureSpec.makeMeasureSpec(frontHeight,
                MeasureSpec.EXACTLY);
        frontView.measure(widthMeasureSpec, heightMode);
        backView.measure(widthMeasureSpec, heightMode);
        backWidth = backView.getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMode);
    }

    /**
     * Consumes every event, so a gesture that no child handled stays with this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return true;
    }
}
