package io.github.beltetec.splitsManager

import androidx.lifecycle.LiveData
import app.splits.LocalSplit

/**
 * The loaded video's splitting state and its queue of splits, as the layouts read them.
 */
interface SplitsManager {
    val state: LiveData<State>
    val items: LiveData<List<LocalSplit>>

    /**
     * The layouts switch on the ordinal: keep this order.
     */
    enum class State {
        IDLE, PROCESSING_VIDEO, READY_TO_SPLIT, SPLITTING, SPLITTING_DONE, SPLITTING_CANCELLED
    }

    /**
     * The project splits row picks its icon by ordinal: 30 s, custom, one split, manual.
     */
    enum class SplitType(@JvmField val label: String, val folder: String) {
        THIRTY_SEC("30 second splits", "thirty_sec"),
        CUSTOM("Custom splits", "custom"),
        ONE_SPLIT("One split", "one_split"),
        MANUAL("Manual splits", "manual")
    }
}
