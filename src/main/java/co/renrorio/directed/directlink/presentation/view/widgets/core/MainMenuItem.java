/*
 * Compound menu entry that inflates a title and subtitle layout into itself and fills both texts
 * from XML attributes. The constructor sets orientation from the device orientation, reads the
 * styled attributes into a Styling holder, inflates, binds the child views with ButterKnife and
 * then applies the texts. The bind must come before the style calls because they use the bound
 * fields. Setters can later replace either text, and setEnabled passes the state on to both texts.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlera.android.directlink.retrax.R;

public class MainMenuItem extends LinearLayout {

    private View view;

    @BindView(co.renrorio.directed.directlink.presentation.R.id.main_menu_item_subtitle)
    TextView mSubtitle;

    @BindView(co.renrorio.directed.directlink.presentation.R.id.main_menu_item_title)
    TextView mTitle;

    @BindView(R.id.mainMenuItemContainer)
    LinearLayout mMainMenuItemContainer;

    @BindView(co.renrorio.directed.directlink.presentation.R.id.mainMenuItemInnerContainer)
    LinearLayout mMainMenuItemInnerContainer;

    public MainMenuItem(Context context) {
        this(context, null);
    }

    public MainMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);

        // Orientation is chosen once, at construction: vertical in portrait, horizontal for any
        // other orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setOrientation(LinearLayout.VERTICAL);
        } else {
            setOrientation(LinearLayout.HORIZONTAL);
        }

        Styling styling = fetchStyling(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached to this view, so inflate returns this view itself and the bind below searches
        // its own hierarchy.
        view = inflater.inflate(co.renrorio.directed.directlink.presentation.R.layout.view_main_menu_item, this, true);

        ButterKnife.bind(this, view);
        styleTitle(mTitle, styling);
        styleSubtitle(mSubtitle, styling);
    }

    private Styling fetchStyling(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                co.renrorio.directed.directlink.presentation.R.styleable.MainMenuItemOptions, 0, 0);
        Styling styling = new Styling();
        // Indices are positions in the MainMenuItemOptions styleable: 1 holds the title, 0 the
        // subtitle. getString yields null for an attribute that is not set, which replaces the
        // empty default.
        styling.mTitleText = attributes.getString(1);
        styling.mSubtitleText = attributes.getString(0);
        attributes.recycle();
        return styling;
    }

    private void styleTitle(TextView title, Styling styling) {
        title.setText(styling.mTitleText);
    }

    private void styleSubtitle(TextView subtitle, Styling styling) {
        subtitle.setText(styling.mSubtitleText);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The texts are enabled or disabled together with the item. They are not null-checked, so
        // this relies on the bind having found both.
        mTitle.setEnabled(enabled);
        mSubtitle.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void setSubtitle(int resId) {
        mSubtitle.setText(resId);
    }

    public void setSubtitle(String subtitle) {
        mSubtitle.setText(subtitle);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public TextView getSubTitleTextView() {
        return mSubtitle;
    }

    public LinearLayout getMainMenuItemInnerContainer() {
        return mMainMenuItemInnerContainer;
    }

    private static class Styling {
        public String mTitleText = "";
        public String mSubtitleText = "";
    }
}
