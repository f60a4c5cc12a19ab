/*
 * Menu entry with an image and a title, built by inflating a layout into itself. XML attributes
 * are read into a Styling holder before inflation. The child views are then bound with ButterKnife
 * and styled: the title gets its text and an optional background, and the image gets an optional
 * drawable and background. Later setters and setEnabled null-check the bound views, since the
 * binding treats both as optional.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

public class MenuItem extends LinearLayout {

    @BindView(R.id.menu_item_image)
    ImageView mImage;

    @BindView(R.id.menu_item_text)
    TextView mTitle;

    public MenuItem(Context context) {
        this(context, null);
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOrientation(LinearLayout.VERTICAL);

        Styling styling = fetchStyling(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_menu_item, this, true);

        ButterKnife.bind(this, view);
        styleTitle(mTitle, styling);
        styleImage(mImage, styling);
    }

    private Styling fetchStyling(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MenuItemOptions, 0, 0);
        Styling styling = new Styling();
        // Indices are positions in the MenuItemOptions styleable: 2 is the title text, 1 the
        // image, 3 the title background and 0 the image background. An unset resource id reads as
        // 0.
        styling.mTitleText = attributes.getString(2);
        styling.mImage = attributes.getDrawable(1);
        styling.mTitleTextViewBackgroundId = attributes.getResourceId(3, 0);
        styling.mImageBackgroundId = attributes.getResourceId(0, 0);
        attributes.recycle();
        return styling;
    }

    private void styleTitle(TextView title, Styling styling) {
        title.setText(styling.mTitleText);
        // 0 means no background was given, so the layout's own background stays.
        if (styling.mTitleTextViewBackgroundId > 0) {
            title.setBackgroundResource(styling.mTitleTextViewBackgroundId);
        }
    }

    private void styleImage(ImageView image, Styling styling) {
        // The image is made visible only when a drawable was given; otherwise it keeps the
        // visibility set in the layout.
        if (styling.mImage != null) {
            image.setVisibility(VISIBLE);
            image.setImageDrawable(styling.mImage);
        }
        if (styling.mImageBackgroundId > 0) {
            image.setBackgroundResource(styling.mImageBackgroundId);
        }
    }

    public ImageView getImageView() {
        return mImage;
    }

    public TextView getTextView() {
        return mTitle;
    }

    public void setImageVisibility(int visibility) {
        if (mImage != null) {
            mImage.setVisibility(visibility);
        }
    }

    public void setText(String text) {
        if (mTitle != null) {
            mTitle.setText(text);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (mTitle != null) {
            mTitle.setEnabled(enabled);
        }
        if (mImage != null) {
            mImage.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    /**
     * Holds attribute values between reading them and applying them after the bind.
     */
    private static class Styling {
        public String mTitleText = "";
        public Drawable mImage;
        public Integer mTitleTextViewBackgroundId = 0;
        public Integer mImageBackgroundId = 0;
    }
}
