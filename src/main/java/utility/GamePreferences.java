/*
 * Keeps the game's settings, statistics and in-progress match state in the app's default
 * SharedPreferences, and runs one interstitial ad. onCreate opens the preferences, creates one
 * shared editor and prepares the ad, so every static helper depends on the Application having been
 * created first. Most setters put one value and commit at once. List helpers store a count under
 * name_size and each item under name_index, and their loaders rebuild the list from that count.
 * Raising the chip record posts a leaderboard event to the dashboard handler when one exists.
 */
package utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenledex.katarinakarthus.Dashboard;
import com.zenledex.katarinakarthus.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import pojo.ScorecardData;

/**
 * Application subclass whose onCreate fills the static fields below. The static methods use those
 * fields directly with no null check, so they throw NullPointerException if called before
 * onCreate.
 */
public class GamePreferences extends MultiDexApplication {
    /**
     * Log tag value. The log calls in this class pass their own literal tags instead of reading
     * it.
     */
    public static String TAGS = "EVENTS";
    /**
     * Default preferences for the application context; every getter below reads from here.
     */
    static SharedPreferences sharedPref;
    /**
     * One editor shared by all setters. Edits staged through it by any method stay pending until
     * some commit, so a commit in any setter also writes whatever another method staged earlier.
     */
    static SharedPreferences.Editor editor;
    /**
     * Single ad instance reused across screens: loadAd fills it and showInterstitial displays it.
     */
    static InterstitialAd mInterstitialAd;

    public GamePreferences() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("EVENTS", "OnCreate-------------------->GamePreference");

