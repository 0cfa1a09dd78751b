/*
 * Connects a layout made of a root ConstraintLayout, a MaterialButton, an icon and a hint to a
 * LandingActions view model, with no observed fields. The constructor finds the views, builds two
 * PositionClickListener objects that call back into onItemClick, and calls invalidateAll so that
 * executeBindings attaches them to the button and the root. A button click calls onAction and a
 * root click calls onDismiss on the view model current at click time; with none set, clicks do
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.landing.listeners.LandingActions;
import app.ui.listeners.PositionClickListener;

import io.github.beltetec.R;

public class AddSplitBinding extends SplitAddBaseBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps the ids of the icon and the hint to indices 2 and 3 of the bindings array that the
     * constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addIcon, 2);
        sViewsWithIds.put(R.id.hint, 3);
    }

    public final ConstraintLayout mRoot;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback0;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; -1 keeps every bit dirty until the
     * constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    public AddSplitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AddSplitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );

        this.mButton.setTag(null);

        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);

        // Positions 2 and 1 are the values onItemClick branches on: 2 for the button, 1 for the
        // root.
        mCallback1 = new PositionClickListener(this, 2);
        mCallback0 = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
                synchronized(this) {
                    mDirtyFlags = 2L;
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
                        setViewModel((LandingActions) variable);
            }
            else {
                variableSet = false;
            }
                    return variableSet;
    }

    @Override
    public void setViewModel(LandingActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does not test this bit, because the listeners read mViewModel only
            // when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change made during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
                this.mButton.setOnClickListener(mCallback1);
                this.mRoot.setOnClickListener(mCallback0);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // mViewModel
        LandingActions viewModel = mViewModel;
        // mViewModel != null
        boolean mViewModelJavaLangObjectNull = false;

        mViewModelJavaLangObjectNull = (viewModel) != (null);
        if (mViewModelJavaLangObjectNull) {

            if(position == 2) {
                    viewModel.onAction();
            }
            else if(position == 1) {
                    viewModel.onDismiss();
            }
        }
    }
}
