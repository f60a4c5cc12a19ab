/*
 * Custom view that inflates the view_vehicle_diagram layout and places a grid of indicator images
 * on top of it. All constructors lead to the three-argument one. That constructor inflates the
 * layout, binds the two drawables, and then builds the overlay. The overlay is a row of three
 * equal columns. The left column holds the brake and door bullets, the center column holds hood,
 * remote starter, handbrake, lock and trunk, and the right column stays empty. Every bullet starts
 * with the inactive drawable, and callers change an indicator through the getters.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.vehiclediagram;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

public class VehicleDiagram extends FrameLayout {

    /**
     * Each column's panel weights add up to this sum: left 0.25 + 0.3 + 0.45 = 1.0, center 0.15 +
     * 0.35 + 0.15 + 0.25 + 0.10 = 1.0. If a weight changes without adjusting the others, the
     * panels no longer fill the column exactly.
     */
    private static final float DEFAULT_WEIGHT_SUM = 1.0f;
    private static final float LEFT_GRID_TOP_PANEL_WEIGHT = 0.25f;
    private static final float LEFT_GRID_CENTER_PANEL_WEIGHT = 0.3f;
    private static final float LEFT_GRID_BOTTOM_PANEL_WEIGHT = 0.45f;
    private static final float CENTER_GRID_FIRST_PANEL_WEIGHT = 0.15f;
    private static final float CENTER_GRID_SECOND_PANEL_WEIGHT = 0.35f;
    private static final float CENTER_GRID_THIRD_PANEL_WEIGHT = 0.15f;
    private static final float CENTER_GRID_FOURTH_PANEL_WEIGHT = 0.25f;
    private static final float CENTER_GRID_FIFTH_PANEL_WEIGHT = 0.10f;
    /**
     * Width of the lock icon in dp. It is converted to pixels for the screen density in
     * setupCenterGrid.
     */
    private static final int LOCK_WIDTH_IN_DP = 30;

    /**
     * Filled by VehicleDiagram_ViewBinding when ButterKnife.bind runs. The field has no private
     * modifier so that class can assign it directly.
     */
    @BindDrawable(R.drawable.bullet_inactive)
    Drawable mBulletInactiveDrawable;
    @BindDrawable(R.drawable.ic_lock)
    Drawable mLockDrawable;

    /**
     * The indicator views are created during construction and are not null once the constructor
     * returns.
     */
    private ImageView mBrake;
    private ImageView mHood;
    private ImageView mRemoteStarter;
    private ImageView mHandbrake;
    private ImageView mSystemLock;
    private ImageView mTrunk;
    private ImageView mDoor;

    public VehicleDiagram(Context context) {
        this(context, null);
    }

    public VehicleDiagram(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters here: inflate, then bind drawables, then build the overlay. The overlay
     * code reads the bound drawables.
     */
    public VehicleDiagram(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root it was given, which is this view. The
        // cast to FrameLayout therefore holds, and the overlay ends up as a sibling of the
        // inflated content.
        FrameLayout rootView =
                (FrameLayout) inflater.inflate(R.layout.view_vehicle_diagram, this, true);

        // Must run before setupOverlay. Otherwise createBullet and the lock view would get null
        // drawables and show nothing.
        ButterKnife.bind(this);

        setupOverlay(context, rootView);

        // A ViewGroup skips its own drawing by default. This turns that drawing pass back on.
        setWillNotDraw(false);
    }

    private void setupOverlay(Context context, FrameLayout rootView) {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                              ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(layoutParams);
        // Three vertical grids of equal weight
        root.setWeightSum(3.0f);

        setupVerticalGrids(context, root);

        // Added after the inflated layout, so the overlay is drawn on top of it.
        rootView.addView(root);
    }

    private void setupVerticalGrids(Context context, LinearLayout rootView) {
        // Width 0 with weight 1 gives each column a third of the width. All three columns share
        // this one params object, so changing it would change all of them.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

        LinearLayout leftVerticalGrid = new LinearLayout(context);
        leftVerticalGrid.setLayoutParams(layoutParams);

        LinearLayout centerVerticalGrid = new LinearLayout(context);
        centerVerticalGrid.setLayoutParams(layoutParams);

        LinearLayout rightVerticalGrid = new LinearLayout(context);
        rightVerticalGrid.setLayoutParams(layoutParams);

        setupLeftGrid(context, leftVerticalGrid);
        setupCenterGrid(context, centerVerticalGrid);

        rootView.addView(leftVerticalGrid);
        rootView.addView(centerVerticalGrid);
        // The right column gets no children. It only reserves the right third, which keeps the
        // middle column centered.
        rootView.addView(rightVerticalGrid);
    }

    private void setupLeftGrid(Context context, LinearLayout leftVerticalGrid) {
        leftVerticalGrid.setOrientation(LinearLayout.VERTICAL);
        leftVerticalGrid.setWeightSum(DEFAULT_WEIGHT_SUM);

        mBrake = createBullet(context);
        mDoor = createBullet(context);

        // A null child makes this panel an empty spacer, which pushes the brake and door bullets
        // down the column.
        LinearLayout topLeftPanel = createGridPanel(context,
                                                    getStandardLayoutParams(
                                                            LEFT_GRID_TOP_PANEL_WEIGHT),
                                                    Gravity.NO_GRAVITY,
                                                    null);
        // Gravity.END places the brake bullet at the column's right edge, next to the center
        // column.
        LinearLayout centerLeftPanel = createGridPanel(context,
                                                       getStandardLayoutParams(
                                                               LEFT_GRID_CENTER_PANEL_WEIGHT),
                                                       Gravity.END,
                                                       mBrake);
        LinearLayout bottomLeftPanel = createGridPanel(context,
                                                       getStandardLayoutParams(
                                                               LEFT_GRID_BOTTOM_PANEL_WEIGHT),
                                                       Gravity.CENTER_HORIZONTAL,
                                                       mDoor);

        leftVerticalGrid.addView(topLeftPanel);
        leftVerticalGrid.addView(centerLeftPanel);
        leftVerticalGrid.addView(bottomLeftPanel);
    }

    private void setupCenterGrid(Context context, LinearLayout centerVerticalGrid) {
        centerVerticalGrid.setOrientation(LinearLayout.VERTICAL);
        centerVerticalGrid.setWeightSum(DEFAULT_WEIGHT_SUM);

        mHood = createBullet(context);
        mRemoteStarter = createBullet(context);
        mHandbrake = createBullet(context);
        mTrunk = createBullet(context);

        mSystemLock = new ImageView(context);

        // Converts dp to pixels. For example, 30 dp at density 2.0 gives 60 px; any fraction is
        // dropped by the int cast.
        int lockSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                       LOCK_WIDTH_IN_DP,
                                                       getResources().getDisplayMetrics());

        LinearLayout.LayoutParams lockLayoutParams =
                new LinearLayout.LayoutParams(lockSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSystemLock.setLayoutParams(lockLayoutParams);
        // Relies on mLockDrawable having been bound already, unlike the bullets, which get the
        // inactive drawable.
        mSystemLock.setImageDrawable(mLockDrawable);

        // TOP and BOTTOM in the first and fifth panels pin the hood and trunk bullets to the two
        // ends of the center column.
        LinearLayout centerFirstPanel = createGridPanel(context,
                                                        getStandardLayoutParams(
                                                                CENTER_GRID_FIRST_PANEL_WEIGHT),
                                                        Gravity.CENTER_HORIZONTAL
                                                                | Gravity.TOP,
                                                        mHood);
        LinearLayout centerSecondPanel = createGridPanel(context,
                                                         getStandardLayoutParams(
                                                                 CENTER_GRID_SECOND_PANEL_WEIGHT),
                                                         Gravity.CENTER_HORIZONTAL,
                                                         mRemoteStarter);
        LinearLayout centerThirdPanel = createGridPanel(context,
                                                        getStandardLayoutParams(
                                                                CENTER_GRID_THIRD_PANEL_WEIGHT),
                                                        Gravity.CENTER_HORIZONTAL,
                                                        mHandbrake);
        LinearLayout centerFourthPanel = createGridPanel(context,
                                                         getStandardLayoutParams(
                                                                 CENTER_GRID_FOURTH_PANEL_WEIGHT),
                                                         Gravity.CENTER_HORIZONTAL,
                                                         mSystemLock);
        LinearLayout centerFifthPanel = createGridPanel(context,
                                                        getStandardLayoutParams(
                                                                CENTER_GRID_FIFTH_PANEL_WEIGHT),
                                                        Gravity.CENTER_HORIZONTAL
                                                                | Gravity.BOTTOM,
                                                        mTrunk);

        centerVerticalGrid.addView(centerFirstPanel);
        centerVerticalGrid.addView(centerSecondPanel);
        centerVerticalGrid.addView(centerThirdPanel);
        centerVerticalGrid.addView(centerFourthPanel);
        centerVerticalGrid.addView(centerFifthPanel);
    }

    /**
     * Height 0 with a weight lets the weights split the column height. For example, in a 400 px
     * column a 0.35 panel gets 140 px.
     */
    private LinearLayout.LayoutParams getStandardLayoutParams(float weight) {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                             0,
                                             weight);
    }

    /**
     * Wraps a single optional child in a LinearLayout with the given params and gravity. A null
     * child produces an empty panel.
     */
    private LinearLayout createGridPanel(Context context,
                                         LinearLayout.LayoutParams gridPanelLayoutParams,
                                         int gravity,
                                         View child) {
        LinearLayout view = new LinearLayout(context);
        view.setLayoutParams(gridPanelLayoutParams);
        view.setGravity(gravity);

        if (child != null) {
            view.addView(child);
        }

        return view;
    }

    /**
     * Every bullet starts with the inactive drawable. Nothing in this class changes it afterwards.
     */
    private ImageView createBullet(Context context) {
        ImageView bullet = new ImageView(context);
        bullet.setImageDrawable(mBulletInactiveDrawable);
        return bullet;
    }

    /**
     * The getters return the live views inside the overlay, so a drawable set through them appears
     * on screen directly.
     */
    public ImageView getBrake() {
        return mBrake;
    }

    public ImageView getHood() {
        return mHood;
    }

    public ImageView getRemoteStarter() {
        return mRemoteStarter;
    }

    public ImageView getHandbrake() {
        return mHandbrake;
    }

    public ImageView getSystemLock() {
        return mSystemLock;
    }

    public ImageView getTrunk() {
        return mTrunk;
    }

    public ImageView getDoor() {
        return mDoor;
    }
}
