/*
 * Abstract binding that holds a title text view and two public variable fields, a player item and
 * an editor controller. Both fields are assigned directly rather than through setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.editor.EditorController;
import app.editor.PlayerItem;

public abstract class SplitInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialTextView titleText;

    // variables
    public PlayerItem splitTimesHandler;
    public EditorController splitStatsHandler;


    public SplitInfoBinding(Object bindingComponent, View root, int localFieldCount, @NonNull MaterialTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
