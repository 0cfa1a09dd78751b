package app.injection.ffmpeg;

import androidx.lifecycle.MutableLiveData;

import app.injection.screens.settings.AppSettings;

import io.github.beltetec.ffmpeg.FFMpegUtil;

import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.javacpp.Loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Splits with the FFmpeg program: one run per part, whose progress lines become the part's state.
 * The settings choose between re-encoding and copying the streams.
 */
public final class ResultWrapper implements FFMpegUtil {
    public final AppSettings settings;
    public volatile Process process;
    public volatile String outputPath;

    public ResultWrapper(AppSettings settings) {
        this.settings = settings;
    }

    /**
     * Writes inputPath's range from startMs to endMs into outputPath; blocks until FFmpeg ends.
     */
    @Override
    public void splitVideo(String inputPath, String outputPath, long startMs, long endMs, MutableLiveData<State> liveDataState) {
        this.outputPath = outputPath;
        List<String> command = new ArrayList<>(Arrays.asList(Loader.load(ffmpeg.class),
                "-y", "-v", "error", "-nostats", "-progress", "pipe:1",
                "-ss", seconds(startMs), "-i", inputPath, "-t", seconds(endMs - startMs)));
        if (!settings.isReencode()) {
            command.addAll(Arrays.asList("-c", "copy"));
        }
        command.add(outputPath);
        boolean success;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // Posted once FFmpeg runs, so a cancel that follows it has a process to stop.
            liveDataState.postValue(new State(Status.IN_PROGRESS, 0, 100));
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // out_time_us is the written length in microseconds, N/A before the first frame.
                    if (line.startsWith("out_time_us=") && !line.endsWith("N/A") && endMs > startMs) {
                        long doneUs = Long.parseLong(line.substring("out_time_us=".length()));
                        int progress = (int) Math.max(0, Math.min(100, doneUs / 10 / (endMs - startMs)));
                        liveDataState.postValue(new State(Status.IN_PROGRESS, progress, 100));
                    }
                }
            }
            success = process.waitFor() == 0;
        } catch (IOException e) {
            success = false;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            success = false;
        }
        liveDataState.postValue(success ? new State(Status.SUCCESS, 100, 100) : new State(Status.FAILED, 0, 100));
    }

    @Override
    public String getOutputPath() {
        return outputPath;
    }

    /** Stops the running FFmpeg; its part ends FAILED. */
    @Override
    public void cancel() {
        Process running = process;
        if (running != null) {
            running.destroy();
        }
    }

    private static String seconds(long ms) {
        return String.format(Locale.ROOT, "%.3f", ms / 1000.0);
    }
}
