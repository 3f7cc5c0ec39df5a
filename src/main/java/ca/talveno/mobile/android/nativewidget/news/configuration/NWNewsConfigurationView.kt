package ca.talveno.mobile.android.nativewidget.news.configuration

import android.net.Uri
import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute

import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.nativewidget.WidgetType
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.widgets.model.NWNewsConfigurationLayoutType
import com.evtara.media.widgets.service.NWNewsConfigurationNavigationData
import com.dralanor.trikot.kword.I18N

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import kotlin.reflect.typeOf

@Composable
fun NWNewsFeedConfiguration(
    sections: List<NWNewsConfigurationNavigationData>?,
    widgetId: Int,
    customNewsWidgetEntities: List<String>,
    i18N: I18N,
    finish: () -> Unit,
    configureNewsFeedWidget: (NWNewsConfigurationLayoutType) -> Unit,
) {
    SportsTheme {
        // The nav controller lives in composition, so back-stack state is kept across
        // recompositions.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = ConfigureWidgetView,
        ) {
            composable<ConfigureWidgetView> {
                ConfigureWidgetView(
                    i18N = i18N,
                    onBackClick = { finish() },
                    onClick = {
                        navController.navigate(ConfigurationListView(sections.orEmpty()))
                    },
                    onNewsFeedClick = {
                        configureNewsFeedWidget(it)
                    },
                )
            }
            // A custom NavType is required because type-safe routes only carry primitives by
            // default, so the ArrayList argument of ConfigurationListView needs its own mapping.
            composable<ConfigurationListView>(
                typeMap = mapOf(
                    // The section list travels through the route as JSON
                    typeOf<ArrayList<NWNewsConfigurationNavigationData>>() to
                        object : NavType<ArrayList<NWNewsConfigurationNavigationData>>(false) {
                            // Returns null when the bundle has no string under this key, because
                            // the type is declared non-nullable (false) but get itself may still
                            // return null.
                            override fun get(bundle: Bundle, key: String): ArrayList<NWNewsConfigurationNavigationData>? =
                                bundle.getString(key)?.let {
                                    Json.decodeFromString<ArrayList<NWNewsConfigurationNavigationData>?>(it)
                                }

                            override fun parseValue(value: String): ArrayList<NWNewsConfigurationNavigationData> =
                                Json.decodeFromString(Uri.decode(value))

                            override fun put(
                                bundle: Bundle,
                                key: String,
                                value: ArrayList<NWNewsConfigurationNavigationData>,
                            ) {
                                bundle.putString(key, Json.encodeToString(value))
                            }

                            // The JSON is URI-encoded because it is placed inside the navigation
                            // route string; parseValue decodes it again with Uri.decode before
                            // parsing.
                            override fun serializeAsValue(value: ArrayList<NWNewsConfigurationNavigationData>): String =
                                Uri.encode(Json.encodeToString(value))
                        },
                ),
            ) { backStack ->
                val extra: ConfigurationListView = backStack.toRoute()
                // This shadows the outer sections parameter; the list shown here is the one
                // decoded from the route, not the one passed to this function.
                val sections = extra.data

                NwConfigurationListView(
                    i18N = i18N,
                    selectedEntities = customNewsWidgetEntities,
                    selectableSectionItemList = sections,
                    widgetType = WidgetType.NEWS,
                    onBackClick = { navController.popBackStack() },
                    onDoneClick = { selectedItems ->
                        App.instance.serviceLocator.userPreferencesUseCase.setNewsWidgetCustomFeed(
                            widgetId,
                            selectedItems,
                        )
                        configureNewsFeedWidget(NWNewsConfigurationLayoutType.LEAGUE_SPECIFIC_FEED)
                    },
                )
            }
        }
    }
}
