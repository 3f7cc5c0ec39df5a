package ca.talveno.mobile.android.data.api.article;

import ca.talveno.mobile.android.data.article.entity.ArticleResponseData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Microservice class for interfacing with the platform
 * API and retrieving article data.
 */
public interface ArticleService {
    @GET
    Single<ArticleResponseData> getArticleContent(@Url String endpoint);
}
