/*
 * Stores small app settings in one private SharedPreferences file named after the package: a
 * first-open flag, the chosen language code, its display name, a list position and a flag drawable
 * id. Each getter supplies a default for when nothing has been stored yet, and every setter writes
 * asynchronously with apply. getLanguageList supplies the fixed set of languages whose code, name
 * and flag these settings hold.
 */
package com.ralretra.ringtonemaker.utils

import android.content.Context
import android.content.SharedPreferences

import com.ralretra.ringtonemaker.R
import com.ralretra.ringtonemaker.model.Language

import java.util.ArrayList

object Common {

    fun setFirstOpen(context: Context, open: Boolean) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
        editor.putBoolean("KEY_OPEN", open).apply()

    }

    fun getFirstOpen(mContext: Context): Boolean {
        val pref =
            mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
        // Reads true until setFirstOpen has stored a value, so a fresh install counts as a first
        // open.
        return pref.getBoolean("KEY_OPEN", true)
    }

    fun getLang(mContext: Context): String? {
        val pref =
            mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
        // Falls back to the code en when no language has been stored.
        return pref.getString("KEY_LANG", "en")
    }

    /**
     * With a null lang, putString removes the key, so getLang returns en again.
     */
    fun setLang(context: Context, lang: String?) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
        editor.putString("KEY_LANG", lang).apply()

    }

    fun getNameLanguage(mContext: Context): String? {
        val pref =
            mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
        // The default name is read from resources on each call, so it follows the current locale.
        return pref.getString("KEY_NAME_LANGUAGE", mContext.getString(R.string.english))
    }

    fun setNameLanguage(context: Context, name: String?) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
        editor.putString("KEY_NAME_LANGUAGE", name).apply()

    }

    fun setPosition(context: Context, position: Int) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
        editor.putInt("KEY_POSITION", position).apply()

    }

    fun getPosition(mContext: Context): Int {
        val pref =
            mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
        // Returns -1 until setPosition has stored a value.
        return pref.getInt("KEY_POSITION", -1)
    }

    fun getPreLanguageflag(mContext: Context): Int {
        val pref =
            mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
        // Defaults to the same flag drawable as the English entry in getLanguageList.
        return pref.getInt("KEY_FLAG", R.drawable.ic_united_states)
    }

    fun setPreLanguageflag(context: Context, flag: Int) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
        editor.putInt("KEY_FLAG", flag).apply()

    }

    /**
     * Kept only in memory on this singleton, so it is false again whenever the process starts.
     */
    var isChannel = false

    /**
     * Builds a new list on every call, with eight entries in a fixed order. Each entry pairs a
     * flag drawable, a display name read from resources and a language code.
     */
    fun getLanguageList(context: Context): ArrayList<Language> {
        val langueList = ArrayList<Language>()
        var strname = context.getString(R.string.english)
        langueList.add(Language(R.drawable.ic_united_states, strname, "en"))
        strname = context.getString(R.string.arabic)
        langueList.add(Language(R.drawable.ic_united_arab_emirates, strname, "ar"))
        strname = context.getString(R.string.indonesian)
        langueList.add(Language(R.drawable.ic_indonesia, strname, "in"))
        strname = context.getString(R.string.hindi)
        langueList.add(Language(R.drawable.ic_india, strname, "hi"))
        strname = context.getString(R.string.spanish)
        langueList.add(Language(R.drawable.ic_spain, strname, "es"))

        strname = context.getString(R.string.german)
        langueList.add(Language(R.drawable.ic_germany, strname, "de"))
        strname = context.getString(R.string.portuguese)
        langueList.add(Language(R.drawable.ic_brazil, strname, "pt"))
        strname = context.getString(R.string.vietnamese)
        langueList.add(Language(R.drawable.ic_vietnam, strname, "vi"))
        return langueList
    }
}
