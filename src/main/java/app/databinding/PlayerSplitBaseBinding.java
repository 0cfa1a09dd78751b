/*
 * Abstract binding base for the split editor layout. It keeps the split button, split slider and
 * time hint as final fields. It also declares setters for a handler and for split settings, which
 * a subclass implements to store the value and schedule a rebind. The two public variable fields
 * hold whatever was last set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.screens.actions.ActionHandler;
import app.customsplit.di.CustomSplitViewModel;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public abstract class PlayerSplitBaseBinding extends ViewDataBinding {

    public ActionHandler mHandler;
    public CustomSplitViewModel mSettings;

    public final MaterialButton splitButton;
    public final MaterialTextView timeHint;
    public final Slider splitSlider;

    /**
     * Subclasses pass the views in this fixed order, and only three of them are kept as fields.
     */
    public PlayerSplitBaseBinding(Object bindingComponent, View root, int localFieldCount
        , PlayerView playerView
        , MaterialButton splitButton
        , MaterialTextView subtitleLabel
        , Slider splitSlider
        , MaterialTextView timeHint
        , MaterialTextView titleLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.splitButton = splitButton;
        this.splitSlider = splitSlider;
        this.timeHint = timeHint;

    }
    public abstract void setSettings(CustomSplitViewModel Settings);
    public abstract void setHandler(ActionHandler Handler);

}
