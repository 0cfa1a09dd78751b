/*
 * Binds the thirty-second split layout: the button gets its click listener on a full bind, and a
 * click goes to onItemClick, which calls onSplitClick on the player model. setPlayerModel only
 * stores the model and schedules a pass that sets nothing, because onItemClick reads the model at
 * click time. A model set after the first bind therefore takes effect without any view update, and
 * clicks before any model is set do nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import io.github.beltetec.R;

/**
 * Binds the split button to the ActionHandler player model. The button's listener routes clicks
 * back to onItemClick.
 */
public class ViewThirtySecSplitBindingImpl extends PlayerBaseBinding2 implements app.ui.listeners.PositionClickListener.ClickCallback {

    /**
     * The video view and the two labels take slots 2 to 4, of 5 slots. The button is slot 1 and the
     * root is slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions. They get the listed slots so the constructor can hand
        // them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.textLabelSplitStart, 3);
        sViewsWithIds.put(R.id.textLabelSplitEnd, 4);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;

    public ViewThirtySecSplitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No included layouts, so the includes argument is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewThirtySecSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Clears the tag that identified the button during mapping. The button has no id in
        // sViewsWithIds, so that tag is how it was found.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Built once and reused. invalidateAll comes after it, because the first pass attaches
        // this listener.
        mCallback1 = new app.ui.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 attaches the listener on a full bind. setPlayerModel sets only 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted. Any other id returns false.
        if (10 == variableId) {
            setPlayerModel((app.screens.actions.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(app.screens.actions.ActionHandler PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        boolean playerModelJavaLangObjectNull = false;
        app.screens.actions.ActionHandler playerModel = mPlayerModel;

        playerModelJavaLangObjectNull = (playerModel) != (null);
        if (playerModelJavaLangObjectNull) {
            playerModel.onSplitClick();
        }
    }

    /* flag mapping
        flag 0 (0x1L): playerModel
        flag 1 (0x2L): null
    flag mapping end*/
}
