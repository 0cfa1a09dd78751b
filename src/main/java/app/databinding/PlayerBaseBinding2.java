/*
 * Declares the base of a player layout binding that keeps one button and an ActionHandler. A
 * subclass implements setPlayerModel to store that handler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerBaseBinding2 extends ViewDataBinding {


    public final com.google.android.material.button.MaterialButton button;
    /**
     * Holds the handler passed to setPlayerModel. Java leaves it null until a subclass stores one.
     */
    public app.screens.actions.ActionHandler mPlayerModel;

    public PlayerBaseBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, com.google.android.exoplayer2.ui.PlayerView videoView
        , com.google.android.material.button.MaterialButton button
        , com.google.android.material.textview.MaterialTextView textLabelSplitStart
        , com.google.android.material.textview.MaterialTextView textLabelSplitEnd) {
        super( _bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setPlayerModel(app.screens.actions.ActionHandler PlayerModel);
}
