package ca.zenvazo.jasper.api

abstract class Mapper<IN, OUT> {
    open fun map(model: IN?): OUT? = model?.let { model -> mapNotNull(model) }

    /**
     * A null list yields an empty list, and items that map to null are dropped.
     */
    open fun mapAll(inModelList: List<IN>?): List<OUT> = inModelList?.mapNotNull { map(it) } ?: emptyList()

    abstract fun mapNotNull(model: IN): OUT
}
