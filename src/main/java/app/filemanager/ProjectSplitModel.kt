package app.filemanager

import androidx.lifecycle.MutableLiveData
import io.github.beltetec.splitsManager.SplitsManager
import java.io.File

/**
 * A split-type folder inside a project.
 */
class ProjectSplitModel(
    @JvmField val file: File,
    @JvmField val projectName: String,
    @JvmField val splitType: SplitsManager.SplitType,
    @JvmField val title: String
) {
    @JvmField
    val selected = MutableLiveData(false)

    /** The type that is being split can't be selected. */
    @JvmField
    var busy = false
}
