package com.zenvazo.grandpool.model

/**
 * A person shown by name: poolers, experts and group admins.
 */
interface GPPersonName {
    val firstName: String
    val lastName: String
}

val GPPersonName.fullName: String
    get() = "$firstName $lastName"

val GPPersonName.initials: String
    get() = "${firstName.take(1)}${lastName.take(1)}"

/**
 * JvmName avoids a JVM signature clash with the getters of the properties above.
 */
@JvmName("fullNameOf")
fun GPPersonName.getFullName(): String = fullName

@JvmName("initialsOf")
fun GPPersonName.getInitials(): String = initials
