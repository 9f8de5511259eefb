/*
 * Plain data holder for one practice paragraph: a key, language, text, keystroke and word counts,
 * a hardness value and a separately set title.
 */
package com.prilenor.typingspeedtest.typingmaster;

public class ParaListModel {
    /**
     * The public fields and the accessors reach the same storage, so either path reads and writes
     * the same values.
     */
    public String paraKey,language,paragraph,paraTitle;
    public int keystrokeCount,wordCount,hardness;

    /**
     * Leaves every String null and every int 0 until the setters fill them.
     */
    public ParaListModel() {
    }

    /**
     * Sets everything except paraTitle, which stays null until setParaTitle is called.
     */
    public ParaListModel(String paraKey, String language, String paragraph, int keystrokeCount, int wordCount, int hardness) {
        this.paraKey = paraKey;
        this.language = language;
        this.paragraph = paragraph;
        this.keystrokeCount = keystrokeCount;
        this.wordCount = wordCount;
        this.hardness = hardness;
    }

    public String getParaTitle() {
        return paraTitle;
    }

    public void setParaTitle(String paraTitle) {
        this.paraTitle = paraTitle;
    }

    public String getParaKey() {
        return paraKey;
    }

    public void setParaKey(String paraKey) {
        this.paraKey = paraKey;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public int getHardness() {
        return hardness;
    }

    public void setHardness(int hardness) {
        this.hardness = hardness;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getParagraph() {
        return paragraph;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public int getKeystrokeCount() {
        return keystrokeCount;
    }

    public void setKeystrokeCount(int keystrokeCount) {
        this.keystrokeCount = keystrokeCount;
    }
}
