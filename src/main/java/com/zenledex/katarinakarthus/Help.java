/*
 * Shows the game's help screen. It is a full-screen activity holding a six-page ViewPager, with
 * dot indicators, a title that follows the selected page and a close button. onCreate sets up the
 * window, then screen() turns on immersive mode and defineIds() loads fonts, reads the game area
 * size from GameData and sizes the shared frame around the pager. CustomPagerAdapter inflates
 * pages on demand from the layouts listed in CustomPagerEnum, and its setLayout method rescales
 * each page's views by position. Every size is a design unit scaled against the width and height
 * fields, so those must be set before any page is built.
 */
package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import utility.GameData;
import utility.GamePreferences;

/**
 * Activity that is also its own click listener, so onClick receives the close button's taps and
 * tells them apart by comparing the view with btnClose.
 */
public class Help extends Activity implements View.OnClickListener {

	/**
	 * Non-static inner adapter, so setLayout can use the enclosing Help instance's findViewById,
	 * scaling helpers, fontBold and text fields. It must be created by a Help whose width and
	 * height are already filled in.
	 */
	public class CustomPagerAdapter extends PagerAdapter {

		/**
		 * Context used to inflate page layouts and resolve page title strings; defineIds passes
		 * the activity itself.
		 */
		private Context mContext;

		public CustomPagerAdapter(final Context context) {
			this.mContext = context;

		}

		/**
		 * Builds one page. It inflates the layout that CustomPagerEnum gives for the position
		 * without attaching it, adds it to the pager, rescales its views and returns the view
		 * itself as the page key that isViewFromObject compares against.
		 */
		@Override
		public Object instantiateItem(final ViewGroup collection,
				final int position) {
			// ViewPager only asks for positions below getCount, which is the enum length, so the
			// index stays within 0 to 5.
			final CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
			final LayoutInflater inflater = LayoutInflater.from(this.mContext);
			final ViewGroup layout = (ViewGroup) inflater.inflate(
					customPagerEnum.getLayoutResId(), collection, false);

			// Adding the page first puts its views in the activity's hierarchy. Most lookups in
			// setLayout go through the activity's findViewById rather than the page view, and they
			// only find the new page's views once it is attached.
			collection.addView(layout);

			// Changes are made to the layout params of freshly inflated views, so they are picked
			// up by the first measure pass that follows.
			this.setLayout(position, layout);

			return layout;

		}

		/**
		 * Detaches the page; object is the view returned by instantiateItem, so the cast to View
		 * holds.
		 */
		@Override
		public void destroyItem(final ViewGroup collection, final int position,
				final Object view) {
			collection.removeView((View) view);
		}

		/**
		 * Page count follows the enum, which has six entries. The titles array and the dots array
		 * in Help are indexed by the same positions and also hold six entries each.
		 */
		@Override
		public int getCount() {
			return CustomPagerEnum.values().length;
		}

		/**
		 * Pages are keyed by their own root view, so identity comparison is enough.
		 */
		@Override
		public boolean isViewFromObject(final View view, final Object object) {
			return view == object;
		}

		/**
		 * Title comes from the enum's string resource, not from the titles array that
		 * onPageSelected shows in tvTitle.
		 */
		@Override
		public CharSequence getPageTitle(final int position) {
			final CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
			return this.mContext.getString(customPagerEnum.getTitleResId());
		}

		/**
		 * Applies per-page sizes by position. Each branch converts design units to pixels:
		 * getScreen_Width and getScreen_Height use a 640 by 360 design grid, while getScreenWidth
		 * uses a 1280-wide grid. Positions outside 0 to 5 fall through every branch and change
		 * nothing.
		 */
		private void setLayout(final int position, final ViewGroup view) {

			// Page one is the game description: a centred content box holding two bold text
			// blocks.
			if (position == 0) {
				// The content box takes the same 540 by 225 design size as the pager itself, so it
				// fills the page.
				LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG1_ll)
						.getLayoutParams();
				// At a 1280 by 720 game area this is 1280*540/640 = 1080 px wide, and the next
				// line gives 720*225/360 = 450 px high.
				linear.width = getScreen_Width(540);
				linear.height = getScreen_Height(225);
				linear.gravity = Gravity.CENTER;

				PG1_TEXT1 = (TextView) view.findViewById(R.id.PG1_TXT1);
				PG1_TEXT1.setPadding(getScreen_Width(3), 0, getScreen_Width(3),
						0);
				// Text sizes are set in raw pixels: 32 on the 1280 grid gives 32 px at width 1280
				// and 48 px at width 1920.
				PG1_TEXT1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				PG1_TEXT1.setTypeface(fontBold);

				PG1_TEXT2 = (TextView) view.findViewById(R.id.PG1_TXT2);
				PG1_TEXT2.setPadding(getScreen_Width(3), 0, getScreen_Width(3),
						0);
				PG1_TEXT2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				PG1_TEXT2.setTypeface(fontBold);
				linear = (LinearLayout.LayoutParams) PG1_TEXT2.getLayoutParams();
				// Spacing between the two texts is computed directly on a 720-high grid: 20 px at
				// height 720 and 30 px at height 1080.
				linear.topMargin = height * 20 / 720;
			} else if (position == 1) {

				// Page two shows the four suits. Each suit is a 200 by 90 block with a header line
				// and a strip of overlapping card images. Spades and hearts sit in the top row;
				// clubs and diamonds sit 90 units lower. Hearts and diamonds are pulled to the
				// right edge.
				LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG2_ll)
						.getLayoutParams();
				// Same 540 by 225 box as the other pages; unlike page one, no gravity is set on it
				// here.
				linear.width = getScreen_Width(540);
				linear.height = getScreen_Height(225);

				PG2_TEXT1 = (TextView) view.findViewById(R.id.PG2_TXT1);
				PG2_TEXT1.setPadding(getScreen_Width(3), 0, getScreen_Width(3),
						0);
				PG2_TEXT1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(30));
				PG2_TEXT1.setTypeface(fontBold);

