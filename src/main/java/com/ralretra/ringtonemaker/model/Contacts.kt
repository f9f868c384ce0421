/*
 * Holds a contact's name, id and optional ringtone, all mutable.
 */
package com.ralretra.ringtonemaker.model

class Contacts(var mName: String, var mContactId: String, var mRingtone: String?)
