/*
 * Keeps one process-wide handle to a private preferences file and stores Long timestamps under
 * caller-given keys; initAppPreference must run first, because reading either lateinit field
 * earlier throws.
 */
package com.brivivo.angkas.common.utils

import android.content.Context
import android.content.SharedPreferences

object AppPreference {
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    fun initAppPreference(context: Context){
        sharedPreferences = context.getSharedPreferences(
            Constants.APP_PREFERENCE,
            Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }

    fun setInstantServiceTimeStampForError1(key: String, value: Long){
        // Both setters write the same way, so only the key decides which value changes; commit
        // finishes the write before returning.
        editor.putLong(key, value)
        editor.commit()
    }

    fun getInstantServiceTimeStampForError1(key: String): Long{
        // Returns 0 when nothing was ever stored under the key.
        return sharedPreferences.getLong(key, 0)
    }

    fun setInstantServiceTimeStampForError30(key: String, value: Long){
        editor.putLong(key, value)
        editor.commit()
    }

    fun getInstantServiceTimeStampForError30(key: String): Long{
        return sharedPreferences.getLong(key, 0)
    }
}
