package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the app for a person: mvn -q test -Dtest=RunApp [-Dclicks=id1,id2=text]. Builds the
 * launcher, follows each started activity, clicks each id in turn (or types text into it), prints
 * the screen's views and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    private final Deque<Activity> stack = new ArrayDeque<Activity>();

    @Test
    public void run() throws Exception {
        stack.push(Robolectric.buildActivity(SplashActivity.class).setup().get());
        follow();
        String clicks = System.getProperty("clicks", "");
        for (String click : clicks.split(",")) {
            if (click.isEmpty()) continue;
            String id = click.split("=")[0];
            View v = top().findViewById(stack.peek().getResources().getIdentifier(id, "id", stack.peek().getPackageName()));
            System.out.println("click " + click + (v == null ? ": not found" : ""));
            if (v != null && click.contains("=")) ((TextView) v).setText(click.substring(id.length() + 1));
            else if (v != null) v.performClick();
            follow();
        }
        System.out.println("== " + stack.peek().getClass().getSimpleName());
        print(stack.peek().getWindow().getDecorView(), "");
        View decor = top();
        if (decor != stack.peek().getWindow().getDecorView()) {
            System.out.println("== dialog");
            print(decor, "");
        }
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    /** The top activity's window, or the dialog it shows on top. */
    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == stack.peek()
                ? dialog.getWindow().getDecorView() : stack.peek().getWindow().getDecorView();
    }

    /** Runs the looper a while, then builds each activity started, and drops finished ones. */
    private void follow() throws Exception {
        for (int i = 0; i < 5; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(stack.peek()).getNextStartedActivity();
            while (stack.size() > 1 && stack.peek().isFinishing()) stack.pop();
            if (next == null || next.getComponent() == null) continue;
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(cls, next).setup().get());
        }
    }

    private void print(View v, String indent) {
        String id = v.getId() > 0 ? idName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText().toString().replace("\n", " ") + "\"" : "";
        if (v.getVisibility() == View.VISIBLE && (!id.isEmpty() || !text.isEmpty())) {
            System.out.println(indent + v.getClass().getSimpleName() + " " + id + text);
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
