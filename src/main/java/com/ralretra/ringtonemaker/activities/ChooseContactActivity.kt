/*
 * Lets the user pick a contact and sets the ringtone passed in the launching intent as that
 * contact's custom ringtone. onCreate reads the ringtone location from the extras, fills the
 * RecyclerView once through getContacts with an empty search, and calls getContacts again on every
 * change to the search text. Tapping a contact writes the stored URI string into that contact's
 * CUSTOM_RINGTONE column through the ContentResolver, shows a toast with the contact's name and
 * finishes the activity. Each query runs synchronously on the calling thread and replaces the
 * whole list.
 */
package com.ralretra.ringtonemaker.activities

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.adapter.RvContactAdapter
import com.ralretra.ringtonemaker.databinding.ActivityChooseContactBinding
import com.ralretra.ringtonemaker.model.Contacts

class ChooseContactActivity : BaseActivity() {
    private var mRingtoneUri: Uri? = null
    private var mAdapter: RvContactAdapter? = null
    private lateinit var binding: ActivityChooseContactBinding

    companion object {
        /**
         * Extras key under which callers pass the ringtone location that onCreate parses into
         * mRingtoneUri.
         */
        var FILE_PATH = "file_path"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Parsed once here; the click handler writes this URI's string form, so the contact
        // receives whatever text the caller put in the extra.
        mRingtoneUri = Uri.parse(intent.extras?.getString(FILE_PATH).toString())
        // The callback gets the tapped Contacts item and appends its id to the contacts URI, so an
        // id of "42" targets CONTENT_URI/42.
        mAdapter = RvContactAdapter {
            val contactUri = Uri.withAppendedPath(
                ContactsContract.Contacts.CONTENT_URI, it.mContactId
            )
            val values = ContentValues()
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, mRingtoneUri?.toString())
            // The selection and its arguments are null because the URI already points at one
            // contact row.
            contentResolver.update(contactUri, values, null, null)
            val toast =
                resources.getText(R.string.edit_done_toast).toString() + " " + it.mName
            Toast.makeText(this@ChooseContactActivity, toast, Toast.LENGTH_SHORT).show()
            // Finishing right after the update means each launch assigns the ringtone to a single
            // contact.
            this@ChooseContactActivity.finish()
        }
        binding.rvContact.layoutManager =
            LinearLayoutManager(this@ChooseContactActivity, RecyclerView.VERTICAL, false)
        binding.rvContact.setHasFixedSize(true)
        binding.rvContact.adapter = mAdapter
        // An empty query becomes the pattern "%%", which matches every contact that has a display
        // name, so the first list shows all of them.
        mAdapter?.submitList(getContacts(this, ""))

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing "an" reruns the query with "%an%" and submits a fresh list built by
                // getContacts.
                mAdapter?.submitList(getContacts(this@ChooseContactActivity, s.toString()))
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Returns the contacts whose display name contains searchQuery, sorted starred first, then by
     * most contacted, then by most recently contacted, then by name A to Z.
     */
    fun getContacts(context: Context, searchQuery: String): ArrayList<Contacts> {
        // The search text is passed as a selection argument, not spliced into the SQL
        val selection = "(DISPLAY_NAME LIKE ?)"
        val contacts = ArrayList<Contacts>()
        val resolver: ContentResolver = context.contentResolver
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.CUSTOM_RINGTONE,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.LAST_TIME_CONTACTED,
            ContactsContract.Contacts.STARRED,
            ContactsContract.Contacts.TIMES_CONTACTED,
            ContactsContract.Contacts.PHOTO_ID
        )
        val cursor = resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            projection,
            selection,
            arrayOf("%$searchQuery%"),
            "STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC"
        )
        // A null cursor or an empty result skips the loop and leaves the list empty; do-while is
        // used because moveToFirst already placed the cursor on the first row.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Indexes follow projection order: 0 is _ID, 1 is CUSTOM_RINGTONE and 2 is
                // DISPLAY_NAME.
                val name = cursor.getString(2)
                val contactId = cursor.getString(0)
                val ringtone = cursor.getString(1)
                contacts.add(Contacts(name, contactId, ringtone))
            } while (cursor.moveToNext())
        }
        // The safe call closes the cursor whether or not any rows were read.
        cursor?.close()
        return contacts
    }
}
