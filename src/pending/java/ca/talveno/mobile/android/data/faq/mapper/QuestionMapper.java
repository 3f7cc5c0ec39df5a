package ca.talveno.mobile.android.data.faq.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.faq.entity.QuestionData;

import faqmodel.FAQQuestion;

public class QuestionMapper implements Mapper<QuestionData, FAQQuestion> {

    @Override
    public FAQQuestion mapFrom(QuestionData from) {
        if (from == null) {
            return null;
        }
        FAQQuestion result = new FAQQuestion.Builder()
                .question(from.getQuestion())
                .answer(from.getAnswer())
                .build();
        return result;
    }
}
