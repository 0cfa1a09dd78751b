/*
 * Declares the abstract base for a player controls layout. It keeps the break button, range slider
 * and hint text as fields, plus the sliderState and actionHandler variables whose setters
 * SplitRangeBinding implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

import app.screens.actions.ActionHandler;
import app.onesplit.SliderState;

public abstract class PlayerControlsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton breakButton;
    @NonNull
    public final RangeSlider rangeSlider;
    @NonNull
    public final MaterialTextView hintText;
    // variables
    public SliderState sliderState;
    /**
     * Subclass setters write these variables, and the subclass bind and click code reads them.
     * Both are null until set.
     */
    public ActionHandler actionHandler;

    public abstract void setSliderState(@Nullable SliderState SliderState);
    public abstract void setActionHandler(@Nullable ActionHandler ActionHandler);

    /**
     * The player view, subtitle and title are accepted but not stored, so a subclass reaches only
     * the three kept views through this base.
     */
    public PlayerControlsBinding(Object bindingComponent, View root, int localFieldCount
        , PlayerView playerView
        , MaterialButton breakButton
        , MaterialTextView subtitle
        , RangeSlider rangeSlider
        , MaterialTextView hintText
        , MaterialTextView title
    ) {
        super( bindingComponent, root, localFieldCount
        );
        this.breakButton = breakButton;
        this.rangeSlider = rangeSlider;
        this.hintText = hintText;
    }

}
