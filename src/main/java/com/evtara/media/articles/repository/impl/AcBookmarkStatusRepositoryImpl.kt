package com.evtara.media.articles.repository.impl

import com.evtara.media.articles.coroutines.AcDispatchers
import com.evtara.media.articles.repository.AcBookmarkStatusRepository
import com.russhwolf.settings.ObservableSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@Single
class AcBookmarkStatusRepositoryImpl(
    private val settings: ObservableSettings,
) : AcBookmarkStatusRepository {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
     */
    private val scope = CoroutineScope(AcDispatchers.SingleThreaded + SupervisorJob())

    private val pendingAdds = MutableStateFlow<Set<String>>(emptySet())

    // Bookmarked ids as persisted in settings
    private val bookmarks = MutableStateFlow<Set<String>>(emptySet())

    // Once an id is present in bookmarks, it is removed from PendingAdds
    private val combinedBookmarks = combine(pendingAdds, bookmarks) { identifiedAds, bookmarks ->
        identifiedAds + bookmarks
    }

    override val bookmarkedArticlesFlow = bookmarks.map { it.toList() }
    override val optimisticSuccessBookmarkedArticlesFlow = combinedBookmarks.map { it.toList() }

    override fun areArticlesBookmarkedFlow(articleIds: List<String>): Flow<List<Boolean>> {
        return combinedBookmarks.map { combinedIds ->
            articleIds.map { it in combinedIds }
        }
    }

    override val bookmarkAddedFlow: MutableSharedFlow<String?> = MutableSharedFlow()
    override val bookmarkRemovedFlow: MutableSharedFlow<String?> = MutableSharedFlow()

    init {
        // Load bookmarks
        scope.launch {
            bookmarks.value = settings.getStringOrNull(BOOKMARKED_ARTICLES_KEY).parseBookmarks()
        }
    }

    override fun isArticleBookmarked(articleId: String): Boolean {
        // Reads current values without waiting for the initial load, so this is false until
        // settings have been parsed.
        return articleId in bookmarks.value || articleId in pendingAdds.value
    }

    override fun isArticleBookmarkedFlow(articleId: String): Flow<Boolean> {
        return combinedBookmarks.map { combinedBookmarks ->
            articleId in combinedBookmarks
        }.distinctUntilChanged()
    }

    /**
     * Runs on the single-threaded scope, so add, emit and move-to-bookmarks for one id never
     * interleave with another mark or unmark step; callers return before any of it happens.
     */
    override fun markArticleAsBookmarked(articleId: String) {
        scope.launch {
            pendingAdds.addItem(articleId)
            bookmarkAddedFlow.emit(articleId)
            // Emitting null after the id lets a later add of the same id reach collectors as a new
            // value.
            bookmarkAddedFlow.emit(null)

            // An unmark launched earlier may already have dropped the id from pendingAdds while
            // this coroutine was suspended in emit; then nothing is persisted.
            if (articleId in pendingAdds.value) {
                bookmarks.prependItem(articleId)
                // Removed only after prepending, so combinedBookmarks never sees the id missing
                // from both sets.
                pendingAdds.removeItem(articleId)
                saveBookmarks(bookmarks.value)
            }
        }
    }

    override fun unmarkArticleAsBookmarked(articleId: String) {
        scope.launch {
            pendingAdds.removeItem(articleId)
            bookmarks.removeItem(articleId)
            saveBookmarks(bookmarks.value)
            bookmarkRemovedFlow.emit(articleId)
            bookmarkRemovedFlow.emit(null)
        }
    }

    private fun MutableStateFlow<Set<String>>.addItem(item: String) {
        val newSet = this.value.toMutableSet()
        newSet.add(item)
        this.value = newSet
    }

    /**
     * setOf(item) + value keeps insertion order, so the newest bookmark comes first, e.g.
     * {"b","c"} plus "a" gives {"a","b","c"}.
     */
    private fun MutableStateFlow<Set<String>>.prependItem(item: String) {
        val newSet = setOf(item) + this.value
        this.value = newSet
    }

    private fun MutableStateFlow<Set<String>>.removeItem(item: String) {
        val newSet = this.value.toMutableSet()
        newSet.remove(item)
        this.value = newSet
    }

    private fun saveBookmarks(bookmarks: Set<String>) {
        settings.putString(BOOKMARKED_ARTICLES_KEY, bookmarks.joinBookmarks())
    }

    private fun Set<String>.joinBookmarks(): String {
        // Ids containing a comma would split into several ids when read back.
        return this.joinToString(",")
    }

    private fun String?.parseBookmarks(): Set<String> {
        // Null, an empty string or stray commas give no empty ids; ",a,,b" yields {"a","b"}.
        return this?.split(",")?.filter { it.isNotEmpty() }?.toMutableSet() ?: mutableSetOf()
    }

    companion object {
        const val BOOKMARKED_ARTICLES_KEY: String = "BOOKMARKED_ARTICLES"
    }
}
