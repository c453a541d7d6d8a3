/*
 * Plays a three-seat trick-taking match over GameData.round rounds. Each round builds a 30-card
 * deck and deals five cards to each seat. The target-5 seat picks trump, five more cards follow,
 * and cards then move between seats according to the last round's surplus and missing tricks,
 * before ten tricks are played. The shared handler steps this with EventCodes messages: trump
 * selection, card supply, turns, and afterScoreboard once a round ends. Nearly every step calls
 * saveGame, and resumeGame rebuilds the same fields from those values, so anything added to one
 * must be added to the other.
 */
package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import pojo.ScorecardData;
import utility.Card;
import utility.EventCodes;
import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;
import utility.HistoryCenterCards;

/**
 * The 2-3-5 match: seat 0 is the player at the bottom, 1 the left and 2 the right computer seat.
 * playingHandler steps the play with the EventCodes values; every step is saved through
 * GamePreferences so that an unfinished match can be continued from Dashboard.
 */
public class PlayingActivity extends Activity implements View.OnClickListener {

    public static boolean IsGamePlayed;
    /**
     * afterScoreboard reads and clears it: when true and the coins cover the boot, a fresh match
     * starts at the same boot.
     */
    public static boolean StartNewGame;
    /**
     * Indices into Scoreboard.UserName and UserImages for seats 1 and 2, drawn to differ and saved
     * as "Left" and "Right" for resumeGame.
     */
    public static int LeftRandom, RightRandom;
    /**
     * Static so it can be reached from outside this class; myHandler points it at this activity's
     * handler.
     */
    public static Handler playingHandler;
    /**
     * One row per finished round: its size counts the completed rounds, and its last row drives
     * startSupply.
     */
    public static ArrayList<ScorecardData> ScorePlaying = new ArrayList<ScorecardData>();

    /** Suit order of the trump buttons and the card faces: spades, hearts, clubs, diamonds. */
    static final String[] SUITS = {"k", "l", "f", "c"};
    /**
     * SUIT_SIGNS and CARD_FACES follow SUITS index for index; SAVED_HANDS gives the save key for
     * each seat.
     */
    static final String[] SUIT_SIGNS = {"\u2660", "\u2665", "\u2663", "\u2666"};
    static final int[] CARD_FACES = {R.drawable.card_k, R.drawable.card_l, R.drawable.card_f, R.drawable.card_c};
    static final String[] SAVED_HANDS = {"BottomCards", "LeftCards", "RightCards"};
    /**
     * Withdraw and return pairs in save_CARD_SUPLLIED's order R_to_B, L_to_B, B_to_R, L_to_R,
     * B_to_L, R_to_L: SUPPLY_TO[p] withdraws from SUPPLY_FROM[p].
     */
    static final int[] SUPPLY_FROM = {2, 1, 0, 1, 0, 2};
    /**
     * For example, pair 0 has seat 0, the player, take from seat 2, the right seat.
     */
    static final int[] SUPPLY_TO = {0, 0, 2, 2, 1, 1};

    GameData gd = GameData.getInstance();
    GameSound gameSound;
    Typeface fontBold;
    int width, height;

    ArrayList<Card> deck = new ArrayList<Card>();
    ArrayList<ArrayList<Card>> hands = new ArrayList<ArrayList<Card>>();
    /**
     * targets comes from setTargets and always sums to 10, the number of tricks; handsWon counts
     * tricks won this round.
     */
    int[] targets = new int[3], handsWon = new int[3];
    /**
     * "a" is not in SUITS, so before trump is chosen no card counts as trump in beats or cost.
     */
    String trump = "a";
    /**
     * resumeGame chooses its next message from cardDealed and roundStarted, so each must be saved
     * at the moment it changes.
     */
    boolean trumpSelected, cardDealed, roundStarted, roundCompleted, matchOver;
    /** The cards of the trick in play, by seat, in the order they were played. */
    Map<Integer, Card> centerCards = new LinkedHashMap<Integer, Card>();
    /**
     * One entry per finished trick; the tenth ends the round.
     */
    ArrayList<HistoryCenterCards> history = new ArrayList<HistoryCenterCards>();
    /**
     * turn is the seat to play next; firstTurn is the seat that led the current trick.
     */
    int currentRound, turn, firstTurn;
    /**
     * Gates the player's card clicks, and is cleared as soon as a card is played.
     */
    boolean userTurn;
    /** The withdraw pair waiting for the player, -1 when none; supplyTaken once its card is taken. */
    int supplyPair = -1;
    boolean supplyTaken;
    /**
     * Baseline for Dashboard.coins_difference, taken before newMatch pays the boot; resumeGame and
     * a recreated activity reset it.
     */
    long coinsAtStart;
    /** This match's playingHandler, whose messages end with the activity. */
    Handler handler;

