/*
 * Abstract data binding for a layout that holds two nested panel bindings, both fixed at
 * construction. The actionMode and splitsManager variables are public fields, and a subclass
 * supplies their setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.screens.actions.ActionHandler;
import io.github.beltetec.splitsManager.SplitsManager;

public abstract class PanelsBindingBase extends ViewDataBinding {
    // views
    public final ControlsBaseBinding firstPanel;
    public final ProcessingActionBaseBinding secondPanel;
    public static final int DEFAULT_INDEX = 0;

    public PanelsBindingBase(
            Object o, View root, int index,
            ControlsBaseBinding firstPanel, ProcessingActionBaseBinding secondPanel
    ) {
        // index is passed to ViewDataBinding as the number of observed local fields.
        super(o, root, index);
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    public ActionHandler actionMode;
    public SplitsManager splitsManager;

    public abstract void setSplitsManager(SplitsManager splitsManager);

    public abstract void setActionMode(ActionHandler actionMode);
}
