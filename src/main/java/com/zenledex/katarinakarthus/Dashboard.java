/*
 * Runs the main menu screen. It sizes every view by scaling a 1280×720 design to the game size,
 * shows one-off dialogs (daily reward, rate prompt, app promotion, last-session summary, lack of
 * coins, resume or new game) and routes each button to another activity, a share intent, billing
 * or the games leaderboard. onCreate builds the layout through defineIds and then setUpLayout,
 * wires the ad, rewarded-video and games-client callbacks, and schedules the daily reward.
 * onResume refreshes coins, level and avatar from GamePreferences each time the screen returns.
 * Coin balance, boot index, last reward date and rating state live in GamePreferences, and public
 * static fields let other screens leave results for onResume to report. Every dialog uses the same
 * non-focusable show sequence so the immersive full-screen mode set by screen() survives.
 */
package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.makeramen.roundedimageview.RoundedImageView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;

import utility.EventCodes;
import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;
import utility.LocalNotification;
import utility.MyBilling;

public class Dashboard extends Activity implements OnClickListener, ConnectionCallbacks, OnConnectionFailedListener{
    GameData gd = GameData.getInstance();
    private AdView adViewDashBoard;
    CheckBox NotificationCheck,SoundCheck,SevenHighest;
    MyBilling MyBillingInstance;
    GameSound gameSound ;
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    int deviceHeight;
    int deviceWidth;
    Button btnPlayNow, btnHowToPlay, WatchVideo, btnLeaderBoard, btnQuickMode,Settings,btnRate,
            FeedbackButton,ShareFacebook,btnShare,btnRemoveAds,btnRestore, btnPrivateTable;
    TextView textUsername, textLevel, textCoin;
    Typeface fontNormal, fontBold;
    RoundedImageView ImageProfile;
    SeekBar progressBarLevel;
    int height, width;
    FrameLayout UserProfile, ChipsStore,frmSetting;

    /**
     * Set true by a runnable that runs 10 seconds after the message popup's second button opens
     * the store page. onResume turns it back to false and shows the private-table message once.
     */
    private boolean isClickOnRate = false;
    /**
     * A single Handler holds that delayed rate runnable, so onResume can cancel it with
     * removeCallbacksAndMessages(null). Returning within 10 seconds drops the pending runnable,
     * and the private-table message does not appear for that visit.
     */
    private Handler rateHandler = new Handler();
    
    /**
     * Today's day, month and year, and the ones stored when the daily reward date was last saved.
     * All are filled once in onCreate and compared by both the reward check and set_closing_date.
     * Calendar.MONTH is zero-based, but both sides come from it, so comparisons stay consistent.
     */
    int now_date,last_date=0,now_month,last_month=0,now_year,last_year = 0;
    int diff_date,diff_month,diff_year;
    
    String reward_values[]={"75","100","150","200","275","300"};


    /**
     * Boots the player can choose with the add and sub buttons: 44 entries, from 100 to 5,000,000
     * coins. The chosen index is stored through get_boot_no/set_boot_no, and every read indexes
     * this array directly, so a stored index must stay within 0 to 43.
     */
    long bootValues[] = {100,200,300,500,600,800,1000,1500,1600,1800,2000,2500,3000,4000,4500,5000,7000,8000,9000,10000,15000,20000,22000,25000,30000,40000,45000,50000,
            70000,80000,90000,100000,200000,400000,500000,1000000,1500000,2000000,2500000,3000000,3500000,4000000,4500000,5000000};
    
    Animation intoRight, outFromRight;
    LinearLayout SettingPopup;
    TextView NotificationText, SevenHighestText,SoundText;
    Button  add, sub;
    TextView current_boot;
    String SPADES ="Spades";
    String CALLBREAKPLUS ="CallBreakPlus";
    String CALLBREAKLIVE ="CallBreakLive";
    String TWENTYNINE = "TwentyNine";
    /**
     * Copied from preferences once, when the activity object is created. add and sub step this
     * copy and write it back, while their bounds checks read the stored index instead.
     */
    private int current_bootNO = GamePreferences.get_boot_no();
    /**
     * Public statics let other screens leave state for this one without an intent. onResume clears
     * isSaveGame, and it reads isGamePlayed with IsPopUpFirstTimes and coins_difference to report
     * the last session once, resetting both flags when it does.
     */
    public static boolean isSaveGame = false;
    public static boolean isGamePlayed;
    public static boolean	giveRatePopup = false;
    public static boolean IsPopUpIsOpen = true;
    /**
     * Signed coin change from the last session. Positive shows a win message, negative shows a
     * loss message with the sign flipped for display, and zero shows nothing.
     */
    public static long coins_difference;
    public static boolean IsPopUpFirstTimes = false;
    
    /**
     * Filled by screen() with the running SDK level. onWindowFocusChanged compares it with KITKAT,
     * so screen() must run first, or the check sees 0 and re-applies nothing.
     */
    private int currentApiVersion;
    Random random_reward;
    int reward_value;
	public GoogleApiClient mGoogleApiClient;
    /**
     * Request code passed to BaseGameUtils.resolveConnectionFailure; onActivityResult uses it to
     * recognise the games sign-in result.
     */
    private int RC_SIGN_IN = 9001;
    /**
     * Static, so other code can post to the current dashboard. myHandler() replaces it with a new
     * Handler on each onCreate.
     */
    public static Handler dashboardHandler;
    final static int RC_REQUEST = 10111; // request code for the purchase flow
	/**
	 * False until onLoadVideoClick asks IronSource whether a rewarded video is ready. The
	 * session-summary popups read the last answer, so they offer "Earn Coins" only after a check
	 * has found a video.
	 */
	boolean AdAvailable;
    /**
     * Sign-in guards shared by every Dashboard instance. mAutoStartSignInFlow lets the first
     * connection failure start resolution, mSignInClicked allows a later one, and
     * mResolvingConnectionFailure blocks a second resolution while one runs. onActivityResult
     * resets the last two.
     */
    public static boolean mResolvingConnectionFailure = false;
    public static boolean mAutoStartSignInFlow = true;
    public static boolean mSignInClicked = false;
    /**
     * Rewarded-video callbacks registered in onCreate. Only the reward callback acts; the others
     * are empty.
     */
    RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener() {

        /**
         * Invoked when the RewardedVideo ad view has opened.
         */
        @Override
        public void onRewardedVideoAdOpened() {
        }

        /**
         * Invoked when the RewardedVideo ad view is about to be closed.
         */
        @Override
        public void onRewardedVideoAdClosed() {
        }

        /**
         * Invoked when there is a change in the ad availability status.
         *
         * @param available - true when rewarded videos are available.
         */
        @Override
        public void onRewardedVideoAvailabilityChanged(boolean available) {
        }

        /**
         * Invoked when the video ad starts playing.
         */
        @Override
        public void onRewardedVideoAdStarted() {
        }

        /**
         * Invoked when the video ad finishes playing.
         */
        @Override
        public void onRewardedVideoAdEnded() {
        }

        /**
         * Invoked when the user completed the video and should be rewarded.
         *
         * @param placement - the Placement the user completed a video from.
         */
        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
           placement.getRewardName();
           // The coin amount comes from the placement's configuration, not from reward_values. The
           // reward name read just above is discarded.
           int rewardAmount = placement.getRewardAmount();
            // Credits the coins straight into the stored balance. textCoin is not touched here;
            // onResume sets it from the stored balance each time the screen resumes.
            GamePreferences.setChips(GamePreferences.getChips() + rewardAmount);
            openMessagePopup("REWARD", "Congratulations! " + rewardAmount+ " Coins Added in\nyour account");
        }

