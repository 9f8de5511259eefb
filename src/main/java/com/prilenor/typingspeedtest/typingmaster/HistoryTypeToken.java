/*
 * Carries the generic HashMap<String, UserTestListModel> type so Gson can rebuild saved history.
 */
package com.prilenor.typingspeedtest.typingmaster;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HistoryTypeToken extends TypeToken<HashMap<String, UserTestListModel>> {
    public HistoryTypeToken() {}
}
