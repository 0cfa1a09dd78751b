/*
 * Binds a player controls layout to a SliderState and an ActionHandler. The state's valueFrom,
 * valueTo, enabled and range LiveData drive the range slider's bounds, the break button's enabled
 * state and a hint naming the chosen time span. Each LiveData is observed in its own slot, 0 to 3,
 * and their change callbacks and the two setters only set dirtyFlags bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, rereads only the values whose bits are
 * set and updates just those views. Break button clicks go to the handler read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

import app.injection.BindingAdapters;
import app.screens.actions.ActionHandler;
import app.onesplit.SliderState;
import app.ui.listeners.PositionClickListener;
import io.github.beltetec.R;

import java.util.List;

public class SplitRangeBinding extends PlayerControlsBinding  implements PositionClickListener.ClickCallback {

    /**
     * Slots for views without expressions: the title is 4, the subtitle 5 and the player view 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 valueTo, 0x2 enabled, 0x4 range, 0x8 valueFrom, 0x10 handler, 0x20 slider state
     * and 0x40 full refresh.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.playerView, 6);
    }

    public SplitRangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: 0 root, 1 hint text, 2 range slider, 3 break button, and 4 to 6 the
        // ids mapped above. The 4 passed to super is the observed field count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SplitRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (PlayerView) bindings[6]
            , (MaterialButton) bindings[3]
            , (MaterialTextView) bindings[5]
            , (RangeSlider) bindings[2]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.breakButton.setTag(null);
        this.rangeSlider.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, so this single bit refreshes every
                // view.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the setters' notifyPropertyChanged calls: 10 is the handler and 7 the
        // slider state. Any other id returns false.
        if (10 == variableId) {
            setActionHandler((ActionHandler) variable);
        }
        else if (7 == variableId) {
            setSliderState((SliderState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSliderState(@Nullable SliderState SliderState) {
        this.sliderState = SliderState;
        synchronized(this) {
                dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable ActionHandler ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
                // 0x10 lies outside every executeBindings mask (0x6f leaves it out), so a new
                // handler rebinds nothing. onItemClick reads the field at click time instead.
                dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the registrations in executeBindings: 0 is valueTo, 1 enabled, 2 range
        // and 3 valueFrom. In each handler, only fieldId 0 marks a flag and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeSliderStateValueTo((LiveData<Float>) object, fieldId);
            case 1 :
                return onChangeSliderStateEnabled((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeSliderStateRange((LiveData<List<Float>>) object, fieldId);
            case 3 :
                return onChangeSliderStateValueFrom((LiveData<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSliderStateValueTo(LiveData<Float> SliderStateValueTo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderStateEnabled(LiveData<Boolean> SliderStateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderStateRange(LiveData<List<Float>> SliderStateRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderStateValueFrom(LiveData<Float> SliderStateValueFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float androidxDatabindingViewDataBindingSafeUnboxSliderStateValueToGetValue = 0f;
        List<Float> sliderStateRangeGetValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxSliderStateValueFromGetValue = 0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxSliderStateEnabledGetValue = false;
        SliderState sliderState = this.sliderState;

        // Example: a new slider state sets 0x20, which is in each of 0x61, 0x62, 0x64 and 0x68, so
        // all four LiveData are reread and re-registered. A range change alone (0x4) touches only
        // the hint.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Float> sliderStateValueTo = null;
                if (sliderState != null) {
                    // read sliderState.valueTo
                    sliderStateValueTo = sliderState.getValueTo();
                }
                // Re-registering slot 0 on each pass moves observation to the current state's
                // LiveData. A missing state, LiveData or value unboxes to 0f here and for
                // valueFrom, and to false for enabled, which disables the break button.
                updateLiveDataRegistration(0, sliderStateValueTo);

                // read safeUnbox(sliderState.valueTo.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSliderStateValueToGetValue = safeUnbox(sliderStateValueTo != null ? sliderStateValueTo.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> sliderStateEnabled = null;
                if (sliderState != null) {
                    // read sliderState.enabled
                    sliderStateEnabled = sliderState.getEnabled();
                }
                updateLiveDataRegistration(1, sliderStateEnabled);

                // read safeUnbox(sliderState.enabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSliderStateEnabledGetValue = safeUnbox(sliderStateEnabled != null ? sliderStateEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<List<Float>> sliderStateRange = null;
                if (sliderState != null) {
                    // read sliderState.range
                    sliderStateRange = sliderState.getRange();
                }
                updateLiveDataRegistration(2, sliderStateRange);

                // A null range leaves the list null, and the hint step below then keeps the old
                // text.
                if (sliderStateRange != null) {
                    // read sliderState.range.getValue()
                    sliderStateRangeGetValue = sliderStateRange.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Float> sliderStateValueFrom = null;
                if (sliderState != null) {
                    // read sliderState.valueFrom
                    sliderStateValueFrom = sliderState.getValueFrom();
                }
                updateLiveDataRegistration(3, sliderStateValueFrom);

                // read safeUnbox(sliderState.valueFrom.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSliderStateValueFromGetValue = safeUnbox(sliderStateValueFrom != null ? sliderStateValueFrom.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            this.breakButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSliderStateEnabledGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.breakButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.rangeSlider.setValueFrom(androidxDatabindingViewDataBindingSafeUnboxSliderStateValueFromGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.rangeSlider.setValueTo(androidxDatabindingViewDataBindingSafeUnboxSliderStateValueToGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextView hintText = this.hintText;
            // range values are in seconds, the time formatter takes milliseconds
            if (sliderStateRangeGetValue != null && sliderStateRangeGetValue.size() >= 2) {
                long fromSeconds = kotlin.math.MathKt.roundToLong(sliderStateRangeGetValue.get(0).floatValue());
                long millisPerSecond = 1000;
                // Both ends are rounded to whole seconds before scaling, so formatTime always
                // receives a whole number of seconds expressed in milliseconds.
                long toMillis = kotlin.math.MathKt.roundToLong(sliderStateRangeGetValue.get(1).floatValue()) * millisPerSecond;
                String text = String.format("Create a split from %s to %s",
                        BindingAdapters.formatTime(Long.valueOf(fromSeconds * millisPerSecond)),
                        BindingAdapters.formatTime(Long.valueOf(toMillis)));
                hintText.setText(text);
            }
        }
    }
    // callback impls

    @Override
    public final void onItemClick(int callbackId, View view) {
        // The handler is read when the click happens and called only if it is set, so clicks
        // before setActionHandler do nothing.
        ActionHandler callbackJavaLangObjectNullAppActionActionHandlerNullAppActionActionHandlerNull = actionHandler;
        boolean callbackNull = false;

        callbackNull = (callbackJavaLangObjectNullAppActionActionHandlerNullAppActionActionHandlerNull) != (null);
        if (callbackNull) {

            callbackJavaLangObjectNullAppActionActionHandlerNullAppActionActionHandlerNull.onBreakClick();
        }
    }
}
