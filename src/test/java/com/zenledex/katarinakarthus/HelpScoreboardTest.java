/*
 * Robolectric tests for two screens: the help pager and the end-of-match scoreboard. Each test
 * starts from MatchTest's setup, which fixes the game size, stores today's date and resets the
 * static score list and new-game flag that the scoreboard reads. The help test opens Help with the
 * intent that Dashboard's how-to-play button produces. It then checks the page count, the titles,
 * that the card rows fit their width, the dot backgrounds and closing. The scoreboard test fills
 * GameData totals and PlayingActivity.ScorePlaying, builds Scoreboard once per button, and records
 * the message codes each button sends to a stub handler.
 */
package com.zenledex.katarinakarthus;

import android.os.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.ListView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;

import utility.GameData;

import static com.zenledex.katarinakarthus.AppStartTest.text;
import static com.zenledex.katarinakarthus.MatchTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class HelpScoreboardTest {

    @Before
    public void setUp() {
        // Runs MatchTest's setup so the game size, date and shared static score state match what
        // the match tests start from.
        new MatchTest().setUp();
    }

    @Test
    public void helpPagesMoveTitleAndDotsAndCloseFinishes() {
        // Help gets whatever intent clicking the how-to-play button on a fresh dashboard yields,
        // so it opens the same way the app opens it.
        Help help = Robolectric.buildActivity(Help.class, DashboardTest.click(DashboardTest.dash(), R.id.btnHowToPlay)).setup().get();
        ViewPager pager = help.findViewById(R.id.viewpager);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("About Game", text(help, R.id.tv_Title));
        // Lets posted work run for 100 ms before the card rows are measured.
        idle(100);
        for (int row : new int[]{R.id.PG2_frm_spade_line2, R.id.PG2_frm_heart_line2, R.id.PG2_frm_club_line2, R.id.PG2_frm_diamond_line2}) {
            ViewGroup cards = help.findViewById(row);
            // If the last child's right edge is within the row's width, the whole row of cards
            // fits across, as long as children are placed left to right.
            assertTrue(cards.getChildAt(cards.getChildCount() - 1).getRight() <= cards.getWidth());
        }
        // Index 2 is the third page; the second of idling lets the page-change callback and
        // scrolling finish before the title and dots are read.
        pager.setCurrentItem(2);
        idle(1000);
        assertEquals("Player in Game", text(help, R.id.tv_Title));
        int[] dots = {R.id.Dot1, R.id.Dot2, R.id.Dot3, R.id.Dot4, R.id.Dot5, R.id.Dot6};
        for (int i = 0; i < 6; i++) {
            // Only the dot at the current index, 2, has the active slider drawable; the other five
            // stay inactive.
            assertEquals(i == 2 ? R.drawable.slider_active : R.drawable.slider_inactive,
                    shadowOf(help.findViewById(dots[i]).getBackground()).getCreatedFromResId());
        }
        // Closing starts no other activity, so the click helper gives null, and the help activity
        // finishes itself.
        assertNull(DashboardTest.click(help, R.id.btnClose));
        assertTrue(help.isFinishing());
    }

    @Test
    public void finishedMatchScoreboardShowsTotalsTagsAndExitOrContinue() {
        List<Integer> sent = new ArrayList<>();
        // Swaps the shared static handler for one on the main looper that only records each
        // message's what, so the buttons' messages can be checked without a running game.
        PlayingActivity.playingHandler = new Handler(Looper.getMainLooper(), msg -> sent.add(msg.what));
        // Fixed values for these statics, so every run builds the scoreboard from the same state.
        PlayingActivity.LeftRandom = 3;
        PlayingActivity.RightRandom = 7;
        GameData gd = GameData.getInstance();
        // Three seats with hands 11, 11 and 8 against a target of 10 each; each diff is hand minus
        // target, so 11 - 10 = 1 and 8 - 10 = -2.
        GameData.round = 3;
        gd.TotalHAND = new int[]{11, 11, 8};
        gd.TotalTARGET = new int[]{10, 10, 10};
        gd.TotalDIFF = new int[]{1, 1, -2};
        // Each pass adds three rows and expects exactly three list rows, so nothing the first
        // pass's button leaves in ScorePlaying may show up in the second.
        for (int button : new int[]{R.id.btnExitGame, R.id.btnContinueGame}) {
            // Arguments are the round number, the seat targets and the tricks won; here round 1
            // aimed at 5, 3, 2 and won 6, 4, 0.
            PlayingActivity.ScorePlaying.add(PlayingActivity.scoreRow(1, new int[]{5, 3, 2}, new int[]{6, 4, 0}));
            PlayingActivity.ScorePlaying.add(PlayingActivity.scoreRow(2, new int[]{2, 5, 3}, new int[]{2, 5, 3}));
            PlayingActivity.ScorePlaying.add(PlayingActivity.scoreRow(3, new int[]{3, 2, 5}, new int[]{3, 2, 5}));
            var board = Robolectric.buildActivity(Scoreboard.class).setup();
            Scoreboard s = board.get();
            assertEquals(3, ((ListView) s.findViewById(R.id.lvScores)).getAdapter().getCount());
            int[] labels = {R.id.tvUSer1Pts, R.id.tvUSer1total, R.id.tvUSer1DiffTotal, R.id.tvUSer2Pts, R.id.tvUSer2total,
                    R.id.tvUSer2DiffTotal, R.id.tvUSer3Pts, R.id.tvUSer3total, R.id.tvUSer3DiffTotal};
            List<String> shown = new ArrayList<>();
            for (int id : labels) shown.add(text(s, id));
            // Read per seat as hands, target and signed diff: a positive diff shows with a leading
            // '+', as in +1, and a negative one keeps its '-'.
            assertEquals(List.of("11", "10", "+1", "11", "10", "+1", "8", "10", "-2"), shown);
            // The two seats at +1 carry the winner tag and the seat at -2 does not.
            assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.INVISIBLE), List.of(s.findViewById(R.id.ivWinnerTagOne).getVisibility(),
                    s.findViewById(R.id.ivWinnerTagTwo).getVisibility(), s.findViewById(R.id.ivWinnerTagThree).getVisibility()));
            idle(2000);
            s.findViewById(button).performClick();
            // Pause and stop, then a short idle, so messages posted by the click reach the
            // recording handler before the next pass.
            board.pause().stop();
            idle(10);
        }
        // Exit sends what 6 and continue sends what 5, one message per pass, in button order.
        assertEquals(List.of(6, 5), sent);
        // setUp cleared this flag, so one of the two buttons must have set it.
        assertTrue(PlayingActivity.StartNewGame);
    }
}
