package com.ralretra.ringtonemaker.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved output file. duration is in seconds; type is 1 for the cutter, 2 for text to ringtone,
 * 3 for merge.
 */
@Entity
public class DbMedia {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String path;
    public String name;
    public int duration;
    public int type;

    public DbMedia(String path, String name, int duration, int type) {
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.type = type;
    }
}
