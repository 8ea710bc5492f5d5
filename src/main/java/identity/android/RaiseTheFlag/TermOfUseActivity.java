/*
 * Shows the terms of use in a WebView and records the user's answer in shared preferences. Each
 * onStart checks connectivity first. Without a network it shows a dialog that can only be left by
 * opening wireless settings. With one it loads the page and shows a progress dialog that a
 * one-second timer closes on its third tick. Agreeing stores false under
 * KEY_SHOW_DIALOG_USER_PERMISSION and closes the screen, while refusing opens the uninstall prompt
 * for this package, closes, and stores true. onStop shuts the timer down, so the next onStart
 * creates a fresh one.
 */
package identity.android.RaiseTheFlag;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * アプリケーションの利用規約を表示操作用のActivity
 * 
 */
public class TermOfUseActivity extends Activity {

	static final String KEY_SHOW_DIALOG_USER_PERMISSION = "show_dialog_permission";
	static final String IDENTITY_ACTIVITY_PREF_KEY = "identity.android.IdentityActivity";
	private String CALLBACK_URL = "http://terms.example/android/termsofuse.html";
	private WebView webview;
	private Button BtnAgreement;
	private Button BtRrefusal;
	private ProgressDialog pd;
	/**
	 * Result of the check in onStart; it decides whether the WebView, progress dialog and timer
	 * are set up.
	 */
	private boolean BoolConnectionFlg;

	private ScheduledExecutorService service;
	private Handler handler;
	private Runnable RunWait;
	/**
	 * Timer tick count; it is changed only on the main thread through handler and is reset to 0 on
	 * each connected onStart.
	 */
	int IntCunt = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.termofuseactivity);

	}

	public void onStart() {
		super.onStart();

		BoolConnectionFlg = isConnected(this.getApplicationContext());

		// Without a network the WebView is never loaded; coming back from the settings screen runs
		// onStart again, which repeats the check.
		if (!BoolConnectionFlg) {
			// ネットワーク接続に失敗したらダイアログを表示
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setMessage(R.string.Net_dialog_Message);
			adb.setPositiveButton(R.string.dialog_btnOK,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							callNetWorkAccess();
							dialog.dismiss();
						}
					});

			// キャンセル無効
			adb.setCancelable(false);
			adb.create();
			adb.show();
		} else {
			webview = (WebView) this.findViewById(R.id.termofusewebview);
			webview.setVerticalScrollbarOverlay(true);
			webview.clearCache(true);
			webview.loadUrl(CALLBACK_URL);
		}
		// Only true when the else branch above already looked up webview; pd and service are
		// created together here, which onStop relies on.
		if (BoolConnectionFlg) {
			// プログレスバー
			pd = new ProgressDialog(this);
			pd.setCancelable(false);
			pd.setTitle(R.string.Questions_PleaseWait);
			pd.setMessage(getString(R.string.Questions_Loading));
			pd.show();

			// Once a page whose URL starts with CALLBACK_URL finishes loading, this client
			// detaches itself from the WebView.
			webview.setWebViewClient(new WebViewClient() {
				public void onPageFinished(WebView view, String url) {
					if (url.startsWith(CALLBACK_URL)) {
						webview.setWebViewClient(null);
					}
				}
			});

			handler = new Handler();
			service = Executors.newSingleThreadScheduledExecutor();
			IntCunt = 0;
			// The executor thread only posts to the main-thread handler, so IntCunt, pd and the
			// shutdown are all touched on the UI thread. Ticks come after 1 second and then every
			// second. On the third tick IntCunt becomes 3, which passes > 2, so the dialog closes
			// about three seconds after onStart, whether or not the page has finished.
			service.scheduleAtFixedRate(new Runnable() {
				public void run() {
					handler.post(RunWait = new Runnable() {
						public void run() {
							IntCunt++;
							if (IntCunt > 2) {
								// removeCallbacks drops a tick that is queued but not yet run, and
								// shutdown stops further scheduling.
								handler.removeCallbacks(RunWait);
								service.shutdown();
								pd.dismiss();
							}
						}
					});
				}
			}, 1, 1, TimeUnit.SECONDS);
		}

		BtnAgreement = (Button) findViewById(R.id.btnAgreement);
		BtnAgreement.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Same preference file and key as the refusal path; commit writes synchronously
				// before finish closes the screen.
				SharedPreferences mSharedPreferences = TermOfUseActivity.this
						.getSharedPreferences(IDENTITY_ACTIVITY_PREF_KEY,
								Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsPrivateEditor = mSharedPreferences.edit();
				prefsPrivateEditor.putBoolean(
						KEY_SHOW_DIALOG_USER_PERMISSION,
						false);
				prefsPrivateEditor.commit();
				TermOfUseActivity.this.finish();
			}

		});

		BtRrefusal = (Button) findViewById(R.id.btnRrefusal);
		BtRrefusal.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// callUnInstaller calls finish, but finish only schedules closing, so the
				// preference write below still runs.
				callUnInstaller();

				SharedPreferences mSharedPreferences = TermOfUseActivity.this
						.getSharedPreferences(IDENTITY_ACTIVITY_PREF_KEY,
								Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsPrivateEditor = mSharedPreferences.edit();
				prefsPrivateEditor.putBoolean(
						KEY_SHOW_DIALOG_USER_PERMISSION, true);
				prefsPrivateEditor.commit();
			}

		});
	}

	/**
	 * Stops the timer and closes its dialog when the screen leaves; onStart starts both anew.
	 */
	public void onStop() {
		super.onStop();
		// service and pd are only assigned in the connected branch of onStart, so a non-null
		// service means pd exists too.
		if (service != null) {
			service.shutdown();
			pd.dismiss();
		}
	}

	/**
	 * 拒否選択時に行われる。
	 */
	protected void callUnInstaller() {
		// A package URI for this app with ACTION_DELETE opens the system uninstall prompt; this
		// screen closes whether or not the user confirms.
		Uri uri = Uri.fromParts("package", this.getPackageName(), null);
		Intent intent = new Intent(Intent.ACTION_DELETE, uri);
		this.startActivity(intent);
		this.finish();

	}

	/**
	 * ネットワーク接続を確認するメソッドです。 このメソッドは、ネットワーク通信を行う際の、ネット接続を確認する際に必要となります。
	 * 
	 * @param context
	 * @return true：ネット接続OK false：ネット接続NG
	 * 
	 */
	public static boolean isConnected(Context context) {

		ConnectivityManager cm;
		cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo ni;
		ni = cm.getActiveNetworkInfo();
		// No active network counts as not connected; otherwise the network's own connected state
		// is returned.
		if (ni != null) {
			return cm.getActiveNetworkInfo().isConnected();
		} else {
			return false;
		}
	}

	/**
	 * 設定アプリへの呼び出しメソッドです。
	 */
	protected void callNetWorkAccess() {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		// Opens the system wireless settings; when the user returns, onStart repeats the
		// connectivity check.
		this.startActivityForResult(intent, 0);
	}

}
