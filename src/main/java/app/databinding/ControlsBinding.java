/*
 * Turns taps on the three buttons into calls on an ActionHandler. The constructor maps five views,
 * builds one PositionClickListener per button with this binding as the callback, and then calls
 * invalidateAll. executeBindings attaches the listeners only on that full-invalidate pass.
 * onItemClick gets the listener's position and reads mModel at that moment, so setModel only has
 * to mark a dirty bit and never has to reattach the listeners.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import io.github.beltetec.R;

/**
 * Three buttons that call the ActionHandler model.
 */
public class ControlsBinding extends ControlsBaseBinding implements app.ui.listeners.PositionClickListener.ClickCallback {

    /**
     * Views that carry an id but no binding expression are found through this map, so textBusy
     * goes into slot 4 of the array that mapBindings fills.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textBusy, 4);
    }
    /**
     * Bit 0x1 marks a new model and bit 0x2 marks a full invalidate. The starting value of -1 is
     * overwritten by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    public ControlsBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots: 0 is the root ConstraintLayout, 1 to 3 are the buttons and 4
        // is textBusy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes secondButton and slot 2 becomes thirdButton, so array order and field
        // order differ. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Position ids select the call: 1 is openSplits, 2 is cancel and 3 is release.
        mCallback2 = new app.ui.listeners.PositionClickListener(this, 2);
        mCallback3 = new app.ui.listeners.PositionClickListener(this, 3);
        mCallback1 = new app.ui.listeners.PositionClickListener(this, 1);
        // Runs last because the pass it schedules attaches the callbacks created just above.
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
        if (10 == variableId) {
            setModel((app.screens.actions.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(app.screens.actions.ActionHandler Model) {
        this.mModel = Model;
        synchronized(this) {
            // executeBindings tests only bit 0x2, so a new model changes no view. The new model is
            // simply read on the next click.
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
            // The flags are copied and cleared under the lock, so a setModel that arrives during a
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // firstButton calls openSplits, secondButton (callback 3) calls release and thirdButton
            // (callback 2) calls cancel.
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback3);
            this.thirdButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        switch(position) {
            case 1: {
        boolean modelJavaLangObjectNull = false;
        // The handler is copied to a local before the check, so a concurrent setModel cannot null
        // it between the check and the call. A null handler turns the click into a no-op, and a
        // position outside 1 to 3 also does nothing.
        app.screens.actions.ActionHandler model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.openSplits();
        }

                break;
            }
            case 2: {
        boolean modelJavaLangObjectNull = false;
        app.screens.actions.ActionHandler model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.cancel();
        }

                break;
            }
            case 3: {
        boolean modelJavaLangObjectNull = false;
        app.screens.actions.ActionHandler model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.release();
        }

                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
