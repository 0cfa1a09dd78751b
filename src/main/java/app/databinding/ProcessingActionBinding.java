/*
 * Wires one button to an Initializer. The button gets a PositionClickListener with position 1 that
 * calls back into onItemClick, which calls initialize on whichever model is set at tap time. The
 * listener is attached only on the full-invalidate pass. setModel just sets bit 0x1 and requests a
 * rebind, with no change to the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import io.github.beltetec.R;

public class ProcessingActionBinding extends ProcessingActionBaseBinding implements app.ui.listeners.PositionClickListener.ClickCallback {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textBusy has no binding expression and is found by id into slot 2. Slot 1 is the button
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.textBusy, 2);
    }
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidate. The starting value of -1 is
     * replaced in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;

    public ProcessingActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ProcessingActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first pass has a listener to attach.
        mCallback1 = new app.ui.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 10 is the model. Any other id returns false.
        if (10 == variableId) {
            setModel((app.injection.Initializer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(app.injection.Initializer Model) {
        this.mModel = Model;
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
        // Only the invalidate bit reattaches the listener. A model change leaves the view alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        app.injection.Initializer model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.initialize();
        }
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
