package com.prilenor.typingspeedtest.typingmaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Lengthens a text so a typing screen never runs out of words: generate(count, random) returns
 * count words taken from the text's own words, joined by single spaces. With random set each word
 * is drawn at random (not the same position twice in a row); otherwise the words repeat in their
 * order. A text without words gives an empty string.
 */
public final class WordGenerator {
    private final List<String> sourceWords = new ArrayList<>();
    private final Random randomSource = new Random();

    public WordGenerator(String text) {
        for (String word : text.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                sourceWords.add(word);
            }
        }
    }

    public String generate(int count, boolean random) {
        int size = sourceWords.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int previous = -1;
        for (int i = 0; i < count; i++) {
            int index;
            if (!random) {
                index = i % size;
            } else if (size > 1 && previous >= 0) {
                index = (previous + 1 + randomSource.nextInt(size - 1)) % size;
            } else {
                index = randomSource.nextInt(size);
            }
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(sourceWords.get(index));
            previous = index;
        }
        return builder.toString();
    }
}
