/*
 * Launches the app as the launcher would and prints what the first screen shows. It asks the
 * package manager for the package's launch intent and loads the component's class as an Activity.
 * Robolectric then builds it through setup with that intent. Its title, class name and each
 * visible TextView's text are gathered depth-first, followed by the first screen it started, if
 * any.
 */
package identity.android.RaiseTheFlag;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, under Robolectric (Android's host here), and prints what its
 * screen shows and which screen it opens: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("identity.android.RaiseTheFlag");
        // asSubclass throws ClassCastException if the launch component is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        StringBuilder shown = new StringBuilder(activity.getTitle() + " (" + screen.getSimpleName() + ")");
        texts(activity.getWindow().getDecorView(), shown);
        // Null when the screen started nothing during setup, and then no "opens" line is printed.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        System.out.println(shown + (opened == null ? "" : "\nopens " + opened.getComponent().getShortClassName()));
    }

    private static void texts(View view, StringBuilder shown) {
        // isShown is false for a view with a hidden ancestor too, so only visible texts are
        // listed, in child order.
        if (view instanceof TextView && view.isShown()) {
            shown.append("\n[").append(((TextView) view).getText()).append(']');
        }
        // The instanceof check in the condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
