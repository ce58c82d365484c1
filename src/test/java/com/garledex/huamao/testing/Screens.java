package com.garledex.huamao.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Follows the screens the app starts, as Android would, and reads what they show. */
public final class Screens {
    private Screens() {
    }

    /** The next activity the app asked to start, waited for; null if none within ten seconds. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        final Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity the intent names, with that intent, through its whole start. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) {
        embeddable();
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric's ActivityThread has no system context, which the platform's LocalActivityManager
     * (the main screen's tab host) needs when it starts an embedded activity; give it the app's.
     */
    public static void embeddable() {
        try {
            Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            java.lang.reflect.Field f = thread.getClass().getDeclaredField("mSystemContext");
            f.setAccessible(true);
            if (f.get(thread) == null) f.set(thread, ((android.content.ContextWrapper) RuntimeEnvironment.getApplication()).getBaseContext());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown text views of a screen, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts of the shown text views under a view (a dialog's window, say), in view order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The first shown text view under root with the given text; null if none. */
    public static View withText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Prints the screen's name and what it shows. */
    public static void print(Activity activity) {
        System.out.println("[screen] " + activity.getClass().getName() + " " + texts(activity));
    }
}
