package jp.co.cyberagent.applipromotion;

import android.app.Activity;

/**
 * Stand-in for the app-promotion wall of the ad network, which is not rebuilt: an empty screen
 * that Back closes.
 */
public class AppliPromotionWallActivity extends Activity {
}
