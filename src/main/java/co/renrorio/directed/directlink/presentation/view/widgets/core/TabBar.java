/*
 * Tab bar of five radio buttons, each given a click listener by the caller through a navigation
 * setter. The constructor reads the TabBarOptions attributes into a Styling object, inflates and
 * binds the buttons, then sets each button's selected state from that object. setEnabled applies
 * one flag to all five buttons. The navigation setters reject null buttons and listeners through
 * Guava Preconditions.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import com.google.common.base.Preconditions;

public class TabBar extends LinearLayout {

    @BindView(R.id.main_menu_tab_bar_home_button)
    RadioButton mHomeButton;

    @BindView(R.id.main_menu_tab_bar_smartstart_button)
    RadioButton mSmartStartButton;

    @BindView(R.id.main_menu_tab_bar_guides_button)
    RadioButton mGuidesButton;

    @BindView(R.id.main_menu_tab_bar_news_button)
    RadioButton mNewsButton;

    @BindView(R.id.main_menu_tab_bar_chat_button)
    RadioButton mChatButton;

    public TabBar(final Context context) {
        this(context, null);
    }

    public TabBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Attributes can be read before inflation because fetchStyling needs only the context and
        // attrs, not the bound views.
        Styling styling = fetchStyling(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_tab_bar, this, true);
        ButterKnife.bind(this);

        styleChatButton(mChatButton, styling);
        styleGuideButton(mGuidesButton, styling);
        styleHomeButton(mHomeButton, styling);
        styleNewsButton(mNewsButton, styling);
        styleSmartStartButton(mSmartStartButton, styling);
    }

    /**
     * Reads booleans by position in the TabBarOptions styleable array, so these positions must
     * follow that array's order. Defaults when an attribute is absent: home not enabled but
     * selected, the other four enabled and not selected.
     */
    private Styling fetchStyling(final Context context, final AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.TabBarOptions,
                0, 0);

        Styling styling = new Styling();

        styling.mHomeButtonEnabled = attributes.getBoolean(4,
                false);
        styling.mNewsButtonEnabled = attributes.getBoolean(8,
                true);
        styling.mGuideButtonEnabled =
                attributes.getBoolean(2, true);
        styling.mSmartStartButtonEnabled =
                attributes.getBoolean(10, true);
        styling.mChatButtonEnabled =
                attributes.getBoolean(0, true);

        styling.mHomeButtonSelected = attributes.getBoolean(5,
                true);
        styling.mNewsButtonSelected = attributes.getBoolean(9,
                false);
        styling.mGuideButtonSelected =
                attributes.getBoolean(3, false);
        styling.mSmartStartButtonSelected =
                attributes.getBoolean(11, false);
        styling.mChatButtonSelected =
                attributes.getBoolean(1, false);

        // Recycled once every value has been copied into Styling; the TypedArray must not be read
        // after this.
        attributes.recycle();
        return styling;
    }

    /**
     * setSelected sets the view's selected state, which is separate from a RadioButton's checked
     * state, so several tabs can show as selected at once.
     */
    private void styleChatButton(final Button chatButton, final Styling styling) {
        chatButton.setSelected(styling.mChatButtonSelected);
    }

    private void styleGuideButton(final Button guidesButton, final Styling styling) {
        guidesButton.setSelected(styling.mGuideButtonSelected);
    }

    private void styleHomeButton(final Button homeButton, final Styling styling) {
        homeButton.setSelected(styling.mHomeButtonSelected);
    }

    private void styleNewsButton(final Button newsButton, final Styling styling) {
        newsButton.setSelected(styling.mNewsButtonSelected);
    }

    private void styleSmartStartButton(final Button smartStartButtons, final Styling styling) {
        smartStartButtons.setSelected(styling.mSmartStartButtonSelected);
    }

    /**
     * Every public navigation setter goes through attachOnclickListener, so passing null cannot
     * clear a tab's listener.
     */
    public void setHomeNavigation(final OnClickListener onClickListener) {
        attachOnclickListener(mHomeButton, onClickListener);
    }

    /**
     * checkState throws IllegalStateException with the given message; the button is null before
     * binding or after unbind.
     */
    private void attachOnclickListener(final Button buttonToAttachTo, final OnClickListener onClickListener) {
        Preconditions.checkState(buttonToAttachTo != null, "APP Button to attach to cannot be null");
        Preconditions.checkState(onClickListener != null, "APP OnClickListener cannot be null");

        buttonToAttachTo.setOnClickListener(onClickListener);
    }

    public void setSmartStartNavigation(final OnClickListener onClickListener) {
        attachOnclickListener(mSmartStartButton, onClickListener);
    }

    public void setGuidesNavigation(final OnClickListener onClickListener) {
        attachOnclickListener(mGuidesButton, onClickListener);
    }

    public void setNewsNavigation(final OnClickListener onClickListener) {
        attachOnclickListener(mNewsButton, onClickListener);
    }

    public void setChatNavigation(final OnClickListener onClickListener) {
        attachOnclickListener(mChatButton, onClickListener);
    }

    /**
     * Does not call super.setEnabled, so the bar's own enabled state is left as it was.
     */
    @Override
    public void setEnabled(final boolean isTabBarEnabled) {
        mHomeButton.setEnabled(isTabBarEnabled);
        mSmartStartButton.setEnabled(isTabBarEnabled);
        mGuidesButton.setEnabled(isTabBarEnabled);
        mNewsButton.setEnabled(isTabBarEnabled);
        mChatButton.setEnabled(isTabBarEnabled);
    }

    /**
     * Every field here is overwritten in fetchStyling, so these initial values never reach the
     * buttons.
     */
    private static class Styling {
        public boolean mHomeButtonEnabled = true;
        public boolean mNewsButtonEnabled = true;
        public boolean mGuideButtonEnabled = true;
        public boolean mSmartStartButtonEnabled = true;
        public boolean mChatButtonEnabled = true;

        public boolean mHomeButtonSelected = false;
        public boolean mNewsButtonSelected = false;
        public boolean mGuideButtonSelected = false;
        public boolean mSmartStartButtonSelected = false;
        public boolean mChatButtonSelected = false;
    }
}
