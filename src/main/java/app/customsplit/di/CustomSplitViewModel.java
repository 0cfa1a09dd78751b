package app.customsplit.di;

import e.q.a0;
import e.q.r;

public final class CustomSplitViewModel extends a0 {

    public final r<Float> fadeIn = new r<>();

    public final r<Float> fadeOut = new r<>();

    public final r<Float> gain = new r<>();

    /**
     * Initial values passed to k: fadeIn 0, fadeOut 1, gain 1.
     */
    public CustomSplitViewModel() {
        fadeIn.k(0f);
        fadeOut.k(1f);
        gain.k(1f);
    }
}
