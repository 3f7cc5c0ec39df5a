package ca.talveno.mobile.android.data.common.mapper

class ListMapper<E, T>(private val itemMapper: Mapper<E, T>) : Mapper<List<E>?, List<T>?> {
    override fun mapFrom(from: List<E>?): List<T>? {
        // Items the item mapper turns into null are dropped, so the output may be shorter than the
        // input.
        return from?.mapNotNullTo(mutableListOf(), itemMapper::mapFrom)
    }
}