        // Uses the application context so the preferences and editor are not tied to any one
        // activity.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        // The ad unit id has to be set before the first loadAd call, which is why it is assigned
        // during onCreate.
        mInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_full_screen));

    }

    /**
     * Requests a new ad only when none is loaded, so repeated calls while an ad is ready do not
     * replace it. The context argument appears only in the log line.
     */
    public static void loadAd(Context c){

        if (!mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            Log.d("Ads-->", "loadAd---------------->Load..\n"+c);

        }else
            Log.d("Ads-->", "Already---------------->Loaded");

    }

    public static void showInterstitial(Context c){
        // Shows nothing when the ad has not finished loading or the purchase flag is set, so
        // buyers never see the interstitial. This call does not request the next ad; that needs
        // another loadAd.
        if (mInterstitialAd.isLoaded() && !getIsPurchase()) {
            mInterstitialAd.show();
            Log.d("Ads--> ", "showInterstitial------------------>"+c);
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files as soon as the base context is attached, which is
        // before onCreate runs and before classes from those files are needed.
        MultiDex.install(this);
    }

    /********************************************Purchase*********************************************/
    public static boolean getIsPurchase() {
        // Reads false until setIsPurchase(true) has been committed.
        return sharedPref.getBoolean("isPurchased", false);
    }

    public static void setIsPurchase(boolean isPurchase) {
        editor.putBoolean("isPurchased", isPurchase);
        editor.commit();
    }

    /**
     * Writes the count under arrayName_size and each item under arrayName_0, arrayName_1 and so
     * on, then commits once and returns whether the commit succeeded. saveCameraGallaryAvatar,
     * saveCards and save_points use the same key scheme, so lists given the same name overwrite
     * each other. Reading an int list back with a string loader throws ClassCastException. Saving
     * a shorter list leaves old higher-index keys in place, but loaders stop at the stored count.
     */
    public static boolean saveArray(ArrayList<Integer> array, String arrayName, Context mContext) {
        editor.putInt(arrayName + "_size", array.size());
        for (int i = 0; i < array.size(); i++)
            editor.putInt(arrayName + "_" + i, array.get(i));
        return editor.commit();
    }

    public static ArrayList<Integer> loadArray(String arrayName, Context mContext) {

        // A missing count reads as 0 and each missing item as 0.
        int size = sharedPref.getInt(arrayName + "_size", 0);
        ArrayList<Integer> array = new ArrayList<>();
        for (int i = 0; i < size; i++)
            array.add(sharedPref.getInt(arrayName + "_" + i, 0));


        // An empty or never-saved list comes back as a one-element list holding 22, so callers
        // always get at least one entry; loading a name that was never saved returns [22].
        if (array.size() == 0)
            array.add(22);

        return array;
    }

    public static boolean saveCameraGallaryAvatar(ArrayList<String> array, String arrayName, Context mContext) {
        editor.putInt(arrayName + "_size", array.size());
        for (int i = 0; i < array.size(); i++)
            editor.putString(arrayName + "_" + i, array.get(i));
        return editor.commit();
    }

    /**
     * Rebuilds a list saved by saveCameraGallaryAvatar. A missing item reads as null, and unlike
     * loadArray an absent list comes back empty.
     */
    public static ArrayList<String> loadCameraGallaryAvatar(String arrayName, Context mContext) {

        int size = sharedPref.getInt(arrayName + "_size", 0);
        ArrayList<String> array = new ArrayList<>();
        for (int i = 0; i < size; i++)
            array.add(sharedPref.getString(arrayName + "_" + i, null));

        return array;
    }



    /**
     * Stores both values in one commit, so the flag and the avatar string are written together.
     */
    public static void setUserAvatar(String avatar , boolean isAvatarSet) {
        editor.putBoolean("isAvatar", isAvatarSet);
        editor.putString("avatar", avatar);
        editor.commit();
    }

    /**
     * On a fresh install this returns true while getUserAvatar returns avt22.
     */
    public static boolean getAvatarType(){
        return sharedPref.getBoolean("isAvatar", true);
    }

    public static String getUserAvatar() {
        return sharedPref.getString("avatar", "avt22");
    }


    public static void setUsername(String username) {
        editor.putString("username", username);
        editor.commit();
    }

    public static String getUsername() {
        return sharedPref.getString("username", "Guest");
    }

    public static void setTable(String table) {
        editor.putString("table", table);
        editor.commit();
    }

    public static String getTable() {
        return sharedPref.getString("table", "green");
    }

    /**
     * Commits the new record before posting, so a read made while the dashboard handles the
     * message sees the new value.
     */
    public static void setHighestChipsLevel(long chip) {
        editor.putLong("highestChipsLevel", chip);
        editor.commit();
        // When no dashboard handler exists, the record is still saved but no event is sent.
        if (Dashboard.dashboardHandler != null){
            Message mLeaderboard = new Message();
            mLeaderboard.what = EventCodes.UPDATE_SCORE_IN_GOOGLE_LEADERBOARD;
            Dashboard.dashboardHandler.sendMessage(mLeaderboard);
        }
    }

    public static long getHighestChipsLevel() {
        // Defaults to 15000, the same as getChips, so a fresh install starts with chips equal to
        // the record.
        return sharedPref.getLong("highestChipsLevel", 15000);
    }

    public static void setHighestHandWon(long chip) {
        editor.putLong("highesthandwon", chip);
        editor.commit();
    }

    public static long getHighestHandWon() {
        return sharedPref.getLong("highesthandwon", 0);
    }


    public static void setChips(long chip) {
        editor.putLong("chips", chip);
        editor.commit();
        // The check is strictly greater. Chips and highest level both default to 15000, so the
        // default alone never raises the record. For example, setChips(20000) while the highest is
        // 15000 stores 20000 as the highest and sends UPDATE_SCORE_IN_GOOGLE_LEADERBOARD to the
        // dashboard.
        if (chip > getHighestChipsLevel()) {
            setHighestChipsLevel(chip);
        }
    }

    public static long getChips() {
        return sharedPref.getLong("chips", 15000);
    }


    /**
     * Stored as a float; getLevel returns 1 until a level has been saved.
     */
    public static void setLevel(float lev) {
        editor.putFloat("level", lev);
        editor.commit();
    }

    public static float getLevel() {
        return sharedPref.getFloat("level", 1);
    }


    public static void setFirstTimeLogin(boolean firstTime) {
        editor.putBoolean("firstTimeLogin", firstTime);
        editor.commit();
    }

    public static boolean getFirstTimeLogin() {
        return sharedPref.getBoolean("firstTimeLogin", true);
    }


    public static boolean getIsAppRated() {
        return sharedPref.getBoolean("isRated", false);
    }


    public static void setIsAppRated(boolean isRated) {
        editor.putBoolean("isRated", isRated);
        editor.commit();
    }

    public static void setGamesPlayed(int gplayed) {
        editor.putInt("gameplayed", gplayed);
        editor.commit();
    }


    public static int GetGamesPlayed() {
        return sharedPref.getInt("gameplayed", 0);
    }

    public static void setGameWon(int gwon) {
        editor.putInt("gamewon", gwon);
        editor.commit();
    }

    public static int getGameWon() {
        return sharedPref.getInt("gamewon", 0);
    }

    public static void setIsVibrate(boolean isvibrate) {
        editor.putBoolean("isVibrate", isvibrate);
        editor.commit();
    }

    public static boolean getIsVibrate() {
        return sharedPref.getBoolean("isVibrate", true);
    }

    public static void setSound(boolean issound) {
        editor.putBoolean("isSound", issound);
        editor.commit();
    }

    public static boolean getSound() {
        return sharedPref.getBoolean("isSound", true);
    }


    public static void setNotification(boolean isToNotify) {
        editor.putBoolean("isToNotify", isToNotify);
        editor.commit();
    }

    public static boolean getNotification() {
        return sharedPref.getBoolean("isToNotify", true);
    }


    /**
     * Returns true as soon as any network reported by the system is in the CONNECTED state.
     * Returns false when the connectivity service is null, its network list is null, or none is
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean connected = false;
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        return connected;
    }

    /**
     * Day, month and year are kept under separate keys and each setter commits on its own; the
     * getters return 0 for any part never saved.
     */
    public static void set_date(int current_date) {
        editor.putInt("date", current_date);
        editor.commit();
    }

    public static void set_month(int current_month) {
        editor.putInt("month", current_month);
        editor.commit();
    }

    public static void set_year(int current_year) {
        editor.putInt("year", current_year);
        editor.commit();
    }


    public static int get_date() {
        return sharedPref.getInt("date", 0);
    }

    public static int get_month() {
        return sharedPref.getInt("month", 0);
    }

    public static int get_year() {
        return sharedPref.getInt("year", 0);
    }

    /**
     * The boot number uses the key no and reads 0 until saved.
     */
    public static void set_boot_no(int bootNo) {
        editor.putInt("no", bootNo);
        editor.commit();
    }

    public static int get_boot_no() {
        return sharedPref.getInt("no", 0);
    }

    /**
     * Reads the same SAH key as receive_is_Seven_As_High, and both default to true, so each getter
     * and setter pair sees the other's writes.
     */
    public static boolean Get_is_Seven_As_High() {

        return sharedPref.getBoolean("SAH", true);
    }

    public static void Set_is_Seven_As_High(boolean SAH) {
        editor.putBoolean("SAH", SAH);
        editor.commit();
    }


    public static boolean Get_first() {

        // Returns true until Set_first(false) has been committed.
        return sharedPref.getBoolean("FFFFFF", true);
    }

    public static void Set_first(boolean f) {
        editor.putBoolean("FFFFFF", f);
        editor.commit();
    }


    public static void setIsGamePlayed(boolean isplayed) {
        editor.putBoolean("gamePlayed", isplayed);
        editor.commit();
    }

    public static boolean getIsGamePlayed() {
        return sharedPref.getBoolean("gamePlayed", false);
    }

    public static void set_seven_popup_firstTime(boolean firstTime) {
        editor.putBoolean("seven_popup_firstTime", firstTime);
        editor.commit();
    }

    public static boolean get_seven_popup_firstTime() {
        return sharedPref.getBoolean("seven_popup_firstTime", true);
    }

    /**
     * Defaults to 1, not 0, when never saved.
     */
    public static void setCountForRateUs(int ContForRateUs) {
        editor.putInt("ContForRateUs", ContForRateUs);
        editor.commit();
    }

    public static int GetCountForRateUs() {
        return sharedPref.getInt("ContForRateUs", 1);
    }


    /**
     * Reads false until the saved-game flag is committed as true.
     */
    public static void save_GameSaved(boolean saveGame) {
        editor.putBoolean("SGame", saveGame);
        editor.commit();
    }

    public static boolean receive_GameSaved() {
        return sharedPref.getBoolean("SGame", false);
    }

    // Save Boot value
    public static void save_bootValue(Long bootValue) {
        // The Long is unboxed here, so passing null throws NullPointerException.
        editor.putLong("BV", bootValue);
        editor.commit();

    }

    // Receive Boot value
    public static Long receive_bootValue() {
        // Returns 0 boxed as a Long when no value has been saved.
        return sharedPref.getLong("BV", 0);
    }

    // target_round
    public static void save_Round(String CR_TR) {
        // Stored as an opaque string; receive_Round returns 0-0 until one is saved, and any
        // parsing is left to callers.
        editor.putString("CR_TR", CR_TR);
        editor.commit();

    }

    public static String receive_Round() {
        return sharedPref.getString("CR_TR", "0-0");
    }

    /**
     * The key is the given name plus _User, so each name keeps its own value; receive_User returns
     * 0 for a name never saved.
     */
    public static void save_User(String Name, int Random) {
        editor.putInt(Name + "_User", Random);
        editor.commit();
    }

    public static int receive_User(String Name) {
        return sharedPref.getInt(Name + "_User", 0);
    }


    /**
     * The key is the given name plus _User_Coins, separate from the save_User key for the same
     * name; a name never saved reads 0.
     */
    public static void save_Coins(String Name, Long coins) {
        editor.putLong(Name + "_User_Coins", coins);
        editor.commit();
    }

    public static Long receive_Coins(String Name) {
        return sharedPref.getLong(Name + "_User_Coins", 0);
    }


    /**
     * Same key scheme as saveArray. loadSavedCards reads missing items as empty strings, not null.
     */
    public static boolean saveCards(ArrayList<String> array, String arrayName, Context mContext) {
        editor.putInt(arrayName + "_size", array.size());
        for (int i = 0; i < array.size(); i++)
            editor.putString(arrayName + "_" + i, array.get(i));
        return editor.commit();
    }

    public static ArrayList<String> loadSavedCards(String arrayName, Context mContext) {
        int size = sharedPref.getInt(arrayName + "_size", 0);
        ArrayList<String> array = new ArrayList<>();
        for (int i = 0; i < size; i++)
            array.add(sharedPref.getString(arrayName + "_" + i, ""));
        return array;
    }

    // UserArray Name
    public static boolean save_points(ArrayList<String> pointsArraY, String USER) {
        // Uses the given user string directly as the list name, so it shares keys with any other
        // list helper called with that same name.
        editor.putInt(USER + "_size", pointsArraY.size());
        for (int i = 0; i < pointsArraY.size(); i++)
            editor.putString(USER + "_" + i, pointsArraY.get(i));
        return editor.commit();

    }

    // UserArray Name
    public static ArrayList<String> receive_Points(String arrayName) {
        // Returns an empty list when nothing was saved under this name, and each missing item
        // reads as an empty string.
        int size = sharedPref.getInt(arrayName + "_size", 0);
        ArrayList<String> array = new ArrayList<String>();

        for (int i = 0; i < size; i++)
            array.add(sharedPref.getString(arrayName + "_" + i, ""));

        return array;
    }

    public static void save_Turn(String Turn_current) {
        editor.putString("Turn", Turn_current);
        editor.commit();

    }

    public static String receive_Turn() {
        // Defaults to 4-4 when no turn has been saved.
        return sharedPref.getString("Turn", "4-4");
    }

    // Stages the center cards in the shared editor; they are written out by the next commit
    public static void save_CenterCards(Map<Integer, Card> centerThreeCards) {
        // Entries are numbered by iteration order: the i-th key of the map goes to Seat_ikey,
        // Seat_iRank and Seat_iSuit. For a map {2: A, 0: B}, Seat_0key is 2 and Seat_1key is 0.
        // Each card is fetched with get(key), so a key mapped to null throws NullPointerException.
        editor.putInt("CENTER_size", centerThreeCards.size());
        int i = 0;

        Set<Integer> keySet = centerThreeCards.keySet();
        for (Integer key : keySet) {

            editor.putInt("Seat_" + i + "key", key);
            editor.putInt("Seat_" + i + "Rank", centerThreeCards.get(key).getRank());
            editor.putString("Seat_" + i + "Suit", centerThreeCards.get(key).getSuit());
            i++;
        }

    }

    public static Map<Integer, Card> receive_CenterCards() {
        // LinkedHashMap keeps the saved slot order, so iteration matches the order the map was
        // saved in. Two slots holding the same key collapse into one entry, and a missing key
        // reads as 0.
        Map<Integer, Card> centerCards = new LinkedHashMap<Integer, Card>();

        int size = sharedPref.getInt("CENTER_size", 0);

        for (int i = 0; i < size; i++) {
            Card c = new Card();

            c.setRank(sharedPref.getInt("Seat_" + i + "Rank", 0));
            c.setSuit(sharedPref.getString("Seat_" + i + "Suit", ""));
            centerCards.put(sharedPref.getInt("Seat_" + i + "key", 0), c);

        }

        return centerCards;
    }

    // Stages the trick history in the shared editor; they are written out by the next commit
    public static void save_History_CenterCards(ArrayList<HistoryCenterCards> centerThreeListHistory) {


        // Card j of history entry ij is stored under History_Center_ followed by ij and j written
        // side by side, so entry 1 card 2 uses History_Center_12Rank. The winner of entry 1 goes
        // to History_Seat_1Winner.
        editor.putInt("HISTORY_CENTER_size", centerThreeListHistory.size());
        for (int ij = 0; ij < centerThreeListHistory.size(); ij++) {
            Map<Integer, Card> centerThreeCard = centerThreeListHistory.get(ij).getCards();

            Set<Integer> keySet = centerThreeCard.keySet();
            int j = 0;
            for (Integer key : keySet) {

                editor.putInt("History_Center_" + ij + j + "key", key);
                editor.putInt("History_Center_" + ij + j + "Rank", centerThreeCard.get(key).getRank());
                editor.putString("History_Center_" + ij + j + "Suit", centerThreeCard.get(key).getSuit());
                j++;
            }
            editor.putInt("History_Seat_" + ij + "Winner", centerThreeListHistory.get(ij).getWinnerSeatIndex());

        }


    }




    public static ArrayList<HistoryCenterCards> receive_History_CenterCards() {

        int Size = sharedPref.getInt("HISTORY_CENTER_size", 0);
        ArrayList<HistoryCenterCards> HistoryCenterCardsList = new ArrayList<HistoryCenterCards>();
        // Each restored entry always reads three cards, whatever count the saved map had. A card
        // that was never written comes back with key 0, rank 0 and an empty suit, and a missing
        // winner index reads as 0.
        for (int ij = 0; ij < Size; ij++) {
            HistoryCenterCards History = new HistoryCenterCards();

            Map<Integer, Card> centerCards = new LinkedHashMap<Integer, Card>();


            for (int j = 0; j < 3; j++) {
                Card c = new Card();

                c.setRank(sharedPref.getInt("History_Center_" + ij + j + "Rank", 0));
                c.setSuit(sharedPref.getString("History_Center_" + ij + j + "Suit", ""));
                centerCards.put(sharedPref.getInt("History_Center_" + ij + j + "key", 0), c);

            }
            int WinnerSeatIndex = sharedPref.getInt("History_Seat_" + ij + "Winner", 0);
            History.SetCards(centerCards);
            History.SetWinnerSeatIndex(WinnerSeatIndex);
            HistoryCenterCardsList.add(History);
        }
        return HistoryCenterCardsList;
    }


    public static boolean receive_Played_ONE_TIME() {
        // The POT flag defaults to false until save_Played_ONE_TIME stores a value.
        return sharedPref.getBoolean("POT", false);
    }

    public static void save_Played_ONE_TIME(boolean PLAYED_ONE_TIME) {
        editor.putBoolean("POT", PLAYED_ONE_TIME);
        editor.commit();
    }

    /**
     * Same SAH key and same true default as Get_is_Seven_As_High.
     */
    public static boolean receive_is_Seven_As_High() {
        return sharedPref.getBoolean("SAH", true);
    }

    public static void save_is_Seven_As_High(boolean SAH) {
        editor.putBoolean("SAH", SAH);
        editor.commit();
    }


    /**
     * The round flags from here on each use their own key and default to false, so after cleared
     * data every one of them reads as not done.
     */
    public static void save_Boot_Collected(boolean collected) {
        editor.putBoolean("BootValueCollected", collected);
        editor.commit();
    }

    public static boolean receive_Boot_Collected() {
        return sharedPref.getBoolean("BootValueCollected", false);
    }

    public static void save_target_Selected(boolean selected) {
        editor.putBoolean("Target_selected", selected);
        editor.commit();
    }

    public static boolean receive_target_Selected() {
        return sharedPref.getBoolean("Target_selected", false);
    }


    public static void save_CardDealed(boolean dealt) {
        editor.putBoolean("CardDealed", dealt);
        editor.commit();
    }

    public static boolean receive_CardDealed() {
        return sharedPref.getBoolean("CardDealed", false);
    }

    public static void save_RoundStarted(boolean started) {
        // The key string RoundSatrted must stay exactly as written; a different spelling would
        // make previously saved progress read as false.
        editor.putBoolean("RoundSatrted", started);
        editor.commit();
    }

    public static boolean receive_RoundStarted() {
        return sharedPref.getBoolean("RoundSatrted", false);
    }

    public static void save_Trump(String trump) {
        editor.putString("Tr", trump);
        editor.commit();
    }

    public static String receive_Trump() {
        // A trump read before any save returns the default string a.
        return sharedPref.getString("Tr", "a");
    }

    public static void save_TrumpSelected(boolean trumpSelected) {
        editor.putBoolean("TS", trumpSelected);
        editor.commit();
    }

    public static boolean receive_TrumpSelected() {
        return sharedPref.getBoolean("TS", false);
    }

    public static void save_RoundCompleted(boolean completed) {
        editor.putBoolean("RoundCompleted", completed);
        editor.commit();
    }

    public static boolean receive_RoundCompleted() {
        return sharedPref.getBoolean("RoundCompleted", false);
    }

    public static void save_ScoreAdded(boolean ScoreAdded) {
        editor.putBoolean("ScoreAdded", ScoreAdded);
        editor.commit();
    }

    public static boolean receive_ScoreAdded() {
        return sharedPref.getBoolean("ScoreAdded", false);
    }

    /**
     * Each row becomes nine int keys, arrayName_row_0 through arrayName_row_8, grouped bottom,
     * left, right with win, target and difference for each. For example, the left target of row 1
     * goes to arrayName_1_4.
     */
    public static void saveScoreBoard(ArrayList<ScorecardData> array, String arrayName) {
        editor.putInt(arrayName + "_size", array.size());
        for (int i = 0; i < array.size(); i++) {
            editor.putInt(arrayName + "_" + i + "_" + 0, array.get(i).getWinHandBottom());
            editor.putInt(arrayName + "_" + i + "_" + 1, array.get(i).getTargetHandBottom());
            editor.putInt(arrayName + "_" + i + "_" + 2, array.get(i).getDiffBottom());
            editor.putInt(arrayName + "_" + i + "_" + 3, array.get(i).getWinHandLeft());
            editor.putInt(arrayName + "_" + i + "_" + 4, array.get(i).getTargetHandLeft());
            editor.putInt(arrayName + "_" + i + "_" + 5, array.get(i).getDiffLeft());
            editor.putInt(arrayName + "_" + i + "_" + 6, array.get(i).getWinHandRight());
            editor.putInt(arrayName + "_" + i + "_" + 7, array.get(i).getTargetHandRight());
            editor.putInt(arrayName + "_" + i + "_" + 8, array.get(i).getDiffRight());
        }
        editor.commit();
    }

    public static ArrayList<ScorecardData> loadScoreBoard(String arrayName) {
        int size = sharedPref.getInt(arrayName + "_size", 0);
        ArrayList<ScorecardData> array = new ArrayList<>();

        // Round numbers are not stored: row i gets round number i + 1, so the first row is round
        // 1. Any missing value reads as 0.
        for (int i = 0; i < size; i++) {
            ScorecardData scorecard = new ScorecardData();
            scorecard.setRoundNo(i + 1);
            scorecard.setWinHandBottom(sharedPref.getInt(arrayName + "_" + i + "_" + 0, 0));
            scorecard.setTargetHandBottom(sharedPref.getInt(arrayName + "_" + i + "_" + 1, 0));
            scorecard.setDiffBottom(sharedPref.getInt(arrayName + "_" + i + "_" + 2, 0));
            scorecard.setWinHandLeft(sharedPref.getInt(arrayName + "_" + i + "_" + 3, 0));
            scorecard.setTargetHandLeft(sharedPref.getInt(arrayName + "_" + i + "_" + 4, 0));
            scorecard.setDiffLeft(sharedPref.getInt(arrayName + "_" + i + "_" + 5, 0));
            scorecard.setWinHandRight(sharedPref.getInt(arrayName + "_" + i + "_" + 6, 0));
            scorecard.setTargetHandRight(sharedPref.getInt(arrayName + "_" + i + "_" + 7, 0));
            scorecard.setDiffRight(sharedPref.getInt(arrayName + "_" + i + "_" + 8, 0));
            array.add(scorecard);
        }
        return array;
    }


    // CS_B
    public static void save_TransferCardsNumbers(int[] no) {
        // Expects at least three entries in bottom, left, right order. A shorter array throws
        // ArrayIndexOutOfBoundsException after the earlier entries were staged, and those stay
        // pending in the shared editor until the next commit.
        editor.putInt("CS_B", no[0]);
        editor.putInt("CS_L", no[1]);
        editor.putInt("CS_R", no[2]);
        editor.commit();
    }

    public static int[] receive_TransferCardsNumbers() {
        // Returned in the same order the setter takes them, each 0 when absent.
        int[] values = {sharedPref.getInt("CS_B", 0), sharedPref.getInt("CS_L", 0), sharedPref.getInt("CS_R", 0)};
        return values;
    }


    public static void save_CompleteSup(int no) {
        editor.putInt("CS_OVER", no);
        editor.commit();
    }

    public static int receive_CompleteSu() {
        return sharedPref.getInt("CS_OVER", 0);
    }


    public static void save_CARD_SUPLLIED(int[] no) {
        // Needs at least six entries; index k goes to the k-th key, in the same order
        // receive_CARD_SUPLLIED returns them.
        editor.putInt("R_to_B", no[0]);
        editor.putInt("L_to_B", no[1]);
        editor.putInt("B_to_R", no[2]);
        editor.putInt("L_to_R", no[3]);
        editor.putInt("B_to_L", no[4]);
        editor.putInt("R_to_L", no[5]);
        editor.commit();
    }

    public static int[] receive_CARD_SUPLLIED() {
        int[] values = {sharedPref.getInt("R_to_B", 0), sharedPref.getInt("L_to_B", 0), sharedPref.getInt("B_to_R", 0), sharedPref.getInt("L_to_R", 0), sharedPref.getInt("B_to_L", 0), sharedPref.getInt("R_to_L", 0)};
        return values;
    }

    public static void save_CARD_Selected_index_from_tenCards(int[] no) {
        // Only the first two entries of the array are saved.
        editor.putInt("R_to_B_index", no[0]);
        editor.putInt("L_to_B_index", no[1]);
        editor.commit();
    }

    public static int[] receive_CARD_Selected_index_from_tenCards() {
        // The array has six slots, but only indices 0 and 1 are filled, so indices 2 to 5 are
        // always 0.
        int[] values = new int[6];
        values[0] = sharedPref.getInt("R_to_B_index", 0);
        values[1] = sharedPref.getInt("L_to_B_index", 0);
        return values;
    }

    public static void save_CARD_SULLIED_notComplete(boolean[] no) {
        // Needs at least eight entries, saved in the order receive_CARD_SULLIED_notComplete
        // returns them.
        editor.putBoolean("IsGetCardFrom_Left", no[0]);
        editor.putBoolean("IsCardReturnTo_Left", no[1]);
        editor.putBoolean("IsGetCardFrom_Right", no[2]);
        editor.putBoolean("IsCardReturnTo_Right", no[3]);
        editor.putBoolean("Right_take_From_Bottom", no[4]);
        editor.putBoolean("Right_GIVE_TO_Bottom", no[5]);
        editor.putBoolean("Left_take_From_Bottom", no[6]);
        editor.putBoolean("Left_GIVE_TO_Bottom", no[7]);
        editor.commit();
    }

    public static boolean[] receive_CARD_SULLIED_notComplete() {
        // The defaults alternate: the four take or get flags start false and the four give or
        // return flags start true. With nothing saved, the result is false, true, false, true,
        // false, true, false, true.
        boolean[] values = {sharedPref.getBoolean("IsGetCardFrom_Left", false), sharedPref.getBoolean("IsCardReturnTo_Left", true)
                , sharedPref.getBoolean("IsGetCardFrom_Right", false), sharedPref.getBoolean("IsCardReturnTo_Right", true)
                , sharedPref.getBoolean("Right_take_From_Bottom", false)
                , sharedPref.getBoolean("Right_GIVE_TO_Bottom", true)
                , sharedPref.getBoolean("Left_take_From_Bottom", false)
                , sharedPref.getBoolean("Left_GIVE_TO_Bottom", true)};
        return values;
    }


}
