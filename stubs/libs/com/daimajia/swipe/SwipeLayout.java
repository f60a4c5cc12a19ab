// Stand-in for com.daimajia.swipe:library (SwipeLayout), which Maven Central does not serve: a
// FrameLayout whose last child (the surface) slides sideways to uncover a bottom view. Bottom
// views are the other children, at the edge their layout_gravity names (right when none), or the
// views given to addDrag. Layouts may set show_mode (0 lay_down, 1 pull_out) and clickToClose.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {
    /**
     * Only the horizontal edges exist here, while SwipeLayout can also drag from Top and Bottom.
     */
    public enum DragEdge { Left, Right }

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    /** Told as the surface moves. */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final Map<DragEdge, View> mDrags = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private ShowMode mShowMode = ShowMode.PullOut;
    private DragEdge mEdge = DragEdge.Right;
    private boolean mSwipeEnabled = true;
    private boolean mClickToClose;
    private float mOffset;
    private float mDownX;
    private float mDownY;
    private float mDownOffset;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("show_mode".equals(attrs.getAttributeName(i))) {
                mShowMode = attrs.getAttributeIntValue(i, 1) == 0 ? ShowMode.LayDown : ShowMode.PullOut;
            } else if ("clickToClose".equals(attrs.getAttributeName(i))) {
                mClickToClose = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    public void addDrag(DragEdge edge, View child) {
        mDrags.put(edge, child);
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        requestLayout();
    }

    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public void setClickToClose(boolean clickToClose) {
        mClickToClose = clickToClose;
    }

    public Status getOpenStatus() {
        View bottom = mDrags.get(mEdge);
        if (mOffset == 0 || bottom == null) {
            return Status.Close;
        }
        return Math.abs(mOffset) >= bottom.getWidth() ? Status.Open : Status.Middle;
    }

    /**
     * The surface jumps shut at once here, while SwipeLayout's close() slides it closed with an
     * animation.
     */
    public void close() {
        setOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            if (!mDrags.containsValue(child)) {
                int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
                        getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
                DragEdge edge = gravity == Gravity.LEFT ? DragEdge.Left : DragEdge.Right;
                if (!mDrags.containsKey(edge)) {
                    mDrags.put(edge, child);
                }
            }
        }
        for (Map.Entry<DragEdge, View> drag : mDrags.entrySet()) {
            View child = drag.getValue();
            if (child.getParent() == this) {
                int x = drag.getKey() == DragEdge.Left ? 0 : getWidth() - child.getMeasuredWidth();
                child.layout(x, child.getTop(), x + child.getMeasuredWidth(), child.getBottom());
            }
        }
        setOffset(mOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev, false) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean mine = handleTouch(ev, true);
        if (mine && ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            // A drag or a click-to-close is no click on this view.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev) || mine;
    }

    /** Follows a horizontal drag; returns whether this layout takes the touch. */
    private boolean handleTouch(MotionEvent ev, boolean own) {
        if (!mSwipeEnabled || getChildCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownOffset = mOffset;
                mDragging = false;
                return own;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    if (mDownOffset == 0) {
                        mEdge = dx < 0 ? DragEdge.Right : DragEdge.Left;
                    }
                    mDragging = usable(mDrags.get(mEdge));
                    if (mDragging) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    float width = mDrags.get(mEdge).getWidth();
                    float offset = mDownOffset + dx;
                    setOffset(mEdge == DragEdge.Right ? Math.max(-width, Math.min(0, offset))
                            : Math.max(0, Math.min(width, offset)));
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    for (SwipeListener listener : new ArrayList<>(mListeners)) {
                        // Both velocities are always 0 here, while SwipeLayout passes the velocity
                        // the drag measured at release.
                        listener.onHandRelease(this, 0, 0);
                    }
                    float width = mDrags.get(mEdge).getWidth();
                    // The surface snaps open or shut here with no animation, unlike SwipeLayout,
                    // which settles it smoothly to the chosen side.
                    setOffset(Math.abs(mOffset) > width / 2 ? (mEdge == DragEdge.Right ? -width : width) : 0);
                    return true;
                }
                if (mClickToClose && getOpenStatus() == Status.Open
                        && ev.getActionMasked() == MotionEvent.ACTION_UP && onSurface(ev.getX())) {
                    close();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private boolean usable(View bottom) {
        return bottom != null && bottom.getParent() == this && bottom.getWidth() > 0;
    }

    private boolean onSurface(float x) {
        View surface = getChildAt(getChildCount() - 1);
        return x >= surface.getLeft() + mOffset && x < surface.getRight() + mOffset;
    }

    private void setOffset(float offset) {
        Status before = getOpenStatus();
        mOffset = offset;
        if (getChildCount() > 0) {
            getChildAt(getChildCount() - 1).setTranslationX(offset);
        }
        for (Map.Entry<DragEdge, View> drag : mDrags.entrySet()) {
            View bottom = drag.getValue();
            if (bottom.getParent() != this) {
                continue;
            }
            boolean shown = drag.getKey() == mEdge && offset != 0;
            bottom.setVisibility(shown ? VISIBLE : INVISIBLE);
            float hidden = drag.getKey() == DragEdge.Right ? bottom.getWidth() : -bottom.getWidth();
            bottom.setTranslationX(mShowMode == ShowMode.PullOut ? hidden + offset : 0);
        }
        Status after = getOpenStatus();
        if (before == after && offset == 0) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(mListeners)) {
            if (before == Status.Close && after != Status.Close) {
                listener.onStartOpen(this);
            }
            if (before == Status.Open && after != Status.Open) {
                listener.onStartClose(this);
            }
            listener.onUpdate(this, (int) offset, 0);
            if (after == Status.Open && before != Status.Open) {
                listener.onOpen(this);
            }
            if (after == Status.Close && before != Status.Close) {
                listener.onClose(this);
            }
        }
    }
}
