/*
 * Combines a SeekBar with plus and minus buttons and a text label that floats over the thumb
 * showing the current value. The constructor inflates the layout, binds the four child views, then
 * wires the buttons and an internal seek bar listener. That listener moves and relabels the label
 * and forwards each callback to an optional outside listener. Values sit in the SeekBar as an
 * offset from mMinValue, so setMinValue should come before setMaxValue and setCurrentValue. The
 * label appears on a button press or touch start and is hidden by a delayed Runnable on a shared
 * Handler.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SeekBarHint extends LinearLayout {

    private static final int DEFAULT_DELAY_MS = 1000;

    @BindView(R.id.slider_plus)
    Button mPlusButton;
    @BindView(R.id.slider_minus)
    Button mMinusButton;
    @BindView(R.id.slider_selector)
    SeekBar mSeekBar;
    @BindView(R.id.slider_value)
    TextView mDisplayedValue;

    /**
     * Read on each runDelayedInvisible call, so a change from setDelay only affects hides
     * scheduled afterwards.
     */
    private int mDelayMilliSeconds = DEFAULT_DELAY_MS;
    /**
     * Handler and Runnable are kept as fields so the same Runnable instance can be removed before
     * it is posted again.
     */
    private Handler mVisibilityHandler = new Handler();
    private Runnable mVisibilityRunnable = () -> mDisplayedValue.setVisibility(INVISIBLE);
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListenerDelegate;
    /**
     * Null shows plain numbers, SECONDS adds an "s" suffix, and any other unit makes
     * formatProgress throw the next time the label updates.
     */
    private TimeUnit mTimeUnit;

    /**
     * Offset added to the raw SeekBar progress, which starts at 0; with the default 1, raw 0 is
     * shown as 1.
     */
    private int mMinValue = 1;

    public SeekBarHint(final Context context) {
        this(context, null);
    }

    public SeekBarHint(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarHint(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_seekbar_controllable, this, true);
        // Binding must follow inflation so the ids exist among this view's children, and both
        // listener setups below use the bound fields.
        ButterKnife.bind(this);
        setButtonListeners();
        setSeekbarChangeListener();
    }

    private void setButtonListeners() {
        // Each tap moves raw progress by one step; the SeekBar keeps it within 0..max and reports
        // the change through onProgressChanged, which updates the label text and position.
        mPlusButton.setOnClickListener(view -> {
            mSeekBar.setProgress(mSeekBar.getProgress() + 1);
            mDisplayedValue.setVisibility(VISIBLE);
            runDelayedInvisible();
        });

        mMinusButton.setOnClickListener(view -> {
            mSeekBar.setProgress(mSeekBar.getProgress() - 1);
            mDisplayedValue.setVisibility(VISIBLE);
            runDelayedInvisible();
        });
    }

    /**
     * Installs the internal listener with no delegate, which drops any delegate set earlier.
     */
    public void setSeekbarChangeListener() {
        setSeekbarChangeListener(null);
    }

    /**
     * Removing first keeps a single pending hide, so repeated taps push it back; taps at 0 ms and
     * 800 ms with the default delay hide the label at 1800 ms.
     */
    private void runDelayedInvisible() {
        mVisibilityHandler.removeCallbacks(mVisibilityRunnable);
        mVisibilityHandler.postDelayed(mVisibilityRunnable, mDelayMilliSeconds);
    }

    /**
     * The wrapper reads mOnSeekBarChangeListenerDelegate on every callback, so label handling
     * always runs and a null delegate is simply skipped.
     */
    public void setSeekbarChangeListener(final SeekBar.OnSeekBarChangeListener listener) {
        mOnSeekBarChangeListenerDelegate = listener;
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress,
                                          final boolean fromUser) {
                updateDisplayedValueLocation(seekBar, progress);
                if (mOnSeekBarChangeListenerDelegate != null) {
                    mOnSeekBarChangeListenerDelegate.onProgressChanged(seekBar, progress,
                            fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                // Uses the current progress so the label is placed and labelled before any
                // movement.
                updateDisplayedValueLocation(seekBar, seekBar.getProgress());
                mDisplayedValue.setVisibility(VISIBLE);
                if (mOnSeekBarChangeListenerDelegate != null) {
                    mOnSeekBarChangeListenerDelegate.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // Touch end does not hide the label at once; it schedules the same delayed hide
                // the buttons use.
                runDelayedInvisible();
                if (mOnSeekBarChangeListenerDelegate != null) {
                    mOnSeekBarChangeListenerDelegate.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * Text uses the min-adjusted value, but position uses raw progress because getProgressX works
     * on the SeekBar's 0..max range.
     */
    private void updateDisplayedValueLocation(final SeekBar seekBar, final int progress) {
        mDisplayedValue.setText(formatProgress(getAdjustedProgress(progress), mTimeUnit));
        mDisplayedValue.setX(getProgressX(seekBar, progress));
    }

    /**
     * For 5 this gives "5" with no unit and "5s" with SECONDS; Locale.US fixes the digit format
     * regardless of the device locale.
     */
    private String formatProgress(final int progress, final TimeUnit timeUnit) {
        String result;
        if (timeUnit == null) {
            result = String.valueOf(progress);
        } else if (timeUnit == TimeUnit.SECONDS) {
            result = String.format(Locale.US, "%ds", progress);
        } else {
            throw new IllegalArgumentException(String.format(
                    "Unsupported TimeUnit type [%s]", timeUnit));
        }
        return result;
    }

    /**
     * Maps progress linearly across the width minus two thumb offsets, then adds the SeekBar's x
     * and half a thumb offset. Width 500, thumb offset 20, max 10, progress 5 gives 5*460/10 =
     * 230, so x = seekBar.getX() + 230 + 10; integer division truncates before the float result.
     */
    private float getProgressX(SeekBar seekBar, int progress) {
        int progressWithoutOffset = progress * (seekBar.getWidth() - (2 * seekBar.getThumbOffset()))
                / seekBar.getMax();

        return seekBar.getX() + progressWithoutOffset + (seekBar.getThumbOffset() / 2);
    }

    /**
     * Passes the flag to the four children only; super.setEnabled is not called, so this
     * container's own enabled state is left unchanged.
     */
    @Override
    public void setEnabled(final boolean isSeekbarEnabled) {
        mSeekBar.setEnabled(isSeekbarEnabled);
        mPlusButton.setEnabled(isSeekbarEnabled);
        mMinusButton.setEnabled(isSeekbarEnabled);
        mDisplayedValue.setEnabled(isSeekbarEnabled);
    }

    /**
     * A hide already pending keeps the delay it was posted with.
     */
    public void setDelay(int delayMilliSeconds) {
        this.mDelayMilliSeconds = delayMilliSeconds;
    }

    /**
     * Stores max minus the current mMinValue, so min 1 and max 10 give a SeekBar max of 9; a later
     * setMinValue does not redo this.
     */
    public void setMaxValue(int maxValue) {
        mSeekBar.setMax(maxValue - mMinValue);
    }

    /**
     * Only updates the offset; the SeekBar's max and progress are untouched.
     */
    public void setMinValue(int minValue) {
        mMinValue = minValue;
    }

    public void setValueUnit(TimeUnit timeUnit) {
        mTimeUnit = timeUnit;
    }

    /**
     * @param value : Expects a value between mMin and mMax
     */
    public void setCurrentValue(int value) {
        // With min 1, a value of 4 stores raw progress 3; values outside the range are clamped by
        // the SeekBar.
        mSeekBar.setProgress(value - mMinValue);
    }

    // Resulting value between mMin and mMax
    public int getProgress() {
        // Raw progress plus mMinValue, as setCurrentValue stores it. With min 1, raw 0 gives 1 and
        // raw 3 gives 4.
        return getAdjustedProgress(mSeekBar.getProgress());
    }

    /**
     * Shared by the label text and getProgress so both apply the same offset.
     */
    private int getAdjustedProgress(int progress) {
        return progress + mMinValue;
    }
}
