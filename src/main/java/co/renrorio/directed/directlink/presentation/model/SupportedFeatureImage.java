/*
 * Holds an int resource id given at construction and returns it unchanged.
 */
package co.renrorio.directed.directlink.presentation.model;

public class SupportedFeatureImage {
    int mDrawableRes;

    public SupportedFeatureImage(int drawableRes) {
        mDrawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return mDrawableRes;
    }
}
