/*
 * Robolectric tests that play matches through Dashboard, PlayingActivity and Scoreboard, plus
 * direct checks of static rules such as the trick winner and the computer's trump choice. Shared
 * helpers set up a quiet start, advance the main looper, and start a game from a dashboard button.
 * Another helper plays automatically by clicking whatever control is active until a Scoreboard
 * intent appears or enough tricks are recorded. The tests read and write PlayingActivity's fields
 * and statics, GameData and GamePreferences directly, so setUp resets the static score list and
 * new-game flag before each test. Other test classes call quietStart, idle and the other helpers
 * statically.
 */
package com.zenledex.katarinakarthus;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import pojo.ScorecardData;
import utility.Card;
import utility.EventCodes;
import utility.GameData;
import utility.GamePreferences;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class MatchTest {

    /** A 1280 x 720 game whose stored day is today, so Dashboard offers no daily reward. */
    static void quietStart() {
        // 1280 x 720 is the 640dp x 360dp qualifier at xhdpi's density of 2.
        GameData.getInstance().gameWidth = 1280;
        GameData.getInstance().gameHeight = 720;
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based and is stored as it is.
        GamePreferences.set_date(c.get(Calendar.DAY_OF_MONTH));
        GamePreferences.set_month(c.get(Calendar.MONTH));
        GamePreferences.set_year(c.get(Calendar.YEAR));
    }

    @Before
    public void setUp() {
        quietStart();
        // With the first-login flag cleared, Dashboard does not open the name screen, which
        // ProfileTest shows it does on a first launch.
        GamePreferences.setFirstTimeLogin(false);
        // Both are static, so they are reset here to keep one test's rows and flag out of the
        // next.
        PlayingActivity.ScorePlaying.clear();
        PlayingActivity.StartNewGame = false;
    }

    static void idle(long ms) {
        // Robolectric's main looper is paused; this runs every message and delayed runnable that
        // falls due within the given time, and that is how the game's delays pass in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Dashboard's button, then the PlayingActivity it starts. */
    static PlayingActivity start(ActivityController<Dashboard> dashboard, int button) {
        dashboard.get().findViewById(button).performClick();
        // The click only records the start; the intent is taken here and built through setup, from
        // create to resume.
        Intent i = shadowOf(dashboard.get()).getNextStartedActivity();
        return Robolectric.buildActivity(PlayingActivity.class, i).setup().get();
    }

    /** Plays as the player would: names spades, takes and returns the first cards, plays the first card allowed. */
    static Intent playUntilScoreboard(PlayingActivity p, int maxTricks) {
        // Each step idles a second and then acts; the 400-step limit makes a stuck game fail with
        // 'no scoreboard' instead of hanging.
        for (int step = 0; step < 400; step++) {
            idle(1000);
            Intent next = shadowOf(p).getNextStartedActivity();
            // Returns as soon as an activity start is seen, or when history holds maxTricks
            // entries, in which case the result is null; callers passing 2 or 3 ignore it.
            if (next != null || p.history.size() >= maxTricks) return next;
            if (p.llTrumpSelect.getVisibility() == View.VISIBLE) p.btnTrump[0].performClick();
            else if (p.supplyPair >= 0) {
                int from = PlayingActivity.SUPPLY_FROM[p.supplyPair];
                (p.supplyTaken ? p.frmCards[0] : p.frmCards[from]).getChildAt(0).performClick();
            } else if (p.userTurn) {
                // Refused cards leave userTurn true, so the loop stops at the first card the rules
                // allow.
                for (int k = 0; p.userTurn; k++) p.frmCards[0].getChildAt(k).performClick();
            }
        }
        throw new AssertionError("no scoreboard");
    }

    @Test
    public void quickModeMatchRunsToScoreboardAndBackToDashboard() {
        ActivityController<Dashboard> dashboard = Robolectric.buildActivity(Dashboard.class).setup();
        PlayingActivity p = start(dashboard, R.id.btnQuickMode);
        // Quick mode takes its boot of 100 from the 15000 chips as soon as the game opens.
        assertEquals(15000 - 100, GamePreferences.getChips());
        // Quick mode is a single round of ten tricks, so the scoreboard intent arrives within ten.
        Intent scoreboard = playUntilScoreboard(p, 10);
        assertEquals(Scoreboard.class.getName(), scoreboard.getComponent().getClassName());
        ScorecardData row = PlayingActivity.ScorePlaying.get(0);
        assertEquals(1, PlayingActivity.ScorePlaying.size());
        // Round-one targets are 5, 3 and 2 for bottom, left and right; they sum to 10, like the
        // ten tricks won, so the diffs sum to zero.
        assertArrayEquals(new int[]{5, 3, 2}, new int[]{row.getTargetHandBottom(), row.getTargetHandLeft(), row.getTargetHandRight()});
        assertEquals(10, row.getWinHandBottom() + row.getWinHandLeft() + row.getWinHandRight());
        assertEquals(0, row.getDiffBottom() + row.getDiffLeft() + row.getDiffRight());
        // The player's winner tag decides both the games-won count and the chips: 14900 if only
        // the boot was lost, or more than 15000 after a share of the pot.
        boolean won = Scoreboard.winnerTags(GameData.getInstance())[0];
        assertEquals(won ? 1 : 0, GamePreferences.getGameWon());
        assertEquals(1, GamePreferences.GetGamesPlayed());
        long chips = GamePreferences.getChips();
        assertTrue(chips == 14900 || chips > 15000);

        ActivityController<Scoreboard> board = Robolectric.buildActivity(Scoreboard.class, scoreboard).setup();
        idle(2000);
        // Exit finishes the playing activity; the idle afterwards lets that reach it.
        board.get().findViewById(R.id.btnExitGame).performClick();
        board.pause().stop();
        idle(100);
        assertTrue(p.isFinishing());
        // Resuming the dashboard shows a result dialog whose message depends on whether the match
        // gained chips.
        dashboard.pause().resume();
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.DialogtMessage);
        assertTrue(message.getText().toString().startsWith(chips > 15000 ? "You Won " : "You Lost 100 Coins"));
        // A finished match leaves no saved game behind.
        assertFalse(GamePreferences.receive_GameSaved());
    }

    /**
     * Builds a card from a suit code and a rank; the tests use the game's own short suit codes.
     */
    static Card card(String suit, int rank) {
        Card c = new Card();
        c.setSuit(suit);
        c.setRank(rank);
        return c;
    }

    /** A 3-round match from Play Now, moved on to round 2 after the given first round. */
    static PlayingActivity roundTwoAfter(ActivityController<Dashboard> dashboard, int[] won) {
        PlayingActivity p = start(dashboard, R.id.btnPlayNow);
        // Waits 600 ms for the deal, then adds a round-one row and posts NEW_ROUND_BEGINS so the
        // activity moves to round two.
        idle(600);
        PlayingActivity.ScorePlaying.add(PlayingActivity.scoreRow(1, new int[]{5, 3, 2}, won));
        PlayingActivity.playingHandler.sendEmptyMessage(EventCodes.NEW_ROUND_BEGINS);
        idle(600);
        return p;
    }

    @Test
    public void playerWithdrawsByIndexAndReturnsChosenCards() {
        // Round one ended 7 - 5 = 2 over for the player and 0 - 2 = 2 under for seat 2; round
        // two's targets rotate to 2, 5, 3, and the prompt asks for 2 cards from seat 2.
        PlayingActivity p = roundTwoAfter(Robolectric.buildActivity(Dashboard.class).setup(), new int[]{7, 3, 0});
        assertArrayEquals(new int[]{2, 5, 3}, p.targets);
        idle(800);
        assertEquals(0, p.supplyPair);
        assertTrue(p.tvMessage.getText().toString().startsWith("Take 2 card(s) from "));
        ArrayList<Card> taken = new ArrayList<Card>(), returned = new ArrayList<Card>();
        View give = null;
        for (int unit = 0; unit < 2; unit++) {
            // Clicking index 3 of seat 2's row takes that card; the preference read below confirms
            // that the index is what gets recorded.
            taken.add(p.hands.get(2).get(3));
            p.frmCards[2].getChildAt(3).performClick();
            if (give != null) give.performClick(); // a card given back already is not the player's to give
            // Between a take and the matching return, the player holds 11 cards.
            assertEquals(11, p.hands.get(0).size());
            assertEquals(3, GamePreferences.receive_CARD_Selected_index_from_tenCards()[0]);
            // Gives back the first card in the player's row that was not just taken, skipping
            // taken ones by their tags.
            give = p.frmCards[0].getChildAt(0);
            for (int k = 1; taken.contains(give.getTag()); k++) give = p.frmCards[0].getChildAt(k);
            returned.add((Card) give.getTag());
            give.performClick();
        }
        // Two takes and two returns leave both hands at 10 cards, end the exchange (supplyPair -1)
        // and clear any Give prompt.
        assertEquals(10, p.hands.get(0).size());
        assertEquals(10, p.hands.get(2).size());
        assertTrue(p.hands.get(0).containsAll(taken));
        assertTrue(p.hands.get(2).containsAll(returned));
        assertEquals(-1, p.supplyPair);
        assertEquals(10, p.frmCards[0].getChildCount());
        assertFalse(p.tvMessage.getText().toString().startsWith("Give"));
        while (!p.userTurn) idle(700);
        for (int k = 0; p.userTurn; k++) p.frmCards[0].getChildAt(k).performClick();
        assertEquals("", p.tvMessage.getText().toString());
    }

    @Test
    public void computerWithdrawsFromPlayerAndReturnsItsLowestNonTrump() {
        // Won 4, 4, 2 against 5, 3, 2 puts the left seat one over and the player one under, so the
        // computer takes one card from the player and returns one.
        PlayingActivity p = roundTwoAfter(Robolectric.buildActivity(Dashboard.class).setup(), new int[]{4, 4, 2});
        ArrayList<Card> player = new ArrayList<Card>(p.hands.get(0)), left = new ArrayList<Card>(p.hands.get(1));
        idle(800);
        // Set differences between the hand before and after give exactly the card lost and the
        // card gained.
        ArrayList<Card> lost = new ArrayList<Card>(player), got = new ArrayList<Card>(p.hands.get(0));
        lost.removeAll(p.hands.get(0));
        got.removeAll(player);
        assertEquals(1, lost.size());
        assertEquals(1, got.size());
        assertTrue(p.hands.get(1).contains(lost.get(0)));
        assertTrue(left.contains(got.get(0)));
        // Ranked by value(card, true), the returned card is no higher than any non-trump the left
        // seat held, and it is not trump itself.
        for (Card c : left) {
            if (!c.getSuit().equals(p.trump)) assertTrue(PlayingActivity.value(got.get(0), true) <= PlayingActivity.value(c, true));
        }
        assertNotEquals(p.trump, got.get(0).getSuit());
    }

    @Test
    public void unfinishedMatchIsSavedAndContinuedOrStartedAfresh() {
        ActivityController<Dashboard> dashboard = Robolectric.buildActivity(Dashboard.class).setup();
        PlayingActivity p = start(dashboard, R.id.btnPlayNow);
        // Plays round one of Play Now to the scoreboard and continues; two tricks into round two,
        // the gallery button in the exit dialog leaves the match saved.
        Intent scoreboard = playUntilScoreboard(p, 10);
        ActivityController<Scoreboard> board = Robolectric.buildActivity(Scoreboard.class, scoreboard).setup();
        idle(2000);
        board.get().findViewById(R.id.btnContinueGame).performClick();
        board.pause().stop();
        playUntilScoreboard(p, 2);
        // Chips are noted before exit, to show that resuming charges nothing while a fresh start
        // charges a new boot.
        long chips = GamePreferences.getChips();
        p.btnExit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        assertTrue(p.isFinishing());
        dashboard.pause().resume();

        // With a saved match, Play Now shows a dialog; its camera button resumes, which is marked
        // by the RESUME extra.
        dashboard.get().findViewById(R.id.btnPlayNow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent i = shadowOf(dashboard.get()).getNextStartedActivity();
        assertTrue(i.getBooleanExtra("RESUME", false));
        PlayingActivity resumed = Robolectric.buildActivity(PlayingActivity.class, i).setup().get();
        // The resumed game matches the round, hands, trump, tricks won and history, and keeps the
        // single round-one row.
        assertEquals(2, resumed.currentRound);
        for (int s = 0; s < 3; s++) assertEquals(p.hands.get(s).toString(), resumed.hands.get(s).toString());
        assertEquals(p.trump, resumed.trump);
        assertArrayEquals(p.handsWon, resumed.handsWon);
        assertEquals(p.history.size(), resumed.history.size());
        assertEquals(1, PlayingActivity.ScorePlaying.size());
        assertEquals(chips, GamePreferences.getChips());
        resumed.finish();

        // The gallery button now starts afresh at round one, empties ScorePlaying and takes
        // another boot of 100.
        dashboard.get().findViewById(R.id.btnPlayNow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        PlayingActivity fresh = Robolectric.buildActivity(PlayingActivity.class, shadowOf(dashboard.get()).getNextStartedActivity()).setup().get();
        assertEquals(1, fresh.currentRound);
        assertTrue(PlayingActivity.ScorePlaying.isEmpty());
        assertEquals(chips - 100, GamePreferences.getChips());
    }

    @Test
    public void continuedMatchReportsTheCoinsItMovedAndARebuiltScreenGoesOn() {
        ActivityController<Dashboard> dashboard = Robolectric.buildActivity(Dashboard.class).setup();
        dashboard.get().findViewById(R.id.btnQuickMode).performClick();
        ActivityController<PlayingActivity> first = Robolectric.buildActivity(PlayingActivity.class,
                shadowOf(dashboard.get()).getNextStartedActivity()).setup();
        // Three tricks into quick mode, the activity is recreated; the left seat's name, the round
        // label, history and chips must survive the rebuild.
        playUntilScoreboard(first.get(), 3);
        CharSequence left = first.get().tvName[1].getText();
        first.recreate();
        PlayingActivity p = first.get();
        assertEquals(left, p.tvName[1].getText());
        // Quick mode shows one round of one with a boot of 100.
        assertEquals("Round 1/1   Boot 100", p.tvRound.getText().toString());
        assertEquals(3, p.history.size());
        assertEquals(15000 - 100, GamePreferences.getChips());

        // Gallery in the exit dialog saves the match, and then the activity is taken all the way
        // to destroy.
        p.btnExit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        first.pause().stop().destroy();
        dashboard.pause().resume();
        dashboard.get().findViewById(R.id.btnPlayNow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        PlayingActivity resumed = Robolectric.buildActivity(PlayingActivity.class,
                shadowOf(dashboard.get()).getNextStartedActivity()).setup().get();
        Intent scoreboard = playUntilScoreboard(resumed, 10);
        ActivityController<Scoreboard> board = Robolectric.buildActivity(Scoreboard.class, scoreboard).setup();
        idle(2000);
        board.get().findViewById(R.id.btnExitGame).performClick();
        board.pause().stop();
        idle(100);
        dashboard.pause().resume();
        // Chips gained or lost over the whole match relative to 15000; a win reports this amount
        // formatted, while a loss reports only the boot.
        long moved = GamePreferences.getChips() - 15000;
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.DialogtMessage);
        assertTrue(message.getText().toString().startsWith(moved > 0 ? "You Won " + GameData.getCoinsFormat(moved) : "You Lost 100 Coins"));
    }

    @Test
    public void cardOffTheLedSuitIsRefusedWhileTheHandHoldsIt() {
        PlayingActivity p = start(Robolectric.buildActivity(Dashboard.class).setup(), R.id.btnQuickMode);
        idle(600);
        p.btnTrump[0].performClick();
        // Seat 2 leads an 'l' card; the player holds one 'f' card and one 'l' card.
        Card led = card("l", 10), club = card("f", 14), heart = card("l", 8);
        p.centerCards.clear();
        p.centerCards.put(2, led);
        p.hands.get(0).clear();
        p.hands.get(0).add(club);
        p.hands.get(0).add(heart);
        p.userTurn = true;
        View v = new View(p);
        v.setTag(club);
        // The off-suit card is refused and stays in hand while the player holds the led suit; the
        // matching card goes to the center under seat 0.
        p.onClick(v);
        assertTrue(p.hands.get(0).contains(club));
        v.setTag(heart);
        p.onClick(v);
        assertSame(heart, p.centerCards.get(0));
    }

    @Test
    public void trickWinnerFollowsTrumpLedSuitAndSevenAsHigh() {
        Map<Integer, Card> trick = new LinkedHashMap<Integer, Card>();
        // Seat 1's card is put first; a LinkedHashMap keeps that order, and putting seats 0 and 2
        // again later does not move them.
        trick.put(1, card("l", 10));
        trick.put(2, card("l", 13));
        trick.put(0, card("k", 8));
        // With trump 'k', seat 0's lone trump wins; with 'c', which nobody played, the highest led
        // card, 13, wins for seat 2.
        assertEquals(0, PlayingActivity.trickWinner(trick, "k", true));
        assertEquals(2, PlayingActivity.trickWinner(trick, "c", true));
        trick.put(0, card("l", 7));
        trick.put(2, card("l", 14));
        // With the flag true, seat 0's 7 beats seat 2's 14; with it false, the 14 wins.
        assertEquals(0, PlayingActivity.trickWinner(trick, "c", true));
        assertEquals(2, PlayingActivity.trickWinner(trick, "c", false));
    }

    @Test
    public void targetsMoveOneSeatOnEachRound() {
        PlayingActivity p = start(Robolectric.buildActivity(Dashboard.class).setup(), R.id.btnPlayNow);
        // Targets move one seat per round: 5, 3, 2, then 2, 5, 3, then 3, 2, 5.
        int[][] expected = {{5, 3, 2}, {2, 5, 3}, {3, 2, 5}};
        for (int round = 0; round < 3; round++) {
            assertArrayEquals(expected[round], p.targets);
            // Each round adds a row that met its targets exactly before NEW_ROUND_BEGINS is
            // posted.
            PlayingActivity.ScorePlaying.add(PlayingActivity.scoreRow(round + 1, p.targets, p.targets));
            PlayingActivity.playingHandler.sendEmptyMessage(EventCodes.NEW_ROUND_BEGINS);
            idle(10);
        }
    }

    @Test
    public void computerNamesTheSuitItHoldsMostOfTiesByRank() {
        ArrayList<Card> hand = new ArrayList<Card>();
        hand.add(card("l", 8));
        hand.add(card("l", 9));
        hand.add(card("k", 14));
        hand.add(card("k", 7));
        hand.add(card("c", 14));
        // 'l' and 'k' tie at two cards each, and 'k' wins the tie on rank; adding a third 'l' card
        // makes 'l' the suit held most.
        assertEquals("k", PlayingActivity.computerTrump(hand));
        hand.add(card("l", 10));
        assertEquals("l", PlayingActivity.computerTrump(hand));
    }

    @Test
    public void potIsSharedByTwoTaggedWinners() {
        PlayingActivity p = start(Robolectric.buildActivity(Dashboard.class).setup(), R.id.btnQuickMode);
        idle(600);
        p.btnTrump[0].performClick();
        idle(5000);
        // Plants nine finished tricks with tricks won of 5, 4, 0 and a tenth trick in the center
        // that seat 0 must win.
        p.history.clear();
        p.handsWon = new int[]{5, 4, 0};
        p.centerCards.clear();
        p.centerCards.put(0, card("k", 14));
        p.centerCards.put(1, card("k", 8));
        p.centerCards.put(2, card("k", 9));
        for (int t = 0; t < 9; t++) {
            p.history.add(new utility.HistoryCenterCards());
            p.history.get(t).SetCards(p.centerCards);
        }
        // Drops pending game messages so that only the posted USER_TURN_START runs and settles the
        // round.
        PlayingActivity.playingHandler.removeCallbacksAndMessages(null);
        PlayingActivity.playingHandler.sendEmptyMessage(EventCodes.USER_TURN_START);
        idle(10);
        // Player 6 - 5 = +1, left 4 - 3 = +1, right 0 - 2 = -2; two winners share the pot, so the
        // player ends with the boot paid and 150 gained.
        assertArrayEquals(new int[]{1, 1, -2}, GameData.getInstance().TotalDIFF);
        assertEquals(15000 - 100 + 150, GamePreferences.getChips());
        assertEquals(1, GamePreferences.getGameWon());
    }
}