        /**
         * Invoked when a call to show a rewarded video has failed.
         */
        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError error) {
        }
    };

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The fullscreen flag and content view come first so findViewById can
        // work. screen() runs before any dialog is built, so currentApiVersion and the immersive
        // flags are in place. defineIds() must run before setUpLayout(), which reads the views and
        // the width and height that defineIds fills in.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_dashboard);

        // IronSource is given the advertiser id as user id. When that id is null or empty, a fixed
        // fallback string is used, so setUserId always gets a non-empty value.
        String userId = IronSource.getAdvertiserId(this);
        if (userId==null||userId.length()==0) {
			userId = "doteenpaanch";
		}
        String appKey = "YOUR_IRONSOURCE_APP_KEY";
        IronSource.setUserId(userId);
        // Initialises only the rewarded-video unit with appKey. The listener is attached right
        // after and before the show call, so its callbacks reach mRewardedVideoListener.
        IronSource.init(this,appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setRewardedVideoListener(mRewardedVideoListener);
        IronSource.isRewardedVideoAvailable();
        IronSource.showRewardedVideo();
        // Clears the playing screen's static flag whenever a dashboard is created.
        PlayingActivity.IsGamePlayed = false;
       
        GamePreferences.loadAd(Dashboard.this.getApplicationContext());
        // Today's date is read once. If the activity stays alive past midnight, both the reward
        // check and set_closing_date still use the day it was created.
        Calendar c = Calendar.getInstance();
		now_date = c.get(Calendar.DAY_OF_MONTH);
		now_month = c.get(Calendar.MONTH);
		now_year = c.get(Calendar.YEAR);
		last_date  = GamePreferences.get_date();
		last_month = GamePreferences.get_month();
		last_year  = GamePreferences.get_year();
		diff_date = now_date - last_date;
		diff_month = now_month - last_month;
		diff_year = now_year - last_year;
		screen();
			// Daily reward once the calendar day has moved forward
			if ((now_date > last_date && now_month == last_month && now_year == last_year)
					|| (now_date > last_date || now_date <= last_date) && (now_month > last_month) && now_year == last_year
					|| (now_date > last_date || now_date <= last_date) && (now_month > last_month || now_month <= last_month) && (now_year > last_year)) {
				// The daily reward opens 1.5 s after creation. Because (a > b || a <= b) always
				// holds, the test above reduces to: a later day in the same month and year, any
				// later month in the same year, or any later year. The runnable uses gameSound and
				// fonts that are assigned later in onCreate; this works because a posted runnable
				// cannot run on the main thread before onCreate returns.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						gameSound.buttonClick();
						reward_popup();
					}
				}, 1500);
			}
        // Registers Crashlytics with Fabric for this process before the rest of setup.
        Fabric.with(this, new Crashlytics());
        // The Facebook callback manager. The share dialog registers its callback with it, and
        // onActivityResult forwards the sign-in request code to it.
        callbackManager = CallbackManager.Factory.create();
        // dashboardHandler is created before the games client is built. onConnected posts
        // UPDATE_SCORE_IN_GOOGLE_LEADERBOARD to it, so it has to exist before any connect() call.
        myHandler();
        // Built with the games API and scope but not connected here. A connection starts only from
        // the leaderboard button or after a successful sign-in result.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();

        // Fetched with the application context. It is assigned before any posted runnable or click
        // can reach it.
        gameSound =  GameSound.getInstance(getApplicationContext());

        adViewDashBoard = (AdView) this.findViewById(R.id.adViewDashBoard);
        // The banner request waits 500 ms and is skipped once the remove-ads purchase is recorded,
        // which leaves the AdView empty.
        new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				AdRequest adRequest2 = new AdRequest.Builder().build();
				if (!GamePreferences.getIsPurchase()) {
					adViewDashBoard.loadAd(adRequest2);
					adViewDashBoard.bringToFront();
				}
			}
		}, 500);

        // Every override only calls super, so ad events change nothing on this screen.
        adViewDashBoard.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        defineIds();
        setUpLayout();
        setNotification();
        // The launch prompts run only after the first login is done. A first-time user is sent to
        // Shasha by onResume instead, and the launch counter does not advance.
        if(!GamePreferences.getFirstTimeLogin()){
        	
        // Shows the rate prompt on every fifth counted launch while the app is unrated. The
        // counter is read here before it is incremented below, so counts 0, 5, 10 and so on show
        // it. Otherwise, when any of the four checked packages is missing, a promotion may follow.
        if ((GamePreferences.GetCountForRateUs()%5==0)&&(GamePreferences.getIsAppRated()==false)) {
			RatePopup();
		}else if(!appInstalledOrNot("com.unrealgame.spadesoffline")
			     ||!appInstalledOrNot("com.unrealgame.callbreaklive")
			     ||!appInstalledOrNot("com.zenledex.katarinakarthus")
			     || !appInstalledOrNot("com.unrealgame.twentynineplus"))
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// nextInt(2) yields 0 or 1, so the promotion dialog appears on about half
						// of the qualifying launches, one second after creation.
						Random r = new Random();
						int x = r.nextInt(2);
						if (x==0) {
							Dialog_MoreGame();
						}
					}
				}, 1000);
        // Incremented after the rate check, so this launch's value decides the prompt.
        int CountForRateUs = GamePreferences.GetCountForRateUs();
        GamePreferences.setCountForRateUs(++CountForRateUs);
        }
    }
    
    /**
     * Re-applies the immersive flags whenever the window regains focus, for example after a dialog
     * or another activity, since those can bring the system bars back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	if( currentApiVersion >= Build.VERSION_CODES.KITKAT  && hasFocus) {
    	    getWindow().getDecorView().setSystemUiVisibility(  
    	    		View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    				| View.SYSTEM_UI_FLAG_FULLSCREEN);
    	}
    }
    
    /**
     * Applies the immersive full-screen flags once and installs a listener that puts them back
     * whenever the fullscreen bit is cleared. Below KITKAT, only currentApiVersion is recorded.
     */
    private void screen() {
		currentApiVersion = android.os.Build.VERSION.SDK_INT;
		final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
// This work only for android 4.4+
		if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(flags);
			// Hide the system bars again whenever they become visible
			final View decorView = getWindow().getDecorView();
			decorView
					.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
						@Override
						public void onSystemUiVisibilityChange(int visibility) {
							// Acts only when the fullscreen bit has been cleared, which is when
							// the system bars show again.
							if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
								decorView.setSystemUiVisibility(flags);
							}
						}
					});
		}
	}
    /**
     * Both helpers scale a length from the 1280×720 design to the size set by defineIds. With
     * width 1920, get_screen_width(400) gives 1920*400/1280 = 600; with height 1080,
     * get_screen_height(320) gives 1080*320/720 = 480. Integer division rounds down, and both
     * return 0 before defineIds has run.
     */
    private int get_screen_width(int w){return (width*w)/1280;}
	private int get_screen_height(int h){return (height*h)/720;}
	/**
	 * Builds the daily reward dialog and picks a random amount from reward_values into
	 * reward_value. The amount is credited only when OK is pressed. The dialog is not cancelable,
	 * so back does nothing and OK is the only way out.
	 */
	private void reward_popup(){
	    	final Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);		    
		    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.reward_layout);
			dialog.setCancelable(false);

			// The DialogAnimation style gives the window its enter and exit animation. It is set
			// before show, so it applies to the first appearance.
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			DisplayMetrics displayMetrics;

			displayMetrics = new DisplayMetrics();
			WindowManager windowmanager = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			windowmanager.getDefaultDisplay().getMetrics(displayMetrics);
			deviceWidth  = displayMetrics.widthPixels;
			deviceHeight = displayMetrics.heightPixels;

			
			
			FrameLayout.LayoutParams main_frame = (FrameLayout.LayoutParams)dialog.findViewById(R.id.main_frm_reward).getLayoutParams();
			// The outer frame takes the whole game area, since 720 and 1280 map to the full height
			// and width. The reward panel sits centred inside at 800×500 design units.
			main_frame.height = get_screen_height(720);
			main_frame.width = get_screen_width(1280);
			
			FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams)dialog.findViewById(R.id.center_reward_frm).getLayoutParams();
			frm.width = get_screen_width(800);
			frm.height = get_screen_height(500);
			frm.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;

			ImageView iv_center_reward = (ImageView) dialog.findViewById(R.id.iv_center_reward);
			FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams)iv_center_reward.getLayoutParams();
			frm1.width = get_screen_width(720);
			frm1.height = get_screen_height(300);
			frm1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
			frm1.topMargin = get_screen_height(10);
			
			TextView tv_title_reward = (TextView) dialog.findViewById(R.id.tv_title_reward);
			tv_title_reward.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tv_title_reward.setTypeface(fontBold);
			tv_title_reward.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height(40));
			FrameLayout.LayoutParams frm2 = (FrameLayout.LayoutParams)tv_title_reward.getLayoutParams();
			frm2.gravity = Gravity.CENTER_HORIZONTAL;
			frm2.topMargin = get_screen_height(32);
			
			TextView tv_congratulations_reward = (TextView) dialog.findViewById(R.id.tv_con_reward);
			tv_congratulations_reward.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tv_congratulations_reward.setTypeface(fontBold);
			tv_congratulations_reward.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height(40));
			FrameLayout.LayoutParams frm3 = (FrameLayout.LayoutParams)tv_congratulations_reward.getLayoutParams();
			frm3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			frm3.topMargin = get_screen_height(120);
			
			ImageView iv_chest_reward = (ImageView) dialog.findViewById(R.id.iv_chest_reward);
			FrameLayout.LayoutParams frm4 = (FrameLayout.LayoutParams)iv_chest_reward.getLayoutParams();
			frm4.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
			

			TextView tv_value_of_reward = (TextView) dialog.findViewById(R.id.tv_value_of_reward);
			tv_value_of_reward.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tv_value_of_reward.setTypeface(fontNormal);
			tv_value_of_reward.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height(40));
			FrameLayout.LayoutParams frm5 = (FrameLayout.LayoutParams)tv_value_of_reward.getLayoutParams();
			frm5.height = get_screen_height(60);
			frm5.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			frm5.bottomMargin = get_screen_height(100);
			frm5.leftMargin = get_screen_width(50);
			
			random_reward = new Random();
			// nextInt(reward_values.length) returns 0 to 5, so the reward is any of the six
			// entries, from 75 to 300 coins.
			int reward_no = random_reward.nextInt(reward_values.length);
			// reward_value is a field because the OK listener reads it after this method has
			// returned.
			reward_value = Integer.parseInt(reward_values[reward_no]);
			tv_value_of_reward.setText(reward_value+" coins");
			
			ImageView iv_coin_reward = (ImageView) dialog.findViewById(R.id.iv_coin_reward);
			FrameLayout.LayoutParams frm6 = (FrameLayout.LayoutParams)iv_coin_reward.getLayoutParams();
			frm6.height = get_screen_height(60);
			frm6.width = get_screen_width(60);
			frm6.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			frm6.bottomMargin = get_screen_height(100);
			frm6.rightMargin = get_screen_width(80);
			
			Button btn_ok_reward = (Button) dialog.findViewById(R.id.btn_ok_reward);
			btn_ok_reward.setTypeface(fontNormal);
			btn_ok_reward.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height(40));
			FrameLayout.LayoutParams frm7 = (FrameLayout.LayoutParams)btn_ok_reward.getLayoutParams();
			frm7.height = get_screen_height(80);
			frm7.width = get_screen_width(200);
			frm7.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			frm7.bottomMargin = get_screen_height(10);


		
			// Adds the chosen amount to the stored balance, then dismisses, which triggers the
			// dismiss listener to refresh textCoin. Example: 1,200 stored coins and a 150 reward
			// give 1,350.
			btn_ok_reward.setOnClickListener(new  OnClickListener() {
				@Override
				public void onClick(View v) {
					gameSound.CoinCollection();
					long new_chips = GamePreferences.getChips() + reward_value;
					GamePreferences.setChips(new_chips);
					dialog.dismiss();
			} 
			});
			
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					textCoin.setText(gd.getCoinsFormat(GamePreferences.getChips()));
				}
			});
			
			// The shared show sequence. The window is marked not focusable before show(), so
			// appearing does not take focus and bring the system bars back. The activity's current
			// system UI flags are then copied onto the dialog's decor view so it is immersive too,
			// and focus is restored so the buttons work. The isFinishing check keeps a dialog off
			// a closing activity, where showing it would throw a window token error.
			if (!isFinishing() && !dialog.isShowing()) {

				dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				dialog.show();
				dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				overridePendingTransition(R.anim.outfromleft, 0);
			}
		}

    /**
     * Runs every time the screen returns, including after each game. It refreshes the header from
     * preferences, cancels any pending rate runnable and shows each popup whose condition holds.
     */
    @Override
    protected void onResume() {

        super.onResume();
        // Cleared on every return; other screens may set it while they are in front.
        isSaveGame = false;
        // IronSource lifecycle call, paired with IronSource.onPause in onPause.
        IronSource.onResume(this);

        if (adViewDashBoard != null) {
            adViewDashBoard.resume();
        }

        // The flag is cleared before the message is shown, so the message appears once each time
        // the flag is set.
        if (gd.isOutOfChips) {
            gd.isOutOfChips = false;
            openMessagePopup("Lack Of Coins?", "YOU DON'T HAVE ENOUGH\nCOINS, LETS PURCHASE AND\nCONTINUE");
        }
        if (rateHandler != null)rateHandler.removeCallbacksAndMessages(null);
        // While the first-time-login flag is set, every resume starts Shasha. The rest of onResume
        // still runs for this screen underneath.
        if(GamePreferences.getFirstTimeLogin()){
			Intent i = new Intent(Dashboard.this,
					Shasha.class);
			startActivity(i);
			overridePendingTransition(R.anim.outfromleft, 0);	
			
			
		}
        if (isClickOnRate) {
            isClickOnRate = false;
            openMessagePopup("Unlock private table", "Congratulations! Private Table Unlocked,"+"\nNow you can create private table.");

        }
        // The level is stored with a fractional part. The whole part is shown as "Lv." and the
        // fraction becomes the seek bar's progress. Example: 3.45 shows "Lv. 3" with progress
        // (int)(100*0.45) = 45.
        float currentLevel = (GamePreferences.getLevel()) % 1;
        int levelProgress = (int) (100 * currentLevel);

        textLevel.setText("Lv. " + (int) Math.floor(GamePreferences.getLevel()));
        progressBarLevel.setProgress(levelProgress);
        // An avatar type of true means a drawable name in this package; false means a file path. A
        // missing resource throws, is caught and leaves the previous image. An unreadable file
        // gives a null drawable, which clears the image.
        try {
            if (GamePreferences.getAvatarType()) {
                Drawable drawable = getResources().getDrawable(
                        getResources().getIdentifier(
                                GamePreferences.getUserAvatar(), "drawable",
                                this.getPackageName()));
                ImageProfile.setImageDrawable(drawable);

            } else {
                Drawable d = Drawable.createFromPath(GamePreferences
                        .getUserAvatar());
                ImageProfile.setImageDrawable(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        textCoin.setText(gd.getCoinsFormat(GamePreferences.getChips()));

        textUsername.setText(gd.getUserName(GamePreferences.getUsername()));

        // Reports the last game's coin change once. Both flags must be set, and both are reset
        // (isGamePlayed is also saved) before the popup, so a later resume does not repeat it.
        if (isGamePlayed && IsPopUpFirstTimes) {
            isGamePlayed = false;
            GamePreferences.save_GameSaved(isGamePlayed);
        	IsPopUpFirstTimes = false;
        	// Win case, where the amount is positive. The longer text inviting more coins appears
        	// only when AdAvailable is true, which matches the button the popup shows.
        	if(coins_difference>0){
        		if (AdAvailable) {
        			openMessagePopup_earn_coins("Congratulation ", "You Won "+gd.getCoinsFormat(coins_difference)+" Coins In Last Game Session.\n Would You Like To Earn More Coins.","Earn Coins");
        		}else {
        			openMessagePopup_earn_coins("Congratulation ", "You Won "+gd.getCoinsFormat(coins_difference)+" Coins In Last Game Session.","Earn Coins");
				}
        	}
        	else if	(coins_difference!=0) {
    			// Loss case. coins_difference is negative, so it is negated for display: -500
    			// reads as "You Lost" with the formatted 500. Zero falls through both branches and
    			// shows nothing.
    			if (AdAvailable) {
    				openMessagePopup_earn_coins("Oops ! ", "You Lost " + gd.getCoinsFormat(-coins_difference) + " Coins In Last Game Session.\n Would You Like To Earn More Coins.", "Earn Coins");
    			}
    			else {
    				openMessagePopup_earn_coins("Oops ! ", "You Lost " + gd.getCoinsFormat(-coins_difference) + " Coins  In Last Game Session.", "Earn Coins");
				}
    		}
    	}
    }

    /**
     * Session-summary dialog on the shared customdialog layout. With AdAvailable false it becomes
     * a single OK button. With AdAvailable true it shows Cancel and a button that starts the
     * rewarded video. Back does nothing because the dialog is not cancelable.
     */
    private void openMessagePopup_earn_coins(String title, String message, String btn_text) {
        GameSound.getInstance(getApplicationContext()).cardPickThrow();
        final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Button dimissBtn = (Button) dialog.findViewById(R.id.btnClose);
        // GONE removes the close icon from the layout entirely, unlike the INVISIBLE used by the
        // other dialogs, which keeps its space.
        dimissBtn.setVisibility(View.GONE);

        // Sizes come from the 1280×720 design. On a 1920×1080 game area the panel is 1170×900 and
        // each button is 450×135.
        int w = (width * 780) / 1280;
        int h = (height * 600) / 720;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width = w;
        frame.height = h;

        FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
        frame1.topMargin = (36 * h) / 600;

        TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
        DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
        DialogTitle.setText(title);
        DialogTitle.setTypeface(fontBold);

        FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        frame2.width = (width * 600) / 1280;
        frame2.height = (height * 300) / 720;

        TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
        DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
        DialogtMessage.setTypeface(fontBold);
        DialogtMessage.setText(message);

        w = (width * 300) / 1280;
        h = (height * 90) / 720;

        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.camera).getLayoutParams();
        linear.width = w;
        linear.height = h;
        linear.rightMargin = (width * 20) / 1280;

        LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.gallery).getLayoutParams();
        linear1.width = w;
        linear1.height = h;

        Button no = (Button) dialog.findViewById(R.id.camera);
        no.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        no.setTypeface(fontBold);

        Button yes = (Button) dialog.findViewById(R.id.gallery);
        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        yes.setTypeface(fontBold);
        yes.setText(btn_text);
        // Button texts follow AdAvailable as last recorded: Cancel plus the given button text when
        // a video was available, a lone OK otherwise.
        if (AdAvailable) {
            no.setText("Cancel");
        } else {
            no.setText("OK");
            yes.setVisibility(View.GONE);
        }
        // Calls onLoadVideoClick, which checks availability again and shows either the video or a
        // "preparing reward" message, then closes this dialog.
        yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSound.buttonClick();
                onLoadVideoClick();
                IsPopUpIsOpen = false;
                dialog.dismiss();

            }
        });
        // Closing through the left button also requests an interstitial from GamePreferences after
        // the dialog is dismissed.
        no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.dismiss();
                GamePreferences.showInterstitial(Dashboard.this.getApplicationContext());

            }
        });


        if (!isFinishing() && !dialog.isShowing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }
    }


    /**
     * Returns true when the package manager knows the package name. getPackageInfo throws
     * NameNotFoundException otherwise, which maps to false. GET_ACTIVITIES only adds detail to the
     * returned info, which is ignored.
     */
    private boolean appInstalledOrNot(String packageName){
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try
        {
        	   pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        	   app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) 
        {
        	  app_installed = false ;
        }
       return app_installed ;      
    }
    /**
     * Promotion dialog for one of four promoted apps. It collects which of four package names are
     * not installed, shuffles that list and builds the banner for the first entry. Each branch
     * sets its own artwork and button positions. Close and No-thanks cancel the dialog; the store
     * button opens a store page or reports no connection, then cancels too.
     */
    private void Dialog_MoreGame() {
        final Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bannerfull_moregame);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        String chosenGame ;
    	ArrayList<String> missingGames = new ArrayList<String>();
    	boolean installed_Spades = appInstalledOrNot("com.unrealgame.spadesoffline");
    	boolean installed_callbreakplus = appInstalledOrNot("com.unrealgame.callbreakplus");
    	boolean installed_twentynineplus = appInstalledOrNot("com.unrealgame.twentynineplus");
    	boolean installed_callbreaklive = appInstalledOrNot("com.unrealgame.callbreaklive");
    	
    	// The loop visits indices 0 to 3 in order and adds the label of each package that is not
    	// installed. The order does not matter because the list is shuffled next.
    	for (int i = 0; i < 4; i++) {
    		if (i==0) {
    			if (!installed_Spades) {
    				missingGames.add(SPADES);
				}
			}
    		else if (i==1) {
    			if (!installed_callbreakplus) {
    				missingGames.add(CALLBREAKPLUS);
				}
			}
    		else if (i==2) {
    			if (!installed_twentynineplus) {
    				missingGames.add(TWENTYNINE);
				}
			}
    		else if (i== 3) {
    			if (!installed_callbreaklive) {
    				missingGames.add(CALLBREAKLIVE);
				}
			}
		}

    	Collections.shuffle(missingGames);
    	// missingGames.get(0) throws IndexOutOfBoundsException on an empty list. This dialog must
    	// only be opened while at least one of the four packages is missing. Shuffling and taking
    	// the first entry gives each missing package the same chance.
    	chosenGame = missingGames.get(0);
    	// Labels are matched with contains, and none of the four labels contains another, so
    	// exactly one branch runs for the chosen label.
    	if (chosenGame.contains(TWENTYNINE)) {
        	// (width*1280)/1280 and (height*720)/720 are simply width and height, so the banner
        	// covers the whole game area.
        	int w = (width * 1280) / 1280;
        	int h = (height * 720) / 720;
        	ImageView banner_imageBack = (ImageView) dialog.findViewById(R.id.banner_imageBack);
        	banner_imageBack.setImageResource(R.drawable.banner_back_twentynine);

        	FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_Frame).getLayoutParams();
        	frame.width = w;
        	frame.height = h;

        	ImageView btn_close = (ImageView) dialog.findViewById(R.id.Banner_Close);
        	btn_close.setImageResource(R.drawable.banner_btn_close);
        	// The close button is square: 80 design units wide, with height equal to width since
        	// w*80/80 = w. At width 1280 it is 80 px, with a 40 px top margin and a 60 px right
        	// margin.
        	w = (width * 80) / 1280;
        	h =( w * 80) / 80;
        	FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_Close).getLayoutParams();
        	frame1.width = w;
        	frame1.height = h;
        	frame1.topMargin = (h * 40) / 80;
        	frame1.rightMargin = (w * 60) / 80;

        	ImageView btn_NoThanks = (ImageView) dialog.findViewById(R.id.Banner_noThanks);
        	btn_NoThanks.setImageResource(R.drawable.banner_btn_nothanks);
        	// Both banner buttons keep the 298:104 artwork ratio. At width 1280, w = 298 and h =
        	// 104, so the top margin (h*240)/104 is 240 px. No-thanks is inset from the left and
        	// the store button from the end, each by (w*140)/298 = 140 px.
        	w = (width * 298) / 1280;
        	h = ( w * 104) / 298;
        	FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_noThanks).getLayoutParams();
        	frame2.width = w;
        	frame2.height = h;
        	frame2.gravity = Gravity.CENTER_VERTICAL;
        	frame2.topMargin = (h * 240) / 104;
        	frame2.leftMargin = ( w * 140) / 298;

        	ImageView btn_PlayStore = (ImageView) dialog.findViewById(R.id.Banner_PlayStore);
        	btn_PlayStore.setImageResource(R.drawable.banner_btn_playstore);
        	w = (width * 298) / 1280;
        	h = ( w * 104) / 298;
        	FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_PlayStore).getLayoutParams();
        	frame3.width = w;
        	frame3.height = h;
        	frame3.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        	frame3.topMargin = (h * 240) / 104;
        	frame3.rightMargin = ( w * 140) / 298;


        	btn_NoThanks.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
        			dialog.cancel();

        		}
        	});
        	btn_close.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
        			dialog.cancel();

        		}
        	});
        	btn_PlayStore.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
                    // Without a connection the store is not opened. A connection message appears,
                    // and the promotion dialog still closes below.
                    if (!GamePreferences.isNetworkAvailable(Dashboard.this.getApplicationContext())) {
						openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
					}else {
                		Answers.getInstance().logCustom(new CustomEvent("MORE APP CLICKED")
                		.putCustomAttribute("APP-->", "Card Game 3 2 5"));
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenledex.katarinakarthus"));
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.unrealgame.twentynineplus"));
							startActivity(intent);
						}
					}
        			// Cancel runs on both paths, so the promotion closes whether or not the store
        			// opened.
        			dialog.cancel();

        		}
        	});
		}
    	else if (chosenGame.contains(CALLBREAKPLUS)){
        	// This variant fills the game area with width and height directly, the same result as
        	// the first branch's scaled expression.
        	int w = width;
        	int h = height;
        	ImageView banner_imageBack = (ImageView) dialog.findViewById(R.id.banner_imageBack);
        	banner_imageBack.setImageResource(R.drawable.banner_back_callbreak);
        	FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_Frame).getLayoutParams();
        	frame.width = w;
        	frame.height = h;

        	ImageView btn_close = (ImageView) dialog.findViewById(R.id.Banner_Close);
        	btn_close.setImageResource(R.drawable.banner_btn_close);
        	w = (width * 80) / 1280;
        	h =( w * 80) / 80;
        	FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_Close).getLayoutParams();
        	frame1.width = w;
        	frame1.height = w;
        	frame1.topMargin = (h * 40) / 80;
        	frame1.rightMargin = (w * 40) / 80;

        	ImageView btn_NoThanks = (ImageView) dialog.findViewById(R.id.Banner_noThanks);
        	btn_NoThanks.setImageResource(R.drawable.banner_btn_nothanks);
        	w = (width * 298) / 1280;
        	h = ( w * 104) / 298;
        	FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_noThanks).getLayoutParams();
        	frame2.width = w;
        	frame2.height = h;
        	frame2.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        	// Here both buttons sit at the end side, one above the other. No-thanks is at
        	// h*105/104 and the store button at h*227/104 from the top, both inset by (w*110)/298.
        	// At width 1280 that is 105 px, 227 px and 110 px.
        	frame2.topMargin = (h * 105) / 104;
        	frame2.rightMargin = ( w * 110) / 298;

        	ImageView btn_PlayStore = (ImageView) dialog.findViewById(R.id.Banner_PlayStore);
        	btn_PlayStore.setImageResource(R.drawable.banner_btn_playstore);
        	w = (width * 298) / 1280;
        	h = ( w * 104) / 298;
        	FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_PlayStore).getLayoutParams();
        	frame3.width = w;
        	frame3.height = h;
        	frame3.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        	frame3.topMargin = (h * 227) / 104;
        	frame3.rightMargin = ( w * 110) / 298;

        	btn_NoThanks.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
                    dialog.cancel();

        		}
        	});
        	btn_close.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
                    dialog.cancel();

        		}
        	});
        	btn_PlayStore.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
                    if (!GamePreferences.isNetworkAvailable(Dashboard.this.getApplicationContext())) {
						openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
					}else {
                		Answers.getInstance().logCustom(new CustomEvent("MORE APP CLICKED")
                		.putCustomAttribute("APP-->", "Fish Hunter"));
                		try {
                			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.volibear.fizz"));
                			startActivity(intent);
                		} catch (ActivityNotFoundException anfe) {
                			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.unrealgame.callbreakplus"));
                			startActivity(intent);
                		}
					}
                    dialog.cancel();

        		}
        	});
		}
    	else if (chosenGame.contains(SPADES)){
        	// This banner keeps a 1252:634 ratio instead of filling the screen. At width 1280 it
        	// is 1252×634 px; at width 1920 it is 1878×951 px.
        	int w = (width * 1252) / 1280;
        	int h = ( w * 634) / 1252;
        	ImageView banner_imageBack = (ImageView) dialog.findViewById(R.id.banner_imageBack);
        	banner_imageBack.setImageResource(R.drawable.banner_back_spade);
        	FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_Frame).getLayoutParams();
        	frame.width = w;
        	frame.height = h;

        	ImageView btn_close = (ImageView) dialog.findViewById(R.id.Banner_Close);
        	btn_close.setImageResource(R.drawable.banner_btn_close);
        	w = (width * 80) / 1280;
        	h =( w * 80) / 80;
        	FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_Close).getLayoutParams();
        	frame1.width = w;
        	frame1.height = w;
        	frame1.topMargin = (h * 40) / 80;
        	frame1.rightMargin = (w * 20) / 80;

        	ImageView btn_NoThanks = (ImageView) dialog.findViewById(R.id.Banner_noThanks);
        	btn_NoThanks.setImageResource(R.drawable.banner_btn_nothanks);
        	w = (width * 298) / 1280;
        	h = ( w * 104) / 298;
        	FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_noThanks).getLayoutParams();
        	frame2.width = w;
        	frame2.height = h;
        	frame2.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        	frame2.topMargin = (h * 108) / 104;
        	frame2.rightMargin = ( w * 70) / 298;

        	ImageView btn_PlayStore = (ImageView) dialog.findViewById(R.id.Banner_PlayStore);
        	btn_PlayStore.setImageResource(R.drawable.banner_btn_playstore);
        	w = (width * 298) / 1280;
        	h = ( w * 104) / 298;
        	FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_PlayStore).getLayoutParams();
        	frame3.width = w;
        	frame3.height = h;
        	frame3.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        	frame3.topMargin = (h * 230) / 104;
        	frame3.rightMargin = ( w * 70) / 298;

        	btn_NoThanks.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
                    dialog.cancel();

        		}
        	});
        	btn_close.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
                    dialog.cancel();

        		}
        	});
        	btn_PlayStore.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
                    if (!GamePreferences.isNetworkAvailable(Dashboard.this.getApplicationContext())) {
						openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
					}else {
                		Answers.getInstance().logCustom(new CustomEvent("MORE APP CLICKED")
                		.putCustomAttribute("APP-->", "Bubble Shooter 3"));
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kindredkatarina.luxs"));
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.unrealgame.spadesoffline"));
							startActivity(intent);
						}
					}
                    dialog.cancel();

        		}
        	});
		}
    	else if (chosenGame.contains(CALLBREAKLIVE)){
        	// This variant hides No-thanks, so the close button is the only way to dismiss without
        	// opening the store.
        	int w = width;
        	int h = height;
        	ImageView banner_imageBack = (ImageView) dialog.findViewById(R.id.banner_imageBack);
        	banner_imageBack.setImageResource(R.drawable.banner_call_live_back);
        	FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_Frame).getLayoutParams();
        	frame.width = w;
        	frame.height = h;

        	ImageView btn_close = (ImageView) dialog.findViewById(R.id.Banner_Close);
        	btn_close.setImageResource(R.drawable.banner_call_live_close);
        	// The close button is 100 design units wide and square, since its height is set from
        	// w. h = w*100/80 is used only for the top margin: at width 1280, w = 100, h = 125 and
        	// the top margin is 50.
        	w = (width * 100) / 1280;
        	h =( w * 100) / 80;
        	FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_Close).getLayoutParams();
        	frame1.width = w;
        	frame1.height = w;
        	frame1.topMargin = (h * 40) / 100;
        	frame1.rightMargin = (w * 80) / 100;

        	ImageView btn_NoThanks = (ImageView) dialog.findViewById(R.id.Banner_noThanks);
        	btn_NoThanks.setVisibility(View.GONE);

        	ImageView btn_PlayStore = (ImageView) dialog.findViewById(R.id.Banner_PlayStore);
        	btn_PlayStore.setImageResource(R.drawable.banner_call_live_install);
        	w = (width * 298) / 1280;
        	h = ( w * 104) / 298;
        	FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.Banner_PlayStore).getLayoutParams();
        	frame3.width = w;
        	frame3.height = h;


        	btn_close.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
                    dialog.cancel();

        		}
        	});
        	btn_PlayStore.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
                    if (!GamePreferences.isNetworkAvailable(Dashboard.this.getApplicationContext())) {
						openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
					}else {
                		Answers.getInstance().logCustom(new CustomEvent("MORE APP CLICKED")
                		.putCustomAttribute("APP-->", "Origami"));
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.aurelionsoljayce.renekton"));
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.aurelionsoljayce.renekton"));
							startActivity(intent);
						}
					}
                    dialog.cancel();

        		}
        	});
		}
        // Same non-focusable show sequence as reward_popup.
        if (!isFinishing() && !dialog.isShowing()) {

        	dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        	dialog.show();
        	dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        	overridePendingTransition(R.anim.outfromleft, 0);
        }

    }
    /**
     * Schedules two daily repeating broadcasts to LocalNotification, at 23:00 and 09:00 device
     * time. Each starts at today's slot, or tomorrow's if today's has passed.
     */
    private void setNotification() {
		Intent myIntent = new Intent(Dashboard.this, LocalNotification.class);
		// Each alarm has its own request code (0 for 23:00, 1 for 09:00), so the two PendingIntents
		// differ. getBroadcast returns the same PendingIntent for the same code on every call, and
		// setRepeating replaces an alarm set with it, so calling this on each launch does not
		// stack alarms.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(Dashboard.this, 0, myIntent,0);
        AlarmManager alarmManager = (AlarmManager)Dashboard.this.getSystemService(ALARM_SERVICE);
        // Use current time for calculations.
        Calendar firingCal= Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        // Configure the notification time. 
        firingCal.set(Calendar.HOUR_OF_DAY, 23);
        firingCal.set(Calendar.MINUTE, 0);
        firingCal.set(Calendar.SECOND, 0);
       long intendedTime = firingCal.getTimeInMillis();
       long currentTime = currentCal.getTimeInMillis();
       // RTC does not wake the device, so an alarm that comes due during
       // sleep is delivered when the device next wakes.
       if(intendedTime >= currentTime)
           alarmManager.setRepeating(AlarmManager.RTC, intendedTime, AlarmManager.INTERVAL_DAY, pendingIntent);
       else{
           // Example: at 23:30, today's 23:00 is already past, so this alarm starts tomorrow at
           // 23:00. At 10:30 it starts tonight, while the 09:00 alarm starts tomorrow.
           firingCal.add(Calendar.DAY_OF_MONTH, 1);
           intendedTime = firingCal.getTimeInMillis();
           alarmManager.setRepeating(AlarmManager.RTC, intendedTime, AlarmManager.INTERVAL_DAY, pendingIntent);
       }
       
       Intent myIntent2 = new Intent(Dashboard.this, LocalNotification.class);
       PendingIntent pendingIntent2 = PendingIntent.getBroadcast(Dashboard.this, 1, myIntent2,0);
        AlarmManager alarmManager2 = (AlarmManager)Dashboard.this.getSystemService(ALARM_SERVICE);
        // Use current time for calculations.
        Calendar firingCal2= Calendar.getInstance();
        Calendar currentCal2 = Calendar.getInstance();
        // Configure the notification time. 
        firingCal2.set(Calendar.HOUR_OF_DAY, 9);
        firingCal2.set(Calendar.MINUTE, 0);
        firingCal2.set(Calendar.SECOND, 0);
       long intendedTime2 = firingCal2.getTimeInMillis();
       long currentTime2 = currentCal2.getTimeInMillis();
       if(intendedTime2 >= currentTime2)
           alarmManager2.setRepeating(AlarmManager.RTC, intendedTime2, AlarmManager.INTERVAL_DAY, pendingIntent2);
       else{
           // set from next day
           firingCal2.add(Calendar.DAY_OF_MONTH, 1);
           intendedTime2 = firingCal2.getTimeInMillis();
           alarmManager2.setRepeating(AlarmManager.RTC, intendedTime2, AlarmManager.INTERVAL_DAY, pendingIntent2);
       } 
	}
    /**
     * Pauses the banner and notifies IronSource, mirroring onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adViewDashBoard != null) {
            adViewDashBoard.pause();
        }


        IronSource.onPause(this);
    }

    /**
     * Saves the reward date each time the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        set_closing_date();
    }

	/**
	 * Stores today's day, month and year, captured in onCreate, as the last reward date when they
	 * are later than the stored ones, using the same test as the reward check in onCreate. Later
	 * launches on the same day then compare equal and get no reward. The in-memory last_* fields
	 * are not updated, so repeated calls write the same values again.
	 */
	public void set_closing_date(){

		if ((now_date > last_date && now_month == last_month && now_year == last_year)
				|| (now_date > last_date || now_date <= last_date) && (now_month > last_month) && now_year == last_year
				|| (now_date > last_date || now_date <= last_date) && (now_month > last_month || now_month <= last_month) && (now_year > last_year)) {
			GamePreferences.set_date(now_date);
			GamePreferences.set_month(now_month);
			GamePreferences.set_year(now_year);
		}
	}

    /**
     * Releases the banner, saves the reward date and disconnects the games client.
     * mGoogleApiClient is always built in onCreate, so it is non-null here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adViewDashBoard != null) {
            adViewDashBoard.destroy();
        }

        set_closing_date();
        mGoogleApiClient.disconnect();
    }

    /**
     * Sizes the main screen's views from the 1280×720 design using the width and height set by
     * defineIds. It also reads view fields that defineIds assigns (add, sub, the settings texts,
     * SettingPopup, progressBarLevel, current_boot), so defineIds must run first. It ends by
     * showing the current boot value.
     */
    private void setUpLayout() {
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) findViewById(R.id.llProfileInfo).getLayoutParams();
        // This height is replaced further down, where llProfileInfo's height is recomputed from
        // the width.
        linear.height = (height * 170) / 720;

        LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) findViewById(R.id.llCenterMenu).getLayoutParams();
        linear1.topMargin = (height * 20) / 720;

        // The private table and free chips buttons share this square side of 360 design units,
        // which is 540 px at width 1920.
        int w = (width * 360) / 1280;
        LinearLayout.LayoutParams linear2 = (LinearLayout.LayoutParams) findViewById(R.id.btnPrivateTable).getLayoutParams();
        linear2.height = w;
        linear2.width = w;

        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) findViewById(R.id.btnQuickMode).getLayoutParams();
        frame.width = get_screen_width(280);
        frame.height = get_screen_height(80);
        frame.leftMargin = get_screen_width(10);
        // The quick-mode top margin is scaled from width, not height: at 1920 wide it is 510 px
        // whatever the height.
        frame.topMargin = get_screen_width(340);

        FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) findViewById(R.id.btnFreeChips).getLayoutParams();
        frame1.height = w;
        frame1.width = w;
        frame1.leftMargin = get_screen_width(20);

        // The play button is a 400-unit square, so at width 1280 it is 400×400 px.
        w = get_screen_width(400);
        FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) findViewById(R.id.btnPlayNow).getLayoutParams();
        frame2.leftMargin = get_screen_width(20);
        frame2.height = w;
        frame2.width = w;

        int w1 = get_screen_width(100);
        FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) sub.getLayoutParams();
        frame3.width = w1;
        frame3.height = w1;
        frame3.topMargin = get_screen_height(320);

        w1 = get_screen_width(260);
        int h1 = get_screen_height(100);
        FrameLayout.LayoutParams frame4 = (FrameLayout.LayoutParams) findViewById(R.id.Line_middle).getLayoutParams();
        frame4.width = w1;
        frame4.height = h1;
        frame4.leftMargin = get_screen_width(90);
        frame4.topMargin = get_screen_height(320);

        w1 = get_screen_width(60);
        LinearLayout.LayoutParams linear3 = (LinearLayout.LayoutParams) findViewById(R.id.img_CoinImage).getLayoutParams();
        linear3.width = w1;
        linear3.height = w1;
        linear3.leftMargin = get_screen_width(20);
        linear3.topMargin = get_screen_height(20);

        w1 = get_screen_width(170);
        LinearLayout.LayoutParams linear4 = (LinearLayout.LayoutParams) findViewById(R.id.txt_current_boot).getLayoutParams();
        linear4.width = w1;
        linear4.leftMargin = get_screen_width(20);

        w1 = get_screen_width(100);
        FrameLayout.LayoutParams frame5 = (FrameLayout.LayoutParams) add.getLayoutParams();
        frame5.width = w1;
        frame5.height = w1;
        // add sits 338 units from the left and sub at the left edge, both 320 units from the top.
        // The boot text frame (Line_middle) lies between them, 90 units from the left and 260
        // wide.
        frame5.leftMargin = get_screen_width(338);
        frame5.topMargin = get_screen_height(320);



        w = (width * 1240) / 1280;
        // The profile bar height follows the bar width at a 170:1140 ratio. At width 1280, w =
        // 1240 and h = 1240*170/1140 = 184 px. This h also sets the bottom margins of the profile
        // and coin frames below.
        int h = (w * 170) / 1140;
        LinearLayout.LayoutParams linear5 = (LinearLayout.LayoutParams) findViewById(R.id.llProfileInfo).getLayoutParams();
        linear5.height = h;
        linear5.leftMargin = (width * 20) / 1280;
        linear5.rightMargin = (width * 20) / 1280;

        w1 = (width * 286) / 1280;
        h1 = (w1 * 120) / 286;
        FrameLayout.LayoutParams frame6 = (FrameLayout.LayoutParams) findViewById(R.id.UserProfile).getLayoutParams();
        frame6.width = w1;
        frame6.height = h1;
        // The profile frame is 286 units wide at a 286:120 ratio and sits 40/1240 of the bar width
        // from the left. The coin frame below has the same size at 350/1240.
        frame6.leftMargin = (w * 40) / 1240;
        frame6.bottomMargin = (h * 10) / 170;

        w1 = (width * 104) / 1280;
        FrameLayout.LayoutParams frame7 = (FrameLayout.LayoutParams) findViewById(R.id.ImageProfile).getLayoutParams();
        frame7.width = w1;
        frame7.height = w1;

        w1 = (width * 114) / 1280;
        FrameLayout.LayoutParams frame8 = (FrameLayout.LayoutParams) findViewById(R.id.frmProfileBackGround).getLayoutParams();
        frame8.width = w1;
        frame8.height = w1;

        FrameLayout.LayoutParams frame9 = (FrameLayout.LayoutParams) findViewById(R.id.ivOverlay).getLayoutParams();
        frame9.width = w1;
        frame9.height = w1;

        FrameLayout.LayoutParams frame10 = (FrameLayout.LayoutParams) findViewById(R.id.linearUserInfo).getLayoutParams();
        frame10.leftMargin = (w * 30) / 1240;

        w1 = (width * 110) / 1280;
        h1 = (height * 20) / 720;
        LinearLayout.LayoutParams linear6 = (LinearLayout.LayoutParams) findViewById(R.id.ProgressWrapper).getLayoutParams();
        linear6.width = w1;
        linear6.height = h1;
        // The wrapper's top margin is a fifth of its own height: at height 540, h1 is 15 and
        // (15*4)/20 is 3 px.
        linear6.topMargin = (h1 * 4) / 20;


        w1 = (width * 106) / 1280;
        h1 = (height * 20) / 720;
        RelativeLayout.LayoutParams relative = (RelativeLayout.LayoutParams) progressBarLevel.getLayoutParams();
        relative.width = w1;
        relative.height = h1;

        w1 = (width * 286) / 1280;
        h1 = (w1 * 120) / 286;
        FrameLayout.LayoutParams frame11 = (FrameLayout.LayoutParams) findViewById(R.id.ChipsStore).getLayoutParams();
        frame11.width = w1;
        frame11.height = h1;
        frame11.leftMargin = (w * 350) / 1240;
        frame11.bottomMargin = (h * 10) / 170;

        w1 = (width * 115) / 1280;
        FrameLayout.LayoutParams frame12 = (FrameLayout.LayoutParams) findViewById(R.id.ImageCoins).getLayoutParams();
        frame12.width = w1;
        frame12.height = w1;


        FrameLayout.LayoutParams frame13 = (FrameLayout.LayoutParams) findViewById(R.id.textCoin).getLayoutParams();
        frame13.leftMargin = (width * 40) / 1280;

        FrameLayout.LayoutParams frame14 = (FrameLayout.LayoutParams) findViewById(R.id.LinerButtons).getLayoutParams();
        frame14.rightMargin = (width * 30) / 1280;


        w1 = (width * 110) / 1280;
        LinearLayout.LayoutParams linear7 = (LinearLayout.LayoutParams) findViewById(R.id.btnHowToPlay).getLayoutParams();
        linear7.width = w1;
        linear7.height = w1;
        linear7.rightMargin = (width * 8) / 1280;


        w1 = (width * 110) / 1280;
        LinearLayout.LayoutParams linear8 = (LinearLayout.LayoutParams) findViewById(R.id.btnLeaderboard).getLayoutParams();
        linear8.width = w1;
        linear8.height = w1;
        linear8.rightMargin = (width * 8) / 1280;
        w1 = (width * 110) / 1280;
        LinearLayout.LayoutParams linear9 = (LinearLayout.LayoutParams) findViewById(R.id.rate).getLayoutParams();
        linear9.width = w1;
        linear9.height = w1;
        linear9.bottomMargin = get_screen_height(10);
        linear9.rightMargin = (width * 8) / 1280;


        w1 = (width * 110) / 1280;
        LinearLayout.LayoutParams linear10 = (LinearLayout.LayoutParams) findViewById(R.id.btnSettings).getLayoutParams();
        linear10.width = w1;
        linear10.height = w1;
        linear10.bottomMargin = get_screen_height(10);

        w1 =( width * 260 ) / 1280;
        LinearLayout.LayoutParams linear11 = (LinearLayout.LayoutParams) NotificationText.getLayoutParams();
        linear11.width = w1;

        w1 =( width * 220 ) / 1280;
        LinearLayout.LayoutParams linear12 = (LinearLayout.LayoutParams) SoundText.getLayoutParams();
        linear12.width = w1;
        LinearLayout.LayoutParams linear13 = (LinearLayout.LayoutParams) SevenHighestText.getLayoutParams();
        linear13.width = w1;

        w1 = ( width * 480) / 1280;
        // The settings panel keeps a 480:600 ratio, so at width 1280 it is 480×600 px. This h1
        // also sets the Facebook button's top margin below.
        h1 = ( w1 * 600) / 480;
        FrameLayout.LayoutParams frame15 = (FrameLayout.LayoutParams) SettingPopup.getLayoutParams();
        frame15.width = w1;
        frame15.height = h1;
        frame15.rightMargin = (width * 60) / 1280;
        frame15.topMargin = (height * 30) / 720;

        int w2 = ( width * 420) / 1280;
        int h2 = ( w2 * 90) / 420;
        LinearLayout.LayoutParams linear14 = (LinearLayout.LayoutParams) findViewById(R.id.ShareFacebook).getLayoutParams();
        linear14.width = w2;
        linear14.height = h2;

        // (h1*60)/720 uses the panel height, so at width 1280 the margin is 600*60/720 = 50 px.
        linear14.topMargin = (h1 * 60) / 720;

        w2 = ( width * 450) / 1280;
        h2 = ( w2 * 30) / 450;
        LinearLayout.LayoutParams linear15 = (LinearLayout.LayoutParams) findViewById(R.id.sep1).getLayoutParams();
        linear15.width = w2;
        linear15.height = h2;

        LinearLayout.LayoutParams linear16 = (LinearLayout.LayoutParams) findViewById(R.id.sep2).getLayoutParams();
        linear16.width = w2;
        linear16.height = h2;

        LinearLayout.LayoutParams linear17 = (LinearLayout.LayoutParams) findViewById(R.id.sep3).getLayoutParams();
        linear17.width = w2;
        linear17.height = h2;


        LinearLayout.LayoutParams linear18 = (LinearLayout.LayoutParams) findViewById(R.id.sep4).getLayoutParams();
        linear18.width = w2;
        linear18.height = h2;

        w2 = ( width * 140) / 1280;
        h2 = ( w2 * 70) /140;
        LinearLayout.LayoutParams linear19 = (LinearLayout.LayoutParams) findViewById(R.id.NotificationCheck).getLayoutParams();
        linear19.width = w2;
        linear19.height = h2;

        LinearLayout.LayoutParams linear20 = (LinearLayout.LayoutParams) findViewById(R.id.SoundCheck).getLayoutParams();
        linear20.width = w2;
        linear20.height = h2;

        LinearLayout.LayoutParams linear21 = (LinearLayout.LayoutParams) findViewById(R.id.SevenHighestChek).getLayoutParams();
        linear21.width = w2;
        linear21.height = h2; 

        linear21.leftMargin = get_screen_width(40); 

        w2 = ( width * 200) / 1280;
        // The Feedback, Share, Restore and Remove Ads buttons are 200 units wide and w2*80/240
        // high, which is 200×66 px at width 1280.
        h2 = ( w2 * 80) /240;
        LinearLayout.LayoutParams linear22 =(LinearLayout.LayoutParams) findViewById(R.id.Feedback).getLayoutParams();
        linear22.width = w2;
        linear22.height = h2;

        LinearLayout.LayoutParams linear23 =(LinearLayout.LayoutParams) findViewById(R.id.Share).getLayoutParams();
        linear23.width = w2;
        linear23.height = h2;
        linear23.leftMargin = get_screen_width(20);

        LinearLayout.LayoutParams linear24 =(LinearLayout.LayoutParams) findViewById(R.id.Restore).getLayoutParams();
        linear24.width = w2;
        linear24.height = h2;
        LinearLayout.LayoutParams linear25 =(LinearLayout.LayoutParams) findViewById(R.id.RemoveAds).getLayoutParams();
        linear25.width = w2;
        linear25.leftMargin = get_screen_width(20);
        linear25.height = h2; 

        // Shows the boot value for the stored index. get_boot_no must be within bootValues, or
        // this throws.
        current_boot.setText(""+gd.getCoinsFormat(bootValues[GamePreferences.get_boot_no()]));
    }

    /**
     * Scales a design length by the width ratio: getScreenWidth(48) is 72 px at width 1920. It is
     * used for text sizes and paddings.
     */
    private int getScreenWidth(int w) {
        return (width * w) / 1280;
    }

    /**
     * Like getScreenWidth, this scales by width over 1280, not by height, so getScreenHeight(20)
     * is 30 px at width 1920 whatever the height.
     */
    private int getScreenHeight(int h) {
        return (width * h) / 1280;
    }

    /**
     * Takes the game size from gd, loads the two font assets and the settings-panel animations,
     * and finds the main-screen views. It sets text sizes and fonts and registers this activity as
     * the click listener for the menu buttons. The settings check boxes get their own listeners,
     * which write straight to GamePreferences.
     */
    private void defineIds() {
    	
    	// Every later size computation depends on these two values; until they are set, all scaled
    	// sizes are 0.
    	height = gd.gameHeight;
        width = gd.gameWidth;

        fontNormal = Typeface.createFromAsset(getAssets(),
                "fonts/Shaky Hand Some Comic.otf");
        fontBold = Typeface.createFromAsset(getAssets(),
                "fonts/Shaky Hand Some Comic_bold.otf");
        intoRight = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.intoright);
        outFromRight = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.outfromright);


        SettingPopup = (LinearLayout) findViewById(R.id.SettingPopup);
        frmSetting = (FrameLayout) findViewById(R.id.frmSetting);
        frmSetting.setOnClickListener(this);
        // The settings overlay starts hidden. The Settings button toggles it, and a tap on the
        // overlay frame hides it.
        frmSetting.setVisibility(View.GONE);
        
        ImageProfile = (RoundedImageView) findViewById(R.id.ImageProfile);
        ImageProfile.setCornerRadius(getScreenWidth(20));


        btnPlayNow = (Button) findViewById(R.id.btnPlayNow);
        btnPlayNow.setOnClickListener(this);
        Settings=(Button) findViewById(R.id.btnSettings);
        Settings.setOnClickListener(this);
        btnRate = (Button) findViewById(R.id.rate);
        btnRate.setOnClickListener(this);
        
        
        ChipsStore = (FrameLayout) findViewById(R.id.ChipsStore);
        ChipsStore.setOnClickListener(this);

        UserProfile = (FrameLayout) findViewById(R.id.UserProfile);
        UserProfile.setOnClickListener(this);

        btnHowToPlay = (Button) findViewById(R.id.btnHowToPlay);
        btnHowToPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getScreenWidth(36));
        // Text padding of 70 width units on the left and 20 on top, both scaled by width: 70 and
        // 20 px at width 1280.
        btnHowToPlay.setPadding(getScreenWidth(70), getScreenHeight(20), 0, 0);
        btnHowToPlay.setTypeface(fontBold);
        btnHowToPlay.setOnClickListener(this);

        btnLeaderBoard = (Button) findViewById(R.id.btnLeaderboard);
        btnLeaderBoard.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getScreenWidth(36));
        btnLeaderBoard
                .setPadding(getScreenWidth(70), getScreenHeight(20), 0, 0);
        btnLeaderBoard.setTypeface(fontBold);
        btnLeaderBoard.setOnClickListener(this);

        WatchVideo = (Button) findViewById(R.id.btnFreeChips);
        WatchVideo.setOnClickListener(this);


        btnPrivateTable = (Button) findViewById(R.id.btnPrivateTable);
        btnPrivateTable.setOnClickListener(this);


        btnQuickMode = (Button) findViewById(R.id.btnQuickMode); 
        btnQuickMode.setOnClickListener(this);
        

        textUsername = (TextView) findViewById(R.id.textUsername);
        textUsername.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getScreenWidth(28));
        textUsername.setTypeface(fontBold);

        textLevel = (TextView) findViewById(R.id.textLevel);
        textLevel.setPadding(0, 0, getScreenWidth(10), 0);
        textLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getScreenWidth(20));
        textLevel.setTypeface(fontBold);

        textCoin = (TextView) findViewById(R.id.textCoin);
        textCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getScreenWidth(32));
        textCoin.setTypeface(fontBold);


        progressBarLevel = (SeekBar) findViewById(R.id.progressBarLevel);
        // Disabled, so the level bar only shows progress and cannot be dragged.
        progressBarLevel.setEnabled(false);

        

        ShareFacebook = (Button)findViewById(R.id.ShareFacebook);
        ShareFacebook.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(32) );
        ShareFacebook.setPadding(getScreenWidth(70), 0, 0, 0);
        ShareFacebook.setTypeface(fontBold);
        ShareFacebook.setOnClickListener(this);
        

        NotificationText =(TextView) findViewById(R.id.NotificationText);
        NotificationText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(30) );
        NotificationText.setTypeface(fontBold);
        SoundText =(TextView) findViewById(R.id.soundText);
        SoundText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(30) );
        SoundText.setTypeface(fontBold);
        SevenHighestText =(TextView) findViewById(R.id.SevenHighestText);
        SevenHighestText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(40) );
        SevenHighestText.setTypeface(fontBold);


        FeedbackButton = (Button)findViewById(R.id.Feedback);
        FeedbackButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(30) );
        FeedbackButton.setTypeface(fontBold);
        FeedbackButton.setOnClickListener(this);

        btnShare = (Button)findViewById(R.id.Share);
        btnShare.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(30) );
        btnShare.setTypeface(fontBold);
        btnShare.setOnClickListener(this);

        btnRemoveAds = (Button)findViewById(R.id.RemoveAds);
        btnRemoveAds.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(30) );
        btnRemoveAds.setTypeface(fontBold);
        btnRemoveAds.setOnClickListener(this);


        btnRestore = (Button)findViewById(R.id.Restore);
        btnRestore.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(30) );
        btnRestore.setTypeface(fontBold);
        btnRestore.setOnClickListener(this);


        NotificationCheck = (CheckBox)findViewById(R.id.NotificationCheck);
        // When the Settings button calls setChecked, these listeners fire only if the state
        // actually changes, so syncing from preferences writes back the same value.
        NotificationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    GamePreferences.setNotification(true);
                } else
                    GamePreferences.setNotification(false);

            }
        });
        SoundCheck = (CheckBox)findViewById(R.id.SoundCheck);
        SoundCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    GamePreferences.setSound(true);
                } else
                    GamePreferences.setSound(false);
            }
        });
        SevenHighest = (CheckBox)findViewById(R.id.SevenHighestChek);

        SevenHighest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    GamePreferences.Set_is_Seven_As_High(true);
                } else
                    GamePreferences.Set_is_Seven_As_High(false);
            }
        });

        // add and sub are handled in onClick, where they step the boot index. setUpLayout later
        // reads their layout params, so they must be found here first.
        add = (Button) findViewById(R.id.btn_Add);
        add.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(60));
        add.setTypeface(fontBold);
        add.setOnClickListener(this);

        sub = (Button) findViewById(R.id.btn_subtract);
        sub.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(60));
        sub.setTypeface(fontBold);
        sub.setOnClickListener(this);

        current_boot = (TextView) findViewById(R.id.txt_current_boot);
        current_boot.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
        current_boot.setTypeface(fontBold);
        current_boot.setEnabled(false);

    }

    /**
     * Checks availability at tap time and stores the answer in AdAvailable for later summary
     * popups. If a video is ready it is shown, and the coins arrive through
     * onRewardedVideoAdRewarded; otherwise a "preparing reward" message appears. Both cases log an
     * Answers event with the outcome.
     */
    public void onLoadVideoClick() {
        AdAvailable = IronSource.isRewardedVideoAvailable();
        if (AdAvailable) {
            Answers.getInstance().logCustom(new CustomEvent("WATCH VIDEO FROM DESHBOARD")
                    .putCustomAttribute("Ad AVAILABLE", "YES"));

            IronSource.showRewardedVideo();
        } else {
            Answers.getInstance().logCustom(new CustomEvent("WATCH VIDEO FROM DESHBOARD")
                    .putCustomAttribute("Ad AVAILABLE", "NO"));
            openMessagePopup("REWARD", "WE ARE PREPARING REWARD FOR YOU, PLEASE CHECK BACK SOON!");

        }
    }
    

    /**
     * General one-button message dialog on the customdialog layout. Only the left button shows,
     * labelled Ok, and it just dismisses. Back is disabled, so Ok is the only exit.
     */
    public void openMessagePopup(String title, String message) {
        final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        int w = (width * 780) / 1280;
        int h = (height * 600) / 720;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width = w;
        frame.height = h;

        FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
        frame1.width = (width * 80) / 1280;
        frame1.height = (width * 80) / 1280;
        frame1.rightMargin = (w * 30) / 780;
        frame1.topMargin = (h * 24) / 600;

        FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
        frame2.topMargin = (36 * h) / 600;

        TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
        DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
        DialogTitle.setText(title);
        DialogTitle.setTypeface(fontBold);

        FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        frame3.width = (width * 600) / 1280;
        frame3.height = (height * 300) / 720;

        TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
        DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
        DialogtMessage.setTypeface(fontBold);
        DialogtMessage.setText(message);

        w = (width * 300) / 1280;
        h = (height * 90) / 720;

        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.camera).getLayoutParams();
        linear.width = w;
        linear.height = h;
        linear.rightMargin = (width * 20) / 1280;

        LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.gallery).getLayoutParams();
        linear1.width = w;
        linear1.height = h;

        Button camera = (Button) dialog.findViewById(R.id.camera);
        camera.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        camera.setTypeface(fontBold);
        camera.setText("Ok");
        Button gallery = (Button) dialog.findViewById(R.id.gallery);
        gallery.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        gallery.setTypeface(fontBold);
        gallery.setVisibility(View.GONE);

        Button close = (Button) dialog.findViewById(R.id.btnClose);
        // INVISIBLE keeps the close icon's space in the layout but hides it, so a tap cannot reach
        // its listener below.
        close.setVisibility(View.INVISIBLE);
        


        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Dashboard.this.overridePendingTransition(0,
						R.anim.intoright);
            }
        });
        camera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.dismiss();
            }
        });

        // The right button is hidden above, so this listener runs only if that visibility changes.
        // It opens the store page and arms isClickOnRate after 10 seconds.
        gallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getPackageName()));
                    startActivity(intent);
                }

                // Posted on rateHandler so onResume can cancel it; the flag is set only if 10
                // seconds pass before the screen resumes.
                rateHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClickOnRate = true;

                    }
                }, 10000);

            }
        });

        if (!isFinishing() && !dialog.isShowing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }
    }

    /**
     * Opens a mail composer through a mailto URI with a fixed subject and an empty body. When no
     * app handles ACTION_SENDTO, a short toast appears instead.
     */
    protected void sendEmail() {
        Log.i("Send email", "");

        try {
            final Intent emailIntent = new Intent(
                    android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "doTeenPanch Feedback(Android)");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(emailIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Two-button dialog for when the balance is below the selected boot. CANCEL closes it; BUY
     * COINS closes it and opens CoinMarket.
     */
    private void openLackOfChipsPopup() {
        final Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        int w = (width * 780) / 1280;
        int h = (height * 600) / 720;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width = w;
        frame.height = h;

        FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
        frame1.width = (width * 80) / 1280;
        frame1.height = (width * 80) / 1280;
        frame1.rightMargin = (w * 30) / 780;
        frame1.topMargin = (h * 24) / 600;

        FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
        frame2.topMargin = (36 * h) / 600;

        TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
        DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
        DialogTitle.setTypeface(fontBold);
        DialogTitle.setText("Lack Of Coins?");

        FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        frame3.width = (width * 600) / 1280;
        frame3.height = (height * 300) / 720;

        TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
        // This message uses text size 50 width units, larger than the 40 of openMessagePopup,
        // which onResume uses for the same text when isOutOfChips is set.
        DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(50));
        DialogtMessage.setTypeface(fontBold);
        DialogtMessage.setText("YOU DON'T HAVE ENOUGH\nCOINS, LETS PURCHASE AND\nCONTINUE");

        w = (width * 300) / 1280;
        h = (height * 90) / 720;

        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.camera).getLayoutParams();
        linear.width = w;
        linear.height = h;
        linear.rightMargin = (width * 20) / 1280;

        LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.gallery).getLayoutParams();
        linear1.width = w;
        linear1.height = h;

        Button buttonLeft = (Button) dialog.findViewById(R.id.camera);
        buttonLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        buttonLeft.setTypeface(fontBold);
        buttonLeft.setBackgroundResource(R.drawable.cancel_button);
        buttonLeft.setText("CANCEL");
        Button buttonRight = (Button) dialog.findViewById(R.id.gallery);
        buttonRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        buttonRight.setTypeface(fontBold);
        buttonRight.setText("BUY COINS");

        Button close = (Button) dialog.findViewById(R.id.btnClose);
        close.setVisibility(View.INVISIBLE);

        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.cancel();
                Dashboard.this.overridePendingTransition(0,
                        R.anim.intoright);


            }
        });
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.dismiss();
                Intent i = new Intent(Dashboard.this,
                        CoinMarket.class);
                startActivity(i);
                overridePendingTransition(R.anim.outfromleft, 0);
            }
        });

        if (!isFinishing() && !dialog.isShowing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }
    }
    /**
     * Offered when a saved unfinished game exists. CONTINUE resumes from the saved round and boot
     * value; NEW GAME starts a fresh three-round game after the same coin check as the play
     * button. Unlike the other dialogs, this one can be cancelled with back, which starts nothing.
     */
    private void confirmForeNewGame(){

		final Dialog dialog = new Dialog(Dashboard.this , R.style.Theme_Transparent);		    
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.setCancelable(true);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		int w = ( width * 780) / 1280 ; 
		int h = ( height * 600) / 720 ;
		FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams)dialog.findViewById(R.id.MainDialog).getLayoutParams();
		frame.width = w;
		frame.height = h;

		FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams)dialog.findViewById(R.id.btnClose).getLayoutParams();
		frame1.width =  ( width * 80) / 1280;
		frame1.height = ( width * 80) / 1280;
		frame1.rightMargin = (w * 30) / 780;
		frame1.topMargin = (h * 24) / 600;

		FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams)dialog.findViewById(R.id.DialogTitle).getLayoutParams();
		frame2.topMargin = (36 * h) / 600;

		TextView DialogTitle = (TextView)dialog.findViewById(R.id.DialogTitle);
		DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
		DialogTitle.setTypeface(fontBold);
		DialogTitle.setText("CONFIRMATION");

		FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams)dialog.findViewById(R.id.DialogContent).getLayoutParams();
		frame3.width =  ( width * 600) / 1280;
		frame3.height =  ( height * 300) / 720;

		TextView DialogtMessage = (TextView)dialog.findViewById(R.id.DialogtMessage);
		DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(50));
		DialogtMessage.setTypeface(fontBold);
		DialogtMessage.setText("Would you like to continue you previously unfinished game.");

		w = ( width * 300) / 1280;
		h = ( height * 90) /720;

		LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams)dialog.findViewById(R.id.camera).getLayoutParams();
		linear.width = w;
		linear.height = h;
		linear.rightMargin = (width * 20) / 1280;

		LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams)dialog.findViewById(R.id.gallery).getLayoutParams();
		linear1.width = w;
		linear1.height = h; 

		Button buttonLeft = (Button) dialog.findViewById(R.id.camera);
		buttonLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
		buttonLeft.setTypeface(fontBold);
		buttonLeft.setText("CONTINUE");
		Button buttonRight =(Button)dialog.findViewById(R.id.gallery);
		buttonRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
		buttonRight.setTypeface(fontBold);
		buttonRight.setText("NEW GAME");

		Button close = (Button) dialog.findViewById(R.id.btnClose);
		close.setVisibility(View.INVISIBLE);

		buttonLeft.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				gameSound.buttonClick();
				dialog.cancel();
				// The saved round string must hold at least two integers joined by "-": first the
				// round to resume, then the total rounds. "2-3" resumes at round 2 of 3; any other
				// shape throws before the game starts.
				String Round_details[] = GamePreferences.receive_Round().split("-");
                final int currentRound = Integer.parseInt(Round_details[0]);
                GameData.round = Integer.parseInt(Round_details[1]);
				GameData.bootValue = GamePreferences.receive_bootValue();
				Intent i = new Intent(Dashboard.this, PlayingActivity.class);
				i.putExtra("RESUME", true);
				i.putExtra("CURRENT_ROUND", currentRound);
				startActivity(i);
				overridePendingTransition(R.anim.outfromleft, 0);
			}
		});
		buttonRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gameSound.buttonClick();
				dialog.dismiss();
				// Same coin gate as the play button. With boot index 4 (600 coins) and 500 stored
				// coins, the lack-of-coins dialog opens instead.
				if (GamePreferences.getChips() < bootValues[GamePreferences.get_boot_no()]) {
					openLackOfChipsPopup();
				} else {
					GameData.bootValue = bootValues[GamePreferences.get_boot_no()];
					GameData.round = 3;
					Intent i = new Intent(Dashboard.this, PlayingActivity.class);
					i.putExtra("RESUME", false);
					i.putExtra("CURRENT_ROUND", 1);
                    // Clears the previous game's score list so the new game starts without old
                    // rounds.
                    PlayingActivity.ScorePlaying.clear();
					startActivity(i);
					overridePendingTransition(R.anim.outfromleft, 0);
				}

			}
		});

		if (!isFinishing() && !dialog.isShowing()) {
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			dialog.show();
			dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);		      		
			overridePendingTransition(R.anim.outfromleft, 0);
		}
	
}

    /**
     * Single dispatcher for every view registered in defineIds, matched by identity. Most branches
     * play the click sound, then open a dialog, another activity or an external intent.
     */
    @Override
    public void onClick(View v) {

        if (v == btnPlayNow) {

            gameSound.buttonClick();
            // A saved game is offered for resume only when both the saved flag and the played-once
            // flag are set. Otherwise the balance must cover the selected boot before a
            // three-round game starts at round 1.
            if (GamePreferences.receive_GameSaved() && GamePreferences.receive_Played_ONE_TIME()) {confirmForeNewGame();}
            else
            if (GamePreferences.getChips() < bootValues[GamePreferences.get_boot_no()]) {
                openLackOfChipsPopup();
            } else {
                gameSound.buttonClick();
                GameData.bootValue = bootValues[GamePreferences.get_boot_no()];
                GameData.round = 3;
                Intent i = new Intent(Dashboard.this, PlayingActivity.class);
                i.putExtra("RESUME", false);
                i.putExtra("CURRENT_ROUND", 1);
                startActivity(i);
                overridePendingTransition(R.anim.outfromleft, 0);
            }
        } else if (v == btnHowToPlay) {
            gameSound.buttonClick();
            // The interstitial request is delayed 1.5 s and runs after Help has been started.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                   GamePreferences.showInterstitial(Dashboard.this.getApplicationContext());
                }
            }, 1500);
            Intent i = new Intent(Dashboard.this, Help.class);
            startActivity(i);
            overridePendingTransition(R.anim.outfromleft, 0);
        } else if (v == WatchVideo) {
            gameSound.buttonClick();
            // A rewarded video is tried only when a network is available; offline, the connection
            // message appears.
            if (GamePreferences.isNetworkAvailable(getApplicationContext())) {
                onLoadVideoClick();
            } else {
                openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
            }
        } else if (v == FeedbackButton) {
            gameSound.buttonClick();
            sendEmail();
        } else if (v == btnRemoveAds || v == btnRestore) {
            Answers.getInstance().logCustom(new CustomEvent("ADS_REMOVED_CLICKED"));
            MyBillingInstance = new MyBilling(this, this);
            MyBillingInstance.onCreate();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyBillingInstance.purchaseRemoveAds();
                }
            }, 3000);


        } else if (v == btnShare) {
            gameSound.buttonClick();
            // Plain-text share through the system chooser. The link is built from this app's own
            // package name.
            String message = "Download Most Amazing Do Teen Panch Plus Card Game to Improve Your Judgement Skills :  http://play.google.com/store/apps/details?id=" + getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(sharingIntent, "Share using"));

        } else if (v == ChipsStore) {
            Answers.getInstance().logCustom(new CustomEvent("COIN STORE FROM DASHBOARD"));

            gameSound.buttonClick();
            Intent i = new Intent(Dashboard.this,
                    CoinMarket.class);
            startActivity(i);
            overridePendingTransition(R.anim.outfromleft, 0);

        } else if (v == UserProfile) {
            gameSound.buttonClick();
            Intent i = new Intent(Dashboard.this, UserProfile.class);
            i.putExtra("openFromDashboard", true);
            startActivity(i);
            overridePendingTransition(R.anim.outfromleft, 0);
        } 
        else if (v==btnPrivateTable) {
        	// Opens CreateCustomTable with no coin check.
        	gameSound.buttonClick();
			Intent i = new Intent(Dashboard.this, CreateCustomTable.class);
			startActivity(i);
			overridePendingTransition(R.anim.outfromleft, 0);
		} 
        else if (v == btnQuickMode) {
        	// Quick mode skips both the saved-game offer and the coin check, and starts a
        	// one-round game at the selected boot.
        	gameSound.buttonClick();
            GameData.bootValue = bootValues[GamePreferences.get_boot_no()];
            GameData.round = 1;
            Intent i = new Intent(Dashboard.this, PlayingActivity.class);
            i.putExtra("RESUME", false);
            i.putExtra("CURRENT_ROUND", 1);
            startActivity(i);
            overridePendingTransition(R.anim.outfromleft, 0);
		}
        else if (v == ShareFacebook) {
        	
        	// The Facebook SDK is initialised and a new ShareDialog is created on each tap. The
        	// callback handlers are empty, so share results are ignored.
        	FacebookSdk.sdkInitialize(getApplicationContext());
			shareDialog = new ShareDialog(Dashboard.this);		    
		    shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
		          @Override
		          public void onSuccess(Sharer.Result result) 
		          {
		              
		          }

		          @Override
		          public void onCancel() 
		          {
		              
		          }

		          @Override
		          public void onError(FacebookException error) 
		          {
		              
		          }
		      });
        	// The link post is shown only when the device can display a link share; otherwise the
        	// tap does nothing.
        	if (ShareDialog.canShow(ShareLinkContent.class)) {
     		    ShareLinkContent linkContent = new ShareLinkContent.Builder()
     		            .setContentTitle("Do Teen Panch Plus")
     		            .setContentDescription(
     		                    "Play The Famous Do Teen Panch Plus Card Game On Your Android Phone or Tablet")
     		            .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.zenledex.katarinakarthus"))
     		            .setImageUrl(Uri.parse("https://s17.postimg.org/a2unbwkgv/logo_doteenpanch.png"))
     		            .build();

     		    shareDialog.show(linkContent);
     		} 
		}
        else if (v==btnRate)
        {
        	gameSound.buttonClick();
			if (!GamePreferences.isNetworkAvailable(getApplicationContext())) {
				openMessagePopup("CONNECTION",
						"Cross check your internet connectivity\nand try again");
			}else {
				try {
					Intent intent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + getPackageName()));
					startActivity(intent);
				} catch (ActivityNotFoundException anfe) {
					Intent intent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ getPackageName()));
					startActivity(intent);
				}
				Answers.getInstance().logCustom(new CustomEvent("RATING")
				.putCustomAttribute("RATING", "BUTTON"));
			}
		} 
        else if (v==Settings) {
			gameSound.buttonClick();
			// bringToFront comes first so the overlay draws above the other menu views. Opening
			// syncs the three check boxes from preferences and plays outFromRight; a second tap
			// hides the overlay and plays intoRight.
			frmSetting.bringToFront();
			if (frmSetting.getVisibility()!=View.VISIBLE) {
				frmSetting.setVisibility(View.VISIBLE);
				frmSetting.startAnimation(outFromRight);
				if (GamePreferences.getSound()) {
					SoundCheck.setChecked(true);
				}else {
					SoundCheck.setChecked(false);
				}
				if (GamePreferences.Get_is_Seven_As_High()) {
					SevenHighest.setChecked(true);
				}else {
					SevenHighest.setChecked(false);
				}
				if (GamePreferences.getNotification()) {
					NotificationCheck.setChecked(true);
				}else {
					NotificationCheck.setChecked(false);
				}
			} else {
				frmSetting.setVisibility(View.GONE);
				frmSetting.startAnimation(intoRight);
			}
			
		} 
        else if (v==frmSetting) {
        	
			// A tap on the overlay frame closes settings the same way as a second tap on Settings.
			frmSetting.setVisibility(View.GONE);
			frmSetting.startAnimation(intoRight);
			
		}
        else if (v == add) {
            // The bounds use the stored index: add stops at index 43 (5,000,000) and sub at index
            // 0 (100). Each step writes current_bootNO back and shows the new value; from index 5
            // (800), add moves to index 6 (1,000).
            if (GamePreferences.get_boot_no() < bootValues.length - 1) {
                GamePreferences.set_boot_no(++current_bootNO);
                current_boot.setText(""+gd.getCoinsFormat(bootValues[GamePreferences.get_boot_no()]));
            }
        } 
        else if (v == sub) {
            if (GamePreferences.get_boot_no() > 0) {
                GamePreferences.set_boot_no(--current_bootNO);
                current_boot.setText(""+gd.getCoinsFormat(bootValues[GamePreferences.get_boot_no()]));
            }
        }
        else if (v == btnLeaderBoard) {
            gameSound.buttonClick();
            // connect() is asynchronous, so right after the first tap the isConnected check below
            // is still false and no leaderboard opens. Once onConnected has run, a later tap opens
            // it. Offline, the connection message appears and nothing else is attempted.
            if(GamePreferences.isNetworkAvailable(getApplicationContext()) && !mGoogleApiClient.isConnected()){
            	mGoogleApiClient.connect();
            }
            else if (!GamePreferences.isNetworkAvailable(getApplicationContext())){
            	openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
            }
            try {
				// An IllegalStateException from the leaderboard call is caught and reported with
				// the connection message.
				if (mGoogleApiClient.isConnected()&&GamePreferences.isNetworkAvailable(getApplicationContext())) {
					startActivityForResult(
							Games.Leaderboards
									.getLeaderboardIntent(mGoogleApiClient,gd.google_leaderboard_id),
							2);
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
				openMessagePopup("CONNECTION",
						"Cross check your internet connectivity\nand try again");
			}
            }
    }

    /**
     * The handler is created on the main thread, so messages are handled there.
     * UPDATE_SCORE_IN_GOOGLE_LEADERBOARD submits the stored highest chips level; returning false
     * lets nothing else claim the message.
     */
    private void myHandler() {
        dashboardHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what) {
				case EventCodes.UPDATE_SCORE_IN_GOOGLE_LEADERBOARD:
                	Log.d("GOOGLE_LEADERBOARD->","UPDATE_SCORE_IN_GOOGLE_LEADERBOARD");
            		// Connection and network are checked again because the message is handled
            		// after it was posted. The submitted score is the stored highest chips level,
            		// not the current balance.
            		if (mGoogleApiClient.isConnected()&&GamePreferences.isNetworkAvailable(Dashboard.this.getApplicationContext())&&mGoogleApiClient.isConnected()) {
            			Games.Leaderboards.submitScore(mGoogleApiClient,gd.google_leaderboard_id,GamePreferences.getHighestChipsLevel());

					}
                    break;

                }
                return false;	
            }

        });

    }

    /**
     * Handles two request codes: games sign-in resolution (RC_SIGN_IN) and the remove-ads purchase
     * (RC_REQUEST). Other codes, such as the leaderboard's, only reach super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both sign-in flags are cleared whatever the result. On success connect() runs again; on
        // failure BaseGameUtils shows an error.
        if (requestCode == RC_SIGN_IN) {
        	Log.d("GOOGLE_LEADERBOARD->","requestCode--->"+requestCode);
            callbackManager.onActivityResult(requestCode, resultCode, data);
            mSignInClicked = false;
            mResolvingConnectionFailure = false;
            if (resultCode == RESULT_OK) {
            	Log.d("GOOGLE_LEADERBOARD->","requestCode,RESULT_OK");
				mGoogleApiClient.connect();
			}
            else{
            	BaseGameUtils.showActivityResultError(this,requestCode,resultCode, R.string.failedtosingin);
            }

        }
        if (requestCode == RC_REQUEST) {
            MyBillingInstance.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                // successfully purchased the item
                Log.d("RC_PURCHASE----->", "-------------------------->ADS REMOVED----SUCCESSFULLY "); 
                GamePreferences.setIsPurchase(true);
                openMessagePopup("ENJOY", "Congratulations! Ads. has been removed successfully.");

            } else if (resultCode == 7) {
                // Result code 7 also records the purchase, with a message saying the item was
                // already bought.
                GamePreferences.setIsPurchase(true);
                openMessagePopup("ENJOY", "You Have Already Purchased This Item.\nAds Removed Successfully.");
            } else {

                Log.d("RC_PURCHASE----->", "-------------------------->ADS REMOVED----FAILED ");

            }
            // The billing helper is torn down after each purchase result; the next Remove Ads tap
            // creates a new one.
            MyBillingInstance.onDestroy();

        }
    }

    /**
     * After connecting, the score is submitted only when the current balance is at least the
     * stored highest chips level. The submission itself runs in dashboardHandler.
     */
    @Override
    public void onConnected(Bundle arg0) 
    {
    	Log.d("GOOGLE_LEADERBOARD->","onConnected");
        if (GamePreferences.getChips()>=GamePreferences.getHighestChipsLevel()) {
      	  Message mLeaderboard = new Message();
      	  mLeaderboard.what=EventCodes.UPDATE_SCORE_IN_GOOGLE_LEADERBOARD;
      	  dashboardHandler.sendMessage(mLeaderboard);	
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    	Log.d("GOOGLE_LEADERBOARD->","onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.d("GOOGLE_LEADERBOARD->", "onConnectionFailed");
        // Resolution runs once per allowed trigger. The flags are cleared first so a repeated
        // failure does not loop, and if resolveConnectionFailure returns false the resolving guard
        // is dropped at once.
        if (!mResolvingConnectionFailure && (mSignInClicked || mAutoStartSignInFlow)) {
            mAutoStartSignInFlow = false;
            mSignInClicked = false;
            mResolvingConnectionFailure = true;
            if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient,
                    connectionResult, RC_SIGN_IN, "Couldn't Sign-In")) {
                mResolvingConnectionFailure = false;
            }
        }
    }
    
    /**
     * Non-cancelable rate prompt on the rate_popup layout. No thanks closes it. Rate checks the
     * network, opens the store page with a browser fallback, logs the event and marks the app
     * rated so the launch-count prompt in onCreate stops; the prompt closes in every case.
     */
    private void RatePopup() {

		final Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);		    
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.rate_popup);
		dialog.setCancelable(false);

		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		
		int w = ( width * 780) / 1280 ; 
		int h = ( height * 600) / 720 ;
		FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams)dialog.findViewById(R.id.MainDialog).getLayoutParams();
		frame.width = w;
		frame.height = h;

		FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams)dialog.findViewById(R.id.DialogTitle).getLayoutParams();
		frame2.topMargin = (36 * h) / 600;

		TextView DialogTitle = (TextView)dialog.findViewById(R.id.DialogTitle);
		DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
		DialogTitle.setTypeface(fontBold);
		DialogTitle.setText("CONFIRMATION");

		FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams)dialog.findViewById(R.id.DialogContent).getLayoutParams();
		frame3.width =  ( width * 700) / 1280;
		frame3.height =  ( height * 320) / 720;

		TextView DialogMessage = (TextView)dialog.findViewById(R.id.DialogMessage);
		DialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(50));
		DialogMessage.setTypeface(fontBold);

		w = ( width * 300) / 1280;
		h = ( height * 90) /720;

		LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams)dialog.findViewById(R.id.btnNoThanks).getLayoutParams();
		linear.width = w;
		linear.height = h;
		linear.rightMargin = (width * 20) / 1280;

		LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams)dialog.findViewById(R.id.btnRate).getLayoutParams();
		linear1.width = w;
		linear1.height = h; 

		Button btnNoThanks=(Button) dialog.findViewById(R.id.btnNoThanks);
		btnNoThanks.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
		btnNoThanks.setTypeface(fontBold);
		btnNoThanks.setBackgroundResource(R.drawable.cancel_button);
		
		Button btnRate =(Button)dialog.findViewById(R.id.btnRate);
		btnRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
		btnRate.setTypeface(fontBold);
		
		 btnNoThanks.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					gameSound.buttonClick();
					dialog.cancel();
				}
				});
		 	btnRate.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					gameSound.buttonClick();
					if (!GamePreferences.isNetworkAvailable(Dashboard.this.getApplicationContext())) {
						openMessagePopup("CONNECTION",
								"Cross check your internet connectivity\nand try again");
					}else {
						try {
							Intent intent = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + getPackageName()));
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							Intent intent = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ getPackageName()));
							startActivity(intent);
						}
						Answers.getInstance().logCustom(new CustomEvent("RATING")
						.putCustomAttribute("RATING", "BUTTON"));
						// Set only when the store intent was started, not when offline. An offline
						// tap still closes the prompt, and it can return on a later fifth launch.
						GamePreferences.setIsAppRated(true);
					}
					dialog.dismiss();
				}
				});

		if(!isFinishing() && !dialog.isShowing()) { 

			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			dialog.show();
			dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());	
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);							
			overridePendingTransition(R.anim.outfromleft, 0);
		}
		



	}

}
