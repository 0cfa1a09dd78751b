/*
 * Binds one row of a project split list. It shows the model's title, its split type's label and a
 * type icon, plus a check box drawn from the model's selected LiveData. A progress bar follows the
 * model's busy flag, and the actions' isLoading LiveData decides whether the check box or the
 * centre icon is visible. Row clicks, row long clicks and centre icon clicks all go back to the
 * row actions with the current model. setVariable and LiveData callbacks only set bits in
 * mDirtyFlags, and executeBindings turns the set bits into view updates in one pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;

import app.filemanager.ProjectSplitModel;
import app.navigation.ProjectSplitsItemCallbacks;
import app.ui.listeners.PositionClickListener;
import app.ui.listeners.PositionLongClickListener;
import io.github.beltetec.R;
import io.github.beltetec.splitsManager.SplitsManager;

import kotlin.NoWhenBranchMatchedException;

public class SplitItemBinding2 extends SplitRowBindingBase implements PositionLongClickListener.LongClickCallback, PositionClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier is the only view without a bound expression, and it lands at index 7 of the
        // bindings array.
        sViewsWithIds.put(R.id.barrier, 7);
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnLongClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    public SplitItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are eight slots: the root, six bound views at indices 1 to 6, and the barrier at
        // index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SplitItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: rowModel.selected (0) and rowActions.isLoading (1). The slot order
        // passed here must match the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (Barrier) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ProgressBar) bindings[6]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            );
        // mapBindings has already used these tags to place the views, so they are cleared here.
        // The root keeps this binding under R.id.dataBinding.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.centerIcon.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new PositionLongClickListener(this, 2);
        // The ids tell the shared callbacks apart: 2 is the row long click, 3 is the centre icon
        // click and 1 is the row click.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces a full pass, because every mask in executeBindings includes
                // it. Listeners are attached only on that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 2 stores the row model and marks 0x8, and id 10 stores the row actions and marks 0x4.
        // Any other id returns false.
        if (2 == variableId) {
            this.rowModel = (ProjectSplitModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (10 == variableId) {
            this.rowActions = (ProjectSplitsItemCallbacks) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model's selected LiveData and slot 1 is the actions' isLoading LiveData,
        // matching the registrations made in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeRowModelSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeRowActionsIsBusy((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; other ids return false and leave the bits alone, here and
     * in the handler below.
     */
    private boolean onChangeRowModelSelected(androidx.lifecycle.MutableLiveData RowModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowActionsIsBusy(LiveData RowActionsIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes made during this pass set bits for
            // the next one.
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so the whole pass works on one model and one
        // actions object.
        ProjectSplitsItemCallbacks rowActions_ = rowActions;
        ProjectSplitModel rowModel_ = rowModel;
        String rowModelTitle = null;
        SplitsManager.SplitType rowModelIcon = null;
        String rowModelTypeLabel = null;
        Drawable rowModelSelectedGetValueCheckBoxCheckedContextIcCheckBoxUnchecked = null;
        // Visibility results default to 0, which equals View.VISIBLE, when their block does not
        // run. Each one is applied only under a mask that also computes it.
        int ProgressBarAndroidViewViewVISIBLEViewGONE = 0;
        boolean rowModelNotInProgress = false;
        boolean RowActionsIsBusyGetValue = false;
        boolean RowActionsIsBusyGetValueBooleanFalseBooleanTrue = false;
        int RightIconAndroidViewViewVISIBLEViewGONE = 0;
        int MenuIconAndroidViewViewVISIBLEViewGONE = 0;

        // 0x1f is every bit that a setter, a LiveData callback or invalidateAll can set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // busy is read whenever the model, the actions or isLoading changed, because it
            // gates the check box and the menu as well as the progress bar.
            if ((dirtyFlags & 0x1eL) != 0) {
                boolean rowModelInProgress = false;
                // A null model counts as not in progress.
                if (rowModel_ != null) {
                    // read rowModel.busy
                    rowModelInProgress = rowModel_.busy;
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(rowModelInProgress) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // the progress bar is only hidden when the row model itself changed and is not in progress
                ProgressBarAndroidViewViewVISIBLEViewGONE = (((dirtyFlags & 0x18L) != 0 && !rowModelInProgress) ? (View.GONE) : (View.VISIBLE));
                // Bits 0x100 and 0x400 on the local copy mean the row is not in progress. The
                // isLoading block below tests them to decide whether to read isLoading at all.
                rowModelNotInProgress = !rowModelInProgress;
                if((dirtyFlags & 0x1eL) != 0) {
                    if(rowModelNotInProgress) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Title, split type and label are plain fields with no observer, so they are read only
            // when the model was replaced or everything was invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (rowModel_ != null) {
                        // read rowModel.title
                        rowModelTitle = rowModel_.title;
                        // read rowModel.splitType
                        rowModelIcon = rowModel_.splitType;
                    }
                    // read rowModel.splitType.label
                    rowModelTypeLabel = rowModelIcon != null ? rowModelIcon.label : null;
            }
            // This runs on a selected change, a new model or a full rebind. Re-registering slot 0
            // follows the current model's LiveData, and a null model or value shows the unchecked
            // box.
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<Boolean> rowModelSelected = null;

                    if (rowModel_ != null) {
                        // read rowModel.selected
                        rowModelSelected = rowModel_.selected;
                    }
                    updateLiveDataRegistration(0, rowModelSelected);

                // read androidx.databinding.ViewDataBinding.safeUnbox(rowModel.selected.getValue())
                boolean RowModelSelectedGetValue = ViewDataBinding.safeUnbox(rowModelSelected != null ? rowModelSelected.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(RowModelSelectedGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // Both drawables are loaded with the left icon's context.
                rowModelSelectedGetValueCheckBoxCheckedContextIcCheckBoxUnchecked = ((RowModelSelectedGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.ic_check_box_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.ic_check_box_unchecked)));
            }
        }
        // 0x500 is set only when the row is not in progress, so only then is isLoading read and
        // registered in slot 1. An in-progress row hides both icons anyway.
        if ((dirtyFlags & 0x500L) != 0) {
                LiveData<Boolean> rowActionsIsBusy = null;

                if (rowActions_ != null) {
                    // read rowActions.isLoading
                    rowActionsIsBusy = rowActions_.isLoading();
                }
                updateLiveDataRegistration(1, rowActionsIsBusy);

            // read androidx.databinding.ViewDataBinding.safeUnbox(rowActions.isLoading.getValue())
            RowActionsIsBusyGetValue = ViewDataBinding.safeUnbox(rowActionsIsBusy != null ? rowActionsIsBusy.getValue() : null);
            // 0x400 is always set together with 0x100, so this inverse is computed every time
            // isLoading is read.
            if ((dirtyFlags & 0x400L) != 0) {
                // read !androidx.databinding.ViewDataBinding.safeUnbox(rowActions.isLoading.getValue())
                RowActionsIsBusyGetValueBooleanFalseBooleanTrue = !RowActionsIsBusyGetValue;
            }
        }
        // Example: busy false with isLoading true makes the left icon VISIBLE and the centre icon
        // GONE. Busy false with isLoading false gives the reverse, and busy true hides both.
        if ((dirtyFlags & 0x1eL) != 0) {
            // while the row is in progress both the check box and the menu stay hidden
            if (!rowModelNotInProgress) {
                RowActionsIsBusyGetValue = false;
                RowActionsIsBusyGetValueBooleanFalseBooleanTrue = false;
            }
            if((dirtyFlags & 0x1eL) != 0) {
                if(RowActionsIsBusyGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x1eL) != 0) {
                if(RowActionsIsBusyGetValueBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            RightIconAndroidViewViewVISIBLEViewGONE = ((RowActionsIsBusyGetValue) ? (View.VISIBLE) : (View.GONE));
            MenuIconAndroidViewViewVISIBLEViewGONE = ((RowActionsIsBusyGetValueBooleanFalseBooleanTrue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.leftIcon.setImageDrawable(rowModelSelectedGetValueCheckBoxCheckedContextIcCheckBoxUnchecked);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // The left icon is shown only while isLoading is true and the centre icon only while
            // it is false, so the two are never visible together.
            this.leftIcon.setVisibility(RightIconAndroidViewViewVISIBLEViewGONE);
            this.centerIcon.setVisibility(MenuIconAndroidViewViewVISIBLEViewGONE);
        }
        // This runs only on a new model or a full rebind. The subtitle shows the split type's
        // label, or nothing when the type is null.
        if ((dirtyFlags & 0x18L) != 0) {
            // pick the icon for the split type
            int splitDirIcon;
            // SplitType's ordinal order picks the icon: 0 ic_30s, 1 ic_custom, 2 ic_one_split, 3
            // ic_manual. Reordering the enum swaps icons, and a fifth constant reaches the default
            // branch and throws. A row with no model or split type shows no icon.
            switch (rowModelIcon != null ? rowModelIcon.ordinal() : -1) {
                case -1:
                    splitDirIcon = 0;
                    break;
                case 0:
                    splitDirIcon = R.drawable.ic_30s;
                    break;
                case 1:
                    splitDirIcon = R.drawable.ic_custom;
                    break;
                case 2:
                    splitDirIcon = R.drawable.ic_one_split;
                    break;
                case 3:
                    splitDirIcon = R.drawable.ic_manual;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.rightIcon.setImageResource(splitDirIcon);
            // Because this runs only under 0x18, the progress bar is GONE exactly when busy is
            // false. A busy change without a new model does not reach it, since busy is a plain
            // field.
            this.progressBar.setVisibility(ProgressBarAndroidViewViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, rowModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, rowModelTypeLabel);
        }
        // The three listener objects are fixed, so they are attached once per full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            this.rootLayout.setOnLongClickListener(mCallback2);
            this.centerIcon.setOnClickListener(mCallback3);
        }
    }
    /**
     * The position is not consulted, since mCallback2 is the only long-click listener. Without row
     * actions the long click returns false and is not consumed.
     */
    @Override
    public final boolean onItemLongClick(int position, View callbackArg_0) {
        // localize variables for thread safety
        // rowModel
        ProjectSplitModel rowModel_ = rowModel;
        // rowActions
        ProjectSplitsItemCallbacks rowActions_ = rowActions;
        // rowActions != null
        boolean rowActionsJavaLangObjectNull = false;

        rowActionsJavaLangObjectNull = (rowActions_) != (null);
        if (rowActionsJavaLangObjectNull) {
            return rowActions_.onItemLongClick(rowModel_);
        }
        return false;
    }
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // Id 3 passes the clicked view and the model to onItemClick, and id 1 calls onItemDelete
        // with the model. Any other id does nothing, and both calls are skipped when no row
        // actions are set.
        switch(position) {
            case 3: {
                // localize variables for thread safety
                // rowModel
                ProjectSplitModel rowModel_ = rowModel;
                // rowActions
                ProjectSplitsItemCallbacks rowActions_ = rowActions;
                // rowActions != null
                boolean rowActionsJavaLangObjectNull = false;

                rowActionsJavaLangObjectNull = (rowActions_) != (null);
                if (rowActionsJavaLangObjectNull) {
                    rowActions_.onItemClick(callbackArg_0, rowModel_);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // rowModel
                ProjectSplitModel rowModel_ = rowModel;
                // rowActions
                ProjectSplitsItemCallbacks rowActions_ = rowActions;
                // rowActions != null
                boolean rowActionsJavaLangObjectNull = false;

                rowActionsJavaLangObjectNull = (rowActions_) != (null);
                if (rowActionsJavaLangObjectNull) {
                    rowActions_.onItemDelete(rowModel_);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel.selected
        flag 1 (0x2L): rowActions.isLoading
        flag 2 (0x4L): rowActions
        flag 3 (0x8L): rowModel
        flag 4 (0x10L): null
    flag mapping end*/
}
