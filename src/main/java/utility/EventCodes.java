/*
 * Integer event codes shared as constants; 3 and 4 are not assigned, so codes jump from 2 to 5.
 */
package utility;

public class EventCodes {
	
	public final static int SELECT_TRUMP_CARD = 0;
	public final static int USER_TURN_START = 1;
	public final static int CARD_SUPPLY = 2;
	public static final int NEW_ROUND_BEGINS = 5;
	public static final int EXIT_TO_DASHBOARD = 6;
	public static final int UPDATE_SCORE_IN_GOOGLE_LEADERBOARD = 7;

}
