/*
 * Checks how the keyboard actions built for a text field call the view model first and then either
 * the caller's action or the keyboard's default. A Proxy records each view-model method that is
 * called, and the private afterReturnKeyTap is reached by reflection on the VMDTextFieldsKt file
 * class.
 */
package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class VMDTextFieldsTest {

    @Test
    fun aKeyTheCallerGivesNoActionKeepsTheKeyboardsDefaultAfterTheReturnKeyTap() {
        val runs = mutableListOf<String>()
        // Every view-model call is logged by name and returns null.
        val viewModel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VMDTextFieldViewModel::class.java)) { _, method, _ ->
            runs += method.name
            null
        } as VMDTextFieldViewModel
        // The field's keyboard actions, as VMDBasicTextField builds them from the caller's.
        val afterReturnKeyTap = Class.forName("com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDTextFieldsKt")
            .getDeclaredMethod("afterReturnKeyTap", KeyboardActions::class.java, VMDTextFieldViewModel::class.java)
            .apply { isAccessible = true }
        // Only onSearch is given, so onNext has no caller action: it is expected to run
        // onReturnKeyTap then the default Next, while onSearch runs onReturnKeyTap then the
        // caller's lambda.
        val actions = afterReturnKeyTap.invoke(null, KeyboardActions(onSearch = { runs += "search" }), viewModel) as KeyboardActions
        val keyboard = object : KeyboardActionScope {
            override fun defaultKeyboardAction(imeAction: ImeAction) {
                runs += "default $imeAction"
            }
        }

        actions.onNext!!(keyboard)
        actions.onSearch!!(keyboard)

        assertEquals(listOf("onReturnKeyTap", "default Next", "onReturnKeyTap", "search"), runs)
    }
}
