/*
 * Binds a split editor screen to split settings held in LiveData. The minimum and maximum
 * durations become the slider's range, the start value becomes a formatted hint, and the split
 * button forwards clicks to the handler. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits and updates
 * only the views whose bits are set. Each pass re-registers the three LiveData values in slots 0
 * to 2, and onFieldChange maps those slot numbers back to dirty bits, so the slot numbers on both
 * sides must stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.injection.BindingAdapters;
import app.screens.actions.ActionHandler;
import app.customsplit.di.CustomSplitViewModel;
import app.ui.listeners.PositionClickListener;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import io.github.beltetec.R;

public class PlayerSplitEditorBinding extends PlayerSplitBaseBinding implements PositionClickListener.ClickCallback {

    /**
     * Lists views that have ids but no bound expression, with their index in the bindings array;
     * index 0 is the root and indices 1 to 3 are the expression-bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.playerView, 6);
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback8;

    public PlayerSplitEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are seven slots: the root, three bound views and the three id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PlayerSplitEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves the LiveData slots for startTs, maxDurationS and
        // minDurationS. The array indices must line up with the base constructor's parameter
        // order.
        super(bindingComponent, root, 3
            , (PlayerView) bindings[6]
            , (MaterialButton) bindings[3]
            , (MaterialTextView) bindings[5]
            , (Slider) bindings[2]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings needed these tags only to place the views in the array. After clearing them,
        // the root's R.id.dataBinding tag is the way back to this binding.
        this.rootLayout.setTag(null);
        this.splitButton.setTag(null);
        this.splitSlider.setTag(null);
        this.timeHint.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback8 = new PositionClickListener(this, 1);
        // The field initializer has already set every dirty bit by this point, and this call
        // narrows them to the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask in executeBindings includes it. The
                // next pass therefore reads all three values and attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set by a LiveData change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable ids 10 and 1 are accepted. Any other id leaves this binding untouched and
        // returns false, so the caller knows it was not applied.
        if (10 == variableId) {
            setHandler((ActionHandler) variable);
        }
        else if (1 == variableId) {
            setSettings((CustomSplitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(CustomSplitViewModel Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            // Bit 0x10 is in the startTs, maxDurationS and minDurationS masks, so a new settings
            // object re-reads and re-registers all three.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setHandler(ActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 is in none of the masks that executeBindings tests, so a new handler changes
            // no view. onItemClick reads mHandler only when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // startTs, 1 is maxDurationS and 2 is minDurationS. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsStartTs((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSettingsMaxDurationS((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSettingsMinDurationS((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit and reports the change as handled; any other id is ignored, and
     * the two handlers below follow the same rule.
     */
    private boolean onChangeSettingsStartTs(androidx.lifecycle.MutableLiveData SettingsStartTs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsMaxDurationS(androidx.lifecycle.MutableLiveData SettingsMaxDurationS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsMinDurationS(androidx.lifecycle.MutableLiveData SettingsMinDurationS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when settings or a value is absent: 0f for both slider ends and
        // null for the start value.
        float settingsMinDurationSGetValueSettingsMinDurationSGetValuePrimitiveFloat = 0f;
        Float settingsStartTsGetValue = null;
        float settingsMaxDurationSGetValueSettingsMaxDurationSGetValuePrimitiveFloat = 0f;
        CustomSplitViewModel settings = mSettings;

        // 0x37 covers every data bit and the full-rebind bit, but not the handler bit 0x8.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<Float> settingsStartTs = null;

                    if (settings != null) {
                        // read settings.startTs
                        settingsStartTs = settings.startTs;
                    }
                    // When settings is null, a null LiveData is registered, which drops any
                    // observer left in slot 0 from an earlier pass.
                    updateLiveDataRegistration(0, settingsStartTs);

                    if (settingsStartTs != null) {
                        // read settings.startTs.getValue()
                        settingsStartTsGetValue = settingsStartTs.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<Float> settingsMaxDurationS = null;

                    if (settings != null) {
                        // read settings.maxDurationS
                        settingsMaxDurationS = settings.maxDurationS;
                    }
                    // safeUnbox turns a null LiveData or a null value into 0f, so the slider end
                    // falls back to 0.
                    updateLiveDataRegistration(1, settingsMaxDurationS);

                // read androidx.databinding.ViewDataBinding.safeUnbox(settings.maxDurationS.getValue())
                settingsMaxDurationSGetValueSettingsMaxDurationSGetValuePrimitiveFloat = ViewDataBinding.safeUnbox(settingsMaxDurationS != null ? settingsMaxDurationS.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<Float> settingsMinDurationS = null;

                    if (settings != null) {
                        // read settings.minDurationS
                        settingsMinDurationS = settings.minDurationS;
                    }
                    updateLiveDataRegistration(2, settingsMinDurationS);

                // read androidx.databinding.ViewDataBinding.safeUnbox(settings.minDurationS.getValue())
                settingsMinDurationSGetValueSettingsMinDurationSGetValuePrimitiveFloat = ViewDataBinding.safeUnbox(settingsMinDurationS != null ? settingsMinDurationS.getValue() : null);
            }
        }
        // mCallback8 never changes, so the listener is attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.splitButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // valueFrom comes from minDurationS and valueTo from maxDurationS. Each is set only
            // when its own bit, the settings bit or the full-rebind bit is dirty.
            this.splitSlider.setValueFrom(settingsMinDurationSGetValueSettingsMinDurationSGetValuePrimitiveFloat);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.splitSlider.setValueTo(settingsMaxDurationSGetValueSettingsMaxDurationSGetValuePrimitiveFloat);
        }
        // Example: a startTs of 29.6 rounds to 30, which gives 30000 ms for formatDuration, and a
        // null startTs gives 0 ms. roundToLong throws IllegalArgumentException on NaN.
        if ((dirtyFlags & 0x31L) != 0) {
            // seconds to milliseconds for the duration text
            long startTsMs = (settingsStartTsGetValue != null ? kotlin.math.MathKt.roundToLong(settingsStartTsGetValue.floatValue()) : 0L) * 1000;
            String hintText = String.format("Split every %s", BindingAdapters.formatDuration(Long.valueOf(startTsMs)));
            this.timeHint.setText(hintText);
        }
    }
    /**
     * The position argument is not consulted, since mCallback8 is the only click listener this
     * binding creates. Nothing happens when no handler has been set.
     */
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
            // localize variables for thread safety
            // handler
            ActionHandler handler = mHandler;
            // handler != null
            boolean handlerJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onSplitClick();
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings.startTs
        flag 1 (0x2L): settings.maxDurationS
        flag 2 (0x4L): settings.minDurationS
        flag 3 (0x8L): handler
        flag 4 (0x10L): settings
        flag 5 (0x20L): null
    flag mapping end*/
}
