// Host stand-in, never compiled into the app: the device's contacts provider (authority
// "com.android.contacts"), its Contacts table with the columns the app reads and writes.
package com.ralretra.ringtonemaker.host;

import android.provider.ContactsContract;
import org.robolectric.Robolectric;

public class ContactsProvider extends TableProvider {
    public ContactsProvider() {
        super("contacts", ContactsContract.Contacts.CONTENT_URI);
    }

    /** Registers the provider for authority "com.android.contacts"; add contacts with insert. */
    public static ContactsProvider register() {
        return Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @Override
    String createSql() {
        return "CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                + " custom_ringtone TEXT, last_time_contacted INTEGER DEFAULT 0, starred INTEGER DEFAULT 0,"
                + " times_contacted INTEGER DEFAULT 0, photo_id INTEGER)";
    }
}
