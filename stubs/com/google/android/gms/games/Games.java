// Stand-in for Google Play Games services' Games: the games service is not reachable here, so leaderboards live in the connected GoogleApiClient.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Games {

    public static final Api API = new Api("Games.API");
    public static final Scope SCOPE_GAMES = new Scope("games");

    private Games() {
    }

    public static final class Leaderboards {

        public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";
        public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
        /** A long; present only when a score was submitted for the leaderboard. */
        public static final String EXTRA_SCORE = "com.google.android.gms.games.SCORE";

        private Leaderboards() {
        }

        /** Throws IllegalStateException when the client is not connected. */
        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            checkConnected(client);
            Intent intent = new Intent(ACTION_VIEW_LEADERBOARD);
            intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
            Long score = client.getBestScore(leaderboardId);
            if (score != null) {
                intent.putExtra(EXTRA_SCORE, score.longValue());
            }
            return intent;
        }

        /** Keeps the highest score per leaderboard. Throws IllegalStateException when the client is not connected. */
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            checkConnected(client);
            client.keepBestScore(leaderboardId, score);
        }

        private static void checkConnected(GoogleApiClient client) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
        }
    }
}
