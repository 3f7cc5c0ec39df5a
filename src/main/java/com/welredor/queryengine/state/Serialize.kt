package com.welredor.queryengine.state

import kotlin.jvm.JvmStatic
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Manual serialization of [CRDTState] to JSON without type discriminators. */
object Serialize {

  /** Serialize a [CRDTState] to a pure JSON string using compressed JsonArray representations. */
  @JvmStatic
  fun toString(state: CRDTState): String =
    Json.encodeToString(
      JsonElement.serializer(),
      simplifyJson(stateToJson(state)),
    )

  /** Serialize a [CRDTState] to UTF-8 JSON bytes. */
  @JvmStatic
  fun toBytes(state: CRDTState): ByteArray =
    toString(state).encodeToByteArray()

  /** Serialize a [CRDTState] to a pure JSON element. */
  @JvmStatic
  fun toJson(state: CRDTState): JsonElement =
    simplifyJson(stateToJson(state))

  /**
   * An error state is written as its bare message, with no wrapper.
   */
  private fun stateToJson(state: CRDTState): JsonElement =
    when (val s = state.state) {
      is ExtendedAlgebra.Null  -> JsonNull
      is ExtendedAlgebra.Error -> JsonPrimitive(s.error)
      is ExtendedAlgebra.Value -> stateNodeToJson(s.v)
    }

  private fun stateNodeToJson(state: StateNode): JsonElement {
    val payloadElements = payloadToJson(state.payload)
    val cmds = state.commands
    return JsonArray(
      if (cmds != null) {
        // The command string goes first, ahead of the payload elements, so a reader can tell it
        // apart by position.
        val result = ArrayList<JsonElement>(payloadElements.size + 1)
        // Commands are concatenated with no separator, e.g. Add with bound 10 and n=2, then Max
        // with n=1, gives "b10p2v".
        result.add(JsonPrimitive(cmds.joinToString("") { it.printOperation() }))
        result.addAll(payloadElements)
        result
      } else {
        payloadElements
      },
    )
  }

  private fun payloadToJson(payload: StatePayload): List<JsonElement> =
    when (payload) {
      is StatePayload.Tuple       -> payload.value.map { e ->
        when (e) {
          is ExtendedAlgebra.Null  -> JsonNull
          is ExtendedAlgebra.Error -> JsonPrimitive(e.error)
          is ExtendedAlgebra.Value -> numberToJson(e.v)
        }
      }
      is StatePayload.NumberGroup -> numberGroupToJson(payload.value)
      is StatePayload.StringGroup -> stringGroupToJson(payload.value)
    }

  /**
   * Follows the same rule as operations: the count suffix appears only when n is not 1, e.g. "u"
   * versus "u4".
   */
  private fun CRDTGroup<*>.typeTag(): JsonPrimitive? =
    when (this) {
      is CRDTGroup.Unbounded   -> null
      is CRDTGroup.Windowed    -> JsonPrimitive("w")
      is CRDTGroup.UniqueLimit -> JsonPrimitive(if (n == 1) "u" else "u$n")
      is CRDTGroup.CountLimit  -> JsonPrimitive(if (n == 1) "x" else "x$n")
    }

  private fun CRDTGroup<Num>.limitKeyJson(): JsonPrimitive? =
    when (this) {
      is CRDTGroup.Unbounded   -> null
      is CRDTGroup.Windowed    -> JsonPrimitive(key?.number)
      is CRDTGroup.UniqueLimit -> JsonPrimitive(limit?.number)
      is CRDTGroup.CountLimit  -> JsonPrimitive(limit?.number)
    }

  /**
   * Numeric keys become strings because JSON object keys must be strings, e.g. a key of 3 becomes
   * "3".
   */
  private fun CRDTGroup<Num>.toJsonObject(): JsonObject =
    when (this) {
      is CRDTGroup.Unbounded   -> JsonObject(value.map { (k, s) -> numberToString(k) to stateToJson(s) }.toMap())
      is CRDTGroup.Windowed    -> JsonObject(group.map { (k, s) -> numberToString(k) to stateToJson(s) }.toMap())
      is CRDTGroup.UniqueLimit -> JsonObject(group.map { (k, s) -> numberToString(k) to stateToJson(s) }.toMap())
      is CRDTGroup.CountLimit  -> JsonObject(group.map { (k, s) -> numberToString(k) to stateToJson(s) }.toMap())
    }

