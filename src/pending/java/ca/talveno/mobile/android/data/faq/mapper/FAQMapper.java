package ca.talveno.mobile.android.data.faq.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.faq.entity.FAQData;
import ca.talveno.mobile.android.data.faq.entity.QuestionData;

import faqmodel.FAQ;
import faqmodel.FAQQuestion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FAQMapper implements Mapper<FAQData, FAQ> {

    @Override
    public FAQ mapFrom(FAQData from) {
        if (from == null) {
            return null;
        }
        QuestionMapper questionMapper = new QuestionMapper();

        Map<String, List<FAQQuestion>> enDictionary = new HashMap<>();
        // Keys are copied as they are. Each list is rebuilt in the same order, and a null question
        // becomes a null FAQQuestion.
        for (Map.Entry<String, List<QuestionData>> entry : from.getEnglishDictionary().entrySet()) {
            List<FAQQuestion> enQuestions = new ArrayList<>();

            for (QuestionData question : entry.getValue()) {
                enQuestions.add(questionMapper.mapFrom(question));
            }
            enDictionary.put(entry.getKey(), enQuestions);
        }

        Map<String, List<FAQQuestion>> frDictionary = new HashMap<>();
        for (Map.Entry<String, List<QuestionData>> entry : from.getFrenchDictionary().entrySet()) {
            List<FAQQuestion> frQuestions = new ArrayList<>();

            for (QuestionData question : entry.getValue()) {
                frQuestions.add(questionMapper.mapFrom(question));
            }
            frDictionary.put(entry.getKey(), frQuestions);
        }

        FAQ result = new FAQ.Builder()
                .englishDictionary(enDictionary)
                .frenchDictionary(frDictionary)
                .build();
        return result;
    }
}
