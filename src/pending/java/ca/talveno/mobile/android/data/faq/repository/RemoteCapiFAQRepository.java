package ca.talveno.mobile.android.data.faq.repository;

import ca.talveno.mobile.android.data.api.faq.FAQService;
import ca.talveno.mobile.android.data.faq.mapper.FAQMapper;

import faqmodel.FAQ;

import faqrequest.FAQRequest;

import io.reactivex.a0_2;

public class RemoteCapiFAQRepository {

    private FAQService mFAQService;

    public RemoteCapiFAQRepository(FAQService faqService) {
        mFAQService = faqService;
    }

    /**
     * Maps each FAQData emitted by the service into an FAQ. A null FAQData maps to null.
     */
    public a0_2<FAQ> getFAQ(FAQRequest request) {
        return mFAQService.getFAQ(request.getLocation())
                .map(faqData -> {
                    FAQMapper mapper = new FAQMapper();
                    FAQ faq = mapper.mapFrom(faqData);
                    return faq;
                });
    }
}
