/*
 * Carries the results of one finished typing test as plain fields with bean-style getters and
 * setters: speeds, keystroke and word counts, accuracy, duration, the passage and typed text, date
 * and time strings, language, three mode flags and an id. No accessor checks or derives anything,
 * so every value is exactly what its creator stored. TestResultAdapter reads these objects to fill
 * each history row.
 */
package com.prilenor.typingspeedtest.typingmaster;

public class UserTestListModel {
    /**
     * Nothing here enforces relations between counts; for example, correct plus wrong keystrokes
     * need not equal totalKeystrokes.
     */
    private int grossSpeed;
    /**
     * TestResultAdapter shows this with a " WPM" suffix, so 42 reads "42 WPM".
     */
    private int netSpeed;
    private int totalKeystrokes;
    private int correctKeystrokes;
    private int wrongKeystrokes;
    private int correctedKeystrokes;
    private int correctWords;
    private int wrongWords;
    /**
     * Shown as the raw float, so 95.5 becomes "Accuracy : 95.5 % ".
     */
    private float accuracy;
    /**
     * Shown with a " min" suffix, so 2 reads "Duration : 2 min"; timeTakenInSeconds is stored
     * separately and TestResultAdapter does not show it.
     */
    private int duration;
    private int timeTakenInSeconds;
    private String originalText;
    private String typedText;
    private String testDate;
    private String testTime;
    /**
     * May be null; TestResultAdapter checks for null and for an exact, case-sensitive "Hindi" when
     * choosing its font.
     */
    private String testLanguage;

    /**
     * These flags use is/set accessors, so JavaBeans introspection reports the properties as
     * inExamMode, advanced and customTest rather than under the field names.
     */
    private boolean isInExamMode;
    private boolean isAdvanced;
    private boolean isCustomTest;
    private String testId;

    /**
     * Leaves every number at 0, every flag false and every String, including testId and
     * testLanguage, null.
     */
    public UserTestListModel() {
    }

    /**
     * The parameters are positional and many are ints, so swapping two counts still compiles;
     * testId comes first here even though its field is declared last.
     */
    public UserTestListModel(String testId, int grossSpeed, int netSpeed, int totalKeystrokes, int correctKeystrokes, int wrongKeystrokes, int correctedKeystrokes, int correctWords, int wrongWords, float accuracy, int duration, int timeTakenInSeconds, String originalText, String typedText, String testDate, String testTime, String testLanguage, boolean isInExamMode, boolean isAdvanced, boolean isCustomTest) {
        this.testId = testId;
        this.grossSpeed = grossSpeed;
        this.netSpeed = netSpeed;
        this.totalKeystrokes = totalKeystrokes;
        this.correctKeystrokes = correctKeystrokes;
        this.wrongKeystrokes = wrongKeystrokes;
        this.correctedKeystrokes = correctedKeystrokes;
        this.correctWords = correctWords;
        this.wrongWords = wrongWords;
        this.accuracy = accuracy;
        this.duration = duration;
        this.timeTakenInSeconds = timeTakenInSeconds;
        this.originalText = originalText;
        this.typedText = typedText;
        this.testDate = testDate;
        this.testTime = testTime;
        this.testLanguage = testLanguage;

        this.isInExamMode = isInExamMode;
        this.isAdvanced = isAdvanced;
        this.isCustomTest = isCustomTest;
    }

    public String getTestId() {
        return testId;

    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public int getGrossSpeed() {
        return grossSpeed;
    }

    public void setGrossSpeed(int grossSpeed) {
        this.grossSpeed = grossSpeed;
    }

    public int getNetSpeed() {
        return netSpeed;
    }

    public void setNetSpeed(int netSpeed) {
        this.netSpeed = netSpeed;
    }

    public int getTotalKeystrokes() {
        return totalKeystrokes;
    }

    public void setTotalKeystrokes(int totalKeystrokes) {
        this.totalKeystrokes = totalKeystrokes;
    }

    public int getCorrectKeystrokes() {
        return correctKeystrokes;
    }

    public void setCorrectKeystrokes(int correctKeystrokes) {
        this.correctKeystrokes = correctKeystrokes;
    }

    public int getWrongKeystrokes() {
        return wrongKeystrokes;
    }

    public void setWrongKeystrokes(int wrongKeystrokes) {
        this.wrongKeystrokes = wrongKeystrokes;
    }

    public int getCorrectedKeystrokes() {
        return correctedKeystrokes;
    }

    public void setCorrectedKeystrokes(int correctedKeystrokes) {
        this.correctedKeystrokes = correctedKeystrokes;
    }

    public int getCorrectWords() {
        return correctWords;
    }

    public void setCorrectWords(int correctWords) {
        this.correctWords = correctWords;
    }

    public int getWrongWords() {
        return wrongWords;
    }

    public void setWrongWords(int wrongWords) {
        this.wrongWords = wrongWords;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTimeTakenInSeconds() {
        return timeTakenInSeconds;
    }

    public void setTimeTakenInSeconds(int timeTakenInSeconds) {
        this.timeTakenInSeconds = timeTakenInSeconds;
    }

    public String getOriginalText() {
        return originalText;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public String getTypedText() {
        return typedText;
    }

    public void setTypedText(String typedText) {
        this.typedText = typedText;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public boolean isInExamMode() {
        return isInExamMode;
    }

    public void setInExamMode(boolean inExamMode) {
        isInExamMode = inExamMode;
    }

    public boolean isAdvanced() {
        return isAdvanced;
    }

    public void setAdvanced(boolean advanced) {
        isAdvanced = advanced;
    }

    public boolean isCustomTest() {
        return isCustomTest;
    }

    public void setCustomTest(boolean customTest) {
        isCustomTest = customTest;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getTestLanguage() {
        return testLanguage;
    }

    public void setTestLanguage(String testLanguage) {
        this.testLanguage = testLanguage;
    }
}
