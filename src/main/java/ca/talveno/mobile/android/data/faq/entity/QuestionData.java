package ca.talveno.mobile.android.data.faq.entity;

import com.google.gson.annotations.SerializedName;

public class QuestionData {

    /**
     * The JSON keys are "a" and "q".
     */
    @SerializedName("a")
    private String mAnswer;

    @SerializedName("q")
    private String mQuestion;

    public String getAnswer() {
        return mAnswer;
    }

    public String getQuestion() {
        return mQuestion;
    }
}
