package com.dralanor.trikot.viewmodels

import androidx.lifecycle.ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class AndroidViewModelProviderFactoryTest {

    open class StatsController : ViewModel()
    class AdvancedStatsController : StatsController()
    class PlanController(val data: String) : ViewModel()

    /** Shaped as the app's controller factory: a subclass's method beside the asked class's, and overloads by data. */
    class ControllerFactory {
        fun advancedStatsController(serializedData: String): AdvancedStatsController = AdvancedStatsController()
        fun statsController(serializedData: String): StatsController = StatsController()
        fun planController(): PlanController = PlanController("all plans")
        fun planController(serializedData: String): PlanController = PlanController(serializedData)
    }

    @Test
    fun theMethodReturningTheAskedClassIsCalledWithTheDataItFits() {
        val factory = ControllerFactory()
        // The factory picks the method whose return type is exactly StatsController.
        // advancedStatsController returns a subclass and is not called.
        assertSame(StatsController::class.java, AndroidViewModelProviderFactory(factory, "{}").create(StatsController::class.java).javaClass)
        // With data present, the overload that takes serializedData gets it.
        assertEquals("current plan", AndroidViewModelProviderFactory(factory, "current plan").create(PlanController::class.java).data)
        // With null data, the overload without parameters is called.
        assertEquals("all plans", AndroidViewModelProviderFactory(factory, null).create(PlanController::class.java).data)
    }
}
