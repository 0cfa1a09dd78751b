package io.github.beltetec

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.github.beltetec.splitsManager.SplitsManager
import org.bytedeco.ffmpeg.ffmpeg
import org.bytedeco.ffmpeg.ffprobe
import org.bytedeco.javacpp.Loader
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * Test videos made and measured with FFmpeg, waiting for the app's background work, and finding
 * views by what they show.
 */
object TestSupport {
    /** One 65-second test pattern (160x120, 10 fps) for the whole run. */
    val video: File by lazy { makeVideo(File(Files.createTempDirectory("videos").toFile(), "in.mp4"), 65) }

    fun makeVideo(file: File, seconds: Int, vararg options: String): File {
        file.parentFile?.mkdirs()
        run(Loader.load(ffmpeg::class.java), "-y", "-v", "error", "-f", "lavfi",
            "-i", "testsrc=duration=$seconds:size=160x120:rate=10", *options, file.path)
        return file
    }

    fun videoCodec(file: File): String =
        run(Loader.load(ffprobe::class.java), "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=codec_name",
            "-of", "default=nw=1:nk=1", file.path).trim()

    fun durationMs(file: File): Long =
        (run(Loader.load(ffprobe::class.java), "-v", "error", "-show_entries", "format=duration",
            "-of", "default=nw=1:nk=1", file.path).trim().toDouble() * 1000).toLong()

    private fun run(vararg command: String): String {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { output }
        return output
    }

    /** Runs the main thread's work, 20 ms of the app's clock at a time, until the condition holds. */
    fun waitUntil(timeoutMs: Long = 60_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** MainActivity with the test video imported, as the landing screen imports it. */
    fun startWithVideo(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.splitsManager.importVideo(Uri.fromFile(video))
        waitUntil { activity.splitsManager.state.value == SplitsManager.State.READY_TO_SPLIT }
        return activity
    }

    fun View.find(predicate: (View) -> Boolean): View? {
        if (predicate(this)) return this
        if (this is ViewGroup) {
            for (i in 0 until childCount) getChildAt(i).find(predicate)?.let { return it }
        }
        return null
    }

    /** The shown list row that shows [text], once the screen shows it. */
    fun View.rowWithText(text: String): View {
        var row = withText(text)
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** The shown view whose text is [text], once the screen shows it. */
    fun View.withText(text: String): View {
        var view: View? = null
        waitUntil(20_000) { view = find { it is TextView && it.text.toString() == text && it.isShown }; view != null }
        return view!!
    }
}
