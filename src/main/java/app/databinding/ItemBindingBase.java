package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.editor.EditorController;
import app.editor.PlayerItem;

/**
 * Base for one split row of the manual split. The item and the controller are assigned through
 * setVariable in the subclass.
 */
public abstract class ItemBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialTextView titleText;

    // variables
    public PlayerItem item;
    public EditorController controller;


    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull MaterialTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
