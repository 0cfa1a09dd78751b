package app.injection;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements AppBarConfiguration.OnNavigateUpListener {
    /**
     * The function argument is ignored; onNavigateUp() always returns false.
     */
    public FalseSupplier(Function0 function) {
    }

    @Override
    public final boolean onNavigateUp() {
        return false;
    }
}
