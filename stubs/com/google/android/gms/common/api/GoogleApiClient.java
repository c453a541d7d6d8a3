// Stand-in for Google Play services' GoogleApiClient: the games service is not reachable here, so the client connects to a local, in-process leaderboard.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * connect() finishes on the main looper: the client is then connected and every
 * ConnectionCallbacks gets onConnected(null). The local service never fails, so no
 * OnConnectionFailedListener is ever called. Scores submitted through Games.Leaderboards are kept
 * in this client, the best one per leaderboard id.
 */
public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {

        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<ConnectionCallbacks>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(connectionCallbacks);
        }
    }

    private final List<ConnectionCallbacks> connectionCallbacks;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> bestScores = new HashMap<String, Long>();
    private boolean connecting;
    private boolean connected;

    private GoogleApiClient(List<ConnectionCallbacks> connectionCallbacks) {
        this.connectionCallbacks = new ArrayList<ConnectionCallbacks>(connectionCallbacks);
    }

    /** Does nothing when already connected or connecting; a disconnect before it finishes cancels it. */
    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!connecting) {
                    return;
                }
                connecting = false;
                connected = true;
                for (ConnectionCallbacks callbacks : connectionCallbacks) {
                    callbacks.onConnected(null);
                }
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    /** Used by Games.Leaderboards.submitScore: keeps score only if it beats the one already kept. */
    public void keepBestScore(String leaderboardId, long score) {
        Long kept = bestScores.get(leaderboardId);
        if (kept == null || score > kept) {
            bestScores.put(leaderboardId, score);
        }
    }

    /** Used by Games.Leaderboards.getLeaderboardIntent: the best score kept, or null when none was submitted. */
    public Long getBestScore(String leaderboardId) {
        return bestScores.get(leaderboardId);
    }
}
