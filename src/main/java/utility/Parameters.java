/*
 * Shared string keys: "si" for the seat index and "Vibrate".
 */
package utility;

public class Parameters {
        public static final String SeatIndex = "si";
        public static final String Vibrate = "Vibrate";

}
