/*
 * Gson type token for reading a JSON array into SessionDetail objects.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

import com.google.gson.reflect.TypeToken
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail

class SessionDetailListTypeToken : TypeToken<ArrayList<SessionDetail>>()
