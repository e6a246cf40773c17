/*
 * Acts as the MediaStore content provider the image picker reads, and plays a person using that
 * picker. add registers one provider per application instance under MediaStore.AUTHORITY and
 * appends photos to it; query hands them back newest first with a file path and a PNG type.
 * pickFirst waits for the picker's grid, clicks its first row, then clicks the 完成 button. The
 * write methods change nothing, so photos enter only through add.
 */
package com.ixbevo.closerange.support;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's gallery as MediaStore shows it to the image picker (newest first), and a person
 * picking the first photo in the picker.
 */
public class Gallery extends ContentProvider {

    /**
     * Provider registered for the application held in sGalleryApp; a new application gets a new,
     * empty provider.
     */
    private static Gallery sGallery;
    private static Object sGalleryApp;

    private final List<File> mImages = new ArrayList<>();

    /** Puts the photo into the gallery of the app under test; the picker lists it first. */
    public static void add(File photo) {
        // Compared by identity: when a test runs with a new application, the provider registered
        // earlier is left behind and replaced.
        if (sGalleryApp != RuntimeEnvironment.getApplication()) {
            sGallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
            sGalleryApp = RuntimeEnvironment.getApplication();
        }
        // Appended last; query reads the list backwards, so this photo becomes row 0.
        sGallery.mImages.add(photo);
    }

    /** In the picker on top: ticks the first photo and taps "完成". */
    public static void pickFirst(AppHost host) {
        // Waits up to 5 s until the top screen is the picker by simple name and its grid has laid
        // out row 0.
        host.runUntil(() -> host.top().getClass().getSimpleName().equals("LKaleidoGridShowActivity")
                && grid(host.top()) != null && grid(host.top()).findViewHolderForAdapterPosition(0) != null, 5000);
        Activity picker = host.top();
        // Row 0 is the newest photo because of query's reverse order.
        grid(picker).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lets the click's selection take effect before the finish button is looked for.
        host.settle(50);
        // Matched by prefix, so any text after 完成 doesn't matter; every matching TextView is
        // clicked.
        for (TextView view : ServicesFlows.all(picker.getWindow().getDecorView(), TextView.class)) {
            if (view.getText().toString().startsWith("完成")) {
                view.performClick();
            }
        }
        // Gives the picker time to close and AppHost to deliver its result to the caller.
        host.settle(200);
    }

    private static RecyclerView grid(Activity picker) {
        return ServicesFlows.find(picker.getWindow().getDecorView(), RecyclerView.class);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The same two columns whatever projection, selection or order is asked for.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE});
        // Photos a, b, c added in that order come back as rows c, b, a.
        for (int i = mImages.size() - 1; i >= 0; i--) {
            cursor.addRow(new Object[]{mImages.get(i).getAbsolutePath(), "image/png"});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts are dropped, returning no Uri.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
