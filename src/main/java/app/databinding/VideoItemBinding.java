/*
 * Binds one split row to a LocalSplit and an ItemState, observing four LiveData values: the item
 * state's selection mode and the split's thumbnail, selected flag and processing state.
 * executeBindings turns the processing status into progress bars, a percentage label, label
 * enablement, the action icon's background and whether the row is clickable, and shows the type
 * icon or the check icon only for splits whose status is SUCCESS. Clicks and long clicks go
 * through position listeners into onItemClick and onItemLongClick, which pass the current split to
 * the ItemState and do nothing when no ItemState is set.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;

import app.video.splitter.interaction.ItemState;
import app.splits.LocalSplit;
import app.ui.listeners.PositionClickListener;
import app.ui.listeners.PositionLongClickListener;

import io.github.beltetec.R;
import io.github.beltetec.ffmpeg.FFMpegUtil;

public class VideoItemBinding extends SplitItemBaseBinding implements PositionLongClickListener.LongClickCallback, PositionClickListener.ClickCallback {

    /**
     * Only the barrier is found by id; it fills index 9 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 9);
    }

    public final ConstraintLayout mRoot;

    /**
     * Each listener carries a position that the callback methods branch on: 1 for a root click, 2
     * for a root long click, 3 for a type icon click.
     */
    public final View.OnLongClickListener mCallback6;

    public final View.OnClickListener mCallback5;

    public final View.OnClickListener mCallback7;

    // dirty bits: 0x1 item selection, 0x2 thumb, 0x4 selected, 0x8 state, 0x10 item state, 0x20 split, 0x40 all
    public long mDirtyFlags = -1L;

    public VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 selection mode, 1 thumb, 2 selected, 3 state, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );

        // Each bound view's tag is cleared once the view has been located.
        this.checkIcon.setTag(null);

        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        this.progressOne.setTag(null);

        this.progressTwo.setTag(null);

        this.durationLabel.setTag(null);

        this.typeIcon.setTag(null);

        this.titleLabel.setTag(null);

        this.actionIcon.setTag(null);

        this.subtitleLabel.setTag(null);

        setRootTag(root);

        mCallback6 = new PositionLongClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 1);
        mCallback7 = new PositionClickListener(this, 3);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
                synchronized(this) {
                    // Only the full-rebind bit 0x40; the masks 0x60, 0x62, 0x64, 0x68 and 0x79
                    // that guard view updates all include it, so the first pass sets every bound
                    // view.
                    mDirtyFlags = 64L;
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
            // A new ItemState sets 0x10, which falls in mask 0x79, so the selection icons are
            // recomputed for it.
            if (10 == variableId) {
                        this.mItemState = (ItemState) variable;
                        synchronized(this) {
                            mDirtyFlags |= 0x10L;
                        }
                        notifyPropertyChanged(10);
                        requestRebind();
            }
            else if (2 == variableId) {
                        this.mSplitInfo = (LocalSplit) variable;
                        synchronized(this) {
                            mDirtyFlags |= 0x20L;
                        }
                        notifyPropertyChanged(2);
                        requestRebind();
            }
            else {
                variableSet = false;
            }
                    return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemStateSelected((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSplitInfoThumb((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSplitInfoSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeSplitInfoState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemStateSelected(LiveData<Boolean> ItemStateSelected, int fieldId) {
        // Only fieldId 0 sets the bit, as in the three handlers below; other ids return false and
        // leave the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplitInfoThumb(androidx.lifecycle.MutableLiveData SplitInfoThumb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplitInfoSelected(androidx.lifecycle.MutableLiveData SplitInfoSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplitInfoState(androidx.lifecycle.MutableLiveData SplitInfoState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a LiveData change that arrives during
            // this pass marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemState itemState = mItemState;
        LocalSplit splitInfo = mSplitInfo;
        String splitInfoTitle = null;
        String splitInfoSubtitle = null;
        String splitInfoThumbGetValue = null;
        Drawable checkIconDrawable = null;
        FFMpegUtil.State splitInfoStateGetValue = null;
        boolean splitInfoStateStatusSUCCESS = false;
        boolean splitInfoStateStatusIN_PROGRESS = false;
        int progressOneVisibility = 0;
        int progressTwoVisibility = 0;
        int actionIconBackgroundColor = 0;
        int progressOneMax = 0;
        int progressOneProgress = 0;

        // Guard for any of the seven change bits; the inner masks pick which values to recompute.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Title and subtitle are plain fields, read only when the split is replaced or on a
            // full rebind; they stay null when there is no split.
            if ((dirtyFlags & 0x60L) != 0 && splitInfo != null) {
                splitInfoTitle = splitInfo.title;
                splitInfoSubtitle = splitInfo.subtitle;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> splitInfoThumb = null;
                if (splitInfo != null) {
                    splitInfoThumb = splitInfo.thumb;
                }
                // Moves observation slot 1 to the current split's thumb LiveData, so a later thumb
                // change sets bit 0x2.
                updateLiveDataRegistration(1, splitInfoThumb);

                if (splitInfoThumb != null) {
                    splitInfoThumbGetValue = splitInfoThumb.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> splitInfoSelected = null;
                if (splitInfo != null) {
                    splitInfoSelected = splitInfo.selected;
                }
                updateLiveDataRegistration(2, splitInfoSelected);

                // safeUnbox turns a missing LiveData or a null value into false, so the unchecked
                // box is chosen.
                boolean splitInfoSelectedGetValue = ViewDataBinding.safeUnbox(splitInfoSelected != null ? splitInfoSelected.getValue() : null);
                dirtyFlags |= splitInfoSelectedGetValue ? 0x400000L : 0x200000L;

                Context context = this.checkIcon.getContext();
                checkIconDrawable = AppCompatResources.getDrawable(context,
                        splitInfoSelectedGetValue ? R.drawable.ic_check_box_checked : R.drawable.ic_check_box_unchecked);
            }
            // 0x79 covers selection-mode changes and a new ItemState as well as split and state
            // changes, because the selection icons below depend on the SUCCESS status computed
            // here.
            if ((dirtyFlags & 0x79L) != 0) {
                LiveData<FFMpegUtil.State> splitInfoState = null;
                if (splitInfo != null) {
                    splitInfoState = splitInfo.state;
                }
                updateLiveDataRegistration(3, splitInfoState);

                if (splitInfoState != null) {
                    splitInfoStateGetValue = splitInfoState.getValue();
                }

                FFMpegUtil.Status splitInfoStateStatus = null;
                if (splitInfoStateGetValue != null) {
                    splitInfoStateStatus = splitInfoStateGetValue.status;
                }
                // The progress views, colors and labels depend only on the split's state, so they
                // use the narrower 0x68 mask.
                if ((dirtyFlags & 0x68L) != 0) {
                    boolean splitInfoStateStatusIN_QUEUE = splitInfoStateStatus == FFMpegUtil.Status.IN_QUEUE;
                    splitInfoStateStatusIN_PROGRESS = splitInfoStateStatus == FFMpegUtil.Status.IN_PROGRESS;
                    dirtyFlags |= splitInfoStateStatusIN_QUEUE ? 0x1000000L : 0x800000L;
                    if ((dirtyFlags & 0x68L) != 0) {
                        dirtyFlags |= splitInfoStateStatusIN_PROGRESS ? 0x100L : 0x80L;
                    }
                    // Example: IN_QUEUE shows the second bar and hides the first; IN_PROGRESS
                    // shows the first bar and the duration label; any other status, or a missing
                    // state, hides both.
                    progressTwoVisibility = splitInfoStateStatusIN_QUEUE ? View.VISIBLE : View.GONE;
                    progressOneVisibility = splitInfoStateStatusIN_PROGRESS ? View.VISIBLE : View.GONE;
                }

                splitInfoStateStatusSUCCESS = splitInfoStateStatus == FFMpegUtil.Status.SUCCESS;
                if ((dirtyFlags & 0x79L) != 0) {
                    // SUCCESS sets 0x400 and 0x40000, the bits the selection-mode block tests, so
                    // selection mode is read only for a split whose status is SUCCESS.
                    dirtyFlags |= splitInfoStateStatusSUCCESS ? (0x400L | 0x40000L) : (0x200L | 0x20000L);
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= splitInfoStateStatusSUCCESS ? (0x1000L | 0x100000L) : (0x800L | 0x80000L);
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    // Black background for SUCCESS and the darker gray otherwise, resolved through
                    // the action icon's resources.
                    actionIconBackgroundColor = getColorFromResource(this.actionIcon,
                            splitInfoStateStatusSUCCESS ? android.R.color.black : android.R.color.darker_gray);
                    // With no state value, max and progress both stay 0.
                    if (splitInfoStateGetValue != null) {
                        progressOneMax = splitInfoStateGetValue.total;
                        progressOneProgress = splitInfoStateGetValue.progress;
                    }
                }
            }
        }

        boolean itemStateSelectedGetValue = false;
        boolean itemStateNotSelected = false;
        if ((dirtyFlags & 0x40400L) != 0) {
            LiveData<Boolean> itemStateSelected = null;
            if (itemState != null) {
                // Observes slot 0 on the item state's selection-mode LiveData; with no ItemState
                // it is null and reads as false.
                itemStateSelected = itemState.getSelectionMode();
            }
            updateLiveDataRegistration(0, itemStateSelected);

            itemStateSelectedGetValue = ViewDataBinding.safeUnbox(itemStateSelected != null ? itemStateSelected.getValue() : null);
            if ((dirtyFlags & 0x400L) != 0) {
                itemStateNotSelected = !itemStateSelectedGetValue;
            }
        }

        boolean labelsEnabled = false;
        if ((dirtyFlags & 0x68L) != 0) {
            // Labels are enabled for SUCCESS or IN_PROGRESS and disabled for a queued, other or
            // missing state.
            labelsEnabled = splitInfoStateStatusSUCCESS ? true : splitInfoStateStatusIN_PROGRESS;
        }

        int typeIconVisibility = 0;
        int checkIconVisibility = 0;
        if ((dirtyFlags & 0x79L) != 0) {
            // selection icons only apply to finished splits
            if (!splitInfoStateStatusSUCCESS) {
                itemStateNotSelected = false;
            }
            if (!splitInfoStateStatusSUCCESS) {
                itemStateSelectedGetValue = false;
            }
            dirtyFlags |= itemStateNotSelected ? 0x4000L : 0x2000L;
            if ((dirtyFlags & 0x79L) != 0) {
                dirtyFlags |= itemStateSelectedGetValue ? 0x10000L : 0x8000L;
            }
            // Example: SUCCESS with selection mode on shows the check icon and hides the type
            // icon; with it off the reverse; any other status hides both.
            typeIconVisibility = itemStateNotSelected ? View.VISIBLE : View.GONE;
            checkIconVisibility = itemStateSelectedGetValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x64L) != 0) {
                this.checkIcon.setImageDrawable(checkIconDrawable);
        }
        if ((dirtyFlags & 0x79L) != 0) {
                this.checkIcon.setVisibility(checkIconVisibility);
                this.typeIcon.setVisibility(typeIconVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                this.mRoot.setFocusable(splitInfoStateStatusSUCCESS);
                this.mRoot.setOnClickListener(mCallback5);
                // The row is focusable and clickable only for SUCCESS; setClickable comes after
                // setOnClickListener because attaching a click listener makes a view clickable, so
                // in the reverse order a row without SUCCESS would still take clicks.
                this.mRoot.setClickable(splitInfoStateStatusSUCCESS);
                // Max is set before progress so that the progress value is checked against the new
                // maximum, not the old one.
                this.progressOne.setMax(progressOneMax);
                this.progressOne.setProgress(progressOneProgress);
                this.progressOne.setVisibility(progressOneVisibility);
                this.progressTwo.setVisibility(progressTwoVisibility);
                // The duration label is shown and hidden together with the first progress bar.
                this.durationLabel.setVisibility(progressOneVisibility);

                // percentage text while the split is being processed
                TextView progressLabel = this.durationLabel;
                int stateTotal = splitInfoStateGetValue != null ? splitInfoStateGetValue.total : 0;
                // A missing state, or a total of 0, is skipped to avoid dividing by zero. Once
                // progress reaches the total, the label keeps its last text.
                if (stateTotal != 0) {
                    int stateProgress = splitInfoStateGetValue.progress;
                    if (stateProgress < stateTotal) {
                        // Example: progress 37 of total 120 gives 37 * 100 / 120 = 30.83, rounded
                        // to 31 and shown as 31%.
                        progressLabel.setText(String.format("%d%%", Math.round(stateProgress * 100.0F / stateTotal)));
                    }
                }

                this.titleLabel.setEnabled(labelsEnabled);
                    // The color chosen above is wrapped in a drawable and set as the action icon's
                    // background.
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionIcon, androidx.databinding.adapters.Converters.convertColorToDrawable(actionIconBackgroundColor));
                this.subtitleLabel.setEnabled(labelsEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // Set only on a full rebind, since these listeners do not depend on any bound
                // value.
                this.mRoot.setOnLongClickListener(mCallback6);
                this.typeIcon.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, splitInfoTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, splitInfoSubtitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                ImageView thumbView = this.actionIcon;
                // Runs when the thumb LiveData fires or the split changes; the image loads into
                // actionIcon, whose background is set in the state block above.
                Glide.with(thumbView.getContext())
                        .load(splitInfoThumbGetValue != null ? splitInfoThumbGetValue : "")
                        .into(thumbView);
        }
    }
    // callback impls
    @Override
    public final boolean onItemLongClick(int position, View view) {
        // localize variables for thread safety
        // mItemState != null
        boolean mItemStateJavaLangObjectNull = false;
        // mItemState
        ItemState itemState = mItemState;
        // mSplitInfo
        LocalSplit splitInfo = mSplitInfo;

        // The split is read at click time, so the row's current split is passed even if it changed
        // since the last binding.
        mItemStateJavaLangObjectNull = (itemState) != (null);
        if (mItemStateJavaLangObjectNull) {
            return itemState.onItemLongClick(splitInfo);
        }
        return false;
    }
    @Override
    public final void onItemClick(int position, View view) {
        // Position 1 is a row click; position 3, below, is a click on the type icon and also
        // passes the clicked view.
        if (position == 1) {
            // localize variables for thread safety
            // mItemState
            ItemState itemState = mItemState;
            // mSplitInfo
            LocalSplit splitInfo = mSplitInfo;
            // mItemState != null
            boolean mItemStateJavaLangObjectNull = (itemState) != (null);
            if (mItemStateJavaLangObjectNull) {
                itemState.onItemClick(splitInfo);
            }
        }
        else if (position == 3) {
            // localize variables for thread safety
            // mItemState
            ItemState itemState = mItemState;
            // mSplitInfo
            LocalSplit splitInfo = mSplitInfo;
            // mItemState != null
            boolean mItemStateJavaLangObjectNull = (itemState) != (null);
            if (mItemStateJavaLangObjectNull) {
                itemState.onViewInteraction(view, splitInfo);
            }
        }
    }
}
