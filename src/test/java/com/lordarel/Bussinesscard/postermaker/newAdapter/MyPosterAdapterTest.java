/*
 * Writes one poster as a PNG file and one as a serialized BitmapDataObject that holds the same PNG
 * bytes. It binds MyPosterAdapter cells for those two and for a file that is never written, inside
 * a MyPosterActivity. It then waits until Glide has put a bitmap into both readable cells and
 * checks that the missing one still shows a plain 64-pixel-wide bitmap. Finally it counts open
 * descriptors across repeated binds.
 */
package com.lordarel.Bussinesscard.postermaker.newAdapter;

import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lordarel.Bussinesscard.StubApi;
import com.lordarel.Bussinesscard.postermaker.create.BitmapDataObject;
import com.lordarel.Bussinesscard.postermaker.create.TemplateInfo;
import com.lordarel.Bussinesscard.postermaker.newClass.MyPosterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyPosterAdapterTest {

    /**
     * Each call makes a new holder with a throwaway FrameLayout parent, so every bind starts from
     * an empty ImageView.
     */
    private ImageView bind(MyPosterAdapter adapter, int position) {
        MyPosterAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.context), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.imageView;
    }

    @Test
    public void loadsThumbFilesAndRawObjectsAndShowsThePlaceholderForAnUnreadableOne() throws Exception {
        File dir = Files.createTempDirectory("posters").toFile();
        // A relative path, so the test must run with the project root as its working directory.
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/placeholder.png"));
        File thumb = new File(dir, "thumb_1.png");
        Files.write(thumb.toPath(), png);
        File raw = new File(dir, "raw_2.ser");
        BitmapDataObject object = new BitmapDataObject();
        object.imageByteArray = png;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(raw))) {
            out.writeObject(object);
        }

        MyPosterActivity activity = Robolectric.buildActivity(MyPosterActivity.class).setup().get();
        MyPosterAdapter adapter = new MyPosterAdapter(activity, new ArrayList<>(Arrays.asList(
                new TemplateInfo(1, thumb.getPath()), new TemplateInfo(2, "file://" + raw.getPath()),
                new TemplateInfo(3, "file://" + dir + "/raw_3.ser"))));
        final ImageView fromFile = bind(adapter, 0);
        final ImageView fromRaw = bind(adapter, 1);
        ImageView unreadable = bind(adapter, 2);
        // Glide decodes off the main thread, so both readable cells are polled until each holds a
        // GlideBitmapDrawable.
        StubApi.await(() -> fromFile.getDrawable() instanceof GlideBitmapDrawable
                && fromRaw.getDrawable() instanceof GlideBitmapDrawable);
        // The missing file must still leave a BitmapDrawable in the view rather than nothing.
        assertTrue(unreadable.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) unreadable.getDrawable()).getBitmap().getWidth());

        // Each bind of a raw poster closes the file it read.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 50; i++) {
            bind(adapter, 1);
        }
        // Reads /proc/self/fd, so the check needs a Linux-style /proc. Fifty binds that each kept
        // a file open would add 50; the margin of 25 leaves room for descriptors opened elsewhere
        // in the meantime.
        assertTrue(new File("/proc/self/fd").list().length < open + 25);
    }
}
