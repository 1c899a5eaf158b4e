/*
 * Drives the app's activities under Robolectric against a freshly started StubServer. A static
 * hook wraps every RxJava scheduled action so it is counted in inFlight until it finishes. settle
 * pumps the main looper until that count and the looper's queue are both empty. Every helper that
 * can start a server call (click, next, open, returnResult) therefore settles before returning,
 * and tests read a screen only after its data has arrived. login chains startServer, typing, a
 * click and next, so callers get the first screen after login already settled.
 */
package com.galdador.ehealth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galdador.ehealth.ui.user.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;
import stubserver.StubServer;

/**
 * Runs the app's screens against the server stand-in: logs in, opens the screens the app
 * starts, and idles the main looper while a server call is in flight.
 */
public final class TestSupport {

    /**
     * Number of RxJava actions scheduled but not yet finished. Scheduler threads update it, so it
     * is atomic.
     */
    private static final AtomicInteger inFlight = new AtomicInteger();

    static {
        // Installed once when the class loads; from then on every action handed to a scheduler
        // goes through this wrapper. Example: a request scheduled on a background thread raises
        // inFlight from 0 to 1, and it drops back to 0 when call returns or throws.
        RxJavaHooks.setOnScheduleAction(action -> {
            inFlight.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    // Decrementing in finally keeps a throwing action from leaving the count stuck
                    // above zero, which would make settle time out.
                    inFlight.decrementAndGet();
                }
            };
        });
    }

    private TestSupport() {
    }

    /** Starts a fresh server stand-in with its seed data. */
    public static StubServer startServer() {
        // a click that an earlier test left unsettled keeps ButterKnife's click guard off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        try {
            // Checked exceptions from StubServer.start are rethrown unchecked, so callers need no
            // throws clause.
            return StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until no server call is in flight and nothing is left to run. */
    public static void settle() {
        // Ten-second budget. Each round first idles the looper so that results posted from
        // background threads run. It returns only when no action is pending and the queue is
        // empty; otherwise it sleeps briefly so background threads can make progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (inFlight.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            sleep(10);
        }
        // Reached when the budget runs out, for example when an action never completes and
        // inFlight stays above zero.
        throw new AssertionError("a server call did not finish");
    }

    /** Waits (for calls outside RxJava) until the condition holds. */
    public static void settleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // For work outside RxJava, which inFlight does not count: each round sleeps and then
        // settles, so anything posted to the main looper runs. The timeout is checked before
        // sleeping, and settle can also fail on its own ten-second budget.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            sleep(10);
            settle();
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server stand-in, logs in through LoginActivity and returns the screen it opens. */
    public static Activity login(String userId, String password) {
        // The returned server is not kept here; BatchTest calls startServer again after login to
        // hold a handle to its data.
        startServer();
        // setup drives the activity through create, start and resume, so its views exist before
        // anything is typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.txtUserID, userId);
        type(login, R.id.txtPwd, password);
        // click settles, so the login request has finished before next looks for the activity it
        // started.
        click(login, R.id.btnLogin);
        return next(login);
    }

    /** The seeded C000015 user with a valid password, logged in: MainActivity. */
    public static Activity login() {
        return login("zhangsan01", "Zhang1234");
    }

    /** Builds and starts the activity that the given one started last, with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so asking twice for the same start
        // yields null the second time.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            // The latest toast is included because it shows why the activity displayed a message
            // instead of starting a screen.
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName()
                    + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        try {
            // The class is loaded by name from the intent's component, so only explicit intents
            // work here. The cast to T is unchecked and fails only where the caller uses the
            // result.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Settles so that requests the new screen makes while starting have finished before it
            // is returned.
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a screen with an intent, as the app does. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        // performClick runs the listener synchronously; settle then waits for any server call that
        // the listener started.
        view.performClick();
        settle();
    }

    /** Hands the result of a started screen back to the screen that started it. */
    public static void returnResult(Activity to, Activity from) {
        // from is finished first so its result code and intent are final. receiveResult then
        // matches from's starting intent to its request and delivers the result to to's
        // onActivityResult.
        from.finish();
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
