/*
 * Robolectric tests of Dashboard. Each test builds a fresh Dashboard after MatchTest's setUp and
 * drives it through view clicks. It then checks stored GamePreferences, shown text, the latest
 * dialog, and the activity intents those clicks start. Some popups are read only after
 * MatchTest.idle is called with a delay. IabHelper.testPurchaseSucceeds is static, so tearDown
 * resets it for the following tests.
 */
package com.zenledex.katarinakarthus;

import android.app.*;
import android.content.*;
import android.media.*;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.*;

import com.google.android.gms.games.Games;
import com.inapppurchase.IabHelper;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;
import java.net.URLEncoder;

import utility.*;

import static com.zenledex.katarinakarthus.AppStartTest.text;
import static com.zenledex.katarinakarthus.MatchTest.idle;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class DashboardTest {
    static final String LINK = "play.google.com/store/apps/details?id=com.zenledex.katarinakarthus";
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Reuses MatchTest's setUp so both test classes start from the same state.
        new MatchTest().setUp();
    }

    @After
    public void tearDown() {
        IabHelper.testPurchaseSucceeds = false;
    }

    static Dashboard dash() {
        return Robolectric.buildActivity(Dashboard.class).setup().get();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String shown(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /**
     * Returns the next started intent, or null when the click started none; reading it also
     * consumes it, so later calls see only newer intents.
     */
    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The boot starts at 100 (index 0). Add gives 200; two subtracts stop at the lower end, 100,
     * not below. Fifty adds from index 0 overrun the top, which holds at index 43 showing "50.0
     * L".
     */
    @Test
    public void bootStepsAndStopsAtBothEnds() {
        Dashboard d = dash();
        click(d, R.id.btn_Add);
        assertEquals("200", text(d, R.id.txt_current_boot));
        click(d, R.id.btn_subtract);
        click(d, R.id.btn_subtract);
        assertEquals("100", text(d, R.id.txt_current_boot));
        assertEquals(0, GamePreferences.get_boot_no());
        for (int k = 0; k < 50; k++) click(d, R.id.btn_Add);
        assertEquals("50.0 L", text(d, R.id.txt_current_boot));
        assertEquals(43, GamePreferences.get_boot_no());
    }

    @Test
    public void settingsShowStoredValuesStoreChangesAndClose() {
        GamePreferences.setSound(false);
        GamePreferences.Set_is_Seven_As_High(true);
        Dashboard d = dash();
        click(d, R.id.btnSettings);
        assertEquals(View.VISIBLE, d.findViewById(R.id.frmSetting).getVisibility());
        assertFalse(((CheckBox) d.findViewById(R.id.SoundCheck)).isChecked());
        assertTrue(((CheckBox) d.findViewById(R.id.SevenHighestChek)).isChecked());
        click(d, R.id.SoundCheck);
        assertTrue(GamePreferences.getSound());
        click(d, R.id.frmSetting);
        assertEquals(View.GONE, d.findViewById(R.id.frmSetting).getVisibility());
    }

    /**
     * A silent ringer suppresses the click sound. After the ringer returns to normal, getInstance
     * runs again before the second click, which then plays.
     */
    @Test
    public void soundPlaysAgainOnceTheRingerIsBackToNormal() {
        GamePreferences.setSound(true);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Dashboard d = dash();
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(GameSound.getInstance(app), "soundPool"));
        pool.clearPlayed();
        click(d, R.id.btnSettings);
        assertFalse(pool.wasResourcePlayed(R.raw.buttonclick));
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        GameSound.getInstance(app);
        click(d, R.id.btnSettings);
        assertTrue(pool.wasResourcePlayed(R.raw.buttonclick));
    }

    /**
     * Rewards are random, so up to 200 fresh dashboards are tried until all six amounts appear.
     * Resetting the stored date each time makes the reward popup show again. Each reward must be
     * added to the chips and shown formatted.
     */
    @Test
    public void dailyRewardIsAddedAndTakesEachOfTheSixAmounts() {
        Set<String> seen = new HashSet<>();
        for (int tries = 0; tries < 200 && seen.size() < 6; tries++) {
            GamePreferences.set_date(0);
            Dashboard d = dash();
            idle(1600);
            String coins = shown(R.id.tv_value_of_reward).replace(" coins", "");
            seen.add(coins);
            long chips = GamePreferences.getChips() + Long.parseLong(coins);
            dialog().findViewById(R.id.btn_ok_reward).performClick();
            idle(10);
            assertEquals(chips, GamePreferences.getChips());
            assertEquals(GameData.getCoinsFormat(chips), text(d, R.id.textCoin));
        }
        assertEquals(Set.of("75", "100", "150", "200", "275", "300"), seen);
    }

    /**
     * Unpaid, the purchase ends in the billing-unavailable message and no purchase flag; with the
     * static switch on, the flag is stored and the ENJOY popup appears.
     */
    @Test
    public void removeAdsFailsUnpaidAndSucceedsPaid() {
        Dashboard d = dash();
        click(d, R.id.RemoveAds);
        idle(3100);
        assertTrue(shown(R.id.DialogtMessage).contains("billing service unavailable"));
        assertFalse(GamePreferences.getIsPurchase());
        IabHelper.testPurchaseSucceeds = true;
        click(d, R.id.RemoveAds);
        idle(3100);
        assertTrue(GamePreferences.getIsPurchase());
        assertEquals("ENJOY", shown(R.id.DialogTitle));
    }

    /**
     * With the network up, Free Coins shows its placeholder message. With it down, each of the
     * three buttons starts no activity and opens a new dialog with the connectivity message;
     * assertNotSame proves the dialog is new each time.
     */
    @Test
    public void freeCoinsLeaderboardAndRateNeedTheNetwork() {
        Dashboard d = dash();
        click(d, R.id.btnFreeChips);
        assertEquals("WE ARE PREPARING REWARD FOR YOU, PLEASE CHECK BACK SOON!", shown(R.id.DialogtMessage));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        for (int id : new int[]{R.id.btnFreeChips, R.id.btnLeaderboard, R.id.rate}) {
            Dialog before = dialog();
            assertNull(click(d, id));
            assertNotSame(before, dialog());
            assertEquals("Cross check your internet connectivity\nand try again", shown(R.id.DialogtMessage));
        }
    }

    /**
     * The first click starts no activity. The second, after idling, opens the leaderboard with
     * 20000 as its score, the chips set just before.
     */
    @Test
    public void leaderboardConnectsSubmitsHighestCoinsThenOpens() {
        Dashboard d = dash();
        GamePreferences.setChips(20000);
        assertNull(click(d, R.id.btnLeaderboard));
        idle(10);
        Intent board = click(d, R.id.btnLeaderboard);
        assertEquals(Games.Leaderboards.ACTION_VIEW_LEADERBOARD, board.getAction());
        assertEquals(20000, board.getLongExtra(Games.Leaderboards.EXTRA_SCORE, -1));
    }

    @Test
    public void feedbackShareFacebookAndRateStartTheirIntents() {
        Dashboard d = dash();
        assertEquals("mailto:feedback@mail.example", click(d, R.id.Feedback).getDataString());
        Intent chooser = click(d, R.id.Share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(LINK));
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + URLEncoder.encode("https://" + LINK, UTF_8),
                click(d, R.id.ShareFacebook).getDataString());
        assertEquals("market://details?id=com.zenledex.katarinakarthus", click(d, R.id.rate).getDataString());
        // Makes startActivity fail when nothing resolves the intent, so Feedback falls back to the
        // toast.
        shadowOf(app).checkActivities(true);
        click(d, R.id.Feedback);
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A count of 5 shows the rate popup, and No Thanks leaves the app unrated. At 10 it shows
     * again, and Rate stores the flag and opens a view intent. At 15 the latest dialog is still
     * the old one, so once rated no popup appears.
     */
    @Test
    public void ratePopupOnFifthLaunchUntilRated() {
        GamePreferences.setCountForRateUs(5);
        dash();
        dialog().findViewById(R.id.btnNoThanks).performClick();
        assertFalse(GamePreferences.getIsAppRated());
        GamePreferences.setCountForRateUs(10);
        Dashboard d = dash();
        dialog().findViewById(R.id.btnRate).performClick();
        assertTrue(GamePreferences.getIsAppRated());
        assertEquals(Intent.ACTION_VIEW, shadowOf(d).getNextStartedActivity().getAction());
        Dialog last = dialog();
        GamePreferences.setCountForRateUs(15);
        dash();
        assertSame(last, dialog());
    }

    /**
     * The banner shows at random, so up to 100 dashboards are tried until two appear. The first is
     * closed with Close and must start nothing; the second uses PlayStore and must open a market
     * link. The banners == 2 check runs after the increment.
     */
    @Test
    public void moreGamesBannerClosesOrOpensTheStore() {
        int banners = 0;
        for (int tries = 0; tries < 100 && banners < 2; tries++) {
            GamePreferences.setCountForRateUs(1);
            Dialog before = dialog();
            Dashboard d = dash();
            idle(1100);
            if (dialog() == before) continue;
            dialog().findViewById(banners++ == 0 ? R.id.Banner_Close : R.id.Banner_PlayStore).performClick();
            assertFalse(dialog().isShowing());
            Intent store = shadowOf(d).getNextStartedActivity();
            assertEquals(banners == 2, store != null && store.getDataString().startsWith("market://details?id="));
        }
        assertEquals(2, banners);
    }

    /**
     * Next occurrence of hour:00:00.000. If that moment passed more than 999 ms ago it moves to
     * tomorrow, so at 10:15 next(9) is tomorrow 09:00 and next(23) is today 23:00.
     */
    static long next(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() + 999 < System.currentTimeMillis()) c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    @Test
    public void dailyNotificationsAt9And23PostOnlyWhenOn() {
        dash();
        Set<Long> times = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // 86400000 ms is one day, so both alarms repeat daily.
            assertEquals(86400000, a.interval);
            assertEquals(LocalNotification.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
            // Trigger times are truncated to whole seconds to match next(), which sets
            // milliseconds to zero.
            times.add(a.triggerAtTime / 1000 * 1000);
        }
        assertEquals(Set.of(next(9), next(23)), times);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The receiver is called directly; with notifications on it posts exactly one.
        new LocalNotification().onReceive(app, new Intent());
        assertEquals(1, shadowOf(nm).size());
        assertEquals("DoTeenPanch", shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // Cleared so the next count shows only what the disabled case posts, which must be
        // nothing.
        nm.cancelAll();
        GamePreferences.setNotification(false);
        new LocalNotification().onReceive(app, new Intent());
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void playNowWithTooFewCoinsOffersTheCoinStore() {
        // 50 chips is under the starting boot of 100, so Play Now opens no game and offers the
        // coin store instead.
        GamePreferences.setChips(50);
        Dashboard d = dash();
        assertNull(click(d, R.id.btnPlayNow));
        assertEquals("Lack Of Coins?", shown(R.id.DialogTitle));
        dialog().findViewById(R.id.gallery).performClick();
        assertEquals(CoinMarket.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }
}