  private fun numberGroupToJson(group: CRDTGroup<Num>): List<JsonElement> =
    buildList {
      // The tag comes first and is omitted for unbounded groups, so an unbounded group serializes
      // as just its object.
      group.typeTag()?.let { add(it) }
      // For number groups a null key or limit is still written, as JSON null, which keeps the
      // element positions fixed.
      group.limitKeyJson()?.let { add(it) }
      add(group.toJsonObject())
    }

  /**
   * A null key or limit is written as an empty string, unlike number groups, which write JSON
   * null.
   */
  private fun CRDTGroup<String>.stringKeyJson(): JsonPrimitive? =
    when (this) {
      is CRDTGroup.Unbounded   -> null
      is CRDTGroup.Windowed    -> JsonPrimitive(key ?: "")
      is CRDTGroup.UniqueLimit -> JsonPrimitive(limit ?: "")
      is CRDTGroup.CountLimit  -> JsonPrimitive(limit ?: "")
    }

  private fun CRDTGroup<String>.stringValuesJson(): JsonObject =
    when (this) {
      is CRDTGroup.Unbounded   -> JsonObject(value.mapValues { stateToJson(it.value) })
      is CRDTGroup.Windowed    -> JsonObject(group.mapValues { stateToJson(it.value) })
      is CRDTGroup.UniqueLimit -> JsonObject(group.mapValues { stateToJson(it.value) })
      is CRDTGroup.CountLimit  -> JsonObject(group.mapValues { stateToJson(it.value) })
    }

  private fun stringGroupToJson(group: CRDTGroup<String>): List<JsonElement> =
    buildList {
      group.typeTag()?.let { add(it) }
      group.stringKeyJson()?.let { add(it) }
      add(group.stringValuesJson())
    }

  internal fun numberToString(num: Num): String = num.number.toString()

  private fun numberToJson(num: Num): JsonElement = JsonPrimitive(num.number)

  /**
   * Only Add and Mul carry a bound prefix. The count suffix is left out when n is 1, e.g. Mul with
   * n=3 and no bound gives "m3".
   */
  internal fun PrimitiveOperation.printOperation(): String =
    (when (this) {
        is PrimitiveOperation.Add -> bound?.let { "b${numberToString(it)}" } ?: ""
        is PrimitiveOperation.Mul -> bound?.let { "b${numberToString(it)}" } ?: ""
        is PrimitiveOperation.Max -> ""
        is PrimitiveOperation.Min -> ""
      }) +
      (if (n == 1) operationCode() else "${operationCode()}$n")

  private fun PrimitiveOperation.operationCode(): Char = when (this) {
    is PrimitiveOperation.Add -> 'p'
    is PrimitiveOperation.Mul -> 'm'
    is PrimitiveOperation.Max -> 'v'
    is PrimitiveOperation.Min -> 'n'
  }

  // Removes nulls and arrays with only one result (unwrapping them)
  private fun simplifyJson(e: JsonElement): JsonElement = when (e) {
    is JsonArray ->
      when {
        // An empty array, such as a node with no commands and an empty tuple payload, becomes
        // null, so the parent object drops the key entirely.
        e.isEmpty()  -> JsonNull
        // Single-element arrays unwrap recursively, so a node with no commands and a one-element
        // tuple [5] prints as the bare number 5, and an unbounded group prints as its bare object.
        e.size == 1 -> simplifyJson(e[0])
        else        -> JsonArray(e.map { simplifyJson(it) })
      }
    is JsonObject -> JsonObject(
      e.mapNotNull { (k, v) -> if (v is JsonNull) null else k to simplifyJson(v) }
        .toMap(),
    )
    else       -> e
  }
}
