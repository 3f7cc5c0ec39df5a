package ca.talveno.mobile.android.main.activity

import android.app.Activity
import com.tunjid.androidx.navigation.Navigator

/**
 * The navigator of an activity that hosts one (MainActivity, ModalActivity), or null for any other activity.
 */
fun Activity.getNavigator(): Navigator? = (this as? Navigator.Controller)?.navigator
