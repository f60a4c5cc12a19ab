/*
 * Swipeable row built on SwipeLayout: it inflates its own layout, binds a title and a bottom
 * wrapper, and registers the wrapper as the view revealed by dragging from the left edge in
 * LayDown mode. setText only changes the title.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import com.daimajia.swipe.SwipeLayout;

public class SwipeRow extends SwipeLayout {

    @BindView(R.id.delete_remote_primary)
    LinearLayout mBottomWrapper;

    @BindView(R.id.row_name)
    TextView mTitle;

    /**
     * Delegates with null attributes, so only the layout's own settings apply.
     */
    public SwipeRow(final Context context) {
        this(context, null);
    }

    public SwipeRow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_swipe_row, this, true);
        ButterKnife.bind(this);
        // setupSwipeLayout passes mBottomWrapper to addDrag, so it must run after ButterKnife.bind
        // has set that field.
        setupSwipeLayout();
    }

    private void setupSwipeLayout() {
        setShowMode(ShowMode.LayDown);
        addDrag(DragEdge.Left, mBottomWrapper);
    }

    public void setText(final String text) {
        mTitle.setText(text);
    }
}
