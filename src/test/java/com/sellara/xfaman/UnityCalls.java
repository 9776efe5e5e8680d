/*
 * Helpers that play Unity's side and Android's activity launching under Robolectric, plus a play
 * test that runs the calls script. Calls reach MainActivity only after start, because call looks
 * up MainActivity.getInstance(). After each call or answer the main looper is idled so posted work
 * finishes. openStarted turns the next Intent an activity started into a live activity through
 * open.
 */
package com.sellara.xfaman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The README's start: plays Unity's scripts, making each call of -Dcalls ("Buy:jinbi01 ExitGame:否")
 * on MainActivity.getInstance(); after the colon, the argument or the dialog button to press.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityCalls {
    private static final String TAG = "UnityCalls";

    /** Opens the manifest's launcher activity, as Android does after creating the application. */
    static Activity start() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent; if the package declares none, this is null and open
        // throws.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static void call(String method, String argument) throws Exception {
        Object instance = MainActivity.getInstance();
        for (Method m : instance.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                // Every public method with this name is invoked, with no argument if it takes none
                // and the single argument otherwise, so ExitGame with a null argument runs
                // ExitGame(); an unknown name does nothing.
                m.invoke(instance, m.getParameterCount() == 0 ? new Object[0] : new Object[] {argument});
            }
        }
        // Runs tasks posted to the main looper, such as the stub worker's onAdLoaded, which would
        // otherwise never run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that {@code from} started; null when it started none. */
    static Activity openStarted(Activity from) throws Exception {
        // Robolectric removes the intent from the started queue, so repeated calls open each
        // started activity once, in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : open(next);
    }

    private static Activity open(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
        Log.i(TAG, "opened " + type.getSimpleName());
        // An activity that finished itself during setup is taken through pause, stop and destroy
        // so its onDestroy runs, as the interstitial's recycle does.
        if (controller.get().isFinishing()) {
            controller.pause().stop().destroy();
            Log.i(TAG, "finished " + type.getSimpleName());
        }
        return controller.get();
    }

    static void answer(String button) {
        // Null when no dialog has been shown, which makes the loop below throw.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            if (dialog.getButton(which).getText().toString().equals(button)) {
                dialog.getButton(which).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void play() throws Exception {
        Activity main = start();
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            // Limit 2 keeps any later colons in the argument; with no property set the script is
            // one empty call that matches no method.
            String[] parts = call.split(":", 2);
            String argument = parts.length > 1 ? parts[1] : null;
            Log.i(TAG, "Unity calls " + call);
            call(parts[0], argument);
            while (openStarted(main) != null) {
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                Log.i(TAG, "dialog " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
                // The same argument was already handed to the method if it takes one, and here
                // doubles as the button text.
                if (argument != null) {
                    answer(argument);
                }
            }
            Log.i(TAG, "game " + (main.isFinishing() ? "finished" : "running")
                    + (ShadowProcess.wasKilled(Process.myPid()) ? ", process killed" : ""));
        }
    }
}
