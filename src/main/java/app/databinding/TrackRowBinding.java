/*
 * Binds one project row to a ProjectModel and LibraryItemCallbacks. The model supplies the title,
 * subtitle and busy flag, and its selected LiveData picks the check-box drawable. busy decides
 * between the progress bar and the icons, and when the row is not busy the callbacks' isLoading
 * LiveData, read as selection mode, picks which icon shows. Taps and long presses go to the
 * callbacks. Changes OR bits into dirtyFlags and request a rebind, and executeBindings snapshots,
 * clears and applies only the masked views.
 */
package app.databinding;

import android.content.Context;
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

import io.github.beltetec.R;
import app.filemanager.ProjectModel;
import app.library.di.LibraryItemCallbacks;
import app.ui.listeners.PositionClickListener;
import app.ui.listeners.PositionLongClickListener;

/**
 * Dirty bits: 0x1 trackViewModel.selected, 0x2 rowViewModel.isLoading, 0x4 rowViewModel, 0x8
 * trackViewModel and 0x10 full rebind. Bits from 0x20 up are added only to the local copy during a
 * pass. Of those, only 0x100 and 0x400 gate later reads.
 */
public class TrackRowBinding extends TrackRowBindingBase implements PositionClickListener.ClickCallback, PositionLongClickListener.LongClickCallback {

