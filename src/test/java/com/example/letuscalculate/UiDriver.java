package com.example.letuscalculate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.letuscalculate.tools.ThisPhone;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDisplay;

import java.time.Duration;

/** Drives the app as a user does: taps on views, keys on the keypad, activities started and left. */
final class UiDriver {
    private UiDriver() {
    }

    static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs what the main looper has due within the next ms milliseconds (animations, posted work). */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * From now on in this test animations take their time: one 16 ms frame each time the clock moves, so that
     * frames(ms) can stop midway in one. (By default any idle runs every animation to its end.)
     */
    static void animateInTime() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Idles ms milliseconds in 16 ms frames. */
    static void frames(long ms) {
        for (long t = 0; t < ms; t += 16) {
            idle(16);
        }
    }

    /** The soft keyboard opening (or closing): the window's visible frame loses (or gets back) its lower half. */
    static void keyboard(Activity activity, boolean open) {
        int height = ThisPhone.getScreenHeight(activity);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(open ? height / 2 : height);
        activity.getWindow().getDecorView().requestLayout();
        idle(400);
    }

    /** A finger down and up on the view's centre, then the work that follows. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle(400);
    }

    /** Taps the home button titled project, which opens its calculator. */
    static void openProject(MainActivity activity, String project) {
        for (int i = 1; i <= 18; i++) {
            int id = activity.getResources().getIdentifier("home_project_button_" + i, "id", activity.getPackageName());
            TextView button = activity.findViewById(id).findViewById(R.id.project_button);
            if (project.equals(button.getText().toString())) {
                tap(button);
                return;
            }
        }
        throw new AssertionError("no home button " + project);
    }

    /** Presses keys on the keypad that is shown ("0".."9", ".", "C", "+", "-", "*", "/"). */
    static void press(MainActivity activity, String... keys) {
        boolean twelve = activity.findViewById(R.id.keyboard_2).getVisibility() == View.VISIBLE;
        for (String key : keys) {
            String name;
            switch (key) {
                case "C": name = "c"; break;
                case ".": name = "point"; break;
                case "+": name = "add"; break;
                case "-": name = "minus"; break;
                case "*": name = "multiply"; break;
                case "/": name = "divide"; break;
                default: name = key;
            }
            tap(activity.findViewById(activity.getResources().getIdentifier(
                    (twelve ? "button2_" : "button_") + name, "id", activity.getPackageName())));
        }
    }

    /** Builds the activity that from last started, as the system would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Leaves the activity on top and comes back to the one below, which is stopped and started again. */
    static void comeBack(ActivityController<? extends Activity> below, ActivityController<? extends Activity> top) {
        below.pause().stop();
        top.pause().stop().destroy();
        below.restart().resume(); // restart() runs onRestart and onStart
        idle(400);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
