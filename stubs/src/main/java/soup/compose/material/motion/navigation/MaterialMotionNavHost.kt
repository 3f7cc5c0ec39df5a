// Stand-in for material-motion-compose-navigation (io.github.fornewid), which Maven Central doesn't serve here:
// the members the app calls, done with androidx navigation-compose's own NavHost and destinations.
package soup.compose.material.motion.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable as navComposable
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberMaterialMotionNavController(): NavHostController = rememberNavController()

@Composable
fun MaterialMotionNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() },
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut() },
    builder: NavGraphBuilder.() -> Unit,
) = NavHost(navController, startDestination, modifier, route = route, enterTransition = enterTransition, exitTransition = exitTransition, builder = builder)

fun NavGraphBuilder.composable(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    navComposable(route, content = content)
