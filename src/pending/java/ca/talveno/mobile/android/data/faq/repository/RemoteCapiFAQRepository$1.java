package ca.talveno.mobile.android.data.faq.repository;

import ca.talveno.mobile.android.data.faq.entity.FAQData;
import ca.talveno.mobile.android.data.faq.mapper.FAQMapper;

import faqmodel.FAQ;

import functions.ThrowingFunction;

/**
 * Function form of the FAQData to FAQ step. Each call uses a new FAQMapper.
 */
class RemoteCapiFAQRepository$1 implements ThrowingFunction<FAQData, FAQ> {
    final /* synthetic */ RemoteCapiFAQRepository this$0;

    RemoteCapiFAQRepository$1(RemoteCapiFAQRepository this$0) {
        this.this$0 = this$0;
    }

    @Override
    public FAQ apply(FAQData faqData) throws Exception {
        return new FAQMapper().mapFrom(faqData);
    }
}
