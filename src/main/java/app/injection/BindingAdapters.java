package app.injection;

import java.util.Locale;

/**
 * Text formatters the binding classes call. Both take milliseconds; null counts as 0.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * 65000 gives "01:05"; an hour or more gives "h:mm:ss", e.g. 3725000 gives "1:02:05".
     */
    public static String formatTime(Long ms) {
        long totalSeconds = (ms != null ? ms : 0L) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Compact, with zero parts left out: 30000 gives "30s", 90000 "1m 30s", 3600000 "1h".
     */
    public static String formatDuration(Long ms) {
        long totalSeconds = (ms != null ? ms : 0L) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        StringBuilder text = new StringBuilder();
        if (hours > 0) {
            text.append(hours).append('h');
        }
        if (minutes > 0) {
            text.append(text.length() > 0 ? " " : "").append(minutes).append('m');
        }
        if (seconds > 0 || text.length() == 0) {
            text.append(text.length() > 0 ? " " : "").append(seconds).append('s');
        }
        return text.toString();
    }
}
