/*
 * Holds three observable float settings, minDurationS, maxDurationS and startTs, that the
 * constructor seeds so that getValue returns a number rather than null right after the model is
 * built.
 */
package app.customsplit.di;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CustomSplitViewModel extends ViewModel {

    public final MutableLiveData<Float> minDurationS = new MutableLiveData<>();

    public final MutableLiveData<Float> maxDurationS = new MutableLiveData<>();

    public final MutableLiveData<Float> startTs = new MutableLiveData<>();

    /**
     * Initial values: minDurationS 0, maxDurationS 1, startTs 1.
     */
    public CustomSplitViewModel() {
        // MutableLiveData.setValue must run on the main thread, so this ViewModel has to be
        // constructed there.
        minDurationS.setValue(0f);
        maxDurationS.setValue(1f);
        startTs.setValue(1f);
    }
}
