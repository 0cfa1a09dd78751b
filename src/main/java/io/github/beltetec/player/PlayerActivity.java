/*
 * Full-screen ExoPlayer screen for one media item, named by a required filePath intent argument.
 * initializePlayer builds a player and attaches it to the PlayerView, then creates a progressive
 * source for the parsed path and prepares it at the saved window and position. releasePlayer
 * stores those values and frees the player. The lifecycle callbacks choose where each runs based
 * on Util.SDK_INT, and onResume also hides the system bars in landscape.
 */
package io.github.beltetec.player;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.appcompat.app.AppCompatActivity;

import app.player.args.PlayerActivityArgs;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;

import io.github.beltetec.R;

import java.util.HashMap;

public final class PlayerActivity extends AppCompatActivity {

    /**
     * The fully qualified class name, used as the log tag.
     */
    public static final String TAG = PlayerActivity.class.getName();
    /**
     * Null whenever the player has been released; onResume tests this to decide whether to build a
     * new one.
     */
    public SimpleExoPlayer player;

    /**
     * These three start as play immediately, window 0, position 0, and releasePlayer overwrites
     * them so that a rebuilt player resumes where the old one stopped.
     */
    public boolean playWhenReady = true;
    public int currentWindow = 0;
    public long playbackPosition = 0;
    /**
     * Raw map from boxed view id to view, created on the first lookup.
     */
    public HashMap viewCache;

    public final void initializePlayer() {
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
        player = builder.build();

        PlayerView playerView = (PlayerView) findViewByIdCached(R.id.playerView);
        // If the layout has no view with this id, the player is still built and prepared but is
        // not shown anywhere.
        if (playerView != null) {
            playerView.setPlayer(player);
        }

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String filePath;
        if (extras != null) {
            // Set before reading the extras so the bundle can unparcel with the args class's
            // loader.
            extras.setClassLoader(PlayerActivityArgs.class.getClassLoader());
            // A bundle that lacks the key, or holds a null value for it, throws
            // IllegalArgumentException out of initializePlayer and out of the lifecycle method
            // that called it.
            if (!extras.containsKey("filePath")) {
                throw new IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue");
            }
            String value = extras.getString("filePath");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.");
            }
            filePath = new PlayerActivityArgs(value).filePath;
        } else {
            // With no extras at all, the path falls back to an empty string below instead of
            // throwing.
            filePath = null;
        }
        if(filePath == null) filePath = "";
        Log.d(TAG, "initializePlayer: path = " + filePath);
        Uri uri = Uri.parse(filePath);
        // The app name is passed as the user agent for HTTP loads; DefaultDataSourceFactory reads
        // scheme-less URIs, such as plain paths, as local files.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, getString(R.string.app_name));
        DrmSessionManager drmSessionManager = DrmSessionManager.DUMMY;
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                .setDrmSessionManager(drmSessionManager)
                .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                .setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES)
                .createMediaSource(uri);

        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
            // The seek before prepare sets the saved position, and passing false for resetPosition
            // keeps it; true would start from the default position instead.
            player.seekTo(currentWindow, playbackPosition);
            player.prepare(mediaSource, false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Resources resources = getResources();
        // Only landscape gets the immersive flags; in portrait the system bars stay visible.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            PlayerView playerView = (PlayerView) findViewByIdCached(R.id.playerView);
            // Immersive full screen: hides the status and navigation bars
            if (playerView != null) playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // When Util.SDK_INT is 23 or less, the player is rebuilt on every resume; above that, only if
        // onStart did not create one.
        boolean apiCondition = Util.SDK_INT <= 23 || player == null;
        if (apiCondition) {
            initializePlayer();
        }
    }


    // Looks views up once and caches them by id; a cached null is looked up again
    public View findViewByIdCached(int i) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public final void releasePlayer() {
        // Does nothing when no player exists.
        if (player != null) {
            // Position, window and play-when-ready are saved before release() is called and the player
            // is nulled, so the next init can restore them.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When Util.SDK_INT is 23 or less, the player lives from onResume to onPause; above 23, it lives
        // from onStart to onStop.
        boolean apiCondition = Util.SDK_INT <= 23;
        if (apiCondition) {
            releasePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example above 23: onStart builds the player, onResume sees it is non-null and skips,
        // onStop releases it, and the next onStart rebuilds it at the saved position.
        boolean apiCondition = Util.SDK_INT > 23;
        if (apiCondition) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        boolean apiCondition = Util.SDK_INT > 23;
        if (apiCondition) {
            releasePlayer();
        }
    }
}
