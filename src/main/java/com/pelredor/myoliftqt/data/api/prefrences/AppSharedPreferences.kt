/*
 * Wraps an Android `SharedPreferences` file with typed get and put helpers. The short constructor
 * always opens the file named by `strPrefName`. The longer one opens a file given by the caller
 * and can register a change listener on it. Each write opens a fresh editor, stores it in
 * `mEditor`, sets one key and saves. Reads go straight to the preferences object and return the
 * caller's default when the key is absent.
 */
package com.pelredor.myoliftqt.data.api.prefrences

import android.content.Context
import android.content.SharedPreferences

class AppSharedPreferences {

    companion object {
        const val strPrefName = "pelredor_pref"
        const val KEY_DEVICE_MAC_ADDRESS = "com.pelredor.myoliftqt.data.KEY_DEVICE_MAC_ADDRESS"
        const val IS_LOGGED_IN = "is_logged_ind"
        const val IS_WATCH_TUTORIAL = "is_watched"
        val IS_MY_SESSION_UPDATED = "is_my_session_update"
        val REWARD_POINT = "reward_point"
        val KEY_DEVICE_TOKEN = "key_device_token"
        val USER_IMAGE = "user_image"
        val ALL_SESSION_SAVED = "all_session_saved"
        val UPDATE_FOCUS_AREA = "update_focus_area"
        val IS_ASSESSMENT_COMPLETE = "is_assessment_completed"
        val JWT_TOKEN = "jwt_token"
        val ZOOM_URL = "zoom_url"
        val START_AT = "start_at"
    }

    /**
     * Nullable, but both constructors assign it, so the `!!` reads below rely on that.
     */
    private var mSharedPreferences: SharedPreferences? = null
    /**
     * Shared by all write methods and replaced on every call. It only holds the most recent
     * editor.
     */
    private var mEditor: SharedPreferences.Editor? = null

    constructor(context: Context) {
        mSharedPreferences = context.getSharedPreferences(strPrefName, Context.MODE_PRIVATE)
    }

    /**
     * Instances built with the same name share one underlying file, so writes from one are visible
     * to the other.
     */
    constructor(
        context: Context,
        prefName: String?,
        mOnSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        mSharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        mOnSharedPreferenceChangeListener?.let {
            mSharedPreferences!!.registerOnSharedPreferenceChangeListener(it)
        }
    }

    /**
     * Of the write methods, only this one catches exceptions. A failure here is printed and the
     * write is dropped.
     */
    fun putStringValue(editorkey: String?, editorvalue: String?) {
        try {
            mEditor = mSharedPreferences!!.edit()
            if (mEditor != null)
                mEditor!!.putString(editorkey, editorvalue)
            if (mEditor != null)
                mEditor!!.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * `apply` saves to memory at once and writes to disk in the background, so this method does
     * not report failure.
     */
    fun putIntValue(editorkey: String?, editorvalue: Int) {
        mEditor = mSharedPreferences!!.edit()
        if (mEditor != null)
            mEditor!!.putInt(editorkey, editorvalue)
        if (mEditor != null)
            mEditor!!.apply()
    }

    fun putLongValue(editorkey: String?, editorvalue: Long) {
        mEditor = mSharedPreferences!!.edit()
        if (mEditor != null)
            mEditor!!.putLong(editorkey, editorvalue)
        if (mEditor != null)
            mEditor!!.apply()
    }

    fun putBooleanValue(editorkey: String?, editorvalue: Boolean) {
        mEditor = mSharedPreferences!!.edit()
        if (mEditor != null)
            mEditor!!.putBoolean(editorkey, editorvalue)
        if (mEditor != null)
            // Unlike the other setters, `commit` writes to disk synchronously on the calling
            // thread. Its true or false result is discarded.
            mEditor!!.commit()
    }

    /**
     * Returns `defValue` when the key is missing. Android throws `ClassCastException` if the key
     * holds a value of another type.
     */
    fun getStringValue(editorkey: String?, defValue: String?): String? {
        return mSharedPreferences!!.getString(editorkey, defValue)
    }

    fun getIntValue(editorkey: String?, defValue: Int): Int {
        return mSharedPreferences!!.getInt(editorkey, defValue)
    }

    fun getLongValue(editorkey: String?, defValue: Long): Long {
        return mSharedPreferences!!.getLong(editorkey, defValue)
    }

    fun getBooleanValue(editorkey: String?, defValue: Boolean): Boolean {
        return mSharedPreferences!!.getBoolean(editorkey, defValue)
    }

    /**
     * Removes every key in this preferences file, including values written by other instances
     * opened on the same name.
     */
    fun clearSharedPreference() {
        if (mSharedPreferences != null) {
            mEditor = mSharedPreferences!!.edit()
            if (mEditor != null)
                mEditor!!.clear()
            if (mEditor != null)
                mEditor!!.apply()
        }
    }

    /**
     * Does nothing if the key is absent.
     */
    fun remove(key: String?) {
        if (mSharedPreferences != null) {
            mEditor = mSharedPreferences!!.edit()
            if (mEditor != null)
                mEditor!!.remove(key)
            if (mEditor != null)
                mEditor!!.apply()
        }
    }

}
