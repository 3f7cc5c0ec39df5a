package com.welredor.queryengine.queries

class TakeUpToMonoid(
    override val identity: Any?,
    private val limit: Number,
) : QueryMonoid<Any?> {

  override fun append(a: Any?, b: Any?): Any? {
    val newList = b as List<Any?>
    val returnList = a as List<Any?>
    val intLimit = limit.toInt()
    // Keeps the earliest items, and once a holds limit items b is ignored. With limit 3, [1,2] and
    // [4,5] give [1,2,4].
    return if (intLimit > returnList.size) {
      returnList + newList.take(intLimit - returnList.size)
    } else {
      returnList
    }
  }
}
