// Stand-in for io.github.douglasjunior:android-simple-tooltip (SimpleTooltip), which Maven
// Central does not serve: a popup with a text and an arrow pointing at its anchor, above it
// (Gravity.TOP) or below it, closed by a touch outside. It has no overlay and no animation.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    private final PopupWindow mPopup;
    private final View mAnchor;
    private final boolean mAbove;

    private SimpleTooltip(Builder builder) {
        Context context = builder.context;
        mAnchor = builder.anchorView;
        // Any gravity but Gravity.TOP puts the tooltip below the anchor here, while SimpleTooltip
        // can also place it at the start, end, left or right.
        mAbove = builder.gravity == Gravity.TOP;
        TextView text = builder.contentView != null ? builder.contentView : new TextView(context);
        text.setText(builder.text);
        int size = (int) (12 * context.getResources().getDisplayMetrics().density);
        Path path = new Path();
        path.moveTo(0, mAbove ? 0 : size);
        path.lineTo(size, mAbove ? 0 : size);
        path.lineTo(size / 2f, mAbove ? size : 0);
        path.close();
        ShapeDrawable triangle = new ShapeDrawable(new PathShape(path, size, size));
        triangle.getPaint().setColor(builder.arrowColor);
        View arrow = new View(context);
        arrow.setBackground(triangle);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(text);
        content.addView(arrow, mAbove ? 1 : 0, new LinearLayout.LayoutParams(size, size));
        mPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setOutsideTouchable(true);
    }

    public void show() {
        View content = mPopup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (mAnchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = mAbove ? -(mAnchor.getHeight() + content.getMeasuredHeight()) : 0;
        mPopup.showAsDropDown(mAnchor, x, y);
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private TextView contentView;
        private CharSequence text;
        private int arrowColor;
        private int gravity = Gravity.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder contentView(TextView contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Tooltips here are never animated. */
        public Builder animated(boolean animated) {
            return this;
        }

        /** Tooltips here have no overlay, so it is always transparent. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
