package app.filemanager

import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * A project folder of the library: one per imported video, named after it.
 */
class ProjectModel(
    @JvmField val file: File,
    @JvmField val projectName: String,
    @JvmField val title: String,
    @JvmField val subtitle: String
) {
    @JvmField
    val selected = MutableLiveData(false)

    /** A project that is being split can't be selected. */
    @JvmField
    var busy = false
}
