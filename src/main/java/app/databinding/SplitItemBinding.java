/*
 * Binds one split row to a PlayerItem and an EditorController. The root layout's selected state,
 * the delete button's visibility and the title text follow LiveData fields of the item, and taps
 * on the row or on the button go to the controller. A variable setter or a LiveData change ORs a
 * bit into dirtyFlags and leads to a rebind, and executeBindings then refreshes only the views
 * whose mask matches. The bits are 0x1 onDeleting, 0x2 onSelected, 0x4 title, 0x8 controller, 0x10
 * item and 0x20 full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;

import app.editor.EditorController;
import app.editor.PlayerItem;
import app.ui.listeners.PositionClickListener;
import io.github.beltetec.R;

public class SplitItemBinding extends ItemBindingBase implements PositionClickListener.ClickCallback {

    public final ConstraintLayout mboundView0;
    public final AppCompatImageButton mboundView2;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x20, which rebinds
     * every value and attaches the click listeners.
     */
    public long dirtyFlags = -1;

    public SplitItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three tagged views: the root at 0, the title text at 1 and the
        // delete button at 2. The private constructor casts them by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SplitItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData fields, matching registration ids 0 to 2 in
        // executeBindings.
        super(bindingComponent, root, 3, (MaterialTextView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (AppCompatImageButton) bindings[2];
        mboundView2.setTag(null);
        titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // ids 1 and 2 are dispatched to onItemClick
        mCallback2 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 2);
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
            // This assigns rather than ORs, because 0x20 alone lies in every mask tested in
            // executeBindings and so forces a complete pass.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 onDeleting, 1 onSelected,
        // 2 title. Returning true makes the library request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemOnDeleting((LiveData) object, fieldId);
            case 1:
                return onChangeItemOnSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeItemTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemOnDeleting(LiveData itemOnDeleting, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty. Other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemOnSelected(androidx.lifecycle.MutableLiveData itemOnSelected,
                                           int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTitle(androidx.lifecycle.MutableLiveData itemTitle,
                                      int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10: controller, 2: item
        if (10 == variableId) {
            // The controller's bit 0x8 is in none of the masks executeBindings tests, because the
            // controller is read only when a click arrives.
            this.controller = (EditorController) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else if (2 == variableId) {
            // Bit 0x10 lies in all three LiveData masks, so every observation moves to the new
            // item.
            this.item = (PlayerItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PlayerItem item = this.item;
        int deleteButtonVisibility = 0;
        String title = null;
        Boolean selected = null;

        // 0x37 covers every bit except the controller's 0x8.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                // read item.onDeleting
                LiveData<Boolean> itemOnDeleting = item != null ? item.onDeleting : null;
                // Re-registering on each read moves the observer to a new item, and a null item
                // drops the registration. For example, a null item gives deleting false, so the
                // button is GONE, the title is null and the row is unselected.
                updateLiveDataRegistration(0, itemOnDeleting);

                final boolean deleting = ViewDataBinding.safeUnbox(itemOnDeleting != null ? itemOnDeleting.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (deleting) {
                        // 0x80 and 0x40 go only into this local copy, and no later test reads
                        // them.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                if (!deleting) {
                    // The delete button shows only while onDeleting holds true.
                    deleteButtonVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                // read item.onSelected
                LiveData itemOnSelected = item != null ? item.onSelected : null;
                updateLiveDataRegistration(1, itemOnSelected);

                if (itemOnSelected != null) {
                    selected = (Boolean) itemOnSelected.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                // read item.title
                LiveData itemTitle = item != null ? item.title : null;
                updateLiveDataRegistration(2, itemTitle);

                if (itemTitle != null) {
                    title = (String) itemTitle.getValue();
                }
            }
        }
        // Listeners are attached only on a full rebind, since the callbacks read controller and
        // item at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback2);
            this.mboundView2.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // selected only when the value is exactly true
            View view = this.mboundView0;
            view.setSelected(Boolean.TRUE.equals(selected));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView2.setVisibility(deleteButtonVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // index is the id given to PositionClickListener: 1 is the row, 2 is the delete button. A
        // null controller drops the tap, and a null item is passed on as is.
        switch (index) {
            case 1: {
                final EditorController controller = this.controller;
                final PlayerItem item = this.item;

                if (controller != null) {
                    controller.onSplitRowClicked(item);
                }
                break;
            }
            case 2: {
                final EditorController controller = this.controller;
                final PlayerItem item = this.item;

                if (controller != null) {
                    controller.onDeleteClicked(item);
                }
                break;
            }
        }
    }

}
