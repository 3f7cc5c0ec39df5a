package com.evtara.media.articles.repository

import kotlinx.coroutines.flow.Flow

interface AcBookmarkStatusRepository {
    val bookmarkedArticlesFlow: Flow<List<String>>
    val optimisticSuccessBookmarkedArticlesFlow: Flow<List<String>>


    val bookmarkAddedFlow: Flow<String?>
    val bookmarkRemovedFlow: Flow<String?>

    /**
     * Emits one flag per requested id, in the same order as articleIds.
     */
    fun areArticlesBookmarkedFlow(articleIds: List<String>): Flow<List<Boolean>>
    fun isArticleBookmarkedFlow(articleId: String): Flow<Boolean>
    fun markArticleAsBookmarked(articleId: String)
    fun unmarkArticleAsBookmarked(articleId: String)
    fun isArticleBookmarked(articleId: String): Boolean
}
