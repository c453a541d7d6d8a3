/*
 * Shows a scoreboard screen with one list row per recorded round and per-seat totals for three
 * seats. The rows come from the list shared with PlayingActivity, and the totals, round count and
 * screen size come from the GameData singleton. onCreate runs its setup steps in a fixed order:
 * bind the rows, find and style the views, size them from a 640x360 reference, then install the
 * static close handler. The buttons finish the activity, and onStop then messages
 * PlayingActivity's handler, unless the screen was opened by a button click. winnerTags is static,
 * so seat tagging can also be computed without an instance.
 */
package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import pojo.ScorecardData;

import utility.EventCodes;
import utility.GameData;
import utility.GamePreferences;

/**
 * Registered as the click listener of the continue, exit and close buttons, so onClick tells them
 * apart by comparing view references.
 */
public class Scoreboard extends Activity implements View.OnClickListener {
    ListView lvScores;
    /**
     * Singleton source of the screen size, the round count compared against the number of rows,
     * and the per-seat totals shown in the bottom row.
     */
    GameData gd = GameData.getInstance();
    Button btnContinueGame, btnExitGame, btnClose;
    /**
     * After onCreate this is the same list object as PlayingActivity.ScorePlaying, because only
     * the reference is assigned. Clearing it here in onClick also empties the playing screen's
     * list.
     */
    public static ArrayList<ScorecardData> scores;
    ImageView ivWinnerTagOne, ivWinnerTagTwo, ivWinnerTagThree;
    /**
     * Static, so callers outside this activity can post to it. Each onCreate replaces it with a
     * handler that finishes the current instance.
     */
    public static Handler scoreHandler;
    /**
     * Copied from GameData in defineIds. Until then both are 0, and every getScreen_Width or
     * getScreen_Height result would also be 0.
     */
    int width, height;
    Typeface fontNormal, fontBold;
    TextView tvUser1Hand, tvUser2Hand, tvUser3Hand, tvUser1target, tvUser2target, tvUser3target, tvUser1difference, tvUser2difference, tvUser3difference,
            tvUSer1Pts, tvUSer2Pts, tvUSer3Pts, tvUSer1_TARGET_TOTAL, tvUSer1_DIFF_TOTAL, tvUSer2_TARGET_TOTAL, tvUSer2_DIFF_TOTAL, tvUSer3_TARGET_TOTAL,
            tvUSer3_DIFF_TOTAL, tvTotalPointText,
            tvUserName1, tvUserName2, tvUserName3, tvScorecardText;
    RoundedImageView ivUserProfile1, ivUserProfile2, ivUserProfile3;

    ScoreAdapter sAdapter;

    /**
     * Set only by the exit button and read in onStop, where it picks EXIT_TO_DASHBOARD over
     * NEW_ROUND_BEGINS.
     */
    boolean close_playing = false;
    /**
     * Set in screen() during onCreate; KITKAT and later get the immersive flags.
     */
    private int currentApiVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen window flag is set before setContentView, so the layout is inflated into
        // a window that already has no status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.scoreboard);

        // immersive mode
        screen();
        // Read before defineIds, because defineIds uses this flag to choose which buttons to show.
        isOpenFromButtonClick = getIntent().getBooleanExtra("openFromButtonClick", false);

        // Must come before defineIds, which compares scores.size() with gd.round, and before
        // setData, whose adapter reads scores.
        scores = PlayingActivity.ScorePlaying;
        // The order is required: defineIds assigns lvScores and the button fields that setData and
        // setUpLayout use, and setUpLayout runs last so its visibility change for complete games
        // wins.
        defineIds();
        setData();
        setUpLayout();
        initializeHandler();

