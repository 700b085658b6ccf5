/*
 * Key names for file details; KEY_FILE_S_ID and KEY_ALL_TUTORIAL are plain vals, not const, so
 * Java code reaches them through getters.
 */
package com.pelredor.myoliftqt.data.wm

object FileParams {
    val KEY_FILE_S_ID = "key_s_id"
    const val KEY_FILE_ID = "key_id"
    const val KEY_FILE_TYPE = "key_file_type"
    const val KEY_FILE_NAME = "key_file_name"
    const val KEY_FILE_URL = "key_file_url"
    const val KEY_FILE_URI = "key_file_uri"
    val KEY_ALL_TUTORIAL = "key_tutorial"

}
