/*
 * Abstract binding for a split row that exposes six views: left, center and right icons, a
 * progress bar, and title and subtitle texts. The rowActions and rowModel variables are plain
 * public fields with no setters here, so assigning them alone requests no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.filemanager.ProjectSplitModel;
import app.navigation.ProjectSplitsItemCallbacks;

public abstract class SplitRowBindingBase extends ViewDataBinding {
  // views
  public final AppCompatImageView leftIcon;
  public final AppCompatImageView rightIcon;
  public final AppCompatImageView centerIcon;
  public final ProgressBar progressBar;
  public final MaterialTextView titleView;
  public final MaterialTextView subtitleView;

  public SplitRowBindingBase(
      Object o, View root, int index, Barrier barrier,
      AppCompatImageView leftIcon, AppCompatImageView center,
      AppCompatImageView rightIcon, ProgressBar progressBar,
      MaterialTextView titleView, MaterialTextView subtitleView
  ) {
    // index is passed to ViewDataBinding as the number of observed local fields.
    super(o, root, index);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.centerIcon = center;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  // variables
  public ProjectSplitsItemCallbacks rowActions;
  public ProjectSplitModel rowModel;
}
