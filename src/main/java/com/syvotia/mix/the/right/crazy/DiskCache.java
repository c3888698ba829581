package com.syvotia.mix.the.right.crazy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A cache of images kept as PNG files under the app's cache directory, so an image decoded once
 * is read back from disk, by a new DiskCache too.
 */
public final class DiskCache implements BitmapCache {
    private final File directory;

    public DiskCache(Context context) {
        directory = new File(context.getCacheDir(), "images");
        // The result is ignored: it is false when the folder already exists, and a failed create
        // shows up as an IOException in put.
        directory.mkdirs();
    }

    private File fileOf(String key) {
        // Asset paths hold folders; the file name keeps them apart without them.
        return new File(directory, key.replace('/', '_'));
    }

    @Override
    public boolean contains(String key) {
        return fileOf(key).exists();
    }

    @Override
    public void put(String key, Bitmap image) {
        try {
            FileOutputStream out = new FileOutputStream(fileOf(key));
            try {
                // PNG is lossless, so the quality 100 is ignored and the image reads back pixel
                // for pixel.
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Not kept; the image is loaded again next time
        }
    }

    /**
     * @return the bitmap, or null if its file can't be decoded
     */
    @Override
    public Bitmap get(String key) {
        // A missing file also decodes to null.
        return BitmapFactory.decodeFile(fileOf(key).getPath());
    }
}
