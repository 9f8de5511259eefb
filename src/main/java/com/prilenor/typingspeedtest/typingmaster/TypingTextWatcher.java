/*
 * Watches text edits on five screens and picks one path by mode in onTextChanged; the before and
 * after callbacks dispatch to empty methods. Modes 0 and 1 enable or disable a start button based
 * on settings input. Modes 2, 3 and the default drive typing tests: they compare typed input with
 * the activity's words list, color and highlight ranges of the displayed text, and advance public
 * activity fields such as wordIndex and word offsets. Those fields must be set up before typing
 * begins. Clearing the input from inside the callback fires the watcher again.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

public final class TypingTextWatcher implements TextWatcher {

    /**
     * Mode 0 is custom text settings, 1 the exam word limit, 2 the learning test, 3 the paragraph
     * test, and any other value the timed test. target must be the matching activity type, or the
     * cast in onTextChanged throws ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity target;

    public TypingTextWatcher(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void beforeParaTextChanged(int start, int count, int after, CharSequence s) {
    }

    private void beforeTestTextChanged(int start, int count, int after, CharSequence s) {
    }

    private void beforeLearningTextChanged(int start, int count, int after, CharSequence s) {
    }

    private void beforeWordLimitChanged(int start, int count, int after, CharSequence s) {
    }

    private void beforeCustomTextChanged(int start, int count, int after, CharSequence s) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                afterCustomTextChanged(s);
                break;
            case 1:
                afterWordLimitChanged(s);
                break;
            case 2:
                afterLearningTextChanged(s);
                break;
            case 3:
                afterParaTextChanged(s);
                break;
            default:
                afterTestTextChanged(s);
                break;
        }
    }

    private void afterCustomTextChanged(Editable s) {
    }

    private void afterWordLimitChanged(Editable s) {
    }

    private void afterLearningTextChanged(Editable s) {
    }

    private void afterParaTextChanged(Editable s) {
    }

    private void afterTestTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
                beforeCustomTextChanged(start, count, after, s);
                break;
            case 1:
                beforeWordLimitChanged(start, count, after, s);
                break;
            case 2:
                beforeLearningTextChanged(start, count, after, s);
                break;
            case 3:
                beforeParaTextChanged(start, count, after, s);
                break;
            default:
                beforeTestTextChanged(start, count, after, s);
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                CustomTestSettingsActivity customSettingsActivity = (CustomTestSettingsActivity) target;
                // Mode 0 sets the Done action on every change. The start button is disabled and
                // grey while the text is empty or only spaces, matching the trim check the start
                // button's listener repeats.
                customSettingsActivity.binding.customText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                if (s.toString().trim().isEmpty()) {
                    customSettingsActivity.binding.startButton.setEnabled(false);
                    customSettingsActivity.binding.startButton.setBackgroundColor(customSettingsActivity.getColor(R.color.grey));
                } else {
                    customSettingsActivity.binding.startButton.setEnabled(true);
                    customSettingsActivity.binding.startButton.setBackgroundColor(customSettingsActivity.getColor(R.color.blue));
                }

                return;
            }
            case 1: {
                CharSequence userText = s;
                // Mode 1: an empty field leaves the button and error as they were. Otherwise the
                // value must be from 150 to 1800 inclusive. "150" enables start and hides the
                // error, while "149" or "1801" shows the error and disables start. Non-digit text
                // or a value beyond int range makes parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(userText)) {
                    int wordCount = Integer.parseInt(s.toString());
                    ExamSettingsActivity settingsActivity = (ExamSettingsActivity) target;
                    if (wordCount >= 150 && Integer.parseInt(s.toString()) <= 1800) {
                        settingsActivity.binding.wordLimitError.setVisibility(View.GONE);
                        settingsActivity.binding.startButton.setEnabled(true);
                        settingsActivity.binding.startButton.setBackgroundColor(settingsActivity.getColor(R.color.blue));
                        return;
                    }
                    settingsActivity.binding.wordLimitError.setVisibility(View.VISIBLE);
                    settingsActivity.binding.startButton.setEnabled(false);
                    settingsActivity.binding.startButton.setBackgroundColor(settingsActivity.getColor(R.color.grey));
                }
                return;
            }
            case 2: {
                CharSequence userText = s;
                LearningTestActivity testActivity = (LearningTestActivity) target;
                // Mode 2: wordIndex points one past the word being typed, so words.get(wordIndex -
                // 1) is the current word, and wordIndex must be at least 1. highlightEnd is
                // recomputed from highlightStart: a start of 10 with "quick" gives 15.
                boolean hasText = !userText.toString().isEmpty();
                if (hasText) {
                    testActivity.highlightEnd = testActivity.highlightStart + testActivity.words.get(testActivity.wordIndex - 1).length();
                }
                boolean hasSpace = userText.toString().contains(" ");
                // With no space yet, the input is a partial word. A prefix such as "qu" of
                // "quick", or an empty input, keeps the current-word color; anything else, such as
                // "qx", turns the range to the incorrect color.
                if (!hasSpace) {
                    boolean matchesPartial = testActivity.words.get(testActivity.wordIndex - 1).startsWith(userText.toString());
                    if (!matchesPartial) {
                        testActivity.highlightWord(testActivity.highlightStart, testActivity.highlightEnd, testActivity.getColor(R.color.incorrect_highlight));
                    } else {
                        testActivity.highlightWord(testActivity.highlightStart, testActivity.highlightEnd, testActivity.getColor(R.color.current_word_highlight));
                    }

                    return;
                }
                // A space ends the word, but when wordIndex already equals the list size there is
                // no next word to move to. In that case the finished last word is not colored and
                // the field is not cleared.
                if (testActivity.wordIndex >= testActivity.words.size()) {
                    return;
                }
                // If only spaces were typed, the field is emptied and nothing advances.
                boolean blankInput = s.toString().trim().isEmpty();
                if (blankInput) {
                    testActivity.views.inputBox.getText().clear();
                    return;
                }
                // The +1 skips the single space between words in the displayed text: from start 10
                // with "quick", the next word starts at 16.
                testActivity.highlightStart += testActivity.words.get(testActivity.wordIndex - 1).length() + 1;
                testActivity.highlightEnd = testActivity.highlightStart + testActivity.words.get(testActivity.wordIndex).length();
                boolean wordMatches = testActivity.words.get(testActivity.wordIndex - 1).equals(s.toString().trim());
                if (wordMatches) {
                    // cursorPosition and wordLength still hold the finished word's start and end
                    // offsets, set when it became current. The check uses the trimmed input, so
                    // "quick " equals "quick".
                    LearningTestActivity.applyColorSpan(testActivity, testActivity.cursorPosition, testActivity.wordLength, testActivity.getColor(R.color.correct_text));
                } else {
                    LearningTestActivity.applyColorSpan(testActivity, testActivity.cursorPosition, testActivity.wordLength, testActivity.getColor(R.color.incorrect_text));
                }

                // Clearing the Editable fires this watcher again with empty text. That pass sees
                // no text and no space, and since every word starts with "", it only repaints the
                // current-word highlight.
                testActivity.views.inputBox.getText().clear();
                String word = testActivity.words.get(testActivity.wordIndex);
                Layout layout = testActivity.views.textView.getLayout();
                if (layout != null) {
                    int firstLineStart = layout.getLineStart(0);
                    int firstLineEnd = layout.getLineEnd(0);
                    String firstLineText = testActivity.views.textView.getText().toString().substring(firstLineStart, firstLineEnd);
                    // The next word has moved past the first visible line
                    boolean wordOnNextLine;
                    // If the first visible line is no longer than the new start offset, the word
                    // lies beyond it and counts as moved only if the second line contains it.
                    // Otherwise it counts as moved when the first line does not contain it. Both
                    // checks are substring tests on the line text.
                    if (firstLineText.length() <= testActivity.highlightStart) {
                        int secondLineStart = layout.getLineStart(1);
                        int secondLineEnd = layout.getLineEnd(1);
                        String secondLineText = testActivity.views.textView.getText().toString().substring(secondLineStart, secondLineEnd);
                        wordOnNextLine = secondLineText.contains(word);
                    } else {
                        wordOnNextLine = !firstLineText.contains(word);
                    }
                    if (wordOnNextLine) {
                        // When the word has moved down, the first line's text is cut from the view
                        // and the offsets restart at 0 for the new word.
                        StringBuilder textBuilder = new StringBuilder(testActivity.views.textView.getText().toString());
                        Layout currentLayout = testActivity.views.textView.getLayout();
                        if (currentLayout != null) {
                            int lineStart = currentLayout.getLineStart(0);
                            int lineEnd = currentLayout.getLineEnd(0);
                            testActivity.views.textView.setText(textBuilder.replace(lineStart, lineEnd, ""));
                        }

                        testActivity.highlightStart = 0;
                        testActivity.highlightEnd = testActivity.highlightStart + testActivity.words.get(testActivity.wordIndex).length();
                    }
                }

                testActivity.highlightWord(testActivity.highlightStart, testActivity.highlightEnd, testActivity.getColor(R.color.current_word_highlight));
                // The new word's start and end offsets are kept for coloring when it is finished.
                // wordIndex then moves one past it, keeping the one-ahead rule.
                testActivity.cursorPosition = testActivity.highlightStart;
                testActivity.wordLength = testActivity.words.get(testActivity.wordIndex).length() + testActivity.cursorPosition;
                testActivity.wordIndex++;
                return;
            }
            case 3: {
                CharSequence userText = s;
                ParaTestActivity testActivity = (ParaTestActivity) target;
                // Mode 3: nothing happens once testOver is set. Completed words are counted as
                // spaces in the input, so "the cat s" has 2, and the start button is enabled from
                // the first space.
                if (!testActivity.testOver) {
                    String typedText = testActivity.binding.typingInput.getText().toString();
                    int typedWordCount = 0;
                    for (int i = 0; i < typedText.length(); i++) {
                        if (typedText.charAt(i) == ' ') {
                            typedWordCount++;
                        }
                    }

                    Log.d("TAG", "onTextChanged: " + typedWordCount);
                    boolean enableSubmit = typedWordCount >= 1;
                    if (!enableSubmit) {
                        testActivity.binding.startButton.setEnabled(false);
                        testActivity.binding.startButton.setBackgroundColor(testActivity.getColor(R.color.grey));
                    } else {
                        testActivity.binding.startButton.setEnabled(true);
                        testActivity.binding.startButton.setBackgroundColor(testActivity.getColor(R.color.blue));
                    }

                    boolean isTimerStarted = testActivity.running;
                    // The first change locks the current orientation and starts the countdown with
                    // time seconds as milliseconds. running keeps later changes from starting a
                    // second timer.
                    if (!isTimerStarted) {
                        int time = testActivity.timeDuration;
                        testActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                        testActivity.countDownTimer = new TestCountdownTimer(testActivity, time * 1000L, time).start();
                        testActivity.running = true;
                    }

                    // String.split drops trailing empty strings. "the cat " gives [the, cat] and
                    // currentWordIndex 1, the word just ended by the space. "" gives [""] and
                    // index 0.
                    List<String> splitText = Arrays.asList(userText.toString().split(" "));
                    int currentWordIndex = !splitText.isEmpty() ? splitText.size() - 1 : 0;
                    // A word is colored only when characters were added, the input ends in a
                    // space, colorGreen is set and the index is inside the paragraph. With
                    // colorGreen off, no word is colored here, red included.
                    boolean wordFinished = count > 0 && String.valueOf(testActivity.binding.typingInput.getText().charAt(testActivity.binding.typingInput.length() - 1)).equals(" ") && testActivity.colorGreen && currentWordIndex < testActivity.words.size();
                    if (wordFinished) {
                        int cursorPosition = 0;
                        // The start offset sums each earlier word's length plus one separating
                        // space: for [the, cat] and index 1 it is 4, and the end is 7.
                        for (int i = 0; i < currentWordIndex; i++) {
                            cursorPosition += testActivity.words.get(i).length() + 1;
                        }
                        int nextCursorPosition = cursorPosition + testActivity.words.get(currentWordIndex).length();
                        boolean isWordNotEmpty = !splitText.isEmpty();
                        if (isWordNotEmpty) {
                            boolean isWordCorrect = testActivity.words.get(currentWordIndex).equals(splitText.get(currentWordIndex));
                            if (isWordCorrect) {
                                ParaTestActivity.applyColor(testActivity, cursorPosition, nextCursorPosition, testActivity.getColor(R.color.correct_text));
                            } else if (testActivity.colorRed) {
                                ParaTestActivity.applyColor(testActivity, cursorPosition, nextCursorPosition, testActivity.getColor(R.color.incorrect_text));
                            } else {
                                ParaTestActivity.applyColor(testActivity, cursorPosition, nextCursorPosition, testActivity.getColor(R.color.black));
                            }

                        }
                    }

                    // The next word to type is the one at typedWordCount. Once every word has a
                    // space after it, no highlight or scroll is done.
                    if (typedWordCount < testActivity.words.size()) {
                        int cursorPosition = 0;
                        for (int i = 0; i < typedWordCount; i++) {
                            cursorPosition += testActivity.words.get(i).length() + 1;
                        }
                        int nextCursorPosition = cursorPosition + testActivity.words.get(typedWordCount).length();
                        if (testActivity.highlightWord) {
                            ParaTestActivity.applyHighlight(testActivity, cursorPosition, nextCursorPosition, testActivity.getColor(R.color.current_word_highlight));
                        }

                        if (testActivity.highlightError) {
                            // If split size minus one differs from the space count, no partial
                            // word follows the last space ("the cat ": 2 vs 1), so the word gets
                            // its plain highlight. Otherwise the partial word is checked as a
                            // prefix ("the ca": 1 vs 1, checking "ca") and is shown in the
                            // incorrect color on a mismatch.
                            if (typedWordCount != splitText.size() - 1) {
                                if (testActivity.highlightWord) {
                                    ParaTestActivity.applyHighlight(testActivity, cursorPosition, nextCursorPosition, testActivity.getColor(R.color.current_word_highlight));
                                } else {
                                    ParaTestActivity.applyHighlight(testActivity, cursorPosition, nextCursorPosition, Color.TRANSPARENT);
                                }

                            } else {
                                boolean isWordCorrect = testActivity.words.get(typedWordCount).startsWith(splitText.get(typedWordCount));
                                if (!isWordCorrect) {
                                    ParaTestActivity.applyHighlight(testActivity, cursorPosition, nextCursorPosition, testActivity.getColor(R.color.incorrect_highlight));
                                } else if (testActivity.highlightWord) {
                                    ParaTestActivity.applyHighlight(testActivity, cursorPosition, nextCursorPosition, testActivity.getColor(R.color.current_word_highlight));
                                } else {
                                    ParaTestActivity.applyHighlight(testActivity, cursorPosition, nextCursorPosition, Color.TRANSPARENT);
                                }

                            }
                        }

                        boolean isAutoScrollingEnabled = testActivity.autoScroll;
                        if (isAutoScrollingEnabled) {
                            int newCursorPosition = 0;
                            for (int i = 0; i < typedWordCount; i++) {
                                newCursorPosition += testActivity.words.get(i).length() + 1;
                            }
                            int currentLine = testActivity.binding.paragraphText.getLayout().getLineForOffset(newCursorPosition);
                            testActivity.scrollLine = currentLine;
                            if (testActivity.scrollLine != 0) {
                                testActivity.scrollLine -= 1;
                            }

                            int scrollTo = testActivity.binding.paragraphText.getLayout().getLineTop(testActivity.scrollLine);
                            testActivity.binding.scrollView.smoothScrollTo(0, scrollTo + 5);
                        }
                    }

                    boolean backspaceBlocked = !testActivity.useBackspace;
                    if (backspaceBlocked) {
                        // With backspace off, any change that makes the text shorter than lastText
                        // puts lastText back and moves the cursor to its end. lastText is updated
                        // only when inserted count exceeds replaced count.
                        boolean isTextDeletion = s.toString().length() < testActivity.lastText.length();
                        if (isTextDeletion) {
                            testActivity.binding.typingInput.setText(testActivity.lastText);
                            testActivity.binding.typingInput.setSelection(testActivity.lastText.length());
                        }

                        boolean isTextAddition = before < count;
                        if (isTextAddition) {
                            testActivity.lastText = s.toString();
                        }
                    }

                }

                return;
            }
            default: {
                CharSequence userText = s;
                TestActivity testActivity = (TestActivity) target;
                // Default mode, the timed test: once testFinished is set, nothing is handled. The
                // first change locks orientation and starts TestTimer with timeDuration seconds as
                // milliseconds; timerStarted keeps it from starting twice.
                boolean isTestCompleted = testActivity.testFinished;
                if (!isTestCompleted) {
                    boolean canStartTimer = !testActivity.timerStarted;
                    if (canStartTimer) {
                        int time = testActivity.timeDuration;
                        testActivity.testFinished = false;
                        testActivity.timerStarted = true;
                        testActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                        testActivity.countDownTimer = new TestTimer(testActivity, time * 1000L).start();
                    }

                    boolean endsWithSpace = userText.toString().endsWith(" ");
                    if (!endsWithSpace) {
                        // After the last word there is no word left to compare with.
                        if (testActivity.wordIndex >= testActivity.words.size()) {
                            return;
                        }
                        // Without a trailing space, the input is a partial word checked as a
                        // prefix of words[wordIndex]. The old highlight is cleared first, so if
                        // the matching flag is off, the word is left unmarked.
                        boolean matchesCurrentWord = testActivity.words.get(testActivity.wordIndex).startsWith(s.toString());
                        if (!matchesCurrentWord) {
                            testActivity.clearHighlight();
                            boolean canHighlight = testActivity.highlightError;
                            if (canHighlight) {
                                testActivity.highlightRange(testActivity.wordStart, testActivity.wordEnd, testActivity.getColor(R.color.incorrect_highlight));
                            }
                        } else {
                            testActivity.clearHighlight();
                            boolean canHighlight = testActivity.highlightWord;
                            if (canHighlight) {
                                testActivity.highlightRange(testActivity.wordStart, testActivity.wordEnd, testActivity.getColor(R.color.current_word_highlight));
                            }
                        }

                        // A net deletion (before > count) adds its size to deletedChars only when
                        // the previous text was not blank. For example, "hel" to "he" adds 1.
                        boolean isBackSpace = before > count;
                        if (isBackSpace) {
                            boolean deletedNonWhiteSpace = !testActivity.previousText.trim().isEmpty();
                            if (deletedNonWhiteSpace) {
                                testActivity.deletedChars = (before - count) + testActivity.deletedChars;
                            }

                        }

                        testActivity.previousText = s.toString();
                    } else {
                        // previousText is made blank before the field is cleared, so the clear,
                        // which fires this watcher again as a deletion, is not counted in
                        // deletedChars.
                        testActivity.previousText = " ";
                        // If every word is already done, the space is ignored and the call returns
                        // without logging.
                        boolean allWordsTyped = testActivity.wordIndex >= testActivity.words.size();
                        if (!allWordsTyped) {
                            String trimmedText = userText.toString().trim();
                            // The loop looks for any code point that is not whitespace. trim
                            // removes only characters up to U+0020, so a lone U+2003 survives trim
                            // but is still treated as blank here.
                            int i = 0;
                            int length = trimmedText.length();
                            while (true) {
                                if (i >= length) {
                                    // Only whitespace was typed
                                    testActivity.binding.inputText.getText().clear();
                                    if (testActivity.highlightWord) {
                                        testActivity.highlightRange(testActivity.wordStart, testActivity.wordEnd, testActivity.getColor(R.color.current_word_highlight));
                                    }
                                    return;
                                }
                                int codePoint = trimmedText.codePointAt(i);
                                boolean isWhiteSpaceChar = Character.isWhitespace(codePoint);
                                if (!isWhiteSpaceChar) {
                                    // The trimmed input is recorded and compared with the expected
                                    // word by exact equality.
                                    testActivity.typedWords.add(userText.toString().trim());
                                    boolean correctlyTypedWord = testActivity.words.get(testActivity.wordIndex).equals(userText.toString().trim());
                                    if (correctlyTypedWord) {
                                        boolean canHighlightCorrectWord = testActivity.colorGreen;
                                        if (canHighlightCorrectWord) {
                                            testActivity.colorRange(testActivity.wordStart, testActivity.wordEnd, testActivity.getColor(R.color.correct_text));
                                        }

                                        // Keystrokes count the expected word's length plus one for
                                        // the space, not what was typed: "hello" adds 6 to
                                        // correctKeystrokes, and a wrong "helo" for "hello" adds 6
                                        // to wrongKeystrokes.
                                        testActivity.correctKeystrokes += testActivity.words.get(testActivity.wordIndex).length() + 1;
                                        testActivity.correctWords++;
                                    } else {
                                        boolean canHighlightIncorrectWord = testActivity.colorRed;
                                        if (canHighlightIncorrectWord) {
                                            testActivity.colorRange(testActivity.wordStart, testActivity.wordEnd, testActivity.getColor(R.color.incorrect_text));
                                        }

                                        testActivity.wrongKeystrokes += testActivity.words.get(testActivity.wordIndex).length() + 1;
                                        testActivity.wrongWords++;
                                    }

                                    testActivity.wordIndex++;
                                    // After the last word there is no next word to mark; the
                                    // field is cleared as after every word.
                                    if (testActivity.wordIndex >= testActivity.words.size()) {
                                        testActivity.binding.inputText.getText().clear();
                                        break;
                                    }
                                    // The next word starts one past the previous end, skipping the
                                    // space: end 5 gives start 6, and "world" then ends at 11.
                                    testActivity.wordStart = testActivity.wordEnd + 1;
                                    testActivity.wordEnd = testActivity.words.get(testActivity.wordIndex).length() + testActivity.wordStart;
                                    String nextWord = testActivity.words.get(testActivity.wordIndex);
                                    Layout layout = testActivity.binding.paragraphText.getLayout();
                                    if (layout != null) {
                                        int firstLineStart = layout.getLineStart(0);
                                        int firstLineEnd = layout.getLineEnd(0);
                                        String firstLineText = testActivity.binding.paragraphText.getText().toString().substring(firstLineStart, firstLineEnd);
                                        // The next word has moved past the first visible line
                                        boolean wordOnNextLine;
                                        // This is the same first-line test as in the learning
                                        // path. When the next word is found below the first line,
                                        // that line is cut from the paragraph and the offsets
                                        // restart at 0.
                                        if (firstLineText.length() <= testActivity.wordStart) {
                                            int secondLineStart = layout.getLineStart(1);
                                            int secondLineEnd = layout.getLineEnd(1);
                                            String secondLineText = testActivity.binding.paragraphText.getText().toString().substring(secondLineStart, secondLineEnd);
                                            wordOnNextLine = secondLineText.contains(nextWord);
                                        } else {
                                            wordOnNextLine = !firstLineText.contains(nextWord);
                                        }
                                        if (wordOnNextLine) {
                                            StringBuilder textBuilder = new StringBuilder(testActivity.binding.paragraphText.getText().toString());
                                            Layout currentLayout = testActivity.binding.paragraphText.getLayout();
                                            if (currentLayout != null) {
                                                int lineStart = currentLayout.getLineStart(0);
                                                int lineEnd = currentLayout.getLineEnd(0);
                                                testActivity.binding.paragraphText.setText(textBuilder.replace(lineStart, lineEnd, ""));
                                            }

                                            testActivity.wordStart = 0;
                                            testActivity.wordEnd = testActivity.words.get(testActivity.wordIndex).length();
                                        }

                                    }

                                    boolean canHighlight = testActivity.highlightWord;
                                    if (canHighlight) {
                                        testActivity.highlightRange(testActivity.wordStart, testActivity.wordEnd, testActivity.getColor(R.color.current_word_highlight));
                                    }

                                    // The cleared field triggers one more pass with empty text,
                                    // and that pass only redraws the current-word highlight.
                                    testActivity.binding.inputText.getText().clear();
                                    break;
                                }
                                i += Character.charCount(codePoint);
                            }
                        } else {
                            return;
                        }
                    }
                    // This log is reached after a finished word or a partial-word change; the
                    // early returns for blank input and for all words typed skip it.
                    Log.d("LOGCAT", "handleTextChange: " + testActivity.deletedChars + " ! " + testActivity.correctKeystrokes + " " + testActivity.wrongKeystrokes);
                }

                return;
            }
        }
    }
}
