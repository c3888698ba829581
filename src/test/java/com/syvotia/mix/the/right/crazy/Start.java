package com.syvotia.mix.the.right.crazy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: resolves the launcher activity from the
 * manifest through the package manager, starts it and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Runs this class's tests through JUnit, so the app can be started and looked at outside an
     * IDE's test runner.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);

        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }

        // Exit status 0 only when every test passed, 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println(activity.getComponentName().getShortClassName());
        System.out.print(screen(activity));
    }

    /**
     * Starts the activity that the package manager gives as the app's launcher.
     */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager returns null when the manifest declares no launcher activity, and
        // the next line then fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out before they are read.
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /**
     * Runs the main looper until every shown image view holds an image, or for five seconds.
     * @return the text of each shown view, and which image views hold an image, a line each
     */
    static String screen(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();

        // The first pass always runs, and later passes run while any image view is still empty:
        // 250 passes of 20 ms make the five seconds.
        for (int i = 0; i < 250 && (i == 0 || out.indexOf("no image") >= 0); i++) {
            // The sleep gives loading threads real time; idle() then runs what they posted to the
            // main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Rebuilt from scratch on each pass, so only the last pass's lines are returned.
            out.setLength(0);
            describe(root, out);
        }

        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // A hidden view is skipped together with everything inside it.
        if (!view.isShown()) {
            return;
        }

        // A text view with empty text prints nothing, since it is neither an image view nor a
        // group.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView) {
            // A view with no id has a negative id, so it is labelled "image".
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "image";
            out.append("  [").append(id).append(((ImageView) view).getDrawable() != null ? ": image]\n" : ": no image]\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
