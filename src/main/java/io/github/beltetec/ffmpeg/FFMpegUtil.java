/*
 * Declares a video-splitting service that cuts an input between startMs and endMs into an output
 * path, with cancel and getOutputPath completing the contract. Progress is reported by setting
 * State values on a MutableLiveData the caller supplies. State is an immutable value that pairs a
 * Status with progress and total counts and is compared by value.
 */
package io.github.beltetec.ffmpeg;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public interface FFMpegUtil {
    void splitVideo(String inputPath, String outputPath, long startMs, long endMs, MutableLiveData<State> liveDataState);

    String getOutputPath();

    void cancel();

    enum Status {
        IN_QUEUE, SUCCESS, IN_PROGRESS, FAILED
    }

    final class State {

        public final Status status;
        public final int progress;
        public final int total;

        public State(Status status, int progress, int total) {
            // A null status is rejected here with an exception, so every constructed State holds a
            // status.
            Intrinsics.checkNotNullParameter(status, "status");
            this.status = status;
            this.progress = progress;
            this.total = total;
        }

        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof State) && status == ((State) obj).status && progress == ((State) obj).progress && total == ((State) obj).total);
        }


        public int hashCode() {
            Status status = this.status;
            // For example, with h as the status's hash, progress 2 and total 10 give
            // (h*31+2)*31+10.
            return ((((status != null ? status.hashCode() : 0) * 31) + progress) * 31) + total;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("State(status=");
            builder.append(status);
            builder.append(", progress=");
            builder.append(progress);
            builder.append(", total=");
            builder.append(total);
            builder.append(")");
            return builder.toString();
        }
    }
}
