/*
 * Declares an abstract binding base for a progress layout that passes the root and field count to
 * ViewDataBinding and stores neither its progress bar nor its text view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressBinding extends ViewDataBinding {

    public ProgressBinding(Object bindingComponent, View root, int localFieldCount
        , ProgressBar progressBar
        , MaterialTextView progressText
    ) {
        super( bindingComponent, root, localFieldCount
        );
    }

}
