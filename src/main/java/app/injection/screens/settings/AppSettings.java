package app.injection.screens.settings;

/**
 * The user's settings.
 */
public interface AppSettings {
    /**
     * Whether splits are re-encoded, which cuts at the exact times, instead of copying the streams,
     * which cuts at key frames.
     */
    boolean isReencode();
}
