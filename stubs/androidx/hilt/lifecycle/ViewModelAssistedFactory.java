/*
 * Stand-in for androidx.hilt.lifecycle.ViewModelAssistedFactory of androidx.hilt:hilt-lifecycle-viewmodel,
 * which no registry here serves: builds one view model with its saved state.
 */
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
