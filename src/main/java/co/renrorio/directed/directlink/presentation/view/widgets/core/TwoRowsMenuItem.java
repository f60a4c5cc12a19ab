/*
 * The text of both rows starts from the TwoRowsMenuItemOptions XML attributes. The constructor
 * reads those attributes, inflates the layout into itself, binds both TextViews and sets their
 * text. Afterwards callers can change the first row with setText or reach either row through the
 * getters.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

/**
 * Menu item displaying two rows of text instead of only one.
 */
public class TwoRowsMenuItem extends LinearLayout {

    @BindView(R.id.menu_item_text)
    TextView mFirstRowText;

    @BindView(R.id.menu_item2_text)
    TextView mSecondRowText;

    public TwoRowsMenuItem(final Context context) {
        this(context, null);
    }

    public TwoRowsMenuItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOrientation(LinearLayout.VERTICAL);

        // Attributes are read before inflation and applied only once the TextViews are bound.
        Styling styling = fetchStyling(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_two_rows_menu_item, this, true);
        ButterKnife.bind(this);

        styleFirstRow(mFirstRowText, styling);
        styleSecondRow(mSecondRowText, styling);
    }

    private Styling fetchStyling(final Context context, final AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.TwoRowsMenuItemOptions,
                0, 0);

        Styling styling = new Styling();

        // getString returns null for an absent attribute, replacing the empty-string default, and
        // TextView then shows an empty row.
        styling.mFirstRowText = attributes.getString(0);
        styling.mSecondRowText = attributes.getString(1);

        attributes.recycle();
        return styling;
    }

    private void styleFirstRow(final TextView firstRow, final Styling styling) {
        firstRow.setText(styling.mFirstRowText);
    }

    private void styleSecondRow(final TextView secondRow, final Styling styling) {
        secondRow.setText(styling.mSecondRowText);
    }

    /**
     * Returns the bound view itself, so callers can restyle it directly; it is null after unbind.
     */
    public TextView getFirstRowTextView() {
        return mFirstRowText;
    }

    public TextView getSecondRowTextView() {
        return mSecondRowText;
    }

    public void setText(String text) {
        mFirstRowText.setText(text);
    }

    /**
     * Disables the first row's text and the container itself; the second row's enabled state is
     * left unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mFirstRowText.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    // Values read from the XML attributes
    private static class Styling {
        public String mFirstRowText = "";
        public String mSecondRowText = "";
    }
}