    /**
     * Maps the two views that carry ids but no binding expressions, the icon and the barrier, to
     * slots 6 and 7 so that mapBindings finds them by id.
     */
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;
    public final View.OnLongClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    /**
     * Starts fully set. The constructor's invalidateAll narrows it to 0x10.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon, 6);
        viewsWithIds.put(R.id.barrier, 7);
    }


    public TrackRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: root 0, subtitle 1, title 2, right icon 3, left icon 4, progress bar 5, and
        // the id-mapped icon and barrier at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private TrackRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields: selected at id 0 and isLoading at id 1.
        super(bindingComponent, root, 2
                , (Barrier) bindings[7]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[3]
                , (ProgressBar) bindings[5]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        leftIcon.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        rightIcon.setTag(null);
        progressBar.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // ids 1 and 3 go to onItemClick, id 2 to onItemLongClick
        mCallback2 = new PositionClickListener(this, 1);
        mCallback3 = new PositionLongClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in the masks 0x1e, 0x18, 0x19 and 0x10, so it refreshes every view and is
            // the only bit that attaches the listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id: 0 is the model's selected, 1 is the callbacks'
        // isLoading. Returning true has the library request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTrackViewModelSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeRowViewModelSelectionMode((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTrackViewModelSelected(androidx.lifecycle.MutableLiveData trackViewModelSelected,
                                                   int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowViewModelSelectionMode(LiveData rowViewModelSelectionMode,
                                                      int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10: rowViewModel, 2: trackViewModel
        if (10 == variableId) {
            // 0x4 is in 0x1e, so the icons and their isLoading observation are recomputed. It is
            // outside 0x18 and 0x19, so the texts and the drawable stay as they are.
            this.rowViewModel = (LibraryItemCallbacks) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else if (2 == variableId) {
            // 0x8 is in 0x1e, 0x18 and 0x19, so every value, busy included, is re-read.
            this.trackViewModel = (ProjectModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            // Other ids return false and leave the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so changes arriving during the pass raise fresh
            // bits for the next one.
            this.dirtyFlags = 0;
        }
        final LibraryItemCallbacks rowViewModel = this.rowViewModel;
        final ProjectModel trackViewModel = this.trackViewModel;

        // Used when there is no isLoading LiveData; safeUnbox turns it into false.
        final Boolean noSelectionMode = null;
        int leftIconVisibility = 0;
        int progressVisibility;
        boolean notProcessing;
        String subtitle;
        String title;
        Drawable checkDrawable;
        if ((dirtyFlags & 0x1fL) != 0) {

            // The mask 0x1e is 0x2|0x4|0x8|0x10. Processing is needed whenever icon visibility is
            // recomputed. busy is a plain field, so a change shows only after
            // trackViewModel is set again or all is invalidated.
            if ((dirtyFlags & 0x1eL) != 0) {
                // read trackViewModel.busy
                boolean processing;
                if (trackViewModel != null) {
                    processing = trackViewModel.busy;
                } else {
                    processing = false;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (processing) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // The progress bar is VISIBLE exactly when busy. The value is applied only under
                // 0x18. For example, with 0x8 set, busy true gives VISIBLE and busy false gives
                // GONE.
                progressVisibility = (dirtyFlags & 0x18L) != 0 && !processing ? View.GONE : View.VISIBLE;
                notProcessing = !processing;
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (notProcessing) {
                        // Because these bits gate the isLoading read, the read happens only when
                        // the row is not busy. While the row is busy, registration 1 is not
                        // updated and any earlier one stays in place.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                notProcessing = false;
                progressVisibility = 0;
            }
            // A null model leaves both texts null.
            if ((dirtyFlags & 0x18L) != 0 && trackViewModel != null) {
                // read trackViewModel.subtitle and trackViewModel.title
                subtitle = trackViewModel.subtitle;
                title = trackViewModel.title;
            } else {
                title = null;
                subtitle = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // read trackViewModel.selected
                LiveData trackViewModelSelected;
                if (trackViewModel != null) {
                    trackViewModelSelected = trackViewModel.selected;
                } else {
                    trackViewModelSelected = null;
                }
                // Registration 0 follows the current model's selected LiveData and is dropped when
                // the model is null.
                updateLiveDataRegistration(0, trackViewModelSelected);

                // A null model, LiveData or value counts as not selected, which gives the
                // unchecked box.
                final boolean selected = ViewDataBinding.safeUnbox(trackViewModelSelected != null ? (Boolean) trackViewModelSelected.getValue() : null);

                if ((dirtyFlags & 0x19L) != 0) {
                    if (selected) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                Context context;
                int drawableId;
                if (selected) {
                    context = leftIcon.getContext();
                    drawableId = R.drawable.ic_check_box_checked;
                } else {
                    context = leftIcon.getContext();
                    drawableId = R.drawable.ic_check_box_unchecked;
                }
                checkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            } else {
                // Without 0x1, 0x8 or 0x10 the drawable stays null, but it is applied only under
                // that same mask, so the icon keeps its image.
                checkDrawable = null;
            }
        } else {
            checkDrawable = null;
            title = null;
            subtitle = null;
            notProcessing = false;
            progressVisibility = 0;
        }
        boolean selectionMode;
        boolean showRightIcon;
        // 0x500 is set only when this pass found the row not busy. Otherwise selection mode and
        // the right icon default to false.
        if ((dirtyFlags & 0x500L) != 0) {
            // read rowViewModel.isLoading
            LiveData<Boolean> rowViewModelSelectionMode;
            if (rowViewModel != null) {
                rowViewModelSelectionMode = rowViewModel.isLoading();
            } else {
                rowViewModelSelectionMode = null;
            }
            updateLiveDataRegistration(1, rowViewModelSelectionMode);

            selectionMode = ViewDataBinding.safeUnbox(rowViewModelSelectionMode != null ? rowViewModelSelectionMode.getValue() : noSelectionMode);
            if ((dirtyFlags & 0x400L) != 0) {
                // 0x400 is always raised together with 0x100, so inside this branch showRightIcon
                // is just the opposite of selection mode.
                showRightIcon = !selectionMode;
            } else {
                showRightIcon = false;
            }
        } else {
            selectionMode = false;
            showRightIcon = false;
        }
        int rightIconVisibility;
        if ((dirtyFlags & 0x1eL) != 0) {

            // both icons stay hidden while the project is processing
            if (!notProcessing) {
                selectionMode = false;
            }
            if (!notProcessing) {
                showRightIcon = false;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (selectionMode) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (showRightIcon) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // Outside processing, the check box shows only in selection mode and the right icon
            // only outside it. For example, selectionMode true shows the left icon and hides the right.
            leftIconVisibility = selectionMode ? View.VISIBLE : View.GONE;
            rightIconVisibility = showRightIcon ? View.VISIBLE : View.GONE;
        } else {
            rightIconVisibility = 0;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A change of selected alone reaches only this update, because 0x1 lies outside 0x1e
            // and 0x18.
            this.leftIcon.setImageDrawable(checkDrawable);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are set only on a full rebind. The callbacks read rowViewModel and
            // trackViewModel at event time, so changing those variables needs no new listeners.
            this.mboundView0.setOnClickListener(this.mCallback2);
            this.mboundView0.setOnLongClickListener(this.mCallback3);
            this.rightIcon.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final boolean onItemLongClick(int index, View view) {
        final LibraryItemCallbacks rowViewModel = this.rowViewModel;
        final ProjectModel trackViewModel = this.trackViewModel;

        // The index is not checked, since only id 2 is a long-click listener. A null rowViewModel
        // returns false, so the long press is not consumed.
        return rowViewModel != null ? rowViewModel.onItemLongClick(trackViewModel) : false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Id 1 is the row tap, which calls onItemDelete. Id 3 is the right-icon tap, which calls
        // onItemClick with that icon's view. A null rowViewModel drops the tap, and a null model
        // is passed on.
        switch (index) {
            case 1: {
                final LibraryItemCallbacks rowViewModel = this.rowViewModel;
                final ProjectModel trackViewModel = this.trackViewModel;

                if (rowViewModel != null) {
                    rowViewModel.onItemDelete(trackViewModel);
                }
                break;
            }
            case 3: {
                final LibraryItemCallbacks rowViewModel = this.rowViewModel;
                final ProjectModel trackViewModel = this.trackViewModel;

                if (rowViewModel != null) {
                    rowViewModel.onItemClick(view, trackViewModel);
                }
                break;
            }
        }
    }

}
