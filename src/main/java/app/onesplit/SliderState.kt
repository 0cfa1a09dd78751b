package app.onesplit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

/**
 * The range slider of the one-split screen, in seconds: its bounds and the chosen start and end.
 */
class SliderState : ViewModel() {
    val valueFrom = MutableLiveData<Float>()
    val valueTo = MutableLiveData<Float>()
    val range = MutableLiveData<List<Float>>()

    /** The split button needs a range of some length. */
    val enabled: LiveData<Boolean> = Transformations.map(range) { it.size >= 2 && it[1] > it[0] }
}
