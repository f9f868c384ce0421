// Host stand-in, never compiled into the app: the part shared by the stand-ins of the device's
// MediaStore audio provider and contacts provider, one in-memory SQLite table behind a ContentProvider.
package com.ralretra.ringtonemaker.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

abstract class TableProvider extends ContentProvider {
    SQLiteDatabase db;
    private final String table;
    final Uri baseUri;

    TableProvider(String table, Uri baseUri) {
        this.table = table;
        this.baseUri = baseUri;
    }

    abstract String createSql();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL(createSql());
        return true;
    }

    // A uri ending in a row id (ContentUris.withAppendedId) narrows the selection to that row.
    private String where(Uri uri, String selection) {
        return isRow(uri) ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
    }

    private String[] args(Uri uri, String[] selectionArgs) {
        return isRow(uri)
                ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {uri.getLastPathSegment()})
                : selectionArgs;
    }

    private static boolean isRow(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    // The new row's uri extends the uri inserted into (e.g. MediaStore's internal or external audio).
    Uri insert(Uri uri, ContentValues values, int conflict) {
        long id = db.insertWithOnConflict(table, null, values, conflict);
        if (id == -1) return null;
        Uri row = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return insert(uri, values, SQLiteDatabase.CONFLICT_ABORT);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int n = db.update(table, values, where(uri, selection), args(uri, selectionArgs));
        if (n > 0) getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = db.delete(table, where(uri, selection), args(uri, selectionArgs));
        if (n > 0) getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
