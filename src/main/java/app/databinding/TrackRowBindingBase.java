/*
 * Abstract binding for a project row that keeps five views, the left and right icons, the progress
 * bar, and the title and subtitle texts, plus two public variables with no setters. Assigning
 * rowViewModel or trackViewModel directly requests no rebind. TrackRowBinding's setVariable raises
 * the dirty bits and requests it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.filemanager.ProjectModel;
import app.library.di.LibraryItemCallbacks;

public abstract class TrackRowBindingBase extends ViewDataBinding {
    // views
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final ProgressBar progressBar;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    // variables
    public LibraryItemCallbacks rowViewModel;
    public ProjectModel trackViewModel;


    public TrackRowBindingBase(Object o, View root, int index, Barrier barrier,
                               AppCompatImageView leftIcon, AppCompatImageView center,
                               AppCompatImageView rightIcon, ProgressBar progressBar,
                               MaterialTextView titleView, MaterialTextView subtitleView) {
        // index is passed to ViewDataBinding as the count of observed local fields.
        super(o, root, index);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
