/*
 * Supplies the full HashMap<String, UserTestListModel> type so Gson deserializes saved history
 * into model objects.
 */
package com.prilenor.typingspeedtest.typingmaster;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class AnalysisHistoryToken extends TypeToken<HashMap<String, UserTestListModel>> {
}
