/*
 * Abstract binding base for a player screen: it keeps four views as final fields and declares
 * setters, for subclasses to implement, for an ItemBinding of PlayerItem rows, an EditorState and
 * an EditorController.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.PlayerItem;
import app.editor.EditorState;
import app.editor.EditorController;

public abstract class PlayerBaseBinding extends ViewDataBinding {
    public me.tatarka.bindingcollectionadapter2.ItemBinding<PlayerItem> mItems;

    /**
     * Two view models are held side by side, each with its own abstract setter below.
     */
    public EditorState mPrimaryViewModel;

    public EditorController mSecondaryViewModel;

    public final com.google.android.material.button.MaterialButton mPlayButton;

    public final com.google.android.material.button.MaterialButton mStopButton;

    public final RecyclerView mList;

    public final com.google.android.material.button.MaterialButton mActionButton;

    /**
     * preview, title and subtitle are taken as parameters, but only the play, stop, list and
     * action views are stored, so those three cannot be reached through this class.
     */
    public PlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton playButton
        , com.google.android.exoplayer2.ui.PlayerView preview
        , com.google.android.material.button.MaterialButton stopButton
        , RecyclerView list
        , com.google.android.material.textview.MaterialTextView title
        , com.google.android.material.textview.MaterialTextView subtitle
        , com.google.android.material.button.MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mPlayButton = playButton;
        this.mStopButton = stopButton;
        this.mList = list;
        this.mActionButton = actionButton;
    }

    public abstract void setItems(me.tatarka.bindingcollectionadapter2.ItemBinding<PlayerItem> Items);

    public abstract void setPrimaryViewModel(EditorState PrimaryViewModel);

    public abstract void setSecondaryViewModel(EditorController SecondaryViewModel);
}