				// SPADES
				LinearLayout PG2_ll_spade = (LinearLayout) findViewById(R.id.PG2_ll_spade);
				// Spade block, top-left: no top margin and 10 units in from the left.
				FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) PG2_ll_spade
						.getLayoutParams();
				frm.width = getScreen_Width(200);
				frm.height = getScreen_Height(90);
				frm.leftMargin = getScreen_Width(10);

				// The header line is 25 units high, matching the suit label and card list texts
				// that follow.
				linear = (LinearLayout.LayoutParams) findViewById(
						R.id.PG2_ll_spade_line1).getLayoutParams();
				linear.height = getScreen_Height(25);

				TextView spade_text = (TextView) findViewById(R.id.PG2_TXT_spade);
				spade_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				spade_text.setTypeface(fontBold);
				spade_text.setGravity(Gravity.CENTER);
				linear = (LinearLayout.LayoutParams) spade_text
						.getLayoutParams();
				linear.height = getScreen_Height(25);
				linear.leftMargin = getScreen_Width(7);

				TextView spade_cards_text = (TextView) findViewById(R.id.PG2_TXT_spade_cards);
				spade_cards_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				spade_cards_text.setTypeface(fontBold);
				spade_cards_text.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				linear = (LinearLayout.LayoutParams) spade_cards_text
						.getLayoutParams();
				linear.height = getScreen_Height(25);
				linear.leftMargin = getScreen_Width(7);

				// The card strip is 60 units high, the same height given to each card below, and
				// sits 5 units under the header.
				FrameLayout FRM_spade = (FrameLayout) findViewById(R.id.PG2_frm_spade_line2);
				linear = (LinearLayout.LayoutParams) FRM_spade.getLayoutParams();
				linear.height = getScreen_Height(60);
				linear.leftMargin = getScreen_Width(9);
				linear.rightMargin = getScreen_Width(9);
				linear.topMargin = getScreen_Height(5);

				// Eight spade images in display order. The loop below walks indices 0 to 7, so its
				// bound has to match this array's length.
				ImageView[] spade_CARDS = new ImageView[8];
				spade_CARDS[0] = (ImageView) findViewById(R.id.spade_7);
				spade_CARDS[1] = (ImageView) findViewById(R.id.spade_A);
				spade_CARDS[2] = (ImageView) findViewById(R.id.spade_K);
				spade_CARDS[3] = (ImageView) findViewById(R.id.spade_Q);
				spade_CARDS[4] = (ImageView) findViewById(R.id.spade_J);
				spade_CARDS[5] = (ImageView) findViewById(R.id.spade_10);
				spade_CARDS[6] = (ImageView) findViewById(R.id.spade_9);
				spade_CARDS[7] = (ImageView) findViewById(R.id.spade_8);

				int x_s = 0;
				// Each card is 45 by 60 units, and its left margin grows by 10 units per card
				// within the strip.
				for (int j = 0; j <= 7; j++) {
					FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) spade_CARDS[j]
							.getLayoutParams();
					frm1.width = getScreen_Width(45);
					frm1.height = getScreen_Height(60);
					// x_s holds design units and is scaled here. At width 1280 each step adds 20,
					// so the margins run 0, 20, 40 up to 140 px for cards 90 px wide, and the
					// cards overlap.
					frm1.leftMargin = getScreen_Width(x_s);
					x_s = x_s + 10;
				}

				// HEART

				LinearLayout PG2_ll_heart = (LinearLayout) findViewById(R.id.PG2_ll_heart);
				// Heart block, top-right. END gravity plus a right margin mirrors the spade
				// block's left placement.
				FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) PG2_ll_heart
						.getLayoutParams();
				frm1.width = getScreen_Width(200);
				frm1.height = getScreen_Height(90);
				frm1.gravity = (Gravity.END);
				frm1.rightMargin = getScreen_Width(10);

				linear = (LinearLayout.LayoutParams) findViewById(
						R.id.PG2_ll_heart_line1).getLayoutParams();
				linear.height = getScreen_Height(25);

				TextView heart_text = (TextView) findViewById(R.id.PG2_TXT_heart);
				heart_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				heart_text.setTypeface(fontBold);
				heart_text.setGravity(Gravity.CENTER);
				linear = (LinearLayout.LayoutParams) heart_text
						.getLayoutParams();
				linear.height = getScreen_Height(25);
				linear.leftMargin = getScreen_Width(7);

				TextView heart_cards_text = (TextView) findViewById(R.id.PG2_TXT_heart_cards);
				heart_cards_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				heart_cards_text.setTypeface(fontBold);
				heart_cards_text.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				linear = (LinearLayout.LayoutParams) heart_cards_text
						.getLayoutParams();
				linear.height = getScreen_Height(25);
				linear.leftMargin = getScreen_Width(7);

				FrameLayout FRM_heart = (FrameLayout) findViewById(R.id.PG2_frm_heart_line2);
				linear = (LinearLayout.LayoutParams) FRM_heart.getLayoutParams();
				linear.height = getScreen_Height(60);
				linear.leftMargin = getScreen_Width(9);
				linear.rightMargin = getScreen_Width(9);
				linear.topMargin = getScreen_Height(5);

				// Hearts also list eight cards, so the same 0 to 7 loop applies.
				ImageView[] heart_CARDS = new ImageView[8];
				heart_CARDS[0] = (ImageView) findViewById(R.id.heart_7);
				heart_CARDS[1] = (ImageView) findViewById(R.id.heart_A);
				heart_CARDS[2] = (ImageView) findViewById(R.id.heart_K);
				heart_CARDS[3] = (ImageView) findViewById(R.id.heart_Q);
				heart_CARDS[4] = (ImageView) findViewById(R.id.heart_J);
				heart_CARDS[5] = (ImageView) findViewById(R.id.heart_10);
				heart_CARDS[6] = (ImageView) findViewById(R.id.heart_9);
				heart_CARDS[7] = (ImageView) findViewById(R.id.heart_8);

				int x_h = 0;
				// Same offset step as spades: margins 0, 10, up to 70 units.
				for (int j = 0; j <= 7; j++) {
					FrameLayout.LayoutParams frm2 = (FrameLayout.LayoutParams) heart_CARDS[j]
							.getLayoutParams();
					frm2.width = getScreen_Width(45);
					frm2.height = getScreen_Height(60);
					frm2.leftMargin = getScreen_Width(x_h);
					x_h = x_h + 10;
				}

				// CLUBS

				LinearLayout PG2_ll_club = (LinearLayout) findViewById(R.id.PG2_ll_club);
				// Club block: a top margin equal to a block's own 90-unit height puts it directly
				// below the spade block.
				FrameLayout.LayoutParams frm2 = (FrameLayout.LayoutParams) PG2_ll_club
						.getLayoutParams();
				frm2.width = getScreen_Width(200);
				frm2.height = getScreen_Height(90);
				frm2.topMargin = getScreen_Height(90);
				frm2.leftMargin = getScreen_Width(10);

				linear = (LinearLayout.LayoutParams) findViewById(
						R.id.PG2_ll_club_line1).getLayoutParams();
				linear.height = getScreen_Height(25);

				TextView club_text = (TextView) findViewById(R.id.PG2_TXT_club);
				club_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				club_text.setTypeface(fontBold);
				club_text.setGravity(Gravity.CENTER);
				linear = (LinearLayout.LayoutParams) club_text.getLayoutParams();
				linear.height = getScreen_Height(25);
				linear.leftMargin = getScreen_Width(7);

				TextView club_cards_text = (TextView) findViewById(R.id.PG2_TXT_club_cards);
				club_cards_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				club_cards_text.setTypeface(fontBold);
				club_cards_text.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				linear = (LinearLayout.LayoutParams) club_cards_text
						.getLayoutParams();
				linear.height = getScreen_Height(25);
				linear.leftMargin = getScreen_Width(7);

				FrameLayout FRM_club = (FrameLayout) findViewById(R.id.PG2_frm_club_line2);
				linear = (LinearLayout.LayoutParams) FRM_club.getLayoutParams();
				linear.height = getScreen_Height(60);
				linear.leftMargin = getScreen_Width(9);
				linear.rightMargin = getScreen_Width(9);
				linear.topMargin = getScreen_Height(5);

				// Clubs and diamonds list seven cards, so their loops stop at index 6; a bound of
				// 7 would index past the array.
				ImageView[] club_CARDS = new ImageView[7];
				club_CARDS[0] = (ImageView) findViewById(R.id.club_A);
				club_CARDS[1] = (ImageView) findViewById(R.id.club_K);
				club_CARDS[2] = (ImageView) findViewById(R.id.club_Q);
				club_CARDS[3] = (ImageView) findViewById(R.id.club_J);
				club_CARDS[4] = (ImageView) findViewById(R.id.club_10);
				club_CARDS[5] = (ImageView) findViewById(R.id.club_9);
				club_CARDS[6] = (ImageView) findViewById(R.id.club_8);

				int x_c = 0;
				// Margins run 0 to 60 units; at width 1280 the last card starts 120 px in.
				for (int j = 0; j <= 6; j++) {
					FrameLayout.LayoutParams frm3 = (FrameLayout.LayoutParams) club_CARDS[j]
							.getLayoutParams();
					frm3.width = getScreen_Width(45);
					frm3.height = getScreen_Height(60);
					frm3.leftMargin = getScreen_Width(x_c);
					x_c = x_c + 10;
				}

				// DIAMOND

				LinearLayout PG2_ll_diamond = (LinearLayout) findViewById(R.id.PG2_ll_diamond);
				// Diamond block, bottom-right: 90-unit top margin like clubs and END gravity like
				// hearts.
				FrameLayout.LayoutParams frm3 = (FrameLayout.LayoutParams) PG2_ll_diamond
						.getLayoutParams();
				frm3.width = getScreen_Width(200);
				frm3.height = getScreen_Height(90);
				frm3.topMargin = getScreen_Height(90);
				frm3.gravity = (Gravity.END);
				frm3.rightMargin = getScreen_Width(10);

				linear = (LinearLayout.LayoutParams) findViewById(
						R.id.PG2_ll_diamond_line1).getLayoutParams();
				linear.height = getScreen_Height(25);

				TextView diamond_text = (TextView) findViewById(R.id.PG2_TXT_diamond);
				diamond_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				diamond_text.setTypeface(fontBold);
				diamond_text.setGravity(Gravity.CENTER);
				linear = (LinearLayout.LayoutParams) diamond_text
						.getLayoutParams();
				linear.height = getScreen_Height(25);
				linear.leftMargin = getScreen_Width(7);

				TextView diamond_cards_text = (TextView) findViewById(R.id.PG2_TXT_diamond_cards);
				diamond_cards_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				diamond_cards_text.setTypeface(fontBold);
				diamond_cards_text.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				linear = (LinearLayout.LayoutParams) diamond_cards_text
						.getLayoutParams();
				linear.height = getScreen_Height(25);
				linear.leftMargin = getScreen_Width(7);

				FrameLayout FRM_diamond = (FrameLayout) findViewById(R.id.PG2_frm_diamond_line2);
				linear = (LinearLayout.LayoutParams) FRM_diamond
						.getLayoutParams();
				linear.height = getScreen_Height(60);
				linear.leftMargin = getScreen_Width(9);
				linear.rightMargin = getScreen_Width(9);
				linear.topMargin = getScreen_Height(5);

				ImageView[] diamond_CARDS = new ImageView[7];
				diamond_CARDS[0] = (ImageView) findViewById(R.id.diamond_A);
				diamond_CARDS[1] = (ImageView) findViewById(R.id.diamond_K);
				diamond_CARDS[2] = (ImageView) findViewById(R.id.diamond_Q);
				diamond_CARDS[3] = (ImageView) findViewById(R.id.diamond_J);
				diamond_CARDS[4] = (ImageView) findViewById(R.id.diamond_10);
				diamond_CARDS[5] = (ImageView) findViewById(R.id.diamond_9);
				diamond_CARDS[6] = (ImageView) findViewById(R.id.diamond_8);

				int x_d = 0;
				// Same seven-card loop as clubs.
				for (int j = 0; j <= 6; j++) {
					FrameLayout.LayoutParams frm4 = (FrameLayout.LayoutParams) diamond_CARDS[j]
							.getLayoutParams();
					frm4.width = getScreen_Width(45);
					frm4.height = getScreen_Height(60);
					frm4.leftMargin = getScreen_Width(x_d);
					x_d = x_d + 10;
				}

			} else if (position == 2) {

				// Page three shows the table seats: left and right players, a dealer marker on the
				// right seat and the bottom player with a turn image. The left and right seats
				// share one set of sizes.
				TextView PG3_TXT_pg3T1 = (TextView) view
						.findViewById(R.id.PG3_TXT_pg3T1);
				PG3_TXT_pg3T1.setPadding(getScreen_Width(3), 0,
						getScreen_Width(3), 0);
				PG3_TXT_pg3T1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				PG3_TXT_pg3T1.setTypeface(fontBold);

				TextView PG3_TXT_pg3T2 = (TextView) view
						.findViewById(R.id.PG3_TXT_pg3T2);
				PG3_TXT_pg3T2.setPadding(getScreen_Width(3), 0,
						getScreen_Width(3), 0);
				PG3_TXT_pg3T2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				PG3_TXT_pg3T2.setTypeface(fontBold);

				// Outer box matches the pager size; the inner container below takes 145 of its 225
				// units in height.
				LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG3_ll)
						.getLayoutParams();
				linear.width = getScreen_Width(540);
				linear.height = getScreen_Height(225);

				// FIRST ALL INNER CONTENT CONTAINER
				FrameLayout PG3_farm_ALL_CONTAINER = (FrameLayout) findViewById(R.id.PG3_farm_ALL_CONTAINER);
				linear = (LinearLayout.LayoutParams) PG3_farm_ALL_CONTAINER
						.getLayoutParams();
				linear.height = getScreen_Height(145);

				// LEFT SIDE
				FrameLayout.LayoutParams frm_LEFT_container = (FrameLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG3_frmLeftUserContainer)
						.getLayoutParams();
				// The left seat sits 55 units in from the left and 15 down; the right seat below
				// mirrors this with a right margin.
				frm_LEFT_container.leftMargin = getScreen_Width(55);
				frm_LEFT_container.topMargin = getScreen_Height(15);

				FrameLayout.LayoutParams frm_LEFT = (FrameLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG3frmUserLeft)
						.getLayoutParams();
				// Seat frame of 60 by 95 units. Its picture and name are placed inside it by top
				// margins.
				frm_LEFT.width = getScreen_Width(60);
				frm_LEFT.height = getScreen_Height(95);
				frm_LEFT.leftMargin = getScreen_Width(5);
				frm_LEFT.topMargin = getScreen_Height(7);
				frm_LEFT.rightMargin = getScreen_Width(7);

				ImageView left_image = (ImageView) findViewById(com.zenledex.katarinakarthus.R.id.PG3ivUserPicLeft);
				frm_LEFT = (FrameLayout.LayoutParams) left_image
						.getLayoutParams();
				// 50-unit picture starting 15 units from the top, so it ends at 65 units; the name
				// at a 69-unit top margin sits just below it.
				frm_LEFT.width = getScreen_Width(50);
				frm_LEFT.height = getScreen_Height(50);
				frm_LEFT.gravity = Gravity.CENTER_HORIZONTAL;
				frm_LEFT.topMargin = getScreen_Height(15);

				TextView name_left = (TextView) findViewById(com.zenledex.katarinakarthus.R.id.PG3tvUSerNameLeft);
				name_left.setGravity(Gravity.CENTER);
				name_left.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				name_left.setTypeface(fontBold);
				name_left.setGravity(Gravity.CENTER);

				frm_LEFT = (FrameLayout.LayoutParams) name_left
						.getLayoutParams();
				frm_LEFT.gravity = Gravity.CENTER_HORIZONTAL;
				frm_LEFT.topMargin = getScreen_Height(69);

				LinearLayout ll_left = (LinearLayout) findViewById(com.zenledex.katarinakarthus.R.id.PG3llUserHandLeft);
				ll_left.setGravity(Gravity.CENTER);
				frm_LEFT_container = (FrameLayout.LayoutParams) ll_left
						.getLayoutParams();
				// Hand counter box of 40 by 20 units pinned to the seat's top-right corner. It
				// holds the hand count, a slash and the total, all at size 28 on the 1280 grid.
				frm_LEFT_container.gravity = Gravity.TOP | Gravity.RIGHT;
				frm_LEFT_container.width = getScreen_Width(40);
				frm_LEFT_container.height = getScreen_Height(20);

				TextView PG3tvUserHandLeft = (TextView) findViewById(R.id.PG3tvUserHandLeft);
				PG3tvUserHandLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3tvUserHandLeft.setTypeface(fontBold);

				TextView PG3tvSlashHandLeft = (TextView) findViewById(R.id.PG3tvSlashHandLeft);
				PG3tvSlashHandLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3tvSlashHandLeft.setTypeface(fontBold);

				TextView PG3tvUserTotalHandLeft = (TextView) findViewById(R.id.PG3tvUserTotalHandLeft);
				PG3tvUserTotalHandLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3tvUserTotalHandLeft.setTypeface(fontBold);

				// RIGHT SIDE
				FrameLayout.LayoutParams frm_RIGHT_container = (FrameLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG3_frmRightUserContainer)
						.getLayoutParams();
				// Right seat, mirrored with a 55-unit right margin; its inner frame and picture
				// reuse the left seat's numbers.
				frm_RIGHT_container.rightMargin = getScreen_Width(55);
				frm_RIGHT_container.topMargin = getScreen_Height(15);

				FrameLayout.LayoutParams frm_RIGTH = (FrameLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG3_frmUserRight)
						.getLayoutParams();
				frm_RIGTH.width = getScreen_Width(60);
				frm_RIGTH.height = getScreen_Height(95);
				frm_RIGTH.leftMargin = getScreen_Width(5);
				frm_RIGTH.topMargin = getScreen_Height(7);
				frm_RIGTH.rightMargin = getScreen_Height(7);

				ImageView RIGHT_image = (ImageView) findViewById(com.zenledex.katarinakarthus.R.id.PG3_ivUserPicRight);
				frm_RIGTH = (FrameLayout.LayoutParams) RIGHT_image
						.getLayoutParams();
				frm_RIGTH.width = getScreen_Width(50);
				frm_RIGTH.height = getScreen_Height(50);
				frm_RIGTH.gravity = Gravity.CENTER_HORIZONTAL;
				frm_RIGTH.topMargin = getScreen_Height(15);

				TextView name_RIGHT = (TextView) findViewById(com.zenledex.katarinakarthus.R.id.PG3_tvUSerNameRight);
				name_RIGHT.setGravity(Gravity.CENTER);
				name_RIGHT.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				name_RIGHT.setTypeface(fontBold);
				frm_RIGTH = (FrameLayout.LayoutParams) name_RIGHT
						.getLayoutParams();
				frm_RIGTH.gravity = Gravity.CENTER_HORIZONTAL;
				frm_RIGTH.topMargin = getScreen_Height(69);

				LinearLayout ll_RIGHT = (LinearLayout) findViewById(com.zenledex.katarinakarthus.R.id.PG3_llUserHandRight);
				ll_RIGHT.setGravity(Gravity.CENTER);
				frm_RIGHT_container = (FrameLayout.LayoutParams) ll_RIGHT
						.getLayoutParams();
				frm_RIGHT_container.gravity = Gravity.TOP | Gravity.RIGHT;
				frm_RIGHT_container.width = getScreen_Width(40);
				frm_RIGHT_container.height = getScreen_Height(20);

				// The dealer icon is a 20-unit square pinned top-left, opposite the hand counter's
				// top-right corner.
				ImageView DEALER_ICON_RIGHT = (ImageView) findViewById(com.zenledex.katarinakarthus.R.id.PG3_ivDealerIconRight);
				frm_RIGTH = (FrameLayout.LayoutParams) DEALER_ICON_RIGHT
						.getLayoutParams();
				frm_RIGTH.width = getScreen_Width(20);
				frm_RIGTH.height = getScreen_Height(20);
				frm_RIGTH.gravity = Gravity.TOP | Gravity.LEFT;

				TextView PG3_tvSlashHandRight = (TextView) findViewById(R.id.PG3_tvSlashHandRight);
				PG3_tvSlashHandRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvSlashHandRight.setTypeface(fontBold);

				TextView PG3_tvUserHandRight = (TextView) findViewById(R.id.PG3_tvUserHandRight);
				PG3_tvUserHandRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvUserHandRight.setTypeface(fontBold);

				TextView PG3_tvUserTotalHandRight = (TextView) findViewById(R.id.PG3_tvUserTotalHandRight);
				PG3_tvUserTotalHandRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvUserTotalHandRight.setTypeface(fontBold);

				// BOTTOM SIDE
				FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG3_frmBottomUserContainer)
						.getLayoutParams();
				// The bottom player block starts 65 units from the top of the inner container.
				frame.topMargin = getScreen_Height(65);

				FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG3_frmUserBottom)
						.getLayoutParams();
				// Bottom seat frame: 105 by 60 units, wider than it is tall, unlike the side
				// seats.
				frame1.width = getScreen_Width(105);
				frame1.height = getScreen_Height(60);
				frame1.bottomMargin = getScreen_Width(4);
				frame1.leftMargin = getScreen_Width(9);
				frame1.rightMargin = getScreen_Width(7);
				frame1.topMargin = getScreen_Width(7);

				FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG3_FrameProfileBackGround)
						.getLayoutParams();
				// Both sides use the height scale, so the profile background stays square whatever
				// the screen's aspect ratio.
				frame2.width = getScreen_Height(50);
				frame2.height = getScreen_Height(50);
				frame2.leftMargin = getScreen_Width(5);

				FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG3_ivUserPicBottom)
						.getLayoutParams();
				frame3.width = getScreen_Width(48);
				frame3.height = getScreen_Height(48);

				FrameLayout.LayoutParams frame4 = (FrameLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG3_llUserInfoContainerBottom)
						.getLayoutParams();
				// The info block starts 25 units in, to the right of the 5-unit-inset profile
				// picture.
				frame4.leftMargin = getScreen_Width(25);

				LinearLayout ll_BOTTOM = (LinearLayout) findViewById(com.zenledex.katarinakarthus.R.id.PG3_llUserHandBottom);
				ll_BOTTOM.setGravity(Gravity.CENTER);
				frame = (FrameLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG3_frmBottomUserContainer)
						.getLayoutParams();
				FrameLayout.LayoutParams frm_BOTTOM_container = (FrameLayout.LayoutParams) ll_BOTTOM
						.getLayoutParams();
				// Bottom hand counter uses the same 40 by 20 top-right box as the side seats.
				frm_BOTTOM_container.gravity = Gravity.TOP | Gravity.RIGHT;
				frm_BOTTOM_container.width = getScreen_Width(40);
				frm_BOTTOM_container.height = getScreen_Height(20);

				ImageView IVBottom_user_turn_white = (ImageView) findViewById(R.id.PG3_ivBottomUserTurn);
				FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) IVBottom_user_turn_white
						.getLayoutParams();
				// The turn image is 170 by 90 units, centred at the bottom of its parent with a
				// 63-unit top margin.
				frm.width = getScreen_Width(170);
				frm.height = getScreen_Height(90);
				frm.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				frm.topMargin = getScreen_Height(63);
				frm.leftMargin = getScreen_Width(5);

				TextView PG3_tvUSerNameBottom = (TextView) findViewById(R.id.PG3_tvUSerNameBottom);
				PG3_tvUSerNameBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvUSerNameBottom.setTypeface(fontBold);

				TextView PG3_tvUserHandBottom = (TextView) findViewById(R.id.PG3_tvUserHandBottom);
				PG3_tvUserHandBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvUserHandBottom.setTypeface(fontBold);

				TextView PG3_tvSlashHandBottom = (TextView) findViewById(R.id.PG3_tvSlashHandBottom);
				PG3_tvSlashHandBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvSlashHandBottom.setTypeface(fontBold);

				TextView PG3_tvUserTotalHandBottom = (TextView) findViewById(R.id.PG3_tvUserTotalHandBottom);
				PG3_tvUserTotalHandBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvUserTotalHandBottom.setTypeface(fontBold);

			} else if (position == 3) {
				// Page four explains setting trump: two text blocks and a 275 by 100 frame holding
				// four suit buttons in a row.
				LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG4_ll)
						.getLayoutParams();
				linear.width = getScreen_Width(540);
				linear.height = getScreen_Height(225);

				// PAGE TEXT
				TextView PG4_TXT_pg4T1 = (TextView) view
						.findViewById(R.id.PG4_TXT_pg4T1);
				PG4_TXT_pg4T1.setPadding(getScreen_Width(3), 0,
						getScreen_Width(3), 0);
				PG4_TXT_pg4T1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(30));
				PG4_TXT_pg4T1.setTypeface(fontBold);

				TextView PG4_TXT_pg4T2 = (TextView) view
						.findViewById(R.id.PG4_TXT_pg4T2);
				PG4_TXT_pg4T2.setPadding(getScreen_Width(3), 0,
						getScreen_Width(3), 0);
				PG4_TXT_pg4T2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(30));
				PG4_TXT_pg4T2.setTypeface(fontBold);

				// CENTER FRAME
				linear = (LinearLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG4_trump_center_frame)
						.getLayoutParams();
				// Centred frame of 275 by 100 units; at width 1280 it is 550 px wide.
				linear.width = getScreen_Width(275);
				linear.height = getScreen_Height(100);
				linear.gravity = Gravity.CENTER;

				TextView trump_title = (TextView) findViewById(R.id.PG4_trump_title);
				// This is the only text sized from the height grid: 13 of 360 gives 26 px at
				// height 720.
				trump_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreen_Height(13));
				trump_title.setTypeface(fontBold);
				FrameLayout.LayoutParams PG4_trump_center_frame = (FrameLayout.LayoutParams) trump_title
						.getLayoutParams();
				PG4_trump_center_frame.gravity = Gravity.CENTER_HORIZONTAL;
				PG4_trump_center_frame.topMargin = getScreen_Height(6);

				// Four 60-unit square buttons at left margins 10, 75, 140 and 205. Each step is
				// 65, which leaves 5-unit gaps, and the last button ends at 265, inside the
				// 275-unit frame.
				Button SPREAD = (Button) findViewById(R.id.PG4_trump_spread);
				PG4_trump_center_frame = (FrameLayout.LayoutParams) SPREAD
						.getLayoutParams();
				PG4_trump_center_frame.width = getScreen_Width(60);
				PG4_trump_center_frame.height = getScreen_Height(60);
				PG4_trump_center_frame.leftMargin = getScreen_Width(10);
				PG4_trump_center_frame.topMargin = getScreen_Height(10);

				Button HEART = (Button) findViewById(R.id.PG4_trump_heart);
				PG4_trump_center_frame = (FrameLayout.LayoutParams) HEART
						.getLayoutParams();
				PG4_trump_center_frame.width = getScreen_Width(60);
				PG4_trump_center_frame.height = getScreen_Height(60);
				PG4_trump_center_frame.leftMargin = getScreen_Width(75);
				PG4_trump_center_frame.topMargin = getScreen_Height(10);

				Button CLUB = (Button) findViewById(R.id.PG4_trump_club);
				PG4_trump_center_frame = (FrameLayout.LayoutParams) CLUB
						.getLayoutParams();
				PG4_trump_center_frame.width = getScreen_Width(60);
				PG4_trump_center_frame.height = getScreen_Height(60);
				PG4_trump_center_frame.leftMargin = getScreen_Width(140);
				PG4_trump_center_frame.topMargin = getScreen_Height(10);

				Button DIAMOND = (Button) findViewById(R.id.PG4_trump_diamond);
				PG4_trump_center_frame = (FrameLayout.LayoutParams) DIAMOND
						.getLayoutParams();
				PG4_trump_center_frame.width = getScreen_Width(60);
				PG4_trump_center_frame.height = getScreen_Height(60);
				PG4_trump_center_frame.leftMargin = getScreen_Width(205);
				PG4_trump_center_frame.topMargin = getScreen_Height(10);

			}

			else if (position == 4) {
				// Page five is text only: five bold paragraphs at size 30 on the 1280 grid, inside
				// the standard 540 by 225 box.
				LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG5_ll)
						.getLayoutParams();
				linear.width = getScreen_Width(540);
				linear.height = getScreen_Height(225);

				TextView PG5_TXT_pg5T1 = (TextView) view
						.findViewById(R.id.PG5_TXT_pg5T1);
				PG5_TXT_pg5T1.setPadding(getScreen_Width(3), 0,
						getScreen_Width(3), 0);
				PG5_TXT_pg5T1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(30));
				PG5_TXT_pg5T1.setTypeface(fontBold);

				TextView PG5_TXT_pg5T2 = (TextView) view
						.findViewById(R.id.PG5_TXT_pg5T2);
				PG5_TXT_pg5T2.setPadding(getScreen_Width(3), 0,
						getScreen_Width(3), 0);
				PG5_TXT_pg5T2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(30));
				PG5_TXT_pg5T2.setTypeface(fontBold);

				TextView PG5_TXT_pg5T3 = (TextView) view
						.findViewById(R.id.PG5_TXT_pg5T3);
				PG5_TXT_pg5T3.setPadding(getScreen_Width(3), 0,
						getScreen_Width(3), 0);
				PG5_TXT_pg5T3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(30));
				PG5_TXT_pg5T3.setTypeface(fontBold);

				TextView PG5_TXT_pg5T4 = (TextView) view
						.findViewById(R.id.PG5_TXT_pg5T4);
				PG5_TXT_pg5T4.setPadding(getScreen_Width(3), 0,
						getScreen_Width(3), 0);
				PG5_TXT_pg5T4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(30));
				PG5_TXT_pg5T4.setTypeface(fontBold);

				TextView PG5_TXT_pg5T5 = (TextView) view
						.findViewById(R.id.PG5_TXT_pg5T5);
				PG5_TXT_pg5T5.setPadding(getScreen_Width(3), 0,
						getScreen_Width(3), 0);
				PG5_TXT_pg5T5.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(30));
				PG5_TXT_pg5T5.setTypeface(fontBold);
			}

			else if (position == 5) {
				// Page six repeats page three's seat layout with its own ids. It uses smaller body
				// text (24), top margins of 2 units on the side seats, and a bottom block anchored
				// to the bottom edge.
				LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) findViewById(
						com.zenledex.katarinakarthus.R.id.PG6_ll)
						.getLayoutParams();
				linear.width = getScreen_Width(540);
				linear.height = getScreen_Height(225);

				TextView PG6_TXT_pg6T1 = (TextView) view
						.findViewById(R.id.PG6_TXT_pg6T1);
				PG6_TXT_pg6T1.setPadding(getScreen_Width(3), 0,
						getScreen_Width(3), 0);
				PG6_TXT_pg6T1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(24));
				PG6_TXT_pg6T1.setTypeface(fontBold);

				TextView PG6_TXT_pg6T2 = (TextView) view
						.findViewById(R.id.PG6_TXT_pg6T2);
				PG6_TXT_pg6T2.setPadding(getScreen_Width(3), 0,
						getScreen_Width(3), 0);
				PG6_TXT_pg6T2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(24));
				PG6_TXT_pg6T2.setTypeface(fontBold);

				// FIRST ALL INNER CONTENT CONTAINER
				FrameLayout PG6__farm_ALL_CONTAINER = (FrameLayout) findViewById(R.id.PG6__farm_ALL_CONTAINER);
				linear = (LinearLayout.LayoutParams) PG6__farm_ALL_CONTAINER
						.getLayoutParams();
				linear.height = getScreen_Height(145);

				// LEFT SIDE
				FrameLayout.LayoutParams frm_LEFT_container = (FrameLayout.LayoutParams) findViewById(
						R.id.PG6_frmLeftUserContainer).getLayoutParams();
				frm_LEFT_container.leftMargin = getScreen_Width(55);
				// The side seats sit 2 units from the top here, against 15 on page three.
				frm_LEFT_container.topMargin = getScreen_Height(2);

				FrameLayout.LayoutParams frm_LEFT = (FrameLayout.LayoutParams) findViewById(
						R.id.PG6frmUserLeft).getLayoutParams();
				frm_LEFT.width = getScreen_Width(60);
				frm_LEFT.height = getScreen_Height(95);
				frm_LEFT.leftMargin = getScreen_Width(5);
				frm_LEFT.topMargin = getScreen_Height(7);
				frm_LEFT.rightMargin = getScreen_Width(7);

				ImageView left_image = (ImageView) findViewById(R.id.PG6ivUserPicLeft);
				frm_LEFT = (FrameLayout.LayoutParams) left_image
						.getLayoutParams();
				frm_LEFT.width = getScreen_Width(50);
				frm_LEFT.height = getScreen_Height(50);
				frm_LEFT.gravity = Gravity.CENTER_HORIZONTAL;
				frm_LEFT.topMargin = getScreen_Height(15);

				TextView name_left = (TextView) findViewById(R.id.PG6tvUSerNameLeft);
				name_left.setGravity(Gravity.CENTER);
				name_left.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				name_left.setTypeface(fontBold);

				frm_LEFT = (FrameLayout.LayoutParams) name_left
						.getLayoutParams();
				frm_LEFT.gravity = Gravity.CENTER_HORIZONTAL;
				frm_LEFT.topMargin = getScreen_Height(69);

				LinearLayout ll_left = (LinearLayout) findViewById(R.id.PG6llUserHandLeft);
				ll_left.setGravity(Gravity.CENTER);
				frm_LEFT_container = (FrameLayout.LayoutParams) ll_left
						.getLayoutParams();
				frm_LEFT_container.gravity = Gravity.TOP | Gravity.RIGHT;
				frm_LEFT_container.width = getScreen_Width(40);
				frm_LEFT_container.height = getScreen_Height(20);

				TextView PG3tvUserHandLeft = (TextView) findViewById(R.id.PG6tvUserHandLeft);
				PG3tvUserHandLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3tvUserHandLeft.setTypeface(fontBold);

				TextView PG3tvSlashHandLeft = (TextView) findViewById(R.id.PG6tvSlashHandLeft);
				PG3tvSlashHandLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3tvSlashHandLeft.setTypeface(fontBold);

				TextView PG3tvUserTotalHandLeft = (TextView) findViewById(R.id.PG6tvUserTotalHandLeft);
				PG3tvUserTotalHandLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3tvUserTotalHandLeft.setTypeface(fontBold);

				// RIGHT SIDE
				FrameLayout.LayoutParams frm_RIGHT_container = (FrameLayout.LayoutParams) findViewById(
						R.id.PG6_frmRightUserContainer).getLayoutParams();
				frm_RIGHT_container.rightMargin = getScreen_Width(55);
				frm_RIGHT_container.topMargin = getScreen_Height(2);

				FrameLayout.LayoutParams frm_RIGTH = (FrameLayout.LayoutParams) findViewById(
						R.id.PG6_frmUserRight).getLayoutParams();
				frm_RIGTH.width = getScreen_Width(60);
				frm_RIGTH.height = getScreen_Height(95);
				frm_RIGTH.leftMargin = getScreen_Width(5);
				frm_RIGTH.topMargin = getScreen_Height(7);
				frm_RIGTH.rightMargin = getScreen_Height(7);

				ImageView RIGHT_image = (ImageView) findViewById(R.id.PG6_ivUserPicRight);
				frm_RIGTH = (FrameLayout.LayoutParams) RIGHT_image
						.getLayoutParams();
				frm_RIGTH.width = getScreen_Width(50);
				frm_RIGTH.height = getScreen_Height(50);
				frm_RIGTH.gravity = Gravity.CENTER_HORIZONTAL;
				frm_RIGTH.topMargin = getScreen_Height(15);

				TextView name_RIGHT = (TextView) findViewById(R.id.PG6_tvUSerNameRight);
				name_RIGHT.setGravity(Gravity.CENTER);
				name_RIGHT.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(32));
				name_RIGHT.setTypeface(fontBold);
				frm_RIGTH = (FrameLayout.LayoutParams) name_RIGHT
						.getLayoutParams();
				frm_RIGTH.gravity = Gravity.CENTER_HORIZONTAL;
				frm_RIGTH.topMargin = getScreen_Height(69);

				LinearLayout ll_RIGHT = (LinearLayout) findViewById(R.id.PG6_llUserHandRight);
				ll_RIGHT.setGravity(Gravity.CENTER);
				frm_RIGHT_container = (FrameLayout.LayoutParams) ll_RIGHT
						.getLayoutParams();
				frm_RIGHT_container.gravity = Gravity.TOP | Gravity.RIGHT;
				frm_RIGHT_container.width = getScreen_Width(40);
				frm_RIGHT_container.height = getScreen_Height(20);

				ImageView DEALER_ICON_RIGHT = (ImageView) findViewById(R.id.PG6_ivDealerIconRight);
				frm_RIGTH = (FrameLayout.LayoutParams) DEALER_ICON_RIGHT
						.getLayoutParams();
				frm_RIGTH.width = getScreen_Width(20);
				frm_RIGTH.height = getScreen_Height(20);
				frm_RIGTH.gravity = Gravity.TOP | Gravity.LEFT;

				TextView PG3_tvSlashHandRight = (TextView) findViewById(R.id.PG6_tvSlashHandRight);
				PG3_tvSlashHandRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvSlashHandRight.setTypeface(fontBold);

				TextView PG3_tvUserHandRight = (TextView) findViewById(R.id.PG6_tvUserHandRight);
				PG3_tvUserHandRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvUserHandRight.setTypeface(fontBold);

				TextView PG3_tvUserTotalHandRight = (TextView) findViewById(R.id.PG6_tvUserTotalHandRight);
				PG3_tvUserTotalHandRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvUserTotalHandRight.setTypeface(fontBold);

				// BOTTOM SIDE
				FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) findViewById(
						R.id.PG6_frmBottomUserContainer).getLayoutParams();
				// Here the bottom block is anchored bottom-centre with a 5-unit bottom margin,
				// instead of being placed by a top margin as on page three.
				frame.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				frame.bottomMargin = getScreen_Height(5);

				FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) findViewById(
						R.id.PG6_frmUserBottom).getLayoutParams();
				frame1.width = getScreen_Width(105);
				frame1.height = getScreen_Height(60);
				frame1.bottomMargin = getScreen_Width(4);
				frame1.leftMargin = getScreen_Width(9);
				frame1.rightMargin = getScreen_Width(7);
				frame1.topMargin = getScreen_Width(7);

				FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) findViewById(
						R.id.PG6_FrameProfileBackGround).getLayoutParams();
				// Square profile background, both sides on the height scale as on page three.
				frame2.width = getScreen_Height(50);
				frame2.height = getScreen_Height(50);
				frame2.leftMargin = getScreen_Width(5);

				FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) findViewById(
						R.id.PG6_ivUserPicBottom).getLayoutParams();
				frame3.width = getScreen_Width(48);
				frame3.height = getScreen_Height(48);

				FrameLayout.LayoutParams frame4 = (FrameLayout.LayoutParams) findViewById(
						R.id.PG6_llUserInfoContainerBottom).getLayoutParams();
				frame4.leftMargin = getScreen_Width(25);

				LinearLayout ll_BOTTOM = (LinearLayout) findViewById(R.id.PG6_llUserHandBottom);
				ll_BOTTOM.setGravity(Gravity.CENTER);
				// frame is reused for the hand counter box: 40 by 20 units at the top-right, as on
				// the other seats.
				frame = (FrameLayout.LayoutParams) ll_BOTTOM.getLayoutParams();
				frame.gravity = Gravity.TOP | Gravity.RIGHT;
				frame.width = getScreen_Width(40);
				frame.height = getScreen_Height(20);

				TextView PG3_tvUSerNameBottom = (TextView) findViewById(R.id.PG6_tvUSerNameBottom);
				PG3_tvUSerNameBottom.setGravity(Gravity.CENTER);
				PG3_tvUSerNameBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvUSerNameBottom.setTypeface(fontBold);

				TextView PG3_tvUserHandBottom = (TextView) findViewById(R.id.PG6_tvUserHandBottom);
				PG3_tvUserHandBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvUserHandBottom.setTypeface(fontBold);

				TextView PG3_tvSlashHandBottom = (TextView) findViewById(R.id.PG6_tvSlashHandBottom);
				PG3_tvSlashHandBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvSlashHandBottom.setTypeface(fontBold);

				TextView PG3_tvUserTotalHandBottom = (TextView) findViewById(R.id.PG6_tvUserTotalHandBottom);
				PG3_tvUserTotalHandBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getScreenWidth(28));
				PG3_tvUserTotalHandBottom.setTypeface(fontBold);

			}

		}
	}

	/**
	 * Lists the pages in order, each with its title string and its layout. The ordinal is the
	 * pager position, so adding, removing or reordering entries moves pages and must be matched by
	 * the titles and dots arrays and the position branches in setLayout.
	 */
	public enum CustomPagerEnum {

		/**
		 * Six pages, positions 0 to 5, each paired with its own help container layout.
		 */
		HELP1(R.string.help1, R.layout.helpcontainer1), HELP2(R.string.help2,
				R.layout.helpcontainer2), HELP3(R.string.help3,
				R.layout.helpcontainer3), HELP4(R.string.help4,
				R.layout.helpcontainer4), HELP5(R.string.help5,
				R.layout.helpcontainer5), HELP6(R.string.help6,
				R.layout.helpcontainer6);

		/**
		 * String resource id returned by getPageTitle.
		 */
		private int mTitleResId;
		/**
		 * Layout resource id inflated by instantiateItem.
		 */
		private int mLayoutResId;

		CustomPagerEnum(final int titleResId, final int layoutResId) {
			this.mTitleResId = titleResId;
			this.mLayoutResId = layoutResId;
		}

		public int getTitleResId() {
			return this.mTitleResId;
		}

		public int getLayoutResId() {
			return this.mLayoutResId;
		}

	}

	/**
	 * Keeps the title text and the dot indicators in step with the selected page.
	 */
	private class PageChangeListener extends
			ViewPager.SimpleOnPageChangeListener {
		@Override
		public void onPageSelected(final int position) {
			// titles is indexed by page position, so it needs an entry for every enum constant.
			tvTitle.setText(titles[position]);
			// Exactly one dot, the one at the selected position, gets the active background; every
			// other dot is reset, so the previous page's dot is cleared.
			for (int i = 0; i < dots.length; i++) {
				if (i == position) {
					dots[i].setBackgroundResource(R.drawable.slider_active);
				} else {
					dots[i].setBackgroundResource(R.drawable.slider_inactive);
				}
			}
		}
	}

	/**
	 * Set by screen() during onCreate; until then it is 0, which keeps onWindowFocusChanged from
	 * touching the system bars.
	 */
	private int currentApiVersion;
	Button btnClose;

	ViewPager viewPager;
	/**
	 * Pixel size of the game area, copied from GameData in defineIds. Every scaling helper
	 * multiplies by one of these, so any scaled size computed before they are set comes out as 0.
	 */
	int width, height;
	Typeface fontNormal, fontBold;
	TextView tvTitle, PG1_TEXT1, PG1_TEXT2, PG2_TEXT1, textView3, textView5,
			textView6, textView7;
	PageChangeListener pageChangeListener;
	/**
	 * One indicator per page, filled from the layout in defineIds and updated by
	 * PageChangeListener.
	 */
	ImageView dots[] = new ImageView[6];

	/**
	 * Shared game state singleton, looked up when the activity object is created; defineIds reads
	 * the game area size from it.
	 */
	GameData gd = GameData.getInstance();

	/**
	 * Titles shown in tvTitle, by page position, in the same order as CustomPagerEnum.
	 */
	String[] titles = { "About Game", "Cards in Game", "Player in Game",
			"Setting Trump", "Game Play", "Withdraw and Return" };

	/**
	 * The order matters: the fullscreen window flag is set before the content view is created, the
	 * layout is set before defineIds looks up its views, and screen() runs first so
	 * currentApiVersion is ready before any focus change.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.help);

		// Asks GamePreferences to load an ad, passing the application context.
		GamePreferences.loadAd(getApplicationContext());
		screen();
		defineIds();

	}

	/**
	 * Reapplies immersive mode whenever the window gains focus.
	 */
	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The KITKAT check repeats the one in screen(), so the immersive flags are only applied
		// where that API level is met.
		if ((this.currentApiVersion >= Build.VERSION_CODES.KITKAT) && hasFocus) {
			// Gaining focus hides the system bars again after anything that brought them back.
			// This flag set is the one screen() uses.
			getWindow().getDecorView().setSystemUiVisibility(GameData.IMMERSIVE_FLAGS);
		}
	}

	/**
	 * Turns on immersive full screen from KITKAT on and installs a listener that puts the bars
	 * away again when they reappear.
	 */
	private void screen() {
		// immersive full screen, restored whenever the system bars come back
		this.currentApiVersion = Build.VERSION.SDK_INT;

		// On older versions neither the flags nor the listener are set, and the window only keeps
		// the FLAG_FULLSCREEN set in onCreate.
		if (this.currentApiVersion >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(GameData.IMMERSIVE_FLAGS);

			final View decorView = getWindow().getDecorView();
			// The listener captures decorView so it can reapply the flags on the same view it
			// watches.
			decorView
					.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
						@Override
						public void onSystemUiVisibilityChange(
								final int visibility) {

							// A cleared SYSTEM_UI_FLAG_FULLSCREEN bit means the bars came back, so
							// the flags are reapplied. When the bit is still set, nothing changes.
							if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
								decorView.setSystemUiVisibility(GameData.IMMERSIVE_FLAGS);
							}
						}
					});
		}

	}

	/**
	 * Converts a design unit on a 640-wide grid to pixels with integer division, which truncates.
	 * At width 1280, 45 becomes 90 px; at width 800, 45 becomes 56 px (56.25 truncated).
	 */
	private int getScreen_Width(final int value) {
		return (width * value) / 640;
	}

	/**
	 * Converts a design unit on a 360-high grid to pixels, truncating: at height 720, 60 becomes
	 * 120 px.
	 */
	private int getScreen_Height(final int value) {
		return (height * value) / 360;
	}

	/**
	 * Loads fonts, sizes the help frame, pager, dots, title and close button, and wires the pager
	 * listeners. It must run after setContentView, because every view is looked up in the
	 * activity's layout.
	 */
	private void defineIds() {

		fontNormal = Typeface.createFromAsset(getAssets(),
				"fonts/Shaky Hand Some Comic.otf");

		fontBold = Typeface.createFromAsset(getAssets(),
				"fonts/Shaky Hand Some Comic_bold.otf");

		// Width and height are copied before the adapter is set and before any scaling call below,
		// so pages and frame sizes never see zero.
		width = gd.gameWidth;
		height = gd.gameHeight;

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// Pages are not built inside this call; ViewPager creates them during its layout pass,
		// which comes after this method has filled in width and height.
		viewPager.setAdapter(new CustomPagerAdapter(this));

		// The same ratio as getScreen_Width(580) on the next lines: 1160/1280 equals 580/640, and
		// both truncate the same product, so this equals the container's pixel width, for example
		// 1160 at width 1280. The height line likewise equals getScreen_Height(320), 640 at height
		// 720.
		int helpConntainerwidth = width * 1160 / 1280;
		int HelpConntainerHeight = height * 640 / 720;
		FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) findViewById(
				R.id.HelpContainer).getLayoutParams();
		frame1.width = getScreen_Width(580);
		frame1.height = getScreen_Height(320);

		// Pager height on a 720 grid, equal to getScreen_Height(225) a few lines below: 450 px at
		// height 720.
		int pagerHeight = height * 450 / 720;
		frame1 = (FrameLayout.LayoutParams) findViewById(R.id.viewpager)
				.getLayoutParams();
		frame1.width = getScreen_Width(540);
		frame1.height = getScreen_Height(225);
		// A fraction of the pager height: 450*40/440 = 40 px at height 720.
		frame1.topMargin = (pagerHeight * 40 / 440);

		pageChangeListener = new PageChangeListener();
		// The listener only updates tvTitle and the dots, both of which are looked up later in
		// this method, before any swipe can happen.
		viewPager.setOnPageChangeListener(pageChangeListener);

		FrameLayout.LayoutParams FRM_pageIndocator = (FrameLayout.LayoutParams) findViewById(
				R.id.llDots).getLayoutParams();
		// Dots sit 450*20/440 = 20 px above the bottom at height 720.
		FRM_pageIndocator.bottomMargin = (pagerHeight * 20 / 440);

		dots[0] = (ImageView) findViewById(R.id.Dot1);
		dots[1] = (ImageView) findViewById(R.id.Dot2);
		dots[2] = (ImageView) findViewById(R.id.Dot3);
		dots[3] = (ImageView) findViewById(R.id.Dot4);
		dots[4] = (ImageView) findViewById(R.id.Dot5);
		dots[5] = (ImageView) findViewById(R.id.Dot6);

		// Dot size on the 1280 grid: 30 px at width 1280.
		int buttonSize = width * 30 / 1280;
		LinearLayout.LayoutParams linearL = (LinearLayout.LayoutParams) dots[0]
				.getLayoutParams();
		linearL.width = buttonSize;
		linearL.height = buttonSize;

		linearL = (LinearLayout.LayoutParams) dots[1].getLayoutParams();
		linearL.width = buttonSize;
		linearL.height = buttonSize;
		// Only dots 1 to 5 get a left margin, so it acts as the gap between neighbours:
		// 1160*10/1110 = 10 px at width 1280.
		linearL.leftMargin = (helpConntainerwidth * 10 / 1110);

		linearL = (LinearLayout.LayoutParams) dots[2].getLayoutParams();
		linearL.width = buttonSize;
		linearL.height = buttonSize;
		linearL.leftMargin = (helpConntainerwidth * 10 / 1110);

		linearL = (LinearLayout.LayoutParams) dots[3].getLayoutParams();
		linearL.width = buttonSize;
		linearL.height = buttonSize;
		linearL.leftMargin = (helpConntainerwidth * 10 / 1110);

		linearL = (LinearLayout.LayoutParams) dots[4].getLayoutParams();
		linearL.width = buttonSize;
		linearL.height = buttonSize;
		linearL.leftMargin = (helpConntainerwidth * 10 / 1110);

		linearL = (LinearLayout.LayoutParams) dots[5].getLayoutParams();
		linearL.width = buttonSize;
		linearL.height = buttonSize;
		linearL.leftMargin = (helpConntainerwidth * 10 / 1110);

		tvTitle = (TextView) findViewById(R.id.tv_Title);
		// Title at 40 on the 1280 grid, 40 px at width 1280.
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
		tvTitle.setTypeface(fontBold);
		frame1 = (FrameLayout.LayoutParams) findViewById(R.id.tv_Title)
				.getLayoutParams();
		// 640*40/610 = 41 px below the top at height 720.
		frame1.topMargin = (HelpConntainerHeight * 40 / 610);

		btnClose = (Button) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(this);
		// The close button is a square 80 on the 1280 grid, 80 px at width 1280.
		buttonSize = width * 80 / 1280;
		frame1 = (FrameLayout.LayoutParams) btnClose.getLayoutParams();
		frame1.height = buttonSize;
		frame1.width = buttonSize;
		// At 1280 by 720, the right margin is 1160*30/1110 = 31 px and the top margin is
		// 640*24/610 = 25 px.
		frame1.rightMargin = (helpConntainerwidth * 30 / 1110);
		frame1.topMargin = (HelpConntainerHeight * 24 / 610);

	}

	/**
	 * Converts a value on a 1280-wide grid, used for text sizes; it gives half of getScreen_Width
	 * for the same number, so 32 here matches 16 there.
	 */
	private int getScreenWidth(final int value) {
		return (width * value) / 1280;
	}

	/**
	 * Only the close button is handled; any other view passed in does nothing.
	 */
	@Override
	public void onClick(final View v) {
		if (v == btnClose) {

			// Handler built on the UI thread runs the ad call about two seconds later, after this
			// activity has finished, which is why it uses the application context rather than the
			// activity.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					GamePreferences
							.showInterstitial(getApplicationContext());
				}
			}, 2000);
			// Finishing comes before the transition override, and the override takes effect for
			// this finish.
			finish();
			// No enter animation (0) for the screen underneath, and intoright as this activity's
			// exit animation.
			overridePendingTransition(0, R.anim.intoright);
		}
	}

}
