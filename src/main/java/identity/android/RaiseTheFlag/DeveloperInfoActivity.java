/*
 * Shows a developer-information web page in a WebView, or, when there is no network connection, a
 * non-cancelable alert whose OK button opens the wireless settings screen. Each onStart rechecks
 * connectivity through isConnected, so coming back from the settings screen runs the check again.
 * When connected, a progress dialog is shown while a single-thread scheduler ticks once per second
 * and posts each tick to a main-thread Handler. The third tick stops the scheduler and closes the
 * dialog, and onStop does the same if the screen leaves first.
 */
package identity.android.RaiseTheFlag;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DeveloperInfoActivity extends Activity {

    private String CALLBACK_URL = "http://appmaker.example/android/developerInfo.html";
    private WebView webview;
    private ProgressDialog pd;
    /**
     * Set on each onStart and chooses between the alert path and the WebView plus progress-dialog
     * path.
     */
    private boolean BoolConnectionFlg;
    private ScheduledExecutorService service;
    private Handler handler;
    private Runnable RunWait;
    /**
     * Counts timer ticks on the main thread and is reset on each onStart.
     */
    int IntCunt = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.developerinfoactvity);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Uses the application context, so the check does not depend on this activity's state.
        BoolConnectionFlg = this.isConnected(getApplicationContext());

        if(!BoolConnectionFlg){
            // アラートダイアログを生成
            AlertDialog.Builder adb=new AlertDialog.Builder(this);
            adb.setMessage(R.string.Net_dialog_Message);
            adb.setPositiveButton(R.string.dialog_btnOK, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int whichButton) {
                    //はい用の処理
                    callNetWorkAccess();
                    dialog.dismiss();
                }
            });
            //ＯＫボタン以外で落ちないようにする
            adb.setCancelable(false);
            adb.create();
            adb.show();

        }else{
            //ＷｅｂＶｉｅｗ参照
            webview = (WebView)findViewById(R.id.webview);
            webview.setVerticalScrollbarOverlay(true);
            webview.loadUrl(CALLBACK_URL);
        }

        if(BoolConnectionFlg){

            // Cannot be cancelled; only the timer below or onStop dismisses it.
            pd = new ProgressDialog(this);
            pd.setCancelable(false);
            //ダイアログの表示
            pd.setTitle(R.string.Questions_PleaseWait);
            pd.setMessage(getString(R.string.Questions_Loading));
            pd.show();

            // Once a finished page's URL starts with CALLBACK_URL the client removes itself; page
            // loading never closes the progress dialog, only the timer or onStop does.
            webview.setWebViewClient(new WebViewClient(){
                public void onPageFinished(WebView view, String url){
                    if(url.startsWith(CALLBACK_URL)){
                        webview.setWebViewClient(null);
                    }
                }
            });

            // Created here on the main thread, so the posted Runnables, and the dismiss call they
            // make, run on the UI thread rather than the scheduler thread.
            handler = new Handler();
            service = Executors.newSingleThreadScheduledExecutor();
            IntCunt = 0;
            // The first tick fires after one second and then once per second.
            service.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    handler.post(RunWait = new Runnable() {
                        public void run() {
                            IntCunt++;
                            // Example: ticks at 1 s, 2 s and 3 s raise the count to 1, 2 and 3;
                            // only 3 exceeds 2, so the dialog closes about three seconds after
                            // onStart.
                            if(IntCunt > 2){
                                handler.removeCallbacks(RunWait);
                                service.shutdown();
                                pd.dismiss();
                            }
                        }
                    });
                }
            } , 1 , 1 , TimeUnit.SECONDS);

        }
    }

    /**
     * Stops the timer and closes its dialog when the screen leaves; onStart starts both anew.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(service != null){
            service.shutdown();
            pd.dismiss();
        }
    }

    /*
     * 通信環境の稼働状態
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        /*NetworkInfo 端末のネットワーク情報を得る*/
        NetworkInfo ni = cm.getActiveNetworkInfo();
        /*ネットワークへの接続状態(true or false)*/
        boolean Flg=false;
        /*ネットワークへの接続状態の取得*/
        if(ni!=null) Flg = cm.getActiveNetworkInfo().isConnected();
        return Flg;
    }

    /**
     * 設定画面の呼び出し（ネットワーク設定）
     */
    protected void callNetWorkAccess() {
    	Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
    	// When the user returns from settings, this activity's onStart runs again and redoes the
    	// connectivity check.
    	startActivityForResult(intent, 0);
    }
}
