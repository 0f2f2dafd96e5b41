package me.welnebex.translatebuds;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The start command (see README): opens MainActivity in Robolectric, prints the texts on its screen
// and writes a picture of it to target/screen.png. Its name keeps it out of the test suite.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h960dp")
public class ShowScreen {
    @Test
    public void show() throws IOException {
        // NATIVE graphics mode makes drawing produce real pixels for the picture.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Prints one screen text per line.
        System.out.print(MainActivityTest.screen(activity).replace('|', '\n'));
        View screen = activity.getWindow().getDecorView();
        // The size comes from the decor view, which the w411dp-h960dp qualifier fixes.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