        // When the screen opened automatically rather than from a button, it scrolls one second
        // later to the last row, the most recent round. For example, with 4 rows the target
        // position is 3.
        if (!isOpenFromButtonClick) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lvScores.smoothScrollToPosition(scores.size()-1);
                }
            }, 1000);

        }
    }

    /**
     * Installs the static scoreHandler on the thread running onCreate, so messages sent to it are
     * handled on the UI thread.
     */
    private void initializeHandler() {
        scoreHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only what == 101 is handled, and it finishes this screen. Any other code is
                // ignored, and returning false lets the Handler's own handleMessage run as well.
                if (msg.what == 101) {
                    Scoreboard.this.finish();
                }
                return false;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isOpenFromButtonClick = intent.getBooleanExtra("openFromButtonClick", false);
    }

    /**
     * Scales a size given for a 640-wide design to the real width, with integer division that
     * truncates. For example, width 1280 makes 24 into 48, and width 1000 makes 14 into 14000/640
     * = 21.
     */
    private int getScreen_Width(int w) {
        return ((width * w) / 640);
    }

    /**
     * Same scaling against a 360-high design. For example, height 720 makes 305 into 610.
     */
    private int getScreen_Height(int h) {
        return ((height * h) / (360));
    }

    /**
     * Copies the screen size first, because every size set below goes through getScreen_Width. It
     * then finds the views, fills the header and totals, and makes the first choice of button
     * visibility.
     */
    private void defineIds() {
        width = gd.gameWidth;
        height = gd.gameHeight;

        fontNormal = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic.otf");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");

        ivUserProfile1 = (RoundedImageView) findViewById(R.id.ivUserProfile1);

        ivUserProfile2 = (RoundedImageView) findViewById(R.id.ivUserProfile2);
        ivUserProfile3 = (RoundedImageView) findViewById(R.id.ivUserProfile3);

        // The two opponent seats use the random indices from PlayingActivity into UserImages.
        // These indices must lie in 0..24. An index outside that range throws here, outside the
        // try, and stops onCreate.
        ivUserProfile2.setBackgroundResource(UserImages[PlayingActivity.LeftRandom]);
        ivUserProfile3.setBackgroundResource(UserImages[PlayingActivity.RightRandom]);

        try {
            // A true avatar type means the stored value is a drawable resource name to look up.
            // Otherwise it is treated as a file path. An unknown resource name gives id 0,
            // getDrawable then throws, and the catch leaves the profile image unset.
            if (GamePreferences.getAvatarType()) {
                int res = getResources().getIdentifier(GamePreferences.getUserAvatar(), "drawable", getPackageName());
                Drawable drawable = getResources().getDrawable(res);
                ivUserProfile1.setImageDrawable(drawable);
            } else {
                Drawable d = Drawable.createFromPath(GamePreferences.getUserAvatar());
                ivUserProfile1.setImageDrawable(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        lvScores = (ListView) findViewById(R.id.lvScores);

        tvScorecardText = (TextView) findViewById(R.id.tvScorecardText);
        // Text sizes are given in raw pixels, scaled from the 640-wide design, so text grows with
        // the screen and ignores the user's font scale.
        tvScorecardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(24));
        tvScorecardText.setTypeface(fontBold);

        tvUserName1 = (TextView) findViewById(R.id.tvUserName1);

        tvUserName1.setPadding(0, 0, getScreen_Width(5), 0);
        tvUserName1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUserName1.setTypeface(fontBold);
        // The local player's name is passed through GameData.getUserName. The two opponents take
        // their names from UserName at the same indices used for their pictures.
        tvUserName1.setText(gd.getUserName(GamePreferences.getUsername()));

        tvUserName2 = (TextView) findViewById(R.id.tvUserName2);
        tvUserName2.setText("" + UserName[PlayingActivity.LeftRandom]);
        tvUserName2.setPadding(0, 0, getScreen_Width(5), 0);
        tvUserName2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUserName2.setTypeface(fontBold);

        tvUserName3 = (TextView) findViewById(R.id.tvUserName3);
        tvUserName3.setText("" + UserName[PlayingActivity.RightRandom]);
        tvUserName3.setPadding(0, 0, getScreen_Width(5), 0);
        tvUserName3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUserName3.setTypeface(fontBold);

        tvUser1Hand = (TextView) findViewById(R.id.tvUser1BidHand);
        tvUser1Hand.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUser1Hand.setTypeface(fontBold);
        tvUser2Hand = (TextView) findViewById(R.id.tvUser2BidHand);
        tvUser2Hand.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUser2Hand.setTypeface(fontBold);
        tvUser3Hand = (TextView) findViewById(R.id.tvUser3BidHand);
        tvUser3Hand.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUser3Hand.setTypeface(fontBold);

        tvUser1target = (TextView) findViewById(R.id.tvUser1Points);
        tvUser1target.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUser1target.setTypeface(fontBold);
        tvUser2target = (TextView) findViewById(R.id.tvUser2Points);
        tvUser2target.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUser2target.setTypeface(fontBold);
        tvUser3target = (TextView) findViewById(R.id.tvUser3Points);
        tvUser3target.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUser3target.setTypeface(fontBold);

        tvUser1difference = (TextView) findViewById(R.id.tvUser1difference);
        tvUser1difference.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUser1difference.setTypeface(fontBold);
        tvUser2difference = (TextView) findViewById(R.id.tvUser2difference);
        tvUser2difference.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUser2difference.setTypeface(fontBold);
        tvUser3difference = (TextView) findViewById(R.id.tvUser3difference);
        tvUser3difference.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
        tvUser3difference.setTypeface(fontBold);

        // All three winner tags start hidden. Only setRankAndWinnerTag can reveal them, and it
        // runs only when the round count is reached.
        ivWinnerTagOne = (ImageView) findViewById(R.id.ivWinnerTagOne);
        ivWinnerTagOne.setVisibility(View.INVISIBLE);
        ivWinnerTagTwo = (ImageView) findViewById(R.id.ivWinnerTagTwo);
        ivWinnerTagTwo.setVisibility(View.INVISIBLE);
        ivWinnerTagThree = (ImageView) findViewById(R.id.ivWinnerTagThree);
        ivWinnerTagThree.setVisibility(View.INVISIBLE);

        // All three buttons start INVISIBLE. Their final state depends on the branch below and on
        // the check at the end of setUpLayout.
        btnContinueGame = (Button) findViewById(R.id.btnContinueGame);
        btnContinueGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        btnContinueGame.setVisibility(View.INVISIBLE);
        btnContinueGame.setOnClickListener(this);
        btnContinueGame.setTypeface(fontBold);

        btnExitGame = (Button) findViewById(R.id.btnExitGame);
        btnExitGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        btnExitGame.setVisibility(View.INVISIBLE);
        btnExitGame.setOnClickListener(this);
        btnExitGame.setTypeface(fontBold);

        btnClose = (Button) findViewById(R.id.btnClose);
        btnClose.setVisibility(View.INVISIBLE);
        btnClose.setOnClickListener(this);

        // The game counts as complete when the number of rows equals gd.round. Combined with
        // setUpLayout, a complete game ends with continue and exit visible and close either GONE
        // or still INVISIBLE when opened by a button. An incomplete game ends with close visible,
        // exit GONE, and continue visible only when the screen was not opened by a button.
        if (gd.round == scores.size()) {
            setRankAndWinnerTag();
            if(!isOpenFromButtonClick){
                btnExitGame.setVisibility(View.GONE);
                btnContinueGame.setVisibility(View.GONE);
                btnClose.setVisibility(View.GONE);
            }
        } else {
            // Mid-game, close is the way out. Exit stays GONE, so leaving to the dashboard is only
            // offered once all rounds are recorded.
            btnClose.setVisibility(View.VISIBLE);
            btnExitGame.setVisibility(View.GONE);
            if (!isOpenFromButtonClick) //showing continue button when scores yet to get complete.
                btnContinueGame.setVisibility(View.VISIBLE);
        }

        tvUSer1Pts = (TextView) findViewById(R.id.tvUSer1Pts);
        tvUSer1Pts.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        tvUSer1Pts.setTypeface(fontBold);
        tvTotalPointText = (TextView) findViewById(R.id.tvTotalPointText);
        tvTotalPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        tvTotalPointText.setTypeface(fontBold);
        tvUSer1_TARGET_TOTAL = (TextView) findViewById(R.id.tvUSer1total);
        tvUSer1_TARGET_TOTAL.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        tvUSer1_TARGET_TOTAL.setTypeface(fontBold);
        tvUSer1_DIFF_TOTAL = (TextView) findViewById(R.id.tvUSer1DiffTotal);
        tvUSer1_DIFF_TOTAL.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        tvUSer1_DIFF_TOTAL.setTypeface(fontBold);
        tvUSer2Pts = (TextView) findViewById(R.id.tvUSer2Pts);
        tvUSer2Pts.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        tvUSer2Pts.setTypeface(fontBold);
        tvUSer2_TARGET_TOTAL = (TextView) findViewById(R.id.tvUSer2total);
        tvUSer2_TARGET_TOTAL.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        tvUSer2_TARGET_TOTAL.setTypeface(fontBold);
        tvUSer2_DIFF_TOTAL = (TextView) findViewById(R.id.tvUSer2DiffTotal);
        tvUSer2_DIFF_TOTAL.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        tvUSer2_DIFF_TOTAL.setTypeface(fontBold);
        tvUSer3Pts = (TextView) findViewById(R.id.tvUSer3Pts);
        tvUSer3Pts.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        tvUSer3Pts.setTypeface(fontBold);
        tvUSer3_TARGET_TOTAL = (TextView) findViewById(R.id.tvUSer3total);
        tvUSer3_TARGET_TOTAL.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        tvUSer3_TARGET_TOTAL.setTypeface(fontBold);
        tvUSer3_DIFF_TOTAL = (TextView) findViewById(R.id.tvUSer3DiffTotal);
        tvUSer3_DIFF_TOTAL.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(16));
        tvUSer3_DIFF_TOTAL.setTypeface(fontBold);

        // Index 0 is the local player, index 1 the left opponent and index 2 the right opponent,
        // matching the three header columns.
        tvUSer1Pts.setText("" + gd.TotalHAND[0]);
        tvUSer2Pts.setText("" + gd.TotalHAND[1]);
        tvUSer3Pts.setText("" + gd.TotalHAND[2]);

        tvUSer1_TARGET_TOTAL.setText("" + gd.TotalTARGET[0]);
        tvUSer2_TARGET_TOTAL.setText("" + gd.TotalTARGET[1]);
        tvUSer3_TARGET_TOTAL.setText("" + gd.TotalTARGET[2]);

        // The colour is chosen from the value rounded to one decimal, but the text shows the raw
        // value. For example, -0.04 rounds to 0.0, so it is drawn green as "-0.04". 1.5 is drawn
        // green as "+1.5", and -2 is drawn red.
        if (round(gd.TotalDIFF[0], 1) < 0.0) {
            tvUSer1_DIFF_TOTAL.setTextColor(Color.RED);
            tvUSer1_DIFF_TOTAL.setText("" + gd.TotalDIFF[0]);
        } else if (round(gd.TotalDIFF[0], 1) == 0.0) {
            tvUSer1_DIFF_TOTAL.setTextColor(Color.GREEN);
            tvUSer1_DIFF_TOTAL.setText("" + gd.TotalDIFF[0]);
        } else {
            tvUSer1_DIFF_TOTAL.setTextColor(Color.GREEN);
            tvUSer1_DIFF_TOTAL.setText("+" + gd.TotalDIFF[0]);
        }

        if (round(gd.TotalDIFF[1], 1) < 0.0) {
            tvUSer2_DIFF_TOTAL.setTextColor(Color.RED);
            tvUSer2_DIFF_TOTAL.setText("" + gd.TotalDIFF[1]);
        } else if (round(gd.TotalDIFF[1], 1) == 0.0) {
            tvUSer2_DIFF_TOTAL.setTextColor(Color.GREEN);
            tvUSer2_DIFF_TOTAL.setText("" + gd.TotalDIFF[1]);
        } else {
            tvUSer2_DIFF_TOTAL.setTextColor(Color.GREEN);
            tvUSer2_DIFF_TOTAL.setText("+" + gd.TotalDIFF[1]);
        }

        if (round(gd.TotalDIFF[2], 1) < 0.0) {
            tvUSer3_DIFF_TOTAL.setTextColor(Color.RED);
            tvUSer3_DIFF_TOTAL.setText("" + gd.TotalDIFF[2]);
        } else if (round(gd.TotalDIFF[2], 1) == 0.0) {
            tvUSer3_DIFF_TOTAL.setTextColor(Color.GREEN);
            tvUSer3_DIFF_TOTAL.setText("" + gd.TotalDIFF[2]);
        } else {
            tvUSer3_DIFF_TOTAL.setTextColor(Color.GREEN);
            tvUSer3_DIFF_TOTAL.setText("+" + gd.TotalDIFF[2]);
        }

    }

    /**
     * Copies the three booleans from winnerTags onto the tag images in seat order. Seats that are
     * not tagged are set INVISIBLE rather than GONE, so the layout keeps their space.
     */
    private void setRankAndWinnerTag() {
        boolean[] tags = winnerTags(gd);
        ivWinnerTagOne.setVisibility(tags[0] ? View.VISIBLE : View.INVISIBLE);
        ivWinnerTagTwo.setVisibility(tags[1] ? View.VISIBLE : View.INVISIBLE);
        ivWinnerTagThree.setVisibility(tags[2] ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The seats that get a winner tag, by TotalHAND and TotalDIFF; PlayingActivity shares the
     * pot among the same seats.
     */
    static boolean[] winnerTags(GameData gd) {
        // Java initialises the array to all false. Each branch below only sets entries to true.
        boolean[] tag = new boolean[3];
        // This local list shadows the static scores field. It holds one entry per seat with that
        // seat's TotalHAND.
        ArrayList<ResultSorting> scores = new ArrayList<Scoreboard.ResultSorting>();
        for (int i = 0; i < 3; i++) {
            scores.add(i, new ResultSorting(i, gd.TotalHAND[i]));
        }
        // Sorts by score, highest first. Collections.sort is stable, so on a tie in TotalHAND the
        // lower seat number stays ahead and takes the single tag in the final branch.
        Collections.sort(scores, new Comparator<Scoreboard.ResultSorting>() {
            @Override
            public int compare(ResultSorting o1, ResultSorting o2) {
                return o1.score > o2.score ? -1 : o1.score < o2.score ? 1 : 0;
            }
        });

        // When all three TotalDIFF values are equal, every seat is tagged, whatever the sign. For
        // example, 0, 0, 0 tags all three seats.
        if (gd.TotalDIFF[0] == gd.TotalDIFF[1] && gd.TotalDIFF[0] == gd.TotalDIFF[2]) {
            tag[0] = true;
            tag[1] = true;
            tag[2] = true;
        } else if (gd.TotalDIFF[0] == gd.TotalDIFF[1] && gd.TotalDIFF[0] > 0) {
            tag[0] = true;
            tag[1] = true;
        } else if (gd.TotalDIFF[1] == gd.TotalDIFF[2] && gd.TotalDIFF[1] > 0) {
            tag[1] = true;
            tag[2] = true;
        } else if (gd.TotalDIFF[0] == gd.TotalDIFF[2] && gd.TotalDIFF[0] > 0) {
            tag[0] = true;
            tag[2] = true;
        } else {
            // Otherwise the seat with the highest TotalHAND gets the only tag. For example,
            // TotalHAND 5, 7, 3 tags seat 1.
            if (scores.get(0).seat == 0)
                tag[0] = true;
            else if (scores.get(0).seat == 1)
                tag[1] = true;
            else if (scores.get(0).seat == 2)
                tag[2] = true;
        }
        return tag;
    }

    /**
     * Changes the existing layout params of each view in place. Because this runs in onCreate
     * before the first layout pass, the new values are used when the views are first measured.
     */
    private void setUpLayout() {
        LinearLayout.LayoutParams linear;
        FrameLayout.LayoutParams frame;
        int w, h;

        // for main background frame
        frame = (FrameLayout.LayoutParams) findViewById(
                R.id.frmMainBackground).getLayoutParams();
        // On a 1280x720 screen the main frame becomes 1110x610, because 1280*555/640 = 1110 and
        // 720*305/360 = 610.
        frame.width = getScreen_Width(555);
        frame.height = getScreen_Height(305);

        //close buttons
        frame = (FrameLayout.LayoutParams) btnClose.getLayoutParams();
        frame.gravity = Gravity.RIGHT;
        frame.width = getScreen_Width(40);
        frame.height = getScreen_Height(40);
        frame.topMargin = getScreen_Height(12);
        frame.rightMargin = getScreen_Width(15);

        //scoreboard listview
        FrameLayout f = (FrameLayout) findViewById(R.id.listView_frame_scoreBoard);
        frame = (FrameLayout.LayoutParams) f.getLayoutParams();
        frame.width = getScreen_Width(518);
        frame.height = getScreen_Height(85);
        frame.gravity = Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;
        frame.bottomMargin = getScreen_Height(37);


        //seperator
        ImageView separator = (ImageView) findViewById(R.id.separator);
        frame = (FrameLayout.LayoutParams) separator.getLayoutParams();
        frame.height = getScreen_Height(10);
        frame.gravity= Gravity.CENTER_HORIZONTAL;
        frame.topMargin = getScreen_Height(270);

        //for dotpanch scorecard logo
        w = width * 1110 / 1280;
        h = height * 610 / 720;
        int wi = width * 190 / 1280;
        frame = (FrameLayout.LayoutParams) findViewById(R.id.ivDoTeenPanchLogo).getLayoutParams();
        frame.width = wi;
        // Keeps the logo at a 220:130 aspect ratio. For example, a width of 190 gives a height of
        // 190*130/220 = 112.
        frame.height = (wi * 130) / 220;
        frame.leftMargin = (w * 40) / 1110;
        frame.topMargin = (h * 150) / 610;

        //scorecard text
        frame = (FrameLayout.LayoutParams) tvScorecardText.getLayoutParams();
        frame.topMargin = getScreen_Height(16);

        //details header
        frame = (FrameLayout.LayoutParams) findViewById(R.id.llUserInfoHeader).getLayoutParams();
        frame.topMargin = getScreen_Height(70);
        frame.leftMargin = getScreen_Width(120);

        // player 1
        linear = (LinearLayout.LayoutParams) findViewById(R.id.llUser1Container).getLayoutParams();
        linear.leftMargin = getScreen_Width(10);
        // The negative top margin pulls each player block up by about 10 design pixels.
        linear.topMargin = getScreen_Height(-10);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.frmUserDetails1).getLayoutParams();
        // Each profile block is 200x170 on the 1280x720 reference. The player 1 picture is made
        // square from the width alone, while players 2 and 3 scale width and height separately.
        linear.width = (width * 200) / 1280;
        linear.height = (height * 170) / 720;
        wi = width * 130 / 1280;
        frame = (FrameLayout.LayoutParams) findViewById(R.id.ivUserProfile1).getLayoutParams();
        frame.height = wi;
        frame.width = wi;
        wi = (width * 134) / 1280;
        frame = (FrameLayout.LayoutParams) findViewById(R.id.FrameProfileBackGround).getLayoutParams();
        frame.height = wi;
        frame.width = wi;

        wi = width * 200 / 1280;
        frame = (FrameLayout.LayoutParams) findViewById(R.id.ivWinnerTagOne).getLayoutParams();
        frame.width = wi;
        // The winner tag height is a quarter of its width, from 50/200. For example, a width of
        // 200 gives a height of 50.
        frame.height = (wi * 50) / 200;

        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUserName1).getLayoutParams();
        linear.topMargin = getScreen_Height(-7);

        // player 2
        linear = (LinearLayout.LayoutParams) findViewById(R.id.llUser2Container).getLayoutParams();
        linear.leftMargin = getScreen_Width(50);
        linear.topMargin = getScreen_Height(-10);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.frmUserDetails2).getLayoutParams();
        linear.width = (width * 200) / 1280;
        linear.height = (height * 170) / 720;

        wi = width * 130 / 1280;
        h = height * 130 / 720;
        frame = (FrameLayout.LayoutParams) findViewById(R.id.ivUserProfile2).getLayoutParams();
        frame.width = wi;
        frame.height = h;
        wi = (width * 134) / 1280;
        h = (height * 134) / 720;
        frame = (FrameLayout.LayoutParams) findViewById(R.id.frmUserProfile3).getLayoutParams();
        frame.height = h;
        frame.width = wi;
        wi = (width * 134) / 1280;
        h = (height * 134) / 720;
        frame = (FrameLayout.LayoutParams) findViewById(R.id.frmUserProfile2).getLayoutParams();
        frame.height = h;
        frame.width = wi;
        wi = width * 200 / 1280;
        frame = (FrameLayout.LayoutParams) findViewById(R.id.ivWinnerTagTwo).getLayoutParams();
        frame.width = wi;
        frame.height = (wi * 50) / 200;
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUserName2).getLayoutParams();
        linear.topMargin = getScreen_Height(-7);

        //player 3
        linear = (LinearLayout.LayoutParams) findViewById(R.id.llUser3Container).getLayoutParams();
        linear.leftMargin = getScreen_Width(40);
        linear.topMargin = getScreen_Height(-10);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.frmUserDetails3).getLayoutParams();
        linear.width = (width * 200) / 1280;
        linear.height = (height * 170) / 720;

        wi = width * 130 / 1280;
        h = height * 130 / 720;
        frame = (FrameLayout.LayoutParams) findViewById(R.id.ivUserProfile3).getLayoutParams();
        frame.width = wi;
        frame.height = h;
        wi = width * 200 / 1280;
        frame = (FrameLayout.LayoutParams) findViewById(R.id.ivWinnerTagThree)
                .getLayoutParams();
        frame.width = wi;
        frame.height = (wi * 50) / 200;
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUserName3).getLayoutParams();
        linear.topMargin = getScreen_Height(-7);

        ImageView H_high_1_hand = (ImageView) findViewById(R.id.hl_1_hand);
        ImageView H_high_2_hand = (ImageView) findViewById(R.id.hl_2_hand);
        ImageView H_high_3_hand = (ImageView) findViewById(R.id.hl_3_hand);

        ImageView H_high_1_target = (ImageView) findViewById(R.id.hl_1_target);
        ImageView H_high_2_target = (ImageView) findViewById(R.id.hl_2_target);
        ImageView H_high_3_target = (ImageView) findViewById(R.id.hl_3_target);

        ImageView H_high_1_difference = (ImageView) findViewById(R.id.hl_1_difference);
        ImageView H_high_2_difference = (ImageView) findViewById(R.id.hl_2_difference);
        ImageView H_high_3_difference = (ImageView) findViewById(R.id.hl_3_difference);

        FrameLayout frm = (FrameLayout) findViewById(R.id.high_light_frame);
        // Padding shifts the highlight strips right by 95 design pixels, past the round-number
        // column.
        frm.setPadding(getScreen_Width(95), 0, 0, 0);

        frame = (FrameLayout.LayoutParams) findViewById(R.id.high_light_frame).getLayoutParams();
        frame.width = getScreen_Width(520);
        frame.height = getScreen_Height(134);
        frame.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        frame.bottomMargin = getScreen_Height(8);
        frame.rightMargin = getScreen_Width(19);

        // There are nine highlight strips, three per seat. Their left margins step by 145 design
        // pixels per seat: hand at 4, 149 and 294, target at 48, 193 and 338, and difference at
        // 97, 242 and 387.
        frame = (FrameLayout.LayoutParams) H_high_1_hand.getLayoutParams();
        frame.width = getScreen_Width(40);
        frame.bottomMargin = getScreen_Height(3);
        frame.leftMargin = getScreen_Width(4);
        frame.topMargin = getScreen_Height(3);

        frame = (FrameLayout.LayoutParams) H_high_2_hand.getLayoutParams();
        frame.width = getScreen_Width(40);
        frame.bottomMargin = getScreen_Height(3);
        frame.leftMargin = getScreen_Width(149);
        frame.topMargin = getScreen_Height(3);
        frame = (FrameLayout.LayoutParams) H_high_3_hand.getLayoutParams();
        frame.width = getScreen_Width(40);
        frame.bottomMargin = getScreen_Height(3);
        frame.leftMargin = getScreen_Width(294);
        frame.topMargin = getScreen_Height(3);

        frame = (FrameLayout.LayoutParams) H_high_1_target.getLayoutParams();
        frame.width = getScreen_Width(45);
        frame.bottomMargin = getScreen_Height(3);
        frame.leftMargin = getScreen_Width(48);
        frame.topMargin = getScreen_Height(3);
        frame = (FrameLayout.LayoutParams) H_high_2_target.getLayoutParams();
        frame.width = getScreen_Width(45);
        frame.bottomMargin = getScreen_Height(3);
        frame.leftMargin = getScreen_Width(193);
        frame.topMargin = getScreen_Height(3);
        frame = (FrameLayout.LayoutParams) H_high_3_target.getLayoutParams();
        frame.width = getScreen_Width(45);
        frame.bottomMargin = getScreen_Height(3);
        frame.leftMargin = getScreen_Width(338);
        frame.topMargin = getScreen_Height(3);

        frame = (FrameLayout.LayoutParams) H_high_1_difference.getLayoutParams();
        frame.width = getScreen_Width(38);
        frame.bottomMargin = getScreen_Height(3);
        frame.leftMargin = getScreen_Width(97);
        frame.topMargin = getScreen_Height(3);
        frame = (FrameLayout.LayoutParams) H_high_2_difference.getLayoutParams();
        frame.width = getScreen_Width(38);
        frame.bottomMargin = getScreen_Height(3);
        frame.leftMargin = getScreen_Width(242);
        frame.topMargin = getScreen_Height(3);
        frame = (FrameLayout.LayoutParams) H_high_3_difference.getLayoutParams();
        frame.width = getScreen_Width(38);
        frame.bottomMargin = getScreen_Height(3);
        frame.leftMargin = getScreen_Width(387);
        frame.topMargin = getScreen_Height(3);


        // Header column widths of 40, 42 and 40 match the widths ScoreAdapter gives the hand,
        // target and difference cells, so the row columns line up under the headers.
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvTemp).getLayoutParams();
        linear.width = getScreen_Width(100);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUser1BidHand).getLayoutParams();
        linear.width = getScreen_Width(40);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUser1Points).getLayoutParams();
        linear.width = getScreen_Width(42);
        linear.leftMargin = getScreen_Width(5);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUser1difference).getLayoutParams();
        linear.width = getScreen_Width(40);
        linear.leftMargin = getScreen_Width(5);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUser2BidHand).getLayoutParams();
        linear.width = getScreen_Width(40);
        linear.leftMargin = getScreen_Width(13);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUser2Points).getLayoutParams();
        linear.width = getScreen_Width(42);
        linear.leftMargin = getScreen_Width(5);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUser2difference).getLayoutParams();
        linear.width = getScreen_Width(40);
        linear.leftMargin = getScreen_Width(5);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUser3BidHand).getLayoutParams();
        linear.width = getScreen_Width(40);
        linear.leftMargin = getScreen_Width(13);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUser3Points).getLayoutParams();
        linear.width = getScreen_Width(42);
        linear.leftMargin = getScreen_Width(5);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUser3difference).getLayoutParams();
        linear.width = getScreen_Width(40);
        linear.leftMargin = getScreen_Width(3);

        frame = (FrameLayout.LayoutParams) findViewById(R.id.llListHeads).getLayoutParams();
        frame.width = getScreen_Width(518);
        frame.height = getScreen_Height(16);
        frame.topMargin = getScreen_Height(167);
        frame.leftMargin = getScreen_Width(17);


        //continue and exit buttons
        frame=(FrameLayout.LayoutParams) findViewById(R.id.twoButtonsLinear).getLayoutParams();
        frame.gravity=Gravity.CENTER;
        frame.topMargin=getScreen_Height(160);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.btnExitGame).getLayoutParams();
        linear.width = getScreen_Width(120);
        linear.height = getScreen_Height(40);
        linear.rightMargin = getScreen_Width(20);

        LinearLayout llTotalScore = (LinearLayout) findViewById(R.id.llTotalScore);
        frame = (FrameLayout.LayoutParams) llTotalScore.getLayoutParams();
        frame.bottomMargin = getScreen_Height(10);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.btnContinueGame).getLayoutParams();
        linear.width = getScreen_Width(110);
        linear.height = getScreen_Height(35);

        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvTotalPointText).getLayoutParams();
        linear.width = (width * 220) / 1280;

        // Left margins here use w, which is width*1110/1280, so on 1280 wide, (w*10)/1110 is 10.
        // Widths use the full width over 1280.
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUSer1Pts).getLayoutParams();
        linear.leftMargin = (w * 10) / 1110;
        linear.width = (width * 80) / 1280;
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUSer1total).getLayoutParams();
        linear.leftMargin = (w * 10) / 1110;
        linear.width = (width * 90) / 1280;
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUSer1DiffTotal).getLayoutParams();
        linear.leftMargin = (w * 6) / 1110;
        linear.width = (width * 78) / 1280;
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUSer2Pts).getLayoutParams();
        linear.leftMargin = (w * 26) / 1110;
        linear.width = (width * 80) / 1280;
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUSer2total).getLayoutParams();
        linear.leftMargin = (w * 10) / 1110;
        linear.width = (width * 90) / 1280;
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUSer2DiffTotal).getLayoutParams();
        linear.leftMargin = (w * 6) / 1110;
        linear.width = (width * 78) / 1280;
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUSer3total).getLayoutParams();
        linear.leftMargin = (w * 10) / 1110;
        linear.width = (width * 80) / 1280;
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUSer3Pts).getLayoutParams();
        linear.leftMargin = (w * 26) / 1110;
        linear.width = (width * 90) / 1280;
        linear = (LinearLayout.LayoutParams) findViewById(R.id.tvUSer3DiffTotal).getLayoutParams();
        linear.leftMargin = (w * 6) / 1110;
        linear.width = (width * 78) / 1280;

        // This runs after defineIds and overrides the GONE set there for complete games. Once all
        // rounds are recorded, continue and exit are always shown.
        if (scores.size() == gd.round) {
            btnContinueGame.setVisibility(View.VISIBLE);
            btnExitGame.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Rounds half up to the given number of decimal places by scaling, Math.round and dividing
     * back. For example, 2.345 with places 1 gives 23.45, then 23, then 2.3. -0.04 gives -0.4,
     * then 0, then 0.0. A negative places value throws IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * The adapter reads the static scores list each time it is asked, so it always reflects the
     * current contents of the shared list.
     */
    private void setData() {
        sAdapter = new ScoreAdapter();
        lvScores.setAdapter(sAdapter);
    }

    /**
     * True when the launching intent carried openFromButtonClick. In that case onStop sends no
     * message to PlayingActivity, and continue never clears the list.
     */
    boolean isOpenFromButtonClick;

    /**
     * Besides the message described inside, every stop also sets Dashboard.isGamePlayed and
     * finishes the activity. Any move to the background, not just a button press, ends this
     * screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isOpenFromButtonClick) {
            // onStop also runs after finish() is called from onClick. The Exit branch must set
            // close_playing before that, or EXIT_TO_DASHBOARD is not sent; every other way out
            // sends NEW_ROUND_BEGINS.
            if (close_playing) {
                Message message = new Message();
                message.what = EventCodes.EXIT_TO_DASHBOARD;
                PlayingActivity.playingHandler.sendMessage(message);
            } else {
                if (PlayingActivity.playingHandler != null) {
                    Message message = new Message();
                    message.what = EventCodes.NEW_ROUND_BEGINS;
                    PlayingActivity.playingHandler.sendMessage(message);
                }
            }
        }
        Dashboard.isGamePlayed = true;
        Scoreboard.this.finish();
        Scoreboard.this.overridePendingTransition(0, R.anim.intoright);
    }

    /**
     * The back key does nothing, so the screen closes only through the buttons, a what-101 message
     * on scoreHandler, or onStop.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Each resume schedules an interstitial 2000 ms later, using the application context rather
     * than this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                GamePreferences.showInterstitial(getApplicationContext());
            }
        }, 2000);
        Log.d("EVENTSonResume", " RESUME---------------------->SCOREBOARD");

    }

    /**
     * Time of the last accepted click, from elapsedRealtime. Starting at 0 lets the first click
     * through.
     */
    private long mLastClickTime = 0L;

    /**
     * Clicks less than 1500 ms after the last accepted one are dropped before anything else runs.
     * For example, after an accepted click at 10000 ms, one at 10800 is ignored and one at 11600
     * is accepted. loadAd runs only for accepted clicks.
     */
    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
            return;
        }
        GamePreferences.loadAd(getApplicationContext());

        mLastClickTime = SystemClock.elapsedRealtime();

        // After the final round, continue also sets StartNewGame. The shared list is cleared only
        // when this screen opened automatically and the list has rows.
        if (v == btnContinueGame) {
            if (scores.size() == gd.round) {
                PlayingActivity.StartNewGame = true;
                if (!isOpenFromButtonClick && scores.size() > 0) {
                    scores.clear();
                }
            }
            PlayingActivity.IsGamePlayed = true;
            this.finish();
            Scoreboard.this.overridePendingTransition(0, R.anim.intoright);
        } else if (v == btnClose) {
            PlayingActivity.IsGamePlayed = true;
            this.finish();
            Scoreboard.this.overridePendingTransition(0, R.anim.intoright);
        } else if (v == btnExitGame) {
            // close_playing is set before finish() so the onStop that follows sends
            // EXIT_TO_DASHBOARD.
            close_playing = true;
            PlayingActivity.IsGamePlayed = false;
            // Empties the list shared with PlayingActivity, whatever the round count or how the
            // screen was opened.
            scores.clear();
            Scoreboard.this.overridePendingTransition(0, R.anim.intoright);
            this.finish();
        }
    }

    /**
     * Has 25 picture ids, parallel by index to UserName. The same random index selects both an
     * opponent's picture and name.
     */
    static int[] UserImages = new int[]{R.drawable.u1, R.drawable.u2, R.drawable.u3, R.drawable.u4, R.drawable.u5, R.drawable.u6,
            R.drawable.u7, R.drawable.u8, R.drawable.u9, R.drawable.u10, R.drawable.u11, R.drawable.u12, R.drawable.u13,
            R.drawable.u14, R.drawable.u15, R.drawable.u16, R.drawable.u17, R.drawable.u18, R.drawable.u19, R.drawable.u20,
            R.drawable.u21, R.drawable.u22, R.drawable.u23, R.drawable.u24, R.drawable.u25};
    /**
     * Has 25 display names, indexed like UserImages by PlayingActivity's random seat indices.
     */
    static String[] UserName = new String[]{"Usuf", "Hatin", "M.k", "j.Parekh", "Milan", "Jatin", "Atif", "Kabbir", "Chintu",
            "Himesh", "Bad-Boy", "Pritesh", "Johny", "Sandy", "Jay", "Himanshu", "Kartik", "Krunal", "Sanjay", "Hiren",
            "Barber", "jemish", "Maulik", "Rahul", "Arpit"};

    /**
     * Has one row per entry of the static scores list, with the position used as the id. It holds
     * no copy of the data, so the row count always matches the shared list.
     */
    private class ScoreAdapter extends BaseAdapter {
        int w, h;
        LinearLayout.LayoutParams linear;

        @Override
        public int getCount() {
            return scores.size();
        }

        @Override
        public ScorecardData getItem(int pos) {
            return scores.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int pos, View cell, ViewGroup adapterView) {
            try {
                ScorecardHolder holder;
                if (cell == null) {
                    cell = getLayoutInflater().inflate(R.layout.scorelistitem, adapterView, false);
                    holder = new ScorecardHolder();

                    holder.S_LISTllListHeads = (LinearLayout) findViewById(R.id.S_LISTllListHeads);
                    holder.tvRoundNo = (TextView) cell.findViewById(R.id.Round_no);
                    holder.tvRoundNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
                    holder.tvRoundNo.setTypeface(fontBold);

                    holder.tvUser1_HAND = (TextView) cell.findViewById(R.id.S_LISTtvUser1BidHand);
                    holder.tvUser1_HAND.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
                    holder.tvUser1_HAND.setTypeface(fontBold);
                    holder.tvUser2_HAND = (TextView) cell.findViewById(R.id.S_LISTtvUser2BidHand);
                    holder.tvUser2_HAND.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
                    holder.tvUser2_HAND.setTypeface(fontBold);
                    holder.tvUser3_HAND = (TextView) cell.findViewById(R.id.S_LISTtvUser3BidHand);
                    holder.tvUser3_HAND.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
                    holder.tvUser3_HAND.setTypeface(fontBold);

                    holder.tvUSer1_target = (TextView) cell.findViewById(R.id.S_LISTtvUser1Points);
                    holder.tvUSer1_target.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
                    holder.tvUSer1_target.setTypeface(fontBold);
                    holder.tvUSer2_target = (TextView) cell.findViewById(R.id.S_LISTtvUser2Points);
                    holder.tvUSer2_target.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
                    holder.tvUSer2_target.setTypeface(fontBold);
                    holder.tvUSer3_target = (TextView) cell.findViewById(R.id.S_LISTtvUser3Points);
                    holder.tvUSer3_target.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
                    holder.tvUSer3_target.setTypeface(fontBold);

                    holder.tvUSer1_difference = (TextView) cell.findViewById(R.id.S_LISTtvUser1difference);
                    holder.tvUSer1_difference.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
                    holder.tvUSer1_difference.setTypeface(fontBold);
                    holder.tvUSer2_difference = (TextView) cell.findViewById(R.id.S_LISTtvUser2difference);
                    holder.tvUSer2_difference.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
                    holder.tvUSer2_difference.setTypeface(fontBold);
                    holder.tvUSer3_difference = (TextView) cell.findViewById(R.id.S_LISTtvUser3difference);
                    holder.tvUSer3_difference.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Width(14));
                    holder.tvUSer3_difference.setTypeface(fontBold);

                    // Row height and top margin are scaled from the 360-high design, for example
                    // to 36 and 8 on a 720-high screen.
                    linear = (LinearLayout.LayoutParams) cell.findViewById(R.id.S_LISTllListHeads).getLayoutParams();
                    linear.height = getScreen_Height(18);
                    linear.topMargin = getScreen_Height(4);

                    linear = (LinearLayout.LayoutParams) holder.tvRoundNo.getLayoutParams();
                    linear.width = getScreen_Width(80);

                    linear = (LinearLayout.LayoutParams) holder.tvUser1_HAND.getLayoutParams();
                    linear.width = getScreen_Width(40);
                    linear.leftMargin = getScreen_Width(18);

                    linear = (LinearLayout.LayoutParams) holder.tvUSer1_target.getLayoutParams();
                    linear.width = getScreen_Width(42);
                    linear.leftMargin = getScreen_Width(5);

                    linear = (LinearLayout.LayoutParams) holder.tvUSer1_difference.getLayoutParams();
                    linear.width = getScreen_Width(40);
                    linear.leftMargin = getScreen_Width(5);

                    linear = (LinearLayout.LayoutParams) holder.tvUser2_HAND.getLayoutParams();
                    linear.width = getScreen_Width(40);
                    linear.leftMargin = getScreen_Width(13);

                    linear = (LinearLayout.LayoutParams) holder.tvUSer2_target.getLayoutParams();
                    linear.width = getScreen_Width(42);
                    linear.leftMargin = getScreen_Width(5);

                    linear = (LinearLayout.LayoutParams) holder.tvUSer2_difference.getLayoutParams();
                    linear.width = getScreen_Width(40);
                    linear.leftMargin = getScreen_Width(5);

                    linear = (LinearLayout.LayoutParams) holder.tvUser3_HAND.getLayoutParams();
                    linear.width = getScreen_Width(40);
                    linear.leftMargin = getScreen_Width(13);

                    linear = (LinearLayout.LayoutParams) holder.tvUSer3_target.getLayoutParams();
                    linear.width = getScreen_Width(42);
                    linear.leftMargin = getScreen_Width(5);

                    linear = (LinearLayout.LayoutParams) holder.tvUSer3_difference.getLayoutParams();
                    linear.width = getScreen_Width(40);
                    linear.leftMargin = getScreen_Width(5);
                    linear.rightMargin = getScreen_Width(20);
                    cell.setTag(holder);
                } else
                    holder = (ScorecardHolder) cell.getTag();

                if (pos == getCount()) {
                    cell.setPadding(getScreen_Width(10), getScreen_Height(3), getScreen_Width(10),
                            getScreen_Height(4));
                    cell.setBackgroundResource(R.color.listback);
                }
                // The label is "Round " followed by the round number stored in that row, not the
                // list position.
                holder.tvRoundNo.setText("Round " + scores.get(pos).getRoundNo());

                // Column 1 shows the Bottom fields, column 2 the Left fields and column 3 the
                // Right fields, matching the header order of local player, left opponent and right
                // opponent.
                holder.tvUser1_HAND.setText("" + scores.get(pos).getWinHandBottom());
                holder.tvUSer1_target.setText("" + scores.get(pos).getTargetHandBottom());

                // Same colour rule as the totals row, but without rounding. Negative is red, zero
                // is green with no sign, and positive is green with a leading "+". For example, 3
                // shows as "+3".
                if (scores.get(pos).getDiffBottom() < 0) {
                    holder.tvUSer1_difference.setTextColor(Color.RED);
                    holder.tvUSer1_difference.setText("" + scores.get(pos).getDiffBottom());
                } else if (scores.get(pos).getDiffBottom() == 0) {
                    holder.tvUSer1_difference.setTextColor(Color.GREEN);
                    holder.tvUSer1_difference.setText("" + scores.get(pos).getDiffBottom());
                } else {
                    holder.tvUSer1_difference.setTextColor(Color.GREEN);
                    holder.tvUSer1_difference.setText("+" + scores.get(pos).getDiffBottom());
                }

                holder.tvUser2_HAND.setText("" + scores.get(pos).getWinHandLeft());
                holder.tvUSer2_target.setText("" + scores.get(pos).getTargetHandLeft());

                if (scores.get(pos).getDiffLeft() < 0) {
                    holder.tvUSer2_difference.setTextColor(Color.RED);
                    holder.tvUSer2_difference.setText("" + scores.get(pos).getDiffLeft());
                } else if (scores.get(pos).getDiffLeft() == 0) {
                    holder.tvUSer2_difference.setTextColor(Color.GREEN);
                    holder.tvUSer2_difference.setText("" + scores.get(pos).getDiffLeft());
                } else {
                    holder.tvUSer2_difference.setTextColor(Color.GREEN);
                    holder.tvUSer2_difference.setText("+" + scores.get(pos).getDiffLeft());
                }

                holder.tvUser3_HAND.setText("" + scores.get(pos).getWinHandRight());
                holder.tvUSer3_target.setText("" + scores.get(pos).getTargetHandRight());

                if (scores.get(pos).getDiffRight() < 0) {
                    holder.tvUSer3_difference.setTextColor(Color.RED);
                    holder.tvUSer3_difference.setText("" + scores.get(pos).getDiffRight());
                } else if (scores.get(pos).getDiffRight() == 0) {
                    holder.tvUSer3_difference.setTextColor(Color.GREEN);
                    holder.tvUSer3_difference.setText("" + scores.get(pos).getDiffRight());
                } else {
                    holder.tvUSer3_difference.setTextColor(Color.GREEN);
                    holder.tvUSer3_difference.setText("+" + scores.get(pos).getDiffRight());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return cell;
        }

        /**
         * Stored in each inflated row's tag so recycled rows skip the findViewById calls.
         */
        class ScorecardHolder {
            TextView tvRoundNo;
            TextView tvUser1_HAND, tvUser2_HAND, tvUser3_HAND;
            TextView tvUSer1_target, tvUSer2_target, tvUSer3_target;
            TextView tvUSer1_difference, tvUSer2_difference, tvUSer3_difference;
            LinearLayout S_LISTllListHeads;
            LinearLayout S_LISTllListHeads_man_line;

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Reapplied whenever the window regains focus, since other windows such as dialogs can
        // bring the bars back, with the flags screen() uses. currentApiVersion is set
        // in screen() during onCreate, before any focus change.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(GameData.IMMERSIVE_FLAGS);
        }

    }

    /**
     * Records the API level and, on KITKAT and later, applies the immersive flags. It also adds a
     * listener that reapplies them whenever the system bars come back.
     */
    private void screen() {
        currentApiVersion = Build.VERSION.SDK_INT;

        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(GameData.IMMERSIVE_FLAGS);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // A cleared SYSTEM_UI_FLAG_FULLSCREEN bit means the bars are showing
                            // again, so the flags are set again at once.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(GameData.IMMERSIVE_FLAGS);
                            }
                        }
                    });
        }
    }

    /**
     * Pairs a seat index with its TotalHAND so winnerTags can sort the seats by score and still
     * know which seat came first.
     */
    private static class ResultSorting {
        int seat;
        float score;

        public ResultSorting(int seat, float score) {
            this.seat = seat;
            this.score = score;
        }

        @Override
        public String toString() {
            return "Seat => " + seat + " Score " + score;
        }
    }

}
