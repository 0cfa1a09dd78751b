package io.github.beltetec.splitsManager

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filemanager.FileMeta
import app.filemanager.SplitFileManager
import app.injection.BindingAdapters
import app.injection.SingleLiveEvent
import app.splits.LocalSplit
import io.github.beltetec.ffmpeg.FFMpegUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

/**
 * The activity's splits manager: it imports the video to split, then runs each split request
 * through FFmpeg, one part after another, into the project's folder for that split type.
 */
class SplitsManagerImpl(
    private val ffmpeg: FFMpegUtil,
    private val fileManager: SplitFileManager
) : ViewModel(), SplitsManager {
    override val state = MutableLiveData(SplitsManager.State.IDLE)
    override val items = MutableLiveData<List<LocalSplit>>(emptyList())
    val fileMeta = MutableLiveData<FileMeta>()

    /** The type of the split that runs or ran last. */
    val splitType = MutableLiveData<SplitsManager.SplitType?>()

    /** Tells once that a picked file could not be read as a video. */
    val importFailed = SingleLiveEvent<Uri>()
    private var job: Job? = null

    fun importVideo(uri: Uri) {
        state.value = SplitsManager.State.PROCESSING_VIDEO
        viewModelScope.launch(Dispatchers.IO) {
            val meta = fileManager.importFile(uri, fileManager.getDisplayName(uri))
            if (meta == null) {
                state.postValue(SplitsManager.State.IDLE)
                importFailed.postValue(uri)
            } else {
                fileMeta.postValue(meta)
                state.postValue(SplitsManager.State.READY_TO_SPLIT)
            }
        }
    }

    fun doThirtySecSplits() = splitEvery(30_000, SplitsManager.SplitType.THIRTY_SEC)

    fun doCustomSplits(splitLengthMs: Long) = splitEvery(splitLengthMs, SplitsManager.SplitType.CUSTOM)

    fun doOneSplit(startMs: Long, endMs: Long) = split(SplitsManager.SplitType.ONE_SPLIT, listOf(startMs to endMs))

    fun doManualSplits(splits: List<Pair<Long, Long>>) = split(SplitsManager.SplitType.MANUAL, splits)

    /** Leaves the loaded video: stops FFmpeg, drops the splits and goes back to picking a video. */
    fun cancelSplits() {
        job?.cancel()
        ffmpeg.cancel()
        items.value = emptyList()
        state.value = SplitsManager.State.IDLE
    }

    /** Drops the finished splits, so the video can be split again. */
    fun clearSplits() {
        items.value = emptyList()
        state.value = SplitsManager.State.READY_TO_SPLIT
    }

    private fun splitEvery(lengthMs: Long, type: SplitsManager.SplitType) {
        val duration = fileMeta.value?.duration ?: return
        split(type, (0 until duration step lengthMs).map { it to minOf(it + lengthMs, duration) })
    }

    private fun split(type: SplitsManager.SplitType, parts: List<Pair<Long, Long>>) {
        val meta = fileMeta.value ?: return
        val name = fileManager.buildOutputName(type, meta)
        val splits = parts.mapIndexed { index, (start, end) ->
            val file = File(fileManager.buildPath(meta.titleNoExt, type.folder, "${name}_${index + 1}.${meta.sourceFile.extension}"))
            LocalSplit(file, file.name, "${BindingAdapters.formatTime(start)} - ${BindingAdapters.formatTime(end)}", FFMpegUtil.State(FFMpegUtil.Status.IN_QUEUE, 0, 100))
        }
        items.value = splits
        splitType.value = type
        state.value = SplitsManager.State.SPLITTING
        job = viewModelScope.launch(Dispatchers.IO) {
            fileManager.setSplitType(meta.titleNoExt, type)
            splits.forEachIndexed { index, split ->
                if (!isActive) return@launch
                split.sourceFile.parentFile?.mkdirs()
                ffmpeg.splitVideo(meta.sourceFile.absolutePath, split.filePath, parts[index].first, parts[index].second, split.state)
            }
            if (isActive) state.postValue(SplitsManager.State.SPLITTING_DONE)
        }
    }
}
