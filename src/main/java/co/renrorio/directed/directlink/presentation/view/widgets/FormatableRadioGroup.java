/*
 * Makes RadioButtons anywhere below a TableLayout mutually exclusive, not only its direct
 * children. Each addView override walks the added subtree and gives every RadioButton in it one
 * shared click listener. That listener unchecks the previously active button and checks the
 * clicked one. The first touches dispatched to the group search the whole hierarchy for an already
 * checked button and hand it to the listener, so a button checked in advance is unchecked by the
 * next click. getCheckedRadioButtonId reads the listener's record of the active button.
 */
package co.renrorio.directed.directlink.presentation.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A radio group based on TableLayout that is not limited to having only RadioButtons as the group's children:
 * RadioButtons anywhere in its view hierarchy are checked exclusively.
 */

public class FormatableRadioGroup extends TableLayout {
    private RadioButton mActiveRadioButton;
    /**
     * Built while mActiveRadioButton is still null, so the listener starts with no active button;
     * dispatchTouchEvent supplies it later.
     */
    private FormatableRadioGroupOnClickListener mOnClickListener =
            new FormatableRadioGroupOnClickListener(mActiveRadioButton);

    public FormatableRadioGroup(Context context) {
        super(context);
    }

    public FormatableRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The search runs on each touch until a checked button is found. After that this field
        // stays fixed, and the listener's own field follows later clicks.
        if (mActiveRadioButton == null) {
            mActiveRadioButton = getActiveRadioButton(this);
            mOnClickListener.setActiveRadioButton(mActiveRadioButton);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    private RadioButton getActiveRadioButton(View root) {
        if (root == null) {
            return null;
        }

        // Depth-first search with an explicit stack. Children are pushed in index order and popped
        // in reverse, so if several buttons are checked, the one returned is the first reached in
        // that order. Returns null when none is checked.
        Deque<View> dfs = new ArrayDeque<>();
        dfs.push(root);

        while (!dfs.isEmpty()) {
            View current = dfs.pop();

            if (current instanceof ViewGroup) {

                ViewGroup vg = (ViewGroup) current;
                int childCount = vg.getChildCount();

                for (int i=0; i<childCount; i++) {
                    dfs.push(vg.getChildAt(i));
                }

            } else if (current instanceof RadioButton) {
                RadioButton rb = (RadioButton) current;
                if (rb.isChecked()) {
                    return rb;
                }
            }
        }
        return null;
    }

    public int getCheckedRadioButtonId() {
        // The click listener tracks the button checked most recently
        RadioButton active = mOnClickListener.mActiveRadioButton;
        // Returns -1 when no button is recorded. That includes any time before the first touch,
        // even if a button is checked in the layout.
        return (active == null) ? -1 : active.getId();
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        setChildrenOnClickListener(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setChildrenOnClickListener(child);
    }

    /**
     * Covers only the views in the subtree at the moment it is added, and replaces any click
     * listener those RadioButtons already had.
     */
    private void setChildrenOnClickListener(View root) {

        if (root == null) {
            return;
        }

        Deque<View> dfs = new ArrayDeque<>();
        dfs.push(root);

        while (!dfs.isEmpty()) {
            View current = dfs.pop();

            if (current instanceof ViewGroup) {

                ViewGroup vg = (ViewGroup) current;
                int childCount = vg.getChildCount();

                for (int i=0; i<childCount; i++) {
                    dfs.push(vg.getChildAt(i));
                }

            } else if (current instanceof RadioButton) {
                current.setOnClickListener(mOnClickListener);
            }
        }
    }

    private static class FormatableRadioGroupOnClickListener implements View.OnClickListener {
        private  RadioButton mActiveRadioButton;

        FormatableRadioGroupOnClickListener(RadioButton activeRadioButton) {
            mActiveRadioButton = activeRadioButton;
        }

        public void setActiveRadioButton(RadioButton radioButton) {
            mActiveRadioButton = radioButton;
        }

        @Override
        public void onClick(View clicked) {
            RadioButton rb = (RadioButton) clicked;
            // Example: with A active, clicking B unchecks A, checks B and records B. Clicking the
            // active button again unchecks and then rechecks it, so it stays checked.
            if (mActiveRadioButton != null) {
                mActiveRadioButton.setChecked(false);
            }
            rb.setChecked(true);
            mActiveRadioButton = rb;
        }
    }
}
