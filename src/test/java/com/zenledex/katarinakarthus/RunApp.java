/*
 * Runs by hand rather than asserting anything, and keeps its own stack of activity controllers.
 * run reads the clicks, follow moves activities onto and off the stack in lifecycle order, top
 * picks the window to act on, and print with idName dumps the view tree. follow runs after the
 * launcher and after each click, so the stack reflects what the app asked for before the next id
 * is looked up. The output is printed text and a PNG of the top window drawn at 1280 x 720.
 */
package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the app for a person: mvn -q test -Dtest=RunApp [-Dclicks=id1,id2=text,id3:n]. Builds the
 * launcher, drives each started activity through Android's lifecycle order, clicks each id in turn
 * in the top activity or the dialog it shows (or types text into it, or clicks its n-th child),
 * prints the screen's views and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /**
     * Controllers for live activities, top first; activity() and top() read its head, so it must
     * never be empty.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<ActivityController<? extends Activity>>();

    @Test
    public void run() throws Exception {
        stack.push(Robolectric.buildActivity(SplashActivity.class).setup());
        follow();
        String clicks = System.getProperty("clicks", "");
        // Each token is 'id', 'id=text' or 'id:n': the part before '=' is the id, split again on
        // ':' for a child index, so 'llAvatars:4' clicks child 4.
        for (String click : clicks.split(",")) {
            if (click.isEmpty()) continue;
            String id = click.split("=")[0];
            String[] child = id.split(":");
            // The name becomes an id in the app's package, and the view is searched for in the top
            // window, which may be a dialog.
            View v = top().findViewById(activity().getResources().getIdentifier(child[0], "id", activity().getPackageName()));
            if (v != null && child.length > 1) v = ((ViewGroup) v).getChildAt(Integer.parseInt(child[1]));
            System.out.println("click " + click + (v == null ? ": not found" : ""));
            // The text is everything after the first '=', so 'a=b=c' types 'b=c'; commas cannot
            // appear, since they separate tokens.
            if (v != null && click.contains("=")) ((TextView) v).setText(click.substring(id.length() + 1));
            else if (v != null) v.performClick();
            follow();
        }
        System.out.println("== " + activity().getClass().getSimpleName());
        print(activity().getWindow().getDecorView(), "");
        // When a dialog is on top, the activity's tree and the dialog's tree are both printed, and
        // the picture shows the dialog window.
        View decor = top();
        if (decor != activity().getWindow().getDecorView()) {
            System.out.println("== dialog");
            print(decor, "");
        }
        // 1280 x 720 matches the 640dp x 360dp xhdpi screen; native graphics mode gives the
        // drawing real pixels.
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    private Activity activity() {
        return stack.peek().get();
    }

    /** The top activity's window, or the last dialog showing over it. */
    private View top() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Looks at shown dialogs newest first; a dialog's context may wrap its activity, so it is
        // unwrapped until an Activity or a non-wrapper appears, and only a showing dialog owned by
        // the top activity counts.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (shown.get(i).isShowing() && owner == activity()) return shown.get(i).getWindow().getDecorView();
        }
        return activity().getWindow().getDecorView();
    }

    /**
     * Runs the looper a while, then starts each activity asked for over the one it covers (which
     * pauses, then stops), and destroys finished ones; when the top finishes, the one beneath
     * restarts and resumes.
     */
    private void follow() throws Exception {
        // Five passes of two idle seconds each, so a splash delay or a chain of up to five starts
        // is followed in one call.
        for (int i = 0; i < 5; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(activity()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Same order as on a device: the covered activity pauses, the new one is created
                // and resumed, then the covered one stops.
                ActivityController<? extends Activity> covered = stack.peek().pause();
                stack.push(Robolectric.buildActivity(cls, next).setup());
                covered.stop();
            }
            ActivityController<? extends Activity> top = stack.peek();
            // Iterates over a copy so the stack can change inside the loop; finished activities
            // below the top are destroyed and removed.
            for (ActivityController<? extends Activity> c : new ArrayList<ActivityController<? extends Activity>>(stack)) {
                if (c != top && c.get().isFinishing()) stack.remove(c.destroy());
            }
            // The size check means the last activity is never popped; otherwise the finished top
            // pauses, the one beneath restarts and resumes, and then the top stops and is
            // destroyed.
            if (stack.size() > 1 && top.get().isFinishing()) {
                stack.pop();
                top.pause();
                stack.peek().restart().resume();
                top.stop().destroy();
            }
        }
    }

    private void print(View v, String indent) {
        String id = v.getId() > 0 ? idName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText().toString().replace("\n", " ") + "\"" : "";
        // Only visible views with an id name or text are printed, each on one line with newlines
        // flattened; groups that are not visible are not descended into.
        if (v.getVisibility() == View.VISIBLE && (!id.isEmpty() || !text.isEmpty())) {
            System.out.println(indent + v.getClass().getSimpleName() + " " + id + text);
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private String idName(View v) {
        try {
            // Ids without a resource entry name make this throw, and those views print without a
            // name.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
