/*
 * Checks the about screen's texts and that its list items open their addresses. The activity runs
 * on a plain Application. The texts are gathered depth first from the content view, and tap clicks
 * the nearest clickable ancestor of a text. Each tap's started intent is read through the
 * activity's shadow, which hands out each intent once, so a null after the second tap means that
 * tap started nothing.
 */
package de.telnevio.smopplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs with the platform's Application rather than the app's own class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoScreenActivityTest {
    /**
     * A TextView is collected and not searched further; other views are descended into only if
     * they are groups.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void tap(List<TextView> texts, String text) {
        // orElseThrow fails the test with NoSuchElementException when the text is missing.
        View view = texts.stream().filter(t -> t.getText().toString().equals(text)).findFirst().orElseThrow();
        // Stops at the first clickable view or at the root, whose parent is not a View; the root
        // is then the one clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void showsTheAboutTextsAndLinksOpenTheirAddress() {
        Activity activity = Robolectric.buildActivity(InfoScreenActivity.class).setup().get();
        List<TextView> views = new ArrayList<>();
        // Starts at the content frame, so window decor texts are left out.
        collect(activity.findViewById(android.R.id.content), views);
        List<String> texts = new ArrayList<>();
        views.forEach(v -> texts.add(v.getText().toString()));
        assertTrue(texts.toString(), texts.containsAll(List.of("Amiga Mod Guru", "About", "Credits", "libopenmpt",
                "HivelyTracker", "SunVox", "libarchive-android", "Version 1.0")));

        tap(views, "HivelyTracker");
        // getNextStartedActivity removes the intent it returns, so the next call sees only later
        // launches.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://github.com/pete-gordon/hivelytracker", started.getDataString());

        // An item without an address opens nothing.
        tap(views, "Module authors");
        // Null shows that no new intent was started since the one read above.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
