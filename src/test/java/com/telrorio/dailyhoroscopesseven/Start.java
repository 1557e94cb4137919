package com.telrorio.dailyhoroscopesseven;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The start command: mvn -B -ntp -q test -Dtest=Start [-Dsteps=id,id=text,...] [-Dremote.config='{"design_variant":"old"}'].
 * Starts the app from the manifest, then taps the view with each id name (or types the text into it); after the
 * start and each step it prints the visible texts and saves the screen as target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void run() throws IOException {
        System.setProperty(AppModuleKt.BASE_URL_PROPERTY, HoroscopeSite.start().url());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, 0);
        String[] steps = System.getProperty("steps", "").split(",");
        for (int i = 0; i < steps.length && !steps[i].isEmpty(); i++) {
            String[] idAndText = steps[i].split("=", 2);
            View view = activity.findViewById(activity.getResources().getIdentifier(idAndText[0], "id", activity.getPackageName()));
            if (idAndText.length == 1) view.performClick(); else ((TextView) view).setText(idAndText[1]);
            System.out.println("> " + steps[i]);
            show(activity, i + 1);
        }
    }

    private static void show(Activity activity, int n) throws IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // lets animations and loads finish
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start-" + n + ".png");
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