    TextView tvRound, tvTrump, tvMessage;
    TextView[] tvName = new TextView[3], tvHands = new TextView[3], tvCenter = new TextView[3];
    ImageView[] ivProfile = new ImageView[3];
    FrameLayout[] frmCards = new FrameLayout[3];
    LinearLayout llTrumpSelect;
    Button btnScoreboard, btnExit;
    Button[] btnTrump = new Button[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.playing);
        gameSound = GameSound.getInstance(getApplicationContext());
        for (int s = 0; s < 3; s++) hands.add(new ArrayList<Card>());
        defineIds();
        setUpLayout();
        coinsAtStart = GamePreferences.getChips();
        myHandler();
        // The saved round string is "current-total", so "2-5" resumes round 2 of 5.
        if (savedInstanceState != null) {
            // Android rebuilt the screen: the saved match goes on, as Dashboard's CONTINUE has it
            String[] round = GamePreferences.receive_Round().split("-");
            GameData.round = Integer.parseInt(round[1]);
            GameData.bootValue = GamePreferences.receive_bootValue();
            resumeGame(Integer.parseInt(round[0]));
            // Set after resumeGame, which would otherwise estimate it from the current chips plus
            // the boot.
            coinsAtStart = savedInstanceState.getLong("coinsAtStart");
        } else if (getIntent().getBooleanExtra("RESUME", false)) {
            resumeGame(getIntent().getIntExtra("CURRENT_ROUND", 1));
        } else {
            newMatch();
        }
    }

    private int get_screen_width(int w) {
        return (width * w) / 1280;
    }

    private int get_screen_height(int h) {
        return (height * h) / 720;
    }

    private void defineIds() {
        width = gd.gameWidth;
        height = gd.gameHeight;
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");

        // getIdentifier returns 0 when no colour named table_ plus the saved table exists.
        findViewById(R.id.frmPlaying).setBackgroundResource(getResources().getIdentifier(
                "table_" + GamePreferences.getTable(), "color", getPackageName()));
        tvRound = (TextView) findViewById(R.id.tvRound);
        tvTrump = (TextView) findViewById(R.id.tvTrump);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        llTrumpSelect = (LinearLayout) findViewById(R.id.llTrumpSelect);
        btnScoreboard = (Button) findViewById(R.id.btnScoreboard);
        btnExit = (Button) findViewById(R.id.btnExit);
        int[] trumpIds = {R.id.btnTrumpSpades, R.id.btnTrumpHearts, R.id.btnTrumpClubs, R.id.btnTrumpDiamonds};
        for (int k = 0; k < 4; k++) btnTrump[k] = (Button) findViewById(trumpIds[k]);
        int[][] seatIds = {{R.id.tvName0, R.id.tvHands0, R.id.tvCenter0, R.id.ivProfile0, R.id.frmCards0},
                {R.id.tvName1, R.id.tvHands1, R.id.tvCenter1, R.id.ivProfile1, R.id.frmCards1},
                {R.id.tvName2, R.id.tvHands2, R.id.tvCenter2, R.id.ivProfile2, R.id.frmCards2}};
        for (int s = 0; s < 3; s++) {
            tvName[s] = (TextView) findViewById(seatIds[s][0]);
            tvHands[s] = (TextView) findViewById(seatIds[s][1]);
            tvCenter[s] = (TextView) findViewById(seatIds[s][2]);
            ivProfile[s] = (ImageView) findViewById(seatIds[s][3]);
            frmCards[s] = (FrameLayout) findViewById(seatIds[s][4]);
        }
        ArrayList<TextView> texts = new ArrayList<TextView>();
        // Buttons are TextViews, so they share this font and size loop.
        Collections.addAll(texts, tvRound, tvTrump, tvMessage, btnScoreboard, btnExit);
        Collections.addAll(texts, btnTrump);
        Collections.addAll(texts, tvName);
        Collections.addAll(texts, tvHands);
        for (TextView tv : texts) {
            tv.setTypeface(fontBold);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_width(30));
        }
        btnScoreboard.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        for (Button b : btnTrump) b.setOnClickListener(this);
    }

    /** Places a view in the table's FrameLayout, in the 1280 x 720 design space. */
    private void place(View v, int w, int h, int left, int top, int right, int bottom) {
        // A width or height of 0 keeps the layout's size, while margins always scale: horizontal
        // ones by width, vertical ones by height.
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) v.getLayoutParams();
        if (w > 0) frame.width = get_screen_width(w);
        if (h > 0) frame.height = get_screen_height(h);
        frame.leftMargin = get_screen_width(left);
        frame.topMargin = get_screen_height(top);
        frame.rightMargin = get_screen_width(right);
        frame.bottomMargin = get_screen_height(bottom);
    }

    private void setUpLayout() {
        place(tvRound, 0, 0, 20, 10, 0, 0);
        place(tvTrump, 0, 0, 0, 10, 0, 0);
        place(tvMessage, 700, 0, 0, 110, 0, 0);
        place(findViewById(R.id.llTopButtons), 0, 0, 0, 10, 20, 0);
        place(findViewById(R.id.llSeat0), 0, 0, 20, 0, 0, 10);
        place(findViewById(R.id.llSeat1), 0, 0, 40, 120, 0, 0);
        place(findViewById(R.id.llSeat2), 0, 0, 0, 120, 40, 0);
        place(frmCards[0], 0, 140, 0, 0, 0, 10);
        // 212 fits ten face-down cards: 50 + 9 * 18 = 212, using showCards' card width and step.
        place(frmCards[1], 212, 70, 20, 360, 0, 0);
        place(frmCards[2], 212, 70, 0, 360, 20, 0);
        place(tvCenter[0], 100, 140, 590, 330, 0, 0);
        place(tvCenter[1], 100, 140, 460, 190, 0, 0);
        place(tvCenter[2], 100, 140, 720, 190, 0, 0);
        place(llTrumpSelect, 0, 0, 0, 0, 0, 0);
        for (ImageView iv : ivProfile) {
            LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) iv.getLayoutParams();
            // Both sides scale by width, so avatars stay square.
            linear.width = get_screen_width(100);
            linear.height = get_screen_width(100);
        }
        for (TextView tv : tvCenter) tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_width(36));
    }

    private void myHandler() {
        // Every delayed step is posted to this handler, and onDestroy empties its queue.
        playingHandler = handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case EventCodes.SELECT_TRUMP_CARD:
                        selectTrump();
                        break;
                    case EventCodes.USER_TURN_START:
                        nextTurn();
                        break;
                    case EventCodes.CARD_SUPPLY:
                        cardSupply();
                        break;
                    case EventCodes.NEW_ROUND_BEGINS:
                        afterScoreboard();
                        break;
                    case EventCodes.EXIT_TO_DASHBOARD:
                        leaveToDashboard();
                        break;
                }
                return false;
            }
        });
    }

    /** Every seat pays the boot into the pot, two computer seats are drawn and round 1 starts. */
    private void newMatch() {
        // Totals restart at zero so Scoreboard.winnerTags judges only this match.
        ScorePlaying.clear();
        gd.TotalHAND = new int[3];
        gd.TotalTARGET = new int[3];
        gd.TotalDIFF = new int[3];
        matchOver = false;
        Random random = new Random();
        LeftRandom = random.nextInt(Scoreboard.UserName.length);
        // Redraws until the right seat differs from the left, which needs at least two names in
        // Scoreboard.UserName.
        do {
            RightRandom = random.nextInt(Scoreboard.UserName.length);
        } while (RightRandom == LeftRandom);
        // Only the player's boot leaves the stored coins; endMatch pays out three boots as the
        // pot.
        GamePreferences.setChips(GamePreferences.getChips() - GameData.bootValue);
        GamePreferences.save_Boot_Collected(true);
        GamePreferences.save_Played_ONE_TIME(true);
        GamePreferences.save_GameSaved(true);
        GamePreferences.save_bootValue(GameData.bootValue);
        GamePreferences.save_User("Left", LeftRandom);
        GamePreferences.save_User("Right", RightRandom);
        showSeats();
        newRound(1);
    }

    private void showSeats() {
        tvName[0].setText(gd.getUserName(GamePreferences.getUsername()));
        tvName[1].setText(Scoreboard.UserName[LeftRandom]);
        tvName[2].setText(Scoreboard.UserName[RightRandom]);
        ivProfile[1].setImageResource(Scoreboard.UserImages[LeftRandom]);
        ivProfile[2].setImageResource(Scoreboard.UserImages[RightRandom]);
        try {
            if (GamePreferences.getAvatarType()) {
                ivProfile[0].setImageResource(getResources().getIdentifier(
                        GamePreferences.getUserAvatar(), "drawable", getPackageName()));
            } else {
                ivProfile[0].setImageDrawable(Drawable.createFromPath(GamePreferences.getUserAvatar()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Targets 5, 3 and 2 move one seat on each round: round 1 gives the player 5. */
    private void setTargets() {
        // Round 1 gives targets {5, 3, 2}, round 2 gives {2, 5, 3}, round 3 gives {3, 2, 5}, and
        // round 4 starts the cycle again.
        int five = fiveSeat();
        targets[five] = 5;
        targets[(five + 1) % 3] = 3;
        targets[(five + 2) % 3] = 2;
        tvRound.setText("Round " + currentRound + "/" + GameData.round + "   Boot " + GameData.getCoinsFormat(GameData.bootValue));
    }

    private int fiveSeat() {
        return (currentRound - 1) % 3;
    }

    private void newRound(int round) {
        currentRound = round;
        setTargets();
        handsWon = new int[3];
        history.clear();
        centerCards.clear();
        trump = "a";
        trumpSelected = cardDealed = roundStarted = roundCompleted = false;
        tvTrump.setText("");
        deck.clear();
        for (String suit : SUITS) {
            // Spades and hearts run 7 to 14 and clubs and diamonds 8 to 14: 16 + 14 = 30 cards,
            // ten per seat after two deals.
            for (int rank = suit.equals("k") || suit.equals("l") ? 7 : 8; rank <= 14; rank++) {
                deck.add(card(suit, rank));
            }
        }
        Collections.shuffle(deck);
        for (ArrayList<Card> hand : hands) hand.clear();
        deal();
        saveGame();
        // Only the first five cards per seat are dealt; trump is chosen 500 ms later through the
        // handler.
        playingHandler.sendEmptyMessageDelayed(EventCodes.SELECT_TRUMP_CARD, 500);
    }

    /** Five cards to each seat from the deck. */
    private void deal() {
        for (int i = 0; i < 5; i++) {
            // One card to each seat per pass, taken from the deck's front; the two deals per round
            // use up all 30 cards.
            for (ArrayList<Card> hand : hands) hand.add(deck.remove(0));
        }
        gameSound.cardDistribute();
        showCards();
    }

    private void selectTrump() {
        if (fiveSeat() == 0) {
            // The player picks from the trump buttons, and onClick then calls trumpSelected.
            llTrumpSelect.setVisibility(View.VISIBLE);
            tvMessage.setText("Select trump");
        } else {
            trumpSelected(computerTrump(hands.get(fiveSeat())));
        }
    }

    /** The suit held most, a tie going to the higher sum of ranks. */
    static String computerTrump(ArrayList<Card> hand) {
        // bestCount starts at -1, so the first suit is taken even with no cards. Example: hearts
        // 14 and 9 against clubs 13 and 12 tie on count 2, and clubs wins on sum 25 to 23.
        String best = SUITS[0];
        int bestCount = -1, bestSum = -1;
        for (String suit : SUITS) {
            int count = 0, sum = 0;
            for (Card c : hand) {
                if (c.getSuit().equals(suit)) {
                    count++;
                    sum += c.getRank();
                }
            }
            if (count > bestCount || (count == bestCount && sum > bestSum)) {
                best = suit;
                bestCount = count;
                bestSum = sum;
            }
        }
        return best;
    }

    private void trumpSelected(String suit) {
        trump = suit;
        // cardDealed is set before the second deal, so a save now resumes at card supply, not at
        // trump choice.
        trumpSelected = cardDealed = true;
        llTrumpSelect.setVisibility(View.GONE);
        tvTrump.setText("Trump " + sign(suit));
        tvMessage.setText("");
        deal();
        startSupply();
        saveGame();
        playingHandler.sendEmptyMessageDelayed(EventCodes.CARD_SUPPLY, 700);
    }

    /**
     * Each seat above its target in the round before withdraws one card per extra hand from the
     * seats below theirs, one for each missing hand. Nothing moves in the first round.
     */
    private void startSupply() {
        // Example: last diffs bottom +2, left -1, right -1. R_to_B moves min(2, 1) = 1 and leaves
        // bottom +1, right 0; L_to_B moves 1 and leaves all at 0, so supply is {1, 1, 0, 0, 0, 0}.
        // The diffs always sum to 0, since ten tricks meet targets totalling ten.
        int[] supply = new int[6];
        if (currentRound > 1) {
            ScorecardData last = ScorePlaying.get(ScorePlaying.size() - 1);
            int[] diff = {last.getDiffBottom(), last.getDiffLeft(), last.getDiffRight()};
            for (int p = 0; p < 6; p++) {
                int n = Math.min(diff[SUPPLY_TO[p]], -diff[SUPPLY_FROM[p]]);
                if (n > 0) {
                    supply[p] = n;
                    diff[SUPPLY_TO[p]] -= n;
                    diff[SUPPLY_FROM[p]] += n;
                }
            }
        }
        GamePreferences.save_CARD_SUPLLIED(supply);
        // Slots 0 and 2 start false, so the player's first step on pair 0 or 1 is a take, not a
        // give.
        GamePreferences.save_CARD_SULLIED_notComplete(new boolean[]{false, true, false, true, false, true, false, true});
    }

    /** One withdraw-and-return step; once nothing is left, the target-5 seat leads the first trick. */
    private void cardSupply() {
        int[] supply = GamePreferences.receive_CARD_SUPLLIED();
        // Pairs are worked in order, each until its count reaches 0, one card per call.
        for (int p = 0; p < 6; p++) {
            if (supply[p] == 0) continue;
            int from = SUPPLY_FROM[p], to = SUPPLY_TO[p];
            // When the player receives, no message is posted: the flow waits for a click, and
            // playerTakes or playerGives calls cardSupply again.
            if (to == 0) {
                supplyPair = p;
                // Pair 0 keeps its state in slot 2 and pair 1 in slot 0, matching setSupplyTaken.
                supplyTaken = GamePreferences.receive_CARD_SULLIED_notComplete()[p == 0 ? 2 : 0];
                tvMessage.setText(supplyTaken ? "Give one card back to " + name(from)
                        : "Take " + supply[p] + " card(s) from " + name(from));
                showCards();
                return;
            }
            tvMessage.setText(name(to) + " takes " + supply[p] + " card(s) from " + name(from));
            ArrayList<Card> giver = hands.get(from), taker = hands.get(to);
            // The card to return is picked before the new card arrives, so a computer seat never
            // hands back the card it just took.
            Card back = lowestToGive(taker);
            // The withdrawn card is random, like the player's pick among face-down cards.
            taker.add(giver.remove(new Random().nextInt(giver.size())));
            taker.remove(back);
            giver.add(back);
            supply[p]--;
            // The decremented count is saved before the next step, so a resume continues with the
            // cards still owed.
            GamePreferences.save_CARD_SUPLLIED(supply);
            showCards();
            saveGame();
            playingHandler.sendEmptyMessageDelayed(EventCodes.CARD_SUPPLY, 1000);
            return;
        }
        // All counts are 0, so supply is over and play begins.
        supplyPair = -1;
        tvMessage.setText("");
        showCards();
        roundStarted = true;
        turn = firstTurn = fiveSeat();
        saveGame();
        playingHandler.sendEmptyMessageDelayed(EventCodes.USER_TURN_START, 700);
    }

    private void playerTakes(int index) {
        // The player's pick, an index into the giver's hand, is stored under the pair number.
        int[] selected = GamePreferences.receive_CARD_Selected_index_from_tenCards();
        selected[supplyPair] = index;
        GamePreferences.save_CARD_Selected_index_from_tenCards(selected);
        hands.get(0).add(hands.get(SUPPLY_FROM[supplyPair]).remove(index));
        // After the take, cardSupply reads the flag as set and asks for a card back.
        setSupplyTaken(true);
        cardSupply();
    }

    private void playerGives(Card card) {
        hands.get(0).remove(card);
        hands.get(SUPPLY_FROM[supplyPair]).add(card);
        int[] supply = GamePreferences.receive_CARD_SUPLLIED();
        // A return completes one exchange, so the count falls; the cleared flag means the next
        // pass takes again if cards are still owed.
        supply[supplyPair]--;
        GamePreferences.save_CARD_SUPLLIED(supply);
        setSupplyTaken(false);
        cardSupply();
    }

    /** Marks the player's withdrawn card as waiting for its return (R_to_B slots 2, 3; L_to_B 0, 1). */
    private void setSupplyTaken(boolean taken) {
        boolean[] state = GamePreferences.receive_CARD_SULLIED_notComplete();
        int slot = supplyPair == 0 ? 2 : 0;
        state[slot] = taken;
        state[slot + 1] = !taken;
        GamePreferences.save_CARD_SULLIED_notComplete(state);
        saveGame();
    }

    /** A computer seat gives back the lowest of its own cards, trumps last. */
    private Card lowestToGive(ArrayList<Card> hand) {
        Card lowest = null;
        // With cost, trumps come last, and on equal cost the earlier card is kept.
        for (Card c : hand) {
            if (lowest == null || cost(c) < cost(lowest)) lowest = c;
        }
        return lowest;
    }

    private void nextTurn() {
        // A third card in the centre completes the trick, and it is scored before anyone plays
        // again.
        if (centerCards.size() == 3) {
            finishTrick();
        } else if (turn == 0) {
            userTurn = true;
            tvMessage.setText("Your turn");
        } else {
            playCard(turn, computerCard(hands.get(turn)));
        }
    }

    private void playCard(int seat, Card card) {
        // The first card of a trick makes its seat the leader.
        if (centerCards.isEmpty()) firstTurn = seat;
        hands.get(seat).remove(card);
        centerCards.put(seat, card);
        gameSound.cardPickThrow();
        turn = (seat + 1) % 3;
        showCards();
        saveGame();
        // After the third card the wait is 1000 ms, so the full trick stays on view before
        // finishTrick clears it.
        playingHandler.sendEmptyMessageDelayed(EventCodes.USER_TURN_START, centerCards.size() == 3 ? 1000 : 700);
    }

    private void finishTrick() {
        int winner = trickWinner(centerCards, trump, GamePreferences.Get_is_Seven_As_High());
        HistoryCenterCards trick = new HistoryCenterCards();
        trick.SetFirstTurn(firstTurn);
        trick.SetCards(new LinkedHashMap<Integer, Card>(centerCards));
        trick.SetWinnerSeatIndex(winner);
        history.add(trick);
        handsWon[winner]++;
        gameSound.HandWinner();
        centerCards.clear();
        // The trick's winner leads the next one.
        turn = firstTurn = winner;
        showCards();
        // Ten tricks use every card of the round.
        if (history.size() == 10) {
            endRound();
        } else {
            saveGame();
            playingHandler.sendEmptyMessageDelayed(EventCodes.USER_TURN_START, 700);
        }
    }

    /** A seat must follow the led suit when it holds it. */
    private boolean mayPlay(ArrayList<Card> hand, Card card) {
        if (centerCards.isEmpty()) return true;
        // Example: spades led and the hand holds a spade, so a heart returns false; a hand without
        // spades may play anything.
        String led = centerCards.values().iterator().next().getSuit();
        if (card.getSuit().equals(led)) return true;
        for (Card c : hand) {
            if (c.getSuit().equals(led)) return false;
        }
        return true;
    }

    /** The lowest card that wins the trick so far, else the lowest card that may be played. */
    private Card computerCard(ArrayList<Card> hand) {
        boolean sevenHigh = GamePreferences.Get_is_Seven_As_High();
        // best is the card winning the trick so far, or null when leading, in which case every
        // card counts as winning.
        Card best = centerCards.isEmpty() ? null : centerCards.get(trickWinner(centerCards, trump, sevenHigh));
        Card lowest = null, lowestWinner = null;
        for (Card c : hand) {
            if (!mayPlay(hand, c)) continue;
            if (lowest == null || cost(c) < cost(lowest)) lowest = c;
            // Example: spades 10 winning and hearts trump; from spades 12, spades A and hearts 8
            // the choice is spades 12, the cheapest winner.
            if ((best == null || beats(c, best, trump, sevenHigh)) && (lowestWinner == null || cost(c) < cost(lowestWinner))) {
                lowestWinner = c;
            }
        }
        return lowestWinner != null ? lowestWinner : lowest;
    }

    /** Trumps count above every other suit when a seat picks its lowest card. */
    private int cost(Card c) {
        // Example with hearts as trump: hearts 8 costs 108 and spades A costs 14.
        return value(c, GamePreferences.Get_is_Seven_As_High()) + (c.getSuit().equals(trump) ? 100 : 0);
    }

    /** With seven as high, a 7 ranks above the A (14) of its suit. */
    static int value(Card c, boolean sevenHigh) {
        return sevenHigh && c.getRank() == 7 ? 15 : c.getRank();
    }

    static boolean beats(Card c, Card best, String trump, boolean sevenHigh) {
        // A card of another suit wins only as a trump, while two cards of one suit, trumps
        // included, compare by value.
        return c.getSuit().equals(best.getSuit()) ? value(c, sevenHigh) > value(best, sevenHigh)
                : c.getSuit().equals(trump);
    }

    /** The highest trump wins, else the highest card of the suit led first. */
    static int trickWinner(Map<Integer, Card> center, String trump, boolean sevenHigh) {
        // Entries come in play order, so the led card is best at first. Example: seat 1 leads
        // spades 10, seat 2 plays spades A, and seat 0 trumps with hearts 8, so seat 0 wins. An
        // empty map gives -1.
        int winner = -1;
        Card best = null;
        for (Map.Entry<Integer, Card> e : center.entrySet()) {
            if (best == null || beats(e.getValue(), best, trump, sevenHigh)) {
                best = e.getValue();
                winner = e.getKey();
            }
        }
        return winner;
    }

    /** A round's row: target, hands won and their difference for bottom, left and right. */
    static ScorecardData scoreRow(int round, int[] target, int[] won) {
        ScorecardData score = new ScorecardData();
        score.setRoundNo(round);
        score.setTargetHandBottom(target[0]);
        score.setWinHandBottom(won[0]);
        // Example: target 5 and 7 won give a difference of +2, which the next round's startSupply
        // turns into withdrawals.
        score.setDiffBottom(won[0] - target[0]);
        score.setTargetHandLeft(target[1]);
        score.setWinHandLeft(won[1]);
        score.setDiffLeft(won[1] - target[1]);
        score.setTargetHandRight(target[2]);
        score.setWinHandRight(won[2]);
        score.setDiffRight(won[2] - target[2]);
        return score;
    }

    private void endRound() {
        ScorecardData score = scoreRow(currentRound, targets, handsWon);
        ScorePlaying.add(score);
        addToTotals(score);
        // Saved as completed before Scoreboard opens, so a resume starts the next round instead of
        // replaying this one.
        roundCompleted = true;
        saveGame();
        // On the last round the match is settled here, and Scoreboard still opens for that round.
        if (ScorePlaying.size() == GameData.round) endMatch();
        Intent i = new Intent(this, Scoreboard.class);
        i.putExtra("openFromButtonClick", false);
        startActivity(i);
    }

    private void addToTotals(ScorecardData score) {
        int[] won = {score.getWinHandBottom(), score.getWinHandLeft(), score.getWinHandRight()};
        int[] target = {score.getTargetHandBottom(), score.getTargetHandLeft(), score.getTargetHandRight()};
        for (int s = 0; s < 3; s++) {
            gd.TotalHAND[s] += won[s];
            gd.TotalTARGET[s] += target[s];
            gd.TotalDIFF[s] += won[s] - target[s];
        }
    }

    /** The seats that Scoreboard tags as winners share the pot; the player's records are stored. */
    private void endMatch() {
        boolean[] winners = Scoreboard.winnerTags(gd);
        int count = 0;
        for (boolean w : winners) if (w) count++;
        if (winners[0]) {
            // The pot is three boots, and multiplication comes first: boot 1000 shared by two
            // winners gives 3 * 1000 / 2 = 1500 each. count is at least 1 whenever winners[0]
            // holds.
            GamePreferences.setChips(GamePreferences.getChips() + 3 * GameData.bootValue / count);
            GamePreferences.setGameWon(GamePreferences.getGameWon() + 1);
            gameSound.winner();
        }
        GamePreferences.setGamesPlayed(GamePreferences.GetGamesPlayed() + 1);
        if (gd.TotalHAND[0] > GamePreferences.getHighestHandWon()) {
            GamePreferences.setHighestHandWon(gd.TotalHAND[0]);
        }
        // The level grows by 0.25 after a win and 0.1 otherwise.
        GamePreferences.setLevel(GamePreferences.getLevel() + (winners[0] ? 0.25f : 0.1f));
        // Clears the saved-match flags that newMatch set.
        GamePreferences.save_Boot_Collected(false);
        GamePreferences.save_GameSaved(false);
        matchOver = true;
    }

    /** Message 5: the next round, or after the last round a new match at the same boot. */
    private void afterScoreboard() {
        // Runs either when a new match was asked for or when the last round is finished.
        if (StartNewGame || matchOver) {
            boolean again = StartNewGame;
            StartNewGame = false;
            // Too few coins for the boot sets isOutOfChips and leaves, even when a new match was
            // asked for.
            if (GamePreferences.getChips() < GameData.bootValue) {
                gd.isOutOfChips = true;
                leaveToDashboard();
            } else if (again) {
                newMatch();
            } else {
                leaveToDashboard();
            }
        } else {
            // The next round is one past the number of rows.
            newRound(ScorePlaying.size() + 1);
        }
    }

    /** Back on Dashboard, its won/lost popup shows once. */
    private void leaveToDashboard() {
        // Covers the boot paid and any pot won since coinsAtStart.
        Dashboard.coins_difference = GamePreferences.getChips() - coinsAtStart;
        Dashboard.isGamePlayed = true;
        Dashboard.IsPopUpFirstTimes = true;
        finish();
        overridePendingTransition(0, R.anim.intoright);
    }

    private void resumeGame(int round) {
        ScorePlaying.clear();
        ScorePlaying.addAll(GamePreferences.loadScoreBoard("ScorePlaying"));
        gd.TotalHAND = new int[3];
        gd.TotalTARGET = new int[3];
        gd.TotalDIFF = new int[3];
        // Totals are rebuilt from the saved rows, not saved separately.
        for (ScorecardData score : ScorePlaying) addToTotals(score);
        LeftRandom = GamePreferences.receive_User("Left");
        RightRandom = GamePreferences.receive_User("Right");
        showSeats();
        // the boot was paid when the match began
        coinsAtStart = GamePreferences.getChips() + GameData.bootValue;
        // When the saved round is finished, either the match is over, and the scoreboard's message
        // settles it, or the next round starts fresh.
        if (GamePreferences.receive_RoundCompleted()) {
            matchOver = ScorePlaying.size() == GameData.round;
            if (!matchOver) newRound(ScorePlaying.size() + 1);
            return;
        }
        currentRound = round;
        setTargets();
        // The hands are still empty here, since onCreate only created the lists.
        for (int s = 0; s < 3; s++) hands.get(s).addAll(cards(GamePreferences.loadSavedCards(SAVED_HANDS[s], this)));
        deck.addAll(cards(GamePreferences.loadSavedCards("DeckCards", this)));
        ArrayList<String> won = GamePreferences.receive_Points("HandsWon");
        for (int s = 0; s < 3; s++) handsWon[s] = Integer.parseInt(won.get(s));
        trump = GamePreferences.receive_Trump();
        trumpSelected = GamePreferences.receive_TrumpSelected();
        cardDealed = GamePreferences.receive_CardDealed();
        roundStarted = GamePreferences.receive_RoundStarted();
        centerCards.putAll(GamePreferences.receive_CenterCards());
        history.addAll(GamePreferences.receive_History_CenterCards());
        // Saved as "turn-firstTurn", so "2-1" means seat 2 plays next in a trick led by seat 1.
        String[] turns = GamePreferences.receive_Turn().split("-");
        turn = Integer.parseInt(turns[0]);
        firstTurn = Integer.parseInt(turns[1]);
        if (trumpSelected) tvTrump.setText("Trump " + sign(trump));
        showCards();
        // Resumes at trump choice, card supply or the next turn, depending on how far the round
        // had got.
        playingHandler.sendEmptyMessageDelayed(!cardDealed ? EventCodes.SELECT_TRUMP_CARD
                : !roundStarted ? EventCodes.CARD_SUPPLY : EventCodes.USER_TURN_START, 500);
    }

    /** Saves the match as it stands, for Dashboard's CONTINUE. */
    private void saveGame() {
        // Same "current-total" form that onCreate splits.
        GamePreferences.save_Round(currentRound + "-" + GameData.round);
        GamePreferences.saveScoreBoard(ScorePlaying, "ScorePlaying");
        for (int s = 0; s < 3; s++) GamePreferences.saveCards(cardNames(hands.get(s)), SAVED_HANDS[s], this);
        GamePreferences.saveCards(cardNames(deck), "DeckCards", this);
        ArrayList<String> won = new ArrayList<String>();
        for (int w : handsWon) won.add("" + w);
        GamePreferences.save_points(won, "HandsWon");
        GamePreferences.save_Trump(trump);
        GamePreferences.save_TrumpSelected(trumpSelected);
        GamePreferences.save_CenterCards(centerCards);
        GamePreferences.save_History_CenterCards(history);
        // save_Turn's commit also writes the center cards and history staged above
        GamePreferences.save_Turn(turn + "-" + firstTurn);
        GamePreferences.save_CardDealed(cardDealed);
        GamePreferences.save_RoundStarted(roundStarted);
        GamePreferences.save_RoundCompleted(roundCompleted);
        // Saved as equal to roundCompleted.
        GamePreferences.save_ScoreAdded(roundCompleted);
    }

    private static Card card(String suit, int rank) {
        Card c = new Card();
        c.setSuit(suit);
        c.setRank(rank);
        return c;
    }

    /** Cards are saved as Card.toString gives them, "k-14". */
    private static ArrayList<String> cardNames(ArrayList<Card> list) {
        ArrayList<String> names = new ArrayList<String>();
        for (Card c : list) names.add(c.toString());
        return names;
    }

    private static ArrayList<Card> cards(ArrayList<String> names) {
        ArrayList<Card> list = new ArrayList<Card>();
        for (String name : names) {
            // Example: "k-14" gives suit "k" and rank 14.
            String[] part = name.split("-");
            list.add(card(part[0], Integer.parseInt(part[1])));
        }
        return list;
    }

    private String name(int seat) {
        // Computer seats show their drawn names, and the player is "You".
        return seat == 0 ? "You" : tvName[seat].getText().toString();
    }

    private static String sign(String suit) {
        for (int k = 0; k < 4; k++) {
            if (SUITS[k].equals(suit)) return SUIT_SIGNS[k];
        }
        return "";
    }

    private void showFace(TextView tv, Card c) {
        String[] faces = {"J", "Q", "K", "A"};
        // Ranks 11 to 14 map to J, Q, K and A, so rank 12 shows faces[1] = "Q".
        tv.setText((c.getRank() > 10 ? faces[c.getRank() - 11] : "" + c.getRank()) + "\n" + sign(c.getSuit()));
        // An unknown suit gives -1, and Math.max turns it into the first face.
        tv.setBackgroundResource(CARD_FACES[Math.max(0, java.util.Arrays.asList(SUITS).indexOf(c.getSuit()))]);
        // Hearts and diamonds are red.
        tv.setTextColor(c.getSuit().equals("l") || c.getSuit().equals("c") ? Color.RED : Color.BLACK);
        tv.setTypeface(fontBold);
    }

    /** The player's cards face up, sorted; the other seats' face down; the trick in the centre. */
    private void showCards() {
        for (int s = 0; s < 3; s++) {
            ArrayList<Card> hand = hands.get(s);
            // Only the player's hand is sorted, which requires Card to be Comparable.
            if (s == 0) Collections.sort(hand);
            frmCards[s].removeAllViews();
            int w = s == 0 ? 100 : 50, h = s == 0 ? 140 : 70, step = s == 0 ? 80 : 18;
            // Centres the player's row: with ten cards, (1280 - 100 - 80 * 9) / 2 = 230.
            int left = s == 0 ? (1280 - w - step * (hand.size() - 1)) / 2 : 0;
            for (int i = 0; i < hand.size(); i++) {
                TextView cardView = new TextView(this);
                cardView.setGravity(android.view.Gravity.CENTER);
                cardView.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_width(34));
                if (s == 0) {
                    showFace(cardView, hand.get(i));
                    // A Card tag marks a face-up player card, and an Integer tag a face-down
                    // card's index; onClick tells them apart by tag type.
                    cardView.setTag(hand.get(i));
                } else {
                    cardView.setBackgroundResource(R.drawable.card_back);
                    cardView.setTag(i);
                }
                cardView.setOnClickListener(this);
                FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(get_screen_width(w), get_screen_height(h));
                frame.leftMargin = get_screen_width(left + i * step);
                frmCards[s].addView(cardView, frame);
            }
            tvHands[s].setText(handsWon[s] + " / " + targets[s]);
            Card c = centerCards.get(s);
            tvCenter[s].setVisibility(c == null ? View.INVISIBLE : View.VISIBLE);
            if (c != null) showFace(tvCenter[s], c);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnScoreboard) {
            gameSound.buttonClick();
            Intent i = new Intent(this, Scoreboard.class);
            i.putExtra("openFromButtonClick", true);
            startActivity(i);
            overridePendingTransition(R.anim.outfromleft, 0);
        } else if (v == btnExit) {
            gameSound.buttonClick();
            confirmExit();
        } else if (v.getTag() instanceof Card && hands.get(0).contains(v.getTag())) {
            Card card = (Card) v.getTag();
            // Returning a withdrawn card comes before playing a card.
            if (supplyPair >= 0 && supplyTaken) {
                playerGives(card);
            } else if (userTurn && mayPlay(hands.get(0), card)) {
                userTurn = false;
                tvMessage.setText("");
                playCard(0, card);
            } else if (userTurn) {
                tvMessage.setText("Follow the suit that was led");
            }
        } else if (v.getTag() instanceof Integer) {
            // Only face-down cards of the seat being withdrawn from count as a take.
            if (supplyPair >= 0 && !supplyTaken && v.getParent() == frmCards[SUPPLY_FROM[supplyPair]]) {
                playerTakes((Integer) v.getTag());
            }
        } else if (llTrumpSelect.getVisibility() == View.VISIBLE) {
            // Trump buttons work only while the trump panel shows.
            for (int k = 0; k < 4; k++) {
                if (v == btnTrump[k]) {
                    gameSound.buttonClick();
                    trumpSelected(SUITS[k]);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /** The match is saved at every step, so leaving keeps it for Dashboard's CONTINUE. */
    private void confirmExit() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width = get_screen_width(780);
        frame.height = get_screen_height(600);
        TextView title = (TextView) dialog.findViewById(R.id.DialogTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_width(48));
        title.setTypeface(fontBold);
        title.setText("EXIT");
        TextView message = (TextView) dialog.findViewById(R.id.DialogtMessage);
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_width(40));
        message.setTypeface(fontBold);
        message.setText("Leave this game? You can continue it later from Play Now.");
        dialog.findViewById(R.id.btnClose).setVisibility(View.INVISIBLE);
        // The dialog's camera and gallery buttons serve as NO and YES.
        Button no = (Button) dialog.findViewById(R.id.camera);
        no.setText("NO");
        Button yes = (Button) dialog.findViewById(R.id.gallery);
        yes.setText("YES");
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.dismiss();
                finish();
                overridePendingTransition(0, R.anim.intoright);
            }
        });
        // A finishing activity skips the dialog.
        if (!isFinishing()) dialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the coin baseline through recreation, and onCreate reads it back after resumeGame.
        outState.putLong("coinsAtStart", coinsAtStart);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending steps so no message reaches a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }
}
