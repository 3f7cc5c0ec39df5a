package ca.talveno.mobile.android.common.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ca.talveno.mobile.android.common.activity.BaseActivity

/**
 * Null when the fragment is detached or its host is not an AppCompatActivity.
 */
val Fragment.appCompatActivity: AppCompatActivity?
    get() = activity as? AppCompatActivity

val Fragment.extraSerializedData: String?
    get() = arguments?.getString("KEY_SERIALIZED_DATA")

/**
 * Throws if detached, and throws ClassCastException if the host is not an AppCompatActivity.
 */
fun Fragment.requireAppCompatActivity(): AppCompatActivity =
    requireActivity() as AppCompatActivity

fun Fragment.requireBaseActivity(): BaseActivity =
    requireActivity() as BaseActivity
