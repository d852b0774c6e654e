// The app's start on this machine, where Robolectric is its host: starts the API replacement on a
// loopback port, points URL.BASE_URL's setting at it, launches the launcher activity as Android
// would, lets the splash redirect run and prints the screen the app landed on with its texts.
package com.pelvivo.oms.stubs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvivo.oms.stubs.keystore.AndroidKeyStoreProvider;
import com.pelvivo.oms.stubs.server.ApiServer;
import com.pelvivo.oms.ui.splash.SplashScreen;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class Start {

    public static void main(String[] args) throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl reports the one it picked.
        ApiServer server = ApiServer.start(0);
        // URL.BASE_URL reads this property once, on first use, so it must be set before the app
        // code runs.
        System.setProperty("oms.base_url", server.baseUrl());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The launch runs as a JUnit test so that the Robolectric runner builds the Android
        // sandbox around it.
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        // The exit code is 0 only when the run had no failures, and the server is stopped before
        // exiting.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() {
            AndroidKeyStoreProvider.install();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), SplashScreen.class.getName());
            // setup drives the splash through create, start and resume, as a real launch would.
            Robolectric.buildActivity(SplashScreen.class, launcher).setup();
            // This advances the main looper's clock by two seconds, so delayed posts due in that
            // window run, such as the splash redirect.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // If the splash started nothing, next is null and activityClass fails when it reads
            // the component.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // This runs work that setup posted to the main looper before the screen is printed.
            ShadowLooper.idleMainLooper();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            try {
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void print(View view) {
            // A view that is invisible or gone is skipped together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // The hint is added only when one is set. For example, an empty EditText with the
                // hint Username prints "EditText:  [Username]".
                String hint = text.getHint() == null ? "" : " [" + text.getHint() + "]";
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText() + hint);
            }
            // Children are visited depth-first in layout order, so the printout follows the
            // screen's tree.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
            }
        }
    }
}
