/*
 * Stores the views that a row subclass finds in its layout as final fields, so the subclass's
 * binding code can reach them by name. The constructor only assigns fields and does no view setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.splits.LocalSplit;
import app.video.splitter.interaction.ItemState;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of a split row with two progress bars, plus mSplitInfo and mItemState fields for
 * subclasses.
 */
public abstract class SplitItemBaseBinding extends ViewDataBinding {

    public LocalSplit mSplitInfo;
    public ItemState mItemState;

    public final AppCompatImageView checkIcon;
    public final AppCompatImageView actionIcon;
    public final ProgressBar progressOne;
    public final MaterialTextView titleLabel;
    public final MaterialTextView subtitleLabel;
    public final MaterialTextView durationLabel;
    public final AppCompatImageView typeIcon;

    public final ProgressBar progressTwo;

    /**
     * Arguments come in the order a subclass reads them out of its bindings array, which differs
     * from the field order. The barrier is accepted but not kept.
     */
    public SplitItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , AppCompatImageView checkIcon
        , ProgressBar progressOne
        , ProgressBar progressTwo

        , MaterialTextView durationLabel
        , AppCompatImageView typeIcon
        , MaterialTextView titleLabel
        , AppCompatImageView actionIcon
        , MaterialTextView subtitleLabel
    ) {
        // localFieldCount is handed to ViewDataBinding, which sizes its observed-field slots from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.checkIcon = checkIcon;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.durationLabel = durationLabel;
        this.typeIcon = typeIcon;

        this.titleLabel = titleLabel;

        this.actionIcon = actionIcon;

        this.subtitleLabel = subtitleLabel;


    }

}
