package com.zenvazo.grandpool

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.DefaultI18N
import com.zenvazo.grandpool.date.DateProvider
import com.zenvazo.grandpool.model.GPPoolMetadata
import com.zenvazo.grandpool.model.GPPoolPeriod
import com.zenvazo.grandpool.model.GPPoolerDraft
import com.zenvazo.grandpool.model.GPPoolerRosterUpdate
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.model.group.GPGroupAdmin
import com.zenvazo.grandpool.model.group.GPGroupStanding
import com.zenvazo.grandpool.model.performer.PlayerPerformer
import com.zenvazo.grandpool.model.poolcategory.PlayerPoolCategory
import com.zenvazo.grandpool.model.search.GPSearchGroup
import com.zenvazo.grandpool.model.search.GPSearchResults
import com.zenvazo.grandpool.repository.GPDraftRepository
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.usecase.GPDraftUseCaseImpl
import com.zenvazo.grandpool.usecase.GPGroupsSearchUseCaseImpl
import com.zenvazo.grandpool.usecase.GPPoolerAggregatorUseCaseImpl
import com.zenvazo.grandpool.usecase.GPTokenPoolerUseCase
import com.zenvazo.grandpool.usecase.GPTradeAvailabilityUseCaseImpl
import com.zenvazo.grandpool.usecase.viewdata.GPTradeAvailability
import com.zenvazo.grandpool.viewmodel.draft.GPDraftNavigationData
import com.zenvazo.grandpool.viewmodel.group.LeaveGroupFlow
import com.zenvazo.grandpool.viewmodel.group.JoinGroupLabelFlow
import com.zenvazo.grandpool.viewmodel.group.JoinGroupAvailableFlow
import com.zenvazo.grandpool.viewmodel.group.DeleteGroupFlow
import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import com.zenvazo.grandpool.viewmodel.draft.GPDraftType
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class GrandPoolRulesTest {
    /**
     * One day in milliseconds; t0 is a fixed instant, so the trade tests do not depend on the
     * clock.
     */
    private val day = 86_400_000L
    private val t0 = 1_700_000_000_000L
    private fun at(ms: Long): DateTimeTz = DateTime.fromUnixMillis(ms).local
    private val team = PlayerPerformer.Team(1, "Canadiens", "Montreal", "MTL")
    private fun player(id: Int) = PlayerPerformer(id, "First$id", "Last$id", injured = false, team = team)
    /**
     * Two categories of two players each. Period 1 runs t0..t0+7d and period 2 runs t0+7d..t0+14d,
     * sharing one boundary.
     */
    private val pool = Pool(
        id = 1,
        categories = listOf(
            PlayerPoolCategory(id = 1, number = 1, title = "Centers", performers = listOf(player(10), player(11))),
            PlayerPoolCategory(id = 2, number = 2, title = "Wingers", performers = listOf(player(20), player(21))),
        ),
        periods = listOf(GPPoolPeriod(1, 1, at(t0), at(t0 + 7 * day)), GPPoolPeriod(2, 2, at(t0 + 7 * day), at(t0 + 14 * day))),
        metadata = GPPoolMetadata(),
    )
    private fun pooler(canTrade: Boolean = true, roster: List<Pooler.PerformerByCategory> = emptyList(),
                       points: List<Pooler.PerformerByCategoryPoints> = emptyList()) =
        Pooler(id = 7, firstName = "Pat", lastName = "Pooler", roster = roster, pointsMatrix = points, canTrade = canTrade)

    /**
     * Any call not overridden throws with the method's name, so an unexpected dependency call
     * fails the test.
     */
    private inline fun <reified T : Any> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T
    /**
     * Waits up to 5000 ms for the first state that is not pending; a timeout fails the test.
     */
    private fun <T> settled(flow: Flow<DataState<T, Throwable>>): DataState<T, Throwable> =
        runBlocking { withTimeout(5000) { flow.first { it !is DataState.Pending } } }
    /**
     * fetchPool always answers the fixed pool, whatever its arguments, and each cleared user id is
     * recorded.
     */
    private fun poolerRepository(pooler: Pooler, cleared: MutableList<String> = mutableListOf()) = object : GPPoolerRepository by unused() {
        override fun fetchPool(refreshCache: Boolean, expertId: Int?) = flowOf(DataState.data<Pool, Throwable>(pool))
        override fun fetchPoolerByUserId(userId: String, refreshCache: Boolean) = flowOf(DataState.data<Pooler, Throwable>(pooler))
        override suspend fun clearPoolerCache(userId: String) { cleared += userId }
    }
    private val tokenRepository = object : GPTokenRepository by unused() {
        override val token: Flow<GPToken> = flowOf(GPToken.Value("token", "account", isBdu = false))
    }

    /**
     * The token pooler and the repository pooler get the same canTrade.
     */
    private fun tradeAvailability(now: Long, canTrade: Boolean): GPTradeAvailability? {
        val tokenPooler = object : GPTokenPoolerUseCase by unused() {
            override fun getTokenPooler(refreshCache: Boolean) = flowOf(DataState.data<Pooler, Throwable>(pooler(canTrade)))
        }
        val useCase = GPTradeAvailabilityUseCaseImpl(tokenPooler, poolerRepository(pooler(canTrade)), object : DateProvider {
            override fun nowLocal() = at(now)
        })
        return settled(useCase.getTradeAvailabilityStatus(false)).value()
    }

    @Test
    fun tradesFollowTheCurrentPeriodAndThePoolersRight() {
        // t0+1d lies inside period 1. Without the right to trade, the period is still reported, as
        // Unavailable.
        assertEquals(GPTradeAvailability.Available(pool.periods[0]), tradeAvailability(t0 + day, canTrade = true))
        assertEquals(GPTradeAvailability.Unavailable(pool.periods[0]), tradeAvailability(t0 + day, canTrade = false))
        // A shared boundary belongs to the later period.
        assertEquals(GPTradeAvailability.Available(pool.periods[1]), tradeAvailability(t0 + 7 * day, canTrade = true))
        // The end of the last period is excluded: at t0+14d no period is current.
        assertEquals(GPTradeAvailability.NotSet, tradeAvailability(t0 + 14 * day, canTrade = true))
        // Before the first period there is no current period either.
        assertEquals(GPTradeAvailability.NotSet, tradeAvailability(t0 - day, canTrade = true))
    }

    @Test
    fun standingsCountTheTradedInPerformerAsCurrentAndKeepThePeriodsPoints() {
        // This uses the real clock, so the period spans now ± 1 day to be current whenever the
        // test runs.
        val now = System.currentTimeMillis()
        val livePool = pool.copy(periods = listOf(GPPoolPeriod(5, 1, at(now - day), at(now + day))))
        val repository = object : GPPoolerRepository by unused() {
            override fun fetchPool(refreshCache: Boolean, expertId: Int?) = flowOf(DataState.data<Pool, Throwable>(livePool))
        }
        // Performer 10 was traded for 11: the roster holds 11, the points matrix lists 10 then 11.
        // Performer 20 was traded for 21 and back: only its latest stint is current.
        val traded = pooler(
            roster = listOf(Pooler.PerformerByCategory(categoryId = 1, performerId = 11), Pooler.PerformerByCategory(categoryId = 2, performerId = 20)),
            points = listOf(
                Pooler.PerformerByCategoryPoints(1, 10, change = 1, total = 30, periods = listOf(Pooler.PeriodsPoints(5, 4))),
                Pooler.PerformerByCategoryPoints(1, 11, change = 2, total = 12, periods = listOf(Pooler.PeriodsPoints(5, 7))),
                Pooler.PerformerByCategoryPoints(2, 20, total = 5),
                Pooler.PerformerByCategoryPoints(2, 21, total = 6),
                Pooler.PerformerByCategoryPoints(2, 20, total = 8),
                Pooler.PerformerByCategoryPoints(99, 10, total = 50),
            ),
        )
        val roster = settled(GPPoolerAggregatorUseCaseImpl(repository).aggregateRoster(flowOf(DataState.data(traded)))).value()!!.roster
        // Each category lists its current performer first, then the traded-out stints. The entry
        // for category 99 is dropped because the pool has no such category.
        assertEquals(listOf(11 to false, 10 to true, 20 to false, 21 to true, 20 to true), roster.map { it.performer.id to it.exchanged })
        // Period points come only from entries holding period 5: 7 for 11 and 4 for 10. Entries
        // without periods give null.
        assertEquals(listOf(7, 4, null, null, null), roster.map { it.periodPoints })
        // The current 20 takes the total of its latest stint, 8; its earlier stint keeps 5.
        assertEquals(listOf(12, 30, 8, 6, 5), roster.map { it.totalPoints })
    }

    @Test
    fun draftPicksOnePerformerPerCategoryAndSubmitsOnlyThePicks() = runBlocking {
        val stored = MutableStateFlow<GPPoolerDraft?>(null)
        var sent: GPPoolerRosterUpdate? = null
        val draftRepository = object : GPDraftRepository {
            override val poolerDraft: Flow<GPPoolerDraft?> = stored
            override suspend fun setPerformer(categoryId: Int, id: Int?) {
                // Adding the pair replaces any earlier pick for that category, and nothing changes
                // until a draft exists.
                stored.value?.let { stored.value = it.copy(draft = it.draft + (categoryId to id)) }
            }
            override suspend fun setRoster(poolerDraft: GPPoolerRosterUpdate): DataState<GPPoolerRosterUpdate, Throwable> {
                sent = poolerDraft
                return DataState.data(poolerDraft)
            }
            override suspend fun setNewPoolerDraft(poolerDraft: GPPoolerDraft) { stored.value = poolerDraft }
            // A stored draft is returned only for the same account.
            override suspend fun poolerDraftValue(accountId: String) = stored.value?.takeIf { it.accountId == accountId }
        }
        val cleared = mutableListOf<String>()
        val useCase = GPDraftUseCaseImpl(draftRepository, poolerRepository(pooler(), cleared), tokenRepository, unused(), unused())
        val manual = GPDraftNavigationData(GPDraftType.Simple(GPDraftType.Simple.Type.MANUAL))

        // A manual draft starts with every pool category and no picks.
        assertEquals(mapOf(1 to null, 2 to null), useCase.initializeDraft(manual).value()!!.draft)
        assertEquals("0 / 2", useCase.getDraftProgression().first())
        useCase.setPerformer(1, 10)
        // A second pick in category 1 replaces the first, so progress counts categories: 1 / 2.
        useCase.setPerformer(1, 11)
        assertEquals("1 / 2", useCase.getDraftProgression().first())
        // Coming back to a manual draft keeps the user's picks.
        assertEquals(mapOf(1 to 11, 2 to null), useCase.initializeDraft(manual).value()!!.draft)

        assertTrue(useCase.submitDraft() is DataState.Data)
        // Only non-null picks are sent, under pooler id 7.
        assertEquals(GPPoolerRosterUpdate(7, listOf(Pooler.PerformerByCategory(categoryId = 1, performerId = 11))), sent)
        // The pooler cache is cleared under the token's account, not the token value.
        assertEquals(listOf("account"), cleared)

        // A random draft replaces the picks with one performer of each category, not marked as the user's.
        val random = useCase.initializeDraft(GPDraftNavigationData(GPDraftType.Simple(GPDraftType.Simple.Type.RANDOM))).value()!!
        assertFalse(random.isUserPick)
        // Each category gets one of its own performers.
        assertTrue(random.draft[1] in listOf(10, 11) && random.draft[2] in listOf(20, 21))
    }

    @Test
    fun groupSearchNeedsThreeLettersAndMarksTheUsersGroups() {
        val admin = GPGroupAdmin(1, "Ada", "Admin")
        val groups = object : GPGroupsRepository by unused() {
            // The user belongs to group 3, ranked 2 of 9.
            override fun fetchPoolerGroups(poolerId: Int, refreshCache: Boolean) = flowOf(DataState.data<List<GPGroup>, Throwable>(
                listOf(GPGroup(3, "Lakers", isPublic = false, standing = GPGroupStanding(rank = 2, rankTotal = 9), admin = admin))))
            override fun searchGroups(searchText: String, offset: Int, limit: Int) = flowOf(DataState.data<GPSearchResults<GPSearchGroup>, Throwable>(
                GPSearchResults(listOf(GPSearchGroup(3, "Lakers", false, 9), GPSearchGroup(4, " lake view", true, 4)), totalItems = 2)))
        }
        val useCase = GPGroupsSearchUseCaseImpl(DefaultI18N(), unused(), tokenRepository, poolerRepository(pooler()), groups)
        // The second argument is the text searched before; with none, three letters are needed.
        assertFalse(useCase.isMinimumSearchLength("la", null))
        assertTrue(useCase.isMinimumSearchLength("lak", null))
        // Deleting down to two letters keeps searching once three were typed.
        assertTrue(useCase.isMinimumSearchLength("la", "lak"))

        val results = settled(useCase.searchResults(null, "lake", 0)).value()!!.results
        // Rank comes only for a group the user belongs to; group 4 has none.
        assertEquals(listOf(true to 2, false to null), results.map { it.isMember to it.rank })
        assertEquals(listOf(9, null), results.map { it.rankTotal })
        // The thumbnail is the first letter after leading blanks, case kept: " lake view" gives
        // "l".
        assertEquals(listOf("L", "l"), results.map { it.thumbnail })
    }

    @Test
    fun groupHeaderLetsTheAdminDeleteMembersLeaveAndOthersAskOnce() = runBlocking {
        // Reads the first value a header flow gives for one fixed status; true means the control
        // is hidden.
        fun hidden(flow: (Flow<GPGroupStatus>) -> Flow<Boolean>, status: GPGroupStatus) = runBlocking { flow(flowOf(status)).first() }
        val admin = GPGroupStatus.Member(isPrivate = true, isAdministrator = true)
        val member = GPGroupStatus.Member(isPrivate = true, isAdministrator = false)
        // Only the administrator may delete; the administrator cannot leave.
        assertEquals(listOf(false, true), listOf(admin, member).map { hidden(::DeleteGroupFlow, it) })
        assertEquals(listOf(true, false), listOf(admin, member).map { hidden(::LeaveGroupFlow, it) })
        // A non-member can ask to join once; after that the button shows the pending label, disabled.
        val sent = GPGroupStatus.NotMember(isPrivate = true, requestSent = true)
        // Once a request is sent, join is disabled and the label is the pending key.
        assertFalse(JoinGroupAvailableFlow(flowOf(sent)).first())
        assertTrue(JoinGroupAvailableFlow(flowOf(GPGroupStatus.NotMember(isPrivate = false, requestSent = false))).first())
        assertEquals("GROUP_JOIN_PENDING", JoinGroupLabelFlow(flowOf(sent), DefaultI18N()).first())
    }
}
