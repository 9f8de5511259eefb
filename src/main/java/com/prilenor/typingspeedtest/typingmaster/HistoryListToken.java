/*
 * Supplies the full HashMap<String, UserTestListModel> type so Gson can rebuild the stored history
 * map.
 */
package com.prilenor.typingspeedtest.typingmaster;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HistoryListToken extends TypeToken<HashMap<String, UserTestListModel>> {
}
