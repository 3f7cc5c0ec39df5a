package com.welredor.queryengine.state

import kotlin.math.pow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object Parse {
  @JvmStatic
  fun fromJsonElementOrThrow(state: JsonElement): CRDTState =
    parseState(state)

  @JvmStatic
  fun fromStringOrThrow(state: String): CRDTState =
    parseState(state.parse())

  fun fromBytes(state: ByteArray): Result<CRDTState> =
    fromString(state.decodeToString())

  fun fromString(state: String): Result<CRDTState> =
    try {
      // Only SerializationException is captured; other exceptions from parsing, such as an invalid
      // group command, still propagate.
      Result.success(parseState(state.parse()))
    } catch (e: SerializationException) {
      Result.failure(e)
    }

  @JvmStatic
  fun userStateFromStringOrThrow(state: String): Map<String, Map<String, CRDTState>> {
    val serializer = MapSerializer(
      String.serializer(),
      MapSerializer(
        String.serializer(),
        CRDTStateSerializer
      )
    )

    return Json.decodeFromString(
      deserializer = serializer,
      string = state
    )
  }

  internal fun parseState(state: JsonElement): CRDTState =
    when (state) {
      is JsonNull -> CRDTState(ExtendedAlgebra.Null)
      else -> state.flatten().parseStateList()
    }

  /**
   * Nested arrays are flattened to any depth, so [["p", 1], 2] and ["p", 1, 2] parse alike; array
   * structure is not preserved.
   */
  private fun JsonElement.flatten(): List<JsonElement> =
    if (this !is JsonArray) listOf(this)
    else flatMap { if (it !is JsonArray) listOf(it) else it.flatten() }

  private fun List<JsonElement>.parseStateList(): CRDTState =
    when {
      isEmpty() -> CRDTState(ExtendedAlgebra.Null)

      // Four-element form: primitive commands, group command, cutoff, then the group object. The
      // third element is not type-checked here because parseCutoff accepts null, string or number
      // and turns anything else into an Error.
      size == 4 && this[0].isPrimitiveCommand() && this[1].isGroupCommand() && this[3] is JsonObject ->
        parseCutoff(this[0].asPrimitiveCommands(), this[1].asGroupCommands(), this[2], this[3] as JsonObject)
          .let(::CRDTState)

      // Three-element form is the same group shape without primitive commands. It is tested after
      // the four-element form so a leading primitive command is never read as a group command.
      size == 3 && this[0].isGroupCommand() && (this[2] is JsonObject) ->
        parseCutoff(
          primitiveCommands = null,
          groupCmdString = this[0].asGroupCommands(),
          cutoffJson = this[1],
          obj = this[2] as JsonObject
        ).let(::CRDTState)

      size == 1 && this[0] is JsonObject ->
        parseStringGroup(this[0] as JsonObject)
          .let { ExtendedAlgebra.Value(StateNode(null, it)) }
          .let(::CRDTState)

      size == 2 && this[0].isPrimitiveCommand() && this[1] is JsonObject ->
        parseStringGroup(this[1] as JsonObject)
          .let { ExtendedAlgebra.Value(StateNode(this[0].asPrimitiveCommands(), it)) }
          .let(::CRDTState)

      // A leading primitive-command string followed by plain values is a tuple; the commands
      // string is dropped from the tuple itself.
      size > 1 && this[0].isPrimitiveCommand() ->
        drop(1).parseTuple()
          .let { ExtendedAlgebra.Value(StateNode(this[0].asPrimitiveCommands(), it)) }
          .let(::CRDTState)

      else ->
        parseTuple()
          .let { ExtendedAlgebra.Value(StateNode(null, it)) }
          .let(::CRDTState)
    }

  private fun List<JsonElement>.parseTuple(): StatePayload =
    StatePayload.Tuple(map(::parseAlgebra))

  private fun parseCutoff(
    primitiveCommands: PrimitiveCommands?,
    groupCmdString: String,
    cutoffJson: JsonElement,
    obj: JsonObject,
  ): ExtendedAlgebra<StateNode> = cutoffJson.dispatchJson(
    onNull = {
      null
        .let { it: Num? -> buildGroupNode(it, primitiveCommands, groupCmdString, obj, MkGroup.MkNumberGroup) }
        .let { ExtendedAlgebra.Value(it) }
    },
    onString = {
      buildGroupNode(it, primitiveCommands, groupCmdString, obj, MkGroup.MkStringGroup)
        .let { ExtendedAlgebra.Value(it) }
    },
    onNumber = { num -> buildGroupNode(num, primitiveCommands, groupCmdString, obj, MkGroup.MkNumberGroup).let { ExtendedAlgebra.Value(it) } },
    onArray = { ExtendedAlgebra.Error("{bad cutoff}") },
    onObject = { ExtendedAlgebra.Error("{bad cutoff}") }
  )

  private fun <T> buildGroupNode(
    cutoff: T?,
    primitiveCommands: PrimitiveCommands?,
    groupCmdString: String,
    obj: JsonObject,
    mkGroup: MkGroup<T>
  ): StateNode {
    val groupCommandChars = groupCmdString.toList()
    // groupCmdString must be non-empty; isGroupCommand guarantees this for the callers shown.
    val groupCommand = groupCommandChars.first()
    val maybeNumber = groupCommandChars.drop(1)
    // Digits after the group letter give the limit, e.g. "u10" gives 10; with no digits the limit
    // is 1. A 'w' with digits never reaches here because isGroupCommand rejects it.
    val databoxes = if (maybeNumber.isEmpty()) 1 else maybeNumber.joinToString(separator = "").toInt()

    return when {
      groupCommand == 'w' && maybeNumber.isEmpty() ->
        StateNode(primitiveCommands, mkGroup.windowed(cutoff, obj))
      groupCommand == 'u' ->
        StateNode(primitiveCommands, mkGroup.uniqueLimit(databoxes, cutoff, obj))
      groupCommand == 'x' ->
        StateNode(primitiveCommands, mkGroup.countLimit(databoxes, cutoff, obj))
      else ->
        throw IllegalArgumentException("invalid group command")
    }
  }

  private fun JsonElement.isPrimitiveCommand(): Boolean =
    this is JsonPrimitive && isString && parsePrimitiveCommands(this.content) != null

  private fun JsonElement.asPrimitiveCommands(): PrimitiveCommands? =
    (this as? JsonPrimitive)
      ?.takeIf { it.isString }
      ?.let { parsePrimitiveCommands(it.content) }

  /**
   * Operators are single letters; 'b' followed by digits sets the bound of the next operator,
   * and a digit right after an operator sets that operator's value.
   */
  private fun parsePrimitiveCommands(string: String): PrimitiveCommands? {
    val operands = ArrayList<PrimitiveOperation>(string.length)
    var bound: Num? = null
    var parsingValue = false
    var parsingBound = false
    var readingFloatMod = 0

    for (cmd in string) {
      // A single digit right after an operator becomes its value: "p3" gives Add with value 3.
      // Only one digit is taken, since parsingValue is cleared, so "p34" makes 4 the start of
      // nothing and the parse continues with parsingBound false.
      if (cmd.isDigit() && parsingValue) {
        operands.removeLast()
          .withValue(cmd.digitToInt())
          .also { operands.add(it) }
        parsingValue = false
      } else if (cmd == '.' && bound is Num.NInt) {
        bound = (bound as Num.NInt).toFloat()
        readingFloatMod = 0
      } else if (cmd.isDigit() && parsingBound) {
        bound = when (val b = bound) {
          is Num.NInt ->
            Num.NInt(b.number * 10 + cmd.digitToInt())
          is Num.NFloat -> Num.NFloat(b.number.plus(cmd.digitToInt() / 10.0.pow(readingFloatMod + 1)))
          null -> cmd.digitToInt().toLong().let(Num::NInt)
        }
        // readingFloatMod counts digits read since the dot; integer digits also bump it, which is
        // harmless because '.' resets it to 0.
        readingFloatMod += 1
      } else if (cmd == 'b') {
        bound = null
        readingFloatMod = 0
        parsingBound = true
        parsingValue = false
      } else {
        parsingValue = true

        // Any character that is not an operator, 'b', '.' or an expected digit rejects the whole
        // string with null rather than skipping it.
        when (cmd.toOp() ?: return null) {
          PrimitiveOperation.Op.ADD -> operands.add(PrimitiveOperation.Add(bound = bound))
          PrimitiveOperation.Op.MUL -> operands.add(PrimitiveOperation.Mul(bound = bound))
          PrimitiveOperation.Op.MIN -> operands.add(PrimitiveOperation.Min())
          PrimitiveOperation.Op.MAX -> operands.add(PrimitiveOperation.Max())
        }

        parsingBound = false
        // A bound applies only to the operator right after it; Min and Max ignore any pending
        // bound but still consume it.
        bound = null
      }
    }

    // An empty string or one with only bound text yields null, so such a string is not treated as
    // a primitive command.
    return if (operands.isNotEmpty()) PrimitiveCommands(operands) else null
  }

  private fun Char.toOp(): PrimitiveOperation.Op? =
    when (this) {
      'p' -> PrimitiveOperation.Op.ADD
      'm' -> PrimitiveOperation.Op.MUL
      'n' -> PrimitiveOperation.Op.MIN
      'v' -> PrimitiveOperation.Op.MAX
      else -> null
    }

  private fun JsonElement.asGroupCommands(): String =
    jsonPrimitive.content

  private fun JsonElement.isGroupCommand(): Boolean =
    when (this) {
      is JsonPrimitive ->
        if (!isString || content.isEmpty()) false
        else {
          when {
            content == "w" -> true
            // 'u' and 'x' take an optional all-digit suffix, so "u" and "x12" both match.
            content[0] in listOf('u', 'x') -> content.drop(1).all { it.isDigit() }
            else -> false
          }
        }
      else -> false
    }

  private fun parseAlgebra(el: JsonElement): ExtendedAlgebra<Num> =
    el.dispatchJson(
      onNull = { ExtendedAlgebra.Null },
      onString = { ExtendedAlgebra.Error(it) },
      onNumber = { it.let { ExtendedAlgebra.Value(it) } },
      onArray = { ExtendedAlgebra.Error("{Array}") },
      onObject = { ExtendedAlgebra.Error("{object}") }
    )

  /** Parses an object with string keys into an unbounded string group. */
  private fun parseStringGroup(obj: JsonObject): StatePayload {
    // Capacity equals the entry count with load factor 1.0, so filling the map never triggers a
    // resize.
    val groupState = HashMap<String, CRDTState>(obj.size, 1.0f)

    obj.forEach { key, value -> groupState.insertParsed(key, value) }

    return CRDTGroup.Unbounded(groupState).let(StatePayload::StringGroup)
  }

  private fun MutableMap<String, CRDTState>.insertParsed(key: String, value: JsonElement) {
    put(key, parseState(value))
  }

  private fun <T : Any> JsonElement.dispatchJson(
    onNull: () -> ExtendedAlgebra<T>,
    onString: (String) -> ExtendedAlgebra<T>,
    onNumber: (Num) -> ExtendedAlgebra<T>,
    onArray: (JsonArray) -> ExtendedAlgebra<T>,
    onObject: (JsonObject) -> ExtendedAlgebra<T>,
  ): ExtendedAlgebra<T> =
    when (this) {
      is JsonNull -> onNull()
      is JsonArray -> onArray(this)
      is JsonObject -> onObject(this)
      is JsonPrimitive ->
        if (isString) {
          onString(content)
        } else {
          onNumber(parseNum(content))
        }
    }

  private fun String.parse(): JsonElement =
    Json.parseToJsonElement(this)

  /**
   * Integers that fit a Long stay exact; anything else, including decimals and out-of-range
   * integers, becomes a Double. A non-numeric string throws NumberFormatException.
   */
  private fun parseNum(str: String): Num =
    str.toLongOrNull()?.let(Num::NInt) ?: str.toDouble().let(Num::NFloat)

  interface MkGroup<K> {
    fun countLimit(n: Int, key: K?, group: JsonObject): StatePayload
    fun uniqueLimit(n: Int, key: K?, group: JsonObject): StatePayload
    fun windowed(key: K?, group: JsonObject): StatePayload

    object MkNumberGroup : MkGroup<Num> {
      override fun countLimit(n: Int, key: Num?, group: JsonObject): StatePayload =
        group
          .mapValues { parseState(it.value) }
          .numericKeys()
          .let { CRDTGroup.CountLimit(n, key, it) }
          .let(StatePayload::NumberGroup)

      override fun uniqueLimit(n: Int, key: Num?, group: JsonObject): StatePayload =
        group
          .mapValues { parseState(it.value) }
          .numericKeys()
          .let { CRDTGroup.UniqueLimit(n, key, it) }
          .let(StatePayload::NumberGroup)

      override fun windowed(key: Num?, group: JsonObject): StatePayload =
        group
          .mapValues { parseState(it.value) }
          .numericKeys()
          .let { CRDTGroup.Windowed(key, it) }
          .let(StatePayload::NumberGroup)

      private fun Map<String, CRDTState>.numericKeys(): Map<Num, CRDTState> {
        fun String.isNumberOrDot(): Boolean {
          for (char in this) if (char != '.' && !char.isDigit()) return false
          return true
        }

        val result = HashMap<Num, CRDTState>(size, 1.0f)
        for ((key, value) in this) {
          // Keys containing anything besides digits and dots are silently dropped, so a number
          // group only keeps keys that look numeric. A key like "1.2.3" passes this check but
          // makes parseNum throw.
          if (key.isNumberOrDot()) result[parseNum(key)] = value
        }
        return result
      }
    }

    object MkStringGroup : MkGroup<String> {
      override fun countLimit(n: Int, key: String?, group: JsonObject): StatePayload =
        group
          .mapValues { parseState(it.value) }
          .let { CRDTGroup.CountLimit(n, key, it) }
          .let(StatePayload::StringGroup)

      override fun uniqueLimit(n: Int, key: String?, group: JsonObject): StatePayload =
        group
          .mapValues { parseState(it.value) }
          .let { CRDTGroup.UniqueLimit(n, key, it) }
          .let(StatePayload::StringGroup)

      override fun windowed(key: String?, group: JsonObject): StatePayload =
        group
          .mapValues { parseState(it.value) }
          .let { CRDTGroup.Windowed(key, it) }
          .let(StatePayload::StringGroup)
    }
  }
}
