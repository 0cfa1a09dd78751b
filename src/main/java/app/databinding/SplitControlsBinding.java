/*
 * Binds an editor controls layout to an EditorState and an EditorController. A RecyclerView lists
 * the state's splits, an undo button is enabled from canUndo and labelled from the last action,
 * and three buttons forward clicks to the controller. The state's lastAction, splits and canUndo
 * are observed in slots 0 to 2. Their change callbacks and the three setters only set dirtyFlags
 * bits and request a rebind; executeBindings clears the bits under the lock and updates just the
 * affected views. Clicks go through PositionClickListener ids into onItemClick, which reads the
 * controller at click time.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.screens.actions.ActionHandler;
import app.editor.EditorController;
import app.editor.EditorState;
import app.editor.PlayerItem;
import app.editor.UndoableAction;
import app.ui.listeners.PositionClickListener;
import io.github.beltetec.R;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SplitControlsBinding extends PlayerBaseBinding  implements PositionClickListener.ClickCallback {

    /**
     * Views without binding expressions and their bindings slots: the title is 5, the subtitle 6
     * and the player view 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 lastAction, 0x2 splits list, 0x4 canUndo, 0x8 controller, 0x10 items, 0x20 state
     * and 0x40 full refresh.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout mboundView0;
    public final MaterialButton mboundView2;
    public final MaterialButton mboundView4;
    /**
     * Each listener carries the id that onItemClick switches on. mCallback1 is id 1 (undo),
     * mCallback3 is id 2 (play) and mCallback2 is id 3 (break).
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.playerView, 7);
    }

    public SplitControlsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: 0 root, 1 RecyclerView, 2 undo button, 3 play button, 4 break button,
        // and 5 to 7 the ids mapped above. The 3 passed to super is the observed field count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SplitControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[3]
            , (PlayerView) bindings[7]
            , (MaterialButton) bindings[4]
            , (RecyclerView) bindings[1]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[5]
            , (MaterialButton) bindings[2]
            );
        this.mPlayButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mList.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 is enough because every mask executeBindings tests includes 0x40.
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
        // These ids match the ones the setters pass to notifyPropertyChanged: 10 is the
        // controller, 3 the items and 6 the state. Any other id returns false.
        if (10 == variableId) {
            setSecondaryViewModel((EditorController) variable);
        }
        else if (3 == variableId) {
            setItems((ItemBinding<PlayerItem>) variable);
        }
        else if (6 == variableId) {
            setPrimaryViewModel((EditorState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable ItemBinding<PlayerItem> Items) {
        this.mItems = Items;
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPrimaryViewModel(@Nullable EditorState PrimaryViewModel) {
        this.mPrimaryViewModel = PrimaryViewModel;
        synchronized(this) {
                dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSecondaryViewModel(@Nullable EditorController SecondaryViewModel) {
        this.mSecondaryViewModel = SecondaryViewModel;
        synchronized(this) {
                // Setting the controller only marks 0x8, which no mask in executeBindings tests,
                // so no view is rebound. Clicks still pick up the new controller because
                // onItemClick reads the field when it runs.
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 is lastAction, 1 the splits
        // and 2 canUndo.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryViewModelLastAction((LiveData<UndoableAction>) object, fieldId);
            case 1 :
                return onChangePrimaryViewModelItems((ObservableArrayList<PlayerItem>) object, fieldId);
            case 2 :
                return onChangePrimaryViewModelCanUndo((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the flag. Returning true asks for a rebind, and any other field id is
     * ignored.
     */
    private boolean onChangePrimaryViewModelLastAction(LiveData<UndoableAction> PrimaryViewModelLastAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryViewModelItems(ObservableArrayList<PlayerItem> PrimaryViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryViewModelCanUndo(LiveData<Boolean> PrimaryViewModelCanUndo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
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
        ItemBinding<PlayerItem> items = mItems;
        EditorState primaryViewModel = mPrimaryViewModel;
        ObservableArrayList<PlayerItem> primaryViewModelItems = null;
        UndoableAction primaryViewModelLastActionGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPrimaryViewModelCanUndoGetValue = false;

        // 0x77 is every flag except the controller's 0x8. Example: a new state sets 0x20, which
        // lies in 0x61, 0x72 and 0x64, so all three observed values are reread and re-registered
        // from the new state.
        if ((dirtyFlags & 0x77L) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<UndoableAction> primaryViewModelLastAction = null;
                if (primaryViewModel != null) {
                    // read primaryViewModel.lastAction
                    primaryViewModelLastAction = primaryViewModel.getLastAction();
                }
                updateLiveDataRegistration(0, primaryViewModelLastAction);

                if (primaryViewModelLastAction != null) {
                    // read primaryViewModel.lastAction.getValue()
                    primaryViewModelLastActionGetValue = primaryViewModelLastAction.getValue();
                }
            }
            if ((dirtyFlags & 0x72L) != 0) {
                if (primaryViewModel != null) {
                    // read primaryViewModel.splits
                    primaryViewModelItems = primaryViewModel.getSplits();
                }
                // The splits are an ObservableArrayList, so they are registered as a list rather
                // than as LiveData. Their changes therefore reach onChangePrimaryViewModelItems
                // through slot 1.
                updateRegistration(1, primaryViewModelItems);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> primaryViewModelCanUndo = null;
                if (primaryViewModel != null) {
                    // read primaryViewModel.canUndo
                    primaryViewModelCanUndo = primaryViewModel.getCanUndo();
                }
                updateLiveDataRegistration(2, primaryViewModelCanUndo);

                // read safeUnbox(primaryViewModel.canUndo.getValue())
                androidxDatabindingViewDataBindingSafeUnboxPrimaryViewModelCanUndoGetValue = safeUnbox(primaryViewModelCanUndo != null ? primaryViewModelCanUndo.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            this.mPlayButton.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // Passes the state's splits with the items binding. A null state gives a null list.
            BindingRecyclerViewAdapters.setAdapter(this.mList, items, primaryViewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPrimaryViewModelCanUndoGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // the undo button names the kind of action it reverts
            TextView undoView = this.mboundView2;
            Resources resources = undoView.getResources();
            int textResId;
            // instanceof is false for null, so having no last action shows the plain undo label,
            // as does any action other than Split or Remove.
            if (primaryViewModelLastActionGetValue instanceof UndoableAction.Split) {
                textResId = R.string.undo_last_break;
            } else if (primaryViewModelLastActionGetValue instanceof UndoableAction.Remove) {
                textResId = R.string.undo_last_delete;
            } else {
                textResId = R.string.undo;
            }
            undoView.setText(resources.getString(textResId));
        }
    }
    // callback impls

    @Override
    public final void onItemClick(int callbackId, View view) {

        // Each case copies mSecondaryViewModel once and calls it only when it is non-null, so a
        // click before a controller is set does nothing.
        switch(callbackId) {
            case 3: {
                // Id 3 comes from mCallback2 on the break button. The controller is read through
                // an ActionHandler-typed local to call onBreakClick.
                ActionHandler callbackJavaLangObjectNullAppActionActionHandlerNullAppActionActionHandlerNull = mSecondaryViewModel;
                boolean callbackNull = false;

                callbackNull = (callbackJavaLangObjectNullAppActionActionHandlerNullAppActionActionHandlerNull) != (null);
                if (callbackNull) {

                    callbackJavaLangObjectNullAppActionActionHandlerNullAppActionActionHandlerNull.onBreakClick();
                }
                break;
            }
            // Id 2 comes from mCallback3 on the play button.
            case 2: {
                EditorController callbackJavaLangObjectNullAppEditorEditorControllerNullAppEditorEditorControllerNull = mSecondaryViewModel;
                boolean callbackNull = false;

                callbackNull = (callbackJavaLangObjectNullAppEditorEditorControllerNullAppEditorEditorControllerNull) != (null);
                if (callbackNull) {

                    callbackJavaLangObjectNullAppEditorEditorControllerNullAppEditorEditorControllerNull.onPlayClick();
                }
                break;
            }
            // Id 1 comes from mCallback1 on the undo button.
            case 1: {
                EditorController callbackJavaLangObjectNullAppEditorEditorControllerNullAppEditorEditorControllerNull = mSecondaryViewModel;
                boolean callbackNull = false;

                callbackNull = (callbackJavaLangObjectNullAppEditorEditorControllerNullAppEditorEditorControllerNull) != (null);
                if (callbackNull) {

                    callbackJavaLangObjectNullAppEditorEditorControllerNullAppEditorEditorControllerNull.onUndoClick();
                }
                break;
            }
        }
    }
}
