/*
 * Asserts nothing, so it fails only when an exception is thrown, for instance when the PNG cannot
 * be written.
 */
package com.taltelor.donow.app;


import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the host (Robolectric) launches DoNow and MainActivity through their lifecycle; AppHost
 * does the host's part that Robolectric leaves out (the provider, the Play Store's billing). Prints the
 * title and the rows on screen and saves the first screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppExample {
    /**
     * The NATIVE graphics mode on the class makes root.draw put real pixels into the bitmap.
     */
    @Test
    public void start() throws Exception {
        MainActivity activity = AppHost.launchMain().get();

        System.out.println("Title: " + activity.getTitle());
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // When the screen has no android.R.id.list, list is null and the guard prints no rows;
        // only rows already laid out count as children.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            System.out.println("Row " + i + ": " + describe(list.getChildAt(i)));
        }

        // The decor view is measured and laid out at a fixed 1080x1920, matching the bitmap, so
        // that drawing has a size; the PNG quality argument of 100 has no effect, since PNG is
        // lossless.
        View root = activity.getWindow().getDecorView().getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(screen));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws, and try-with-resources closes the stream on both paths.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved to " + out.getAbsolutePath());
    }

    /**
     * Flattens a view depth first: a TextView, including subclasses such as Button, gives its own
     * text; a ViewGroup joins its descendants' non-empty texts with " | "; any other view gives
     * "". A row with text views showing "a" and "b" becomes "a | b".
     */
    private static String describe(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = describe(group.getChildAt(i));
                if (!child.isEmpty()) {
                    text.append(text.length() > 0 ? " | " : "").append(child);
                }
            }
        }
        return text.toString();
    }
}
