package ca.talveno.mobile.android.data.faq.entity;

import java.util.List;
import java.util.Map;

/**
 * Holds FAQ questions per language as key to ordered question list. The deserializer always sets
 * both maps.
 */
public class FAQData {

    private Map<String, List<QuestionData>> mEnglishDictionary;
    private Map<String, List<QuestionData>> mFrenchDictionary;

    public Map<String, List<QuestionData>> getEnglishDictionary() {
        return mEnglishDictionary;
    }

    public Map<String, List<QuestionData>> getFrenchDictionary() {
        return mFrenchDictionary;
    }

    public void setEnglishDictionary(Map<String, List<QuestionData>> dictionary) {
        mEnglishDictionary = dictionary;
    }

    public void setFrenchDictionary(Map<String, List<QuestionData>> dictionary) {
        mFrenchDictionary = dictionary;
    }
}
