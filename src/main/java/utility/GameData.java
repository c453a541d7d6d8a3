/*
 * Shared game state and number formatting. One eagerly built GameData instance, reached only
 * through getInstance, holds per-seat totals, screen size and status flags. chooseBootValue scales
 * the stake from the chips stored in GamePreferences. Static helpers turn amounts into
 * comma-grouped text or short lakh/crore strings.
 */
package utility;

import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class GameData {
	/** Immersive sticky full screen: status and navigation bars hidden, layout drawn under them. */
	public static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
	public static int round;
	private static GameData gameData = new GameData();
	/**
	 * Each of these three arrays holds three entries.
	 */
	public int[] TotalHAND = new int[3];
	public int[] TotalTARGET = new int[3];
	public int[] TotalDIFF = new int[3];
	public int gameHeight, gameWidth;
	public String google_leaderboard_id = "YOUR_LEADERBOARD_ID";
	public static long bootValue;
	public boolean isOutOfChips = false;
	public boolean isLevelUp = false;

	/**
	 * Private, so getInstance's single instance is the only one.
	 */
	private GameData() {
	}

	public static GameData getInstance() {
		return gameData;
	}

	/**
	 * Picks the stake from the chip count and rounds it down to a multiple of 100. Bands above
	 * 1,000 divide by 10, 20, 30, 40 or 50 as the chip count grows. At 100 chips or fewer, the
	 * default of 100 is returned. Above 100,000,000, the stake is fixed at 1,500,000.
	 */
	public long chooseBootValue() {
		long i = 100;

		if (GamePreferences.getChips() > 100 && GamePreferences.getChips() <= 1000) {
			i = 100;
		} else if (GamePreferences.getChips() > 1000 && GamePreferences.getChips() <= 500000) {
			// Example: 25,000 chips / 10 = 2,500, and (2,500 / 100) * 100 = 2,500.
			int chipCalc = (int) GamePreferences.getChips() / 10;
			i = (chipCalc / 100) * 100;
		} else if (GamePreferences.getChips() > 500000 && GamePreferences.getChips() <= 5000000) {
			int chipCalc = (int) GamePreferences.getChips() / 20;
			i = (chipCalc / 100) * 100;
		} else if (GamePreferences.getChips() > 5000000 && GamePreferences.getChips() <= 10000000) {
			int chipCalc = (int) GamePreferences.getChips() / 30;
			i = (chipCalc / 100) * 100;
		} else if (GamePreferences.getChips() > 10000000 && GamePreferences.getChips() <= 50000000) {
			int chipCalc = (int) GamePreferences.getChips() / 40;
			i = (chipCalc / 100) * 100;
		}  else if (GamePreferences.getChips() > 50000000 && GamePreferences.getChips() <= 100000000) {
			int chipCalc = (int) GamePreferences.getChips() / 50;
			i = (chipCalc / 100) * 100;
		} else if (GamePreferences.getChips() > 100000000 ) {
			i = 1500000;
		}

		return i;
	}
	
	/**
	 * A name of two or more words keeps the first word plus the second word's initial and a
	 * period, so "ab cd ef" becomes "ab c.". If split or substring throws, as with a null name or
	 * an empty second word, the exception is printed and the input is returned unchanged.
	 */
	public String getUserName(String userName)
	{
		try {
			String name1[] = userName.split(" ");
			if (name1.length > 1)
				userName = name1[0] + " " + name1[1].substring(0, 1) + ".";
		} catch (Exception e) {

			e.printStackTrace();
			}

		return userName;
	}
	
	// get format number
	public static String GetNumberFormat(String data) {

		// A null value or the text "null" becomes "0"; otherwise the value is grouped with US
		// commas, so "1234567" becomes "1,234,567". Non-numeric text makes Long.valueOf throw, and
		// nothing here catches it.
		data = data == null || data.equals("null") ? "0" : NumberFormat.getNumberInstance(Locale.US).format(
				Long.valueOf(data));

		// value to number format conversion here from string
		return data;
	}

	public static double RoundTo2Decimals(double val) {
		// US symbols keep a dot as the decimal separator, so Double.valueOf can parse the result;
		// for example, 1.256 becomes "1.26" and then 1.26.
		DecimalFormat df2 = new DecimalFormat("###.##", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(df2.format(val));
	}

	// function to format number into in LAC and CR format
	public static String getCoinsFormat(long val) {

		double d;
		boolean isRound;
		String returnVal, suffix;

		try {

			// At 10,000,000 and up, the value is shown in units of 10,000,000 with " C"; from
			// 100,000 it is shown in units of 100,000 with " L"; smaller values get comma
			// grouping.
			if (val >= 10000000) {

				d = (val / 10000000.0);
				suffix = " C";
			} else if (val >= 100000) {

				d = (val / 100000.0);
				suffix = " L";
			} else {

				// return with comma in format
				returnVal = GetNumberFormat(String.valueOf(val));
				return returnVal;

			}

			// check if get roundup value
			if ((((d * 10) % 10)) == 0) {
				isRound = true;
			} else {
				isRound = false;
			}

			// number format as per rounding
			if (isRound) {
				returnVal = (((d * 10) / 10)) + suffix;
			} else {
				returnVal = RoundTo2Decimals(d) + suffix;
			}

		} catch (Exception e) {

			e.printStackTrace();
			returnVal = String.valueOf(val);

		}

		return returnVal;
	}

}
