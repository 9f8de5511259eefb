/*
 * Holds the running state of one typing test in a ViewModel, so it survives activity recreation
 * such as rotation. The state is the passage, the word being typed, an index, two start/end pairs,
 * a countdown, a started flag and the list of typed words. Each accessor reads or writes one field
 * directly with no checks, so callers must keep the values consistent with each other.
 */
package com.prilenor.typingspeedtest.typingmaster;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class TestViewModel extends ViewModel {

    private String originalPara = "";
    private String typedWord = "";
    /**
     * These are plain ints with no range checks; nothing here keeps a start below its end or
     * inside originalPara.
     */
    private int index = 0;
    private int startIndex = 0;
    private int endIndex = 0;
    private int previousStartIndex = 0;
    private int previousEndIndex = 0;
    /**
     * Starts at 60 seconds; nothing here links it to a chosen time limit, so callers set it for
     * other durations.
     */
    private int remainingTimeInSeconds = 60;

    private boolean isTestStarted = false;
    private ArrayList<String> typedWordList = new ArrayList<>();

    public String getOriginalPara() {
        return originalPara;
    }

    public void setOriginalPara(String originalPara) {
        this.originalPara = originalPara;
    }

    public String getTypedWord() {
        return typedWord;
    }

    public void setTypedWord(String typedWord) {
        this.typedWord = typedWord;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getPreviousStartIndex() {
        return previousStartIndex;
    }

    public void setPreviousStartIndex(int previousStartIndex) {
        this.previousStartIndex = previousStartIndex;
    }

    public int getPreviousEndIndex() {
        return previousEndIndex;
    }

    public void setPreviousEndIndex(int previousEndIndex) {
        this.previousEndIndex = previousEndIndex;
    }


    public int getRemainingTimeInSeconds() {
        return remainingTimeInSeconds;
    }

    public void setRemainingTimeInSeconds(int remainingTimeInSeconds) {
        this.remainingTimeInSeconds = remainingTimeInSeconds;
    }

    public boolean isTestStarted() {
        return isTestStarted;
    }

    public void setTestStarted(boolean testStarted) {
        isTestStarted = testStarted;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it change this model; the
     * setter likewise stores the list it is given.
     */
    public ArrayList<String> getTypedWordList() {
        return typedWordList;
    }

    public void setTypedWordList(ArrayList<String> typedWordList) {
        this.typedWordList = typedWordList;
    }

}
