@file:JvmName("RdsGrandPoolKt")

package ca.talveno.mobile.android.grandpool

import com.zenvazo.grandpool.GPMainActivity

/**
 * One shared instance for the whole process; callers reach it through the getter below.
 */
private val grandPoolInstance = RdsGrandPool()

val grandPool: RdsGrandPool
    get() = grandPoolInstance

/**
 * Exposed as a plain Class so Java or manifest-style callers can refer to the activity.
 */
val gpMainActivityClass: Class<GPMainActivity> = GPMainActivity::class.java
