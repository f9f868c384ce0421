// Host stand-in, never compiled into the app: the device's MediaStore audio provider (authority
// "media"), one row per audio file of a music folder, as the media scanner would list them.
package com.ralretra.ringtonemaker.host;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.robolectric.Robolectric;

public class MediaStoreAudioProvider extends TableProvider {
    private static final Map<String, String> MIME_TYPES = Map.of(
            "mp3", "audio/mpeg", "wav", "audio/x-wav", "m4a", "audio/mp4",
            "aac", "audio/aac", "ogg", "audio/ogg", "flac", "audio/flac");
    private final Set<String> columns = new HashSet<>(Arrays.asList("_id", "_display_name", "title",
            "_data", "_size", "mime_type", "bucket_display_name", "date_added", "date_modified", "duration",
            "is_ringtone", "is_alarm", "is_notification"));
    private File folder;

    public MediaStoreAudioProvider() {
        super("audio", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    /** Registers the provider for authority "media" and lists the audio files under folder. */
    public static MediaStoreAudioProvider register(File folder) {
        MediaStoreAudioProvider provider = Robolectric.setupContentProvider(MediaStoreAudioProvider.class, "media");
        provider.folder = folder;
        provider.rescan();
        return provider;
    }

    @Override
    String createSql() {
        return "CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, title TEXT,"
                + " _data TEXT UNIQUE, _size INTEGER, mime_type TEXT, bucket_display_name TEXT,"
                + " date_added INTEGER, date_modified INTEGER, duration INTEGER, is_ringtone INTEGER,"
                + " is_alarm INTEGER, is_notification INTEGER)";
    }

    /** Lists the audio files under the folder that have no row yet. */
    public void rescan() {
        scan(folder);
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) scan(f);
            else if (MIME_TYPES.containsKey(extension(f))) addFile(f);
        }
    }

    /** Adds a row for the file, as the media scanner does for a new file, and notifies observers. */
    public Uri addFile(File file) {
        return insert(baseUri, rowFor(file), SQLiteDatabase.CONFLICT_IGNORE);
    }

    // Rows added within the same second keep the newest first.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder == null ? null : sortOrder + ", _id DESC");
    }

    // An app's insert (e.g. a ringtone with is_ringtone) fills what it leaves out from the file;
    // as on a device, a second row for the same _data is refused (null).
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String data = values.getAsString(MediaStore.MediaColumns.DATA);
        ContentValues row = data == null ? new ContentValues() : rowFor(new File(data));
        row.putAll(values);
        for (String key : row.keySet()) {
            if (columns.add(key)) db.execSQL("ALTER TABLE audio ADD COLUMN \"" + key + "\"");
        }
        return insert(uri, row, SQLiteDatabase.CONFLICT_IGNORE);
    }

    private static ContentValues rowFor(File file) {
        String name = file.getName();
        ContentValues v = new ContentValues();
        v.put("_display_name", name);
        v.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        v.put("_data", file.getAbsolutePath());
        v.put("_size", file.length());
        v.put("mime_type", MIME_TYPES.get(extension(file)));
        v.put("bucket_display_name", file.getParentFile() == null ? null : file.getParentFile().getName());
        v.put("date_added", System.currentTimeMillis() / 1000);
        v.put("date_modified", file.lastModified() / 1000);
        v.put("duration", wavDurationMs(file));
        return v;
    }

    private static String extension(File f) {
        String name = f.getName();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    // Duration of a 16-bit PCM WAV file from its header; 0 for any other file.
    private static long wavDurationMs(File file) {
        DeviceMedia.Wav wav = DeviceMedia.Wav.read(file);
        return wav == null ? 0 : wav.durationMs();
    }
}
