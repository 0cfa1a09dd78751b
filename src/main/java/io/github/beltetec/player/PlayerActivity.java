package io.github.beltetec.player;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

import e.b.c.k_2;

import f.d.a.b.a1.f_2;
import f.d.a.b.d1.v;
import f.d.a.b.h1.n_2;
import f.d.a.b.h1.q;
import f.d.a.b.i1.z;
import f.d.a.b.s0;
import f.d.a.b.z0.e_2;

import io.github.beltetec.R;

import j.i.b.g_2;

import java.util.HashMap;

public final class PlayerActivity extends k_2 {

    public static final String TAG = PlayerActivity.class.getName();
    public s0 player;

    /**
     * These three fields carry playback state from releasePlayer into the next initializePlayer.
     */
    public boolean playWhenReady = true;
    public int currentWindow = 0;
    public long playbackPosition = 0;
    public HashMap _$_findViewCache;

    public final void initializePlayer() {
        s0.b builder = new s0.b(this);
        player = builder.a();

        PlayerView playerView = (PlayerView) findViewByIdCached(R.id.playerView);
        if (playerView != null) {
            playerView.setPlayer(player);
        }

        Intent intent = getIntent();
        g_2.d(intent, "intent");
        Bundle extras = intent.getExtras();
        String filePath;
        if (extras != null) {
            // Lets the Bundle unparcel values using the app's class loader.
            extras.setClassLoader(PlayerActivityArgs.class.getClassLoader());
            // A missing or null filePath throws; with no extras at all, the path falls back to an
            // empty string.
            if (!extras.containsKey("filePath")) {
                throw new IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue");
            }
            String value = extras.getString("filePath");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.");
            }
            filePath = new PlayerActivityArgs(value).filePath;
        } else {
            filePath = null;
        }
        if(filePath == null) filePath = "";
        Log.d(TAG, "initializePlayer: path = " + filePath);
        Uri uri = Uri.parse(filePath);
        g_2.d(uri, "uri");
        n_2 dataSourceFactory = new n_2(this, getString(R.string.app_name));
        f.d.a.b.z0.c<e_2> drmSessionManager = f.d.a.b.z0.c.a;
        v mediaSource = new v(uri, dataSourceFactory, new f_2(), drmSessionManager, new q(), null, 1048576, null);

        // Window and position are applied before the media source is set, so playback resumes
        // where releasePlayer left it.
        if (player != null) {
            player.d(playWhenReady);
            player.l(currentWindow, playbackPosition);
            player.L(mediaSource, false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Resources resources = getResources();
        g_2.d(resources, "resources");
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            PlayerView playerView = (PlayerView) findViewByIdCached(R.id.playerView);
            // Immersive full screen: hides the status and navigation bars
            if (playerView != null) playerView.setSystemUiVisibility(4871);
        }
        // When z.a_4 is 23 or less, the player is rebuilt on every resume; above that, only if
        // onStart did not create one.
        boolean apiCondition = z.a_4 <= 23 || player == null;
        if (apiCondition) {
            initializePlayer();
        }
    }


    // Looks views up once and caches them by id; a cached null is looked up again
    public View findViewByIdCached(int i) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public final void releasePlayer() {
        if (player != null) {
            // Position, window and play-when-ready are saved before M() is called and the player
            // is nulled, so the next init can restore them.
            playbackPosition = player.G();
            currentWindow = player.B();
            playWhenReady = player.p();
            player.M();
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
        // When z.a_4 is 23 or less, the player lives from onResume to onPause; above 23, it lives
        // from onStart to onStop.
        boolean apiCondition = z.a_4 <= 23;
        if (apiCondition) {
            releasePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean apiCondition = z.a_4 > 23;
        if (apiCondition) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        boolean apiCondition = z.a_4 > 23;
        if (apiCondition) {
            releasePlayer();
        }
    }
}
