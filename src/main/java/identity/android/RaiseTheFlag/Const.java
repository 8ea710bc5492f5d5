/*
 * Shared constants for the flag game: return codes, the life count, and the eight question kinds
 * 0-7 used as array indexes and switch cases. It also holds the flag state booleans, a zero-pad
 * helper and the app-wide database holder.
 */
package identity.android.RaiseTheFlag;

public class Const {

    public static final int IntRetOk = 0;
    public static final int IntRetErr = -1;

    public static RaiseTheFlagDB mRaiseTheFlagDB = null;

    /**
     * Pads only values below 10: 7 gives 07, while 12 gives 12.
     */
    public static String setZeroPad(int check){
        return (check < 10) ? ( "0" + Integer.toString(check)) : Integer.toString(check);
    }

    public static final int ArrMax = 8;
    public static final int LifeMax = 3;
    public static final int LeftUp = 0;
    public static final int LeftDown = 1;
    public static final int LeftUpOnly = 2;
    public static final int RightUp = 3;
    public static final int RightDown = 4;
    public static final int RightUpOnly = 5;
    public static final int BothUp = 6;
    public static final int BothDown = 7;

    public static final boolean Up=true;
    public static final boolean Down=false;
    public static final boolean Correct=true;
    public static final boolean Wrong=false;

}
