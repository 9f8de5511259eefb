package com.prilenor.typingspeedtest.typingmaster;

import java.util.Comparator;

/**
 * Orders paragraphs by the number in their key, so "english 2" comes before "english 10" and the
 * default key "english 1" comes first. The int is the tag the caller passes (1).
 */
public final class ParaKeyComparator implements Comparator<ParaListModel> {
    public ParaKeyComparator(Object owner, int tag) {
    }

    @Override
    public int compare(ParaListModel first, ParaListModel second) {
        return Integer.compare(keyNumber(first.getParaKey()), keyNumber(second.getParaKey()));
    }

    /**
     * The digits at the end of the key, e.g. 12 for "hindi 12"; 0 when the key has none.
     */
    public static int keyNumber(String key) {
        int start = key.length();
        while (start > 0 && Character.isDigit(key.charAt(start - 1))) {
            start--;
        }
        return start == key.length() ? 0 : Integer.parseInt(key.substring(start));
    }
}
