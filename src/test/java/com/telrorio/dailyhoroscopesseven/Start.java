package com.telrorio.dailyhoroscopesseven;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import horoscopesite.HoroscopeSite;

import n7.AppModuleKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: mvn -B -ntp -q test -Dtest=Start [-Dsteps=step,step,...] [-Dremote.config='{"design_variant":"old"}'].
 * Starts the app from the manifest, then runs each step: `id` taps the view with that id name, `id=text` types the
 * text into it, `@text` taps the view that shows the text, `back` presses back, `date=1990-03-05` / `time=12:30`
 * sets the open picker and confirms it, `site=stop` / `site=start` stops or starts the horoscope-site stand-in.
 * After the start and each step (once loads over HTTP have come back) it prints the visible texts, an open
 * dialog's texts and any activity started, and saves the screen as target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void run() throws Exception {
        HoroscopeSite site = HoroscopeSite.start();
        System.setProperty(AppModuleKt.BASE_URL_PROPERTY, site.url());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, 0);
        String[] steps = System.getProperty("steps", "").split(",");
        for (int i = 0; i < steps.length && !steps[i].isEmpty(); i++) {
            String[] key = steps[i].split("=", 2);
            Dialog dialog = dialog();
            View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            if (steps[i].startsWith("@")) {
                tap(find(root, steps[i].substring(1)));
            } else if (steps[i].equals("back")) {
                if (dialog != null) dialog.onBackPressed(); else activity.onBackPressed();
            } else if (key[0].equals("date")) {
                String[] ymd = key[1].split("-");
                ((DatePickerDialog) dialog).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else if (key[0].equals("time")) {
                String[] hm = key[1].split(":");
                ((TimePickerDialog) dialog).updateTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else if (key[0].equals("site")) {
                if (key[1].equals("stop")) site.stop(); else site = HoroscopeSite.start(site.port());
            } else {
                View view = root.findViewById(activity.getResources().getIdentifier(key[0], "id", activity.getPackageName()));
                if (key.length == 1) view.performClick(); else ((TextView) view).setText(key[1]);
            }
            System.out.println("> " + steps[i]);
            show(activity, i + 1);
        }
        site.stop();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The shown view that shows the text, or null. */
    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** Taps the view or the nearest holder that takes the tap: one with a click listener, or an item of a list. */
    private static void tap(View view) {
        if (view == null) throw new IllegalArgumentException("no shown view shows that text");
        for (View v = view; ; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            } else if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
    }

    private static void show(Activity activity, int n) throws Exception {
        settle();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        if (dialog() != null) {
            System.out.println("dialog:");
            printTexts(dialog().getWindow().getDecorView());
        }
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            for (Intent i = started; i != null; i = i.getParcelableExtra(Intent.EXTRA_INTENT)) {
                System.out.println("started: " + i.getAction() + " " + i.getData() + " " + i.getCharSequenceExtra(Intent.EXTRA_TEXT));
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start-" + n + ".png");
    }

    /**
     * Lets animations finish on the virtual clock, and loads over HTTP come back: those run in real time on OkHttp's
     * threads, each named after its URL while a call (and the reply's hand-over to the main thread) runs.
     */
    static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (int quiet = 0; quiet < 3; ) {
            Thread.sleep(50);
            boolean queued = !shadowOf(Looper.getMainLooper()).isIdle();
            if (queued) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            quiet = queued || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http")) ? 0 : quiet + 1;
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && view.getAlpha() > 0 && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
