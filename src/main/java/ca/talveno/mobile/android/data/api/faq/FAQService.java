package ca.talveno.mobile.android.data.api.faq;

import ca.talveno.mobile.android.data.faq.entity.FAQData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Microservice class for interfacing with the platform
 * API and retrieving FAQ data.
 */
public interface FAQService {

    /**
     * The request URL is supplied whole by the caller.
     */
    @GET
    Single<FAQData> getFAQ(@Url String url);

}
