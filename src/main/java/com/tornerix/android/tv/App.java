package com.tornerix.android.tv;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application context of the TV-box parts, with their shared Gson and background executor. The
 * app's Application belongs to the editing app, so the provider Init (declared in the manifest)
 * creates this one when the process starts and sets up Hawk.
 */
public class App extends ContextWrapper {

    public static App instance;
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    public final Gson gson = new Gson();

    public App(Context base) {
        super(base);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static class Init extends ContentProvider {

        @Override
        public boolean onCreate() {
            instance = new App(getContext().getApplicationContext());
            Hawk.init(instance).setEncryption(new NoEncryption()).build();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
