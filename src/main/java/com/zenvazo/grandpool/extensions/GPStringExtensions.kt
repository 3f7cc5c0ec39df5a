package com.zenvazo.grandpool.extensions

fun String?.orDefault(value: String = ""): String {
  return this ?: value
}
