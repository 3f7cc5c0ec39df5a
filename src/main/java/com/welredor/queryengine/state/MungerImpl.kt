package com.welredor.queryengine.state

internal object MungerImpl : Munger {
  override fun append(
    existing: CRDTState,
    new: CRDTState
  ): CRDTState =
    combineStates(
      combination = Combination.Append,
      existing,
      new,
      combineNodes = { a, b -> combineNodes(Combination.Append, ExtendedAlgebra.Value(a), ExtendedAlgebra.Value(b), null) }
    )

  override fun delta(
    existing: CRDTState,
    new: CRDTState
  ): CRDTState =
    combineStates(
      combination = Combination.Delta,
      existing,
      new,
      combineNodes = { a, b -> combineNodes(Combination.Delta, ExtendedAlgebra.Value(a), ExtendedAlgebra.Value(b), null) }
    )

  override fun join(
    existing: CRDTState,
    new: CRDTState
  ): CRDTState =
    combineStates(
      combination = Combination.Join,
      existing,
      new,
      combineNodes = { a, b -> combineNodes(Combination.Join, ExtendedAlgebra.Value(a), ExtendedAlgebra.Value(b), null) }
    )

  private fun combineStates(
    combination: Combination,
    existing: CRDTState,
    new: CRDTState,
    combineNodes: (StateNode, StateNode) -> ExtendedAlgebra<StateNode>?
  ): CRDTState {
    val result = ExtendedAlgebra.flatMap2(
      combination,
      existing.state,
      new.state,
      f = { a, b -> combineNodes(a, b) ?: ExtendedAlgebra.Null },
    )

    return CRDTState(result)
  }

  private fun combineNodes(
    combination: Combination,
    existing: ExtendedAlgebra<StateNode>,
    new: ExtendedAlgebra<StateNode>,
    commands: List<PrimitiveOperation>?,
  ): ExtendedAlgebra<StateNode>? {
    val result = ExtendedAlgebra.flatMap2(combination, existing, new) { a, b ->
      if (areCommandsCompatible(a.commands, b.commands)) {
        val newCommands = mergeCommands(a.commands, b.commands)
        // The commands merged from the nodes take precedence, and the caller's commands are used
        // only when the merge gave null.
        mergePayloads(combination, combination, newCommands ?: commands, a.payload, b.payload)
          .map { StateNode(newCommands?.let(::PrimitiveCommands), it) }
      } else {
        // Mismatched command shapes cannot be merged, so the result becomes an Error node instead
        // of throwing.
        ExtendedAlgebra.Error("Non matching primitive strings")
      }
    }

    // An empty payload is reported as null so that group and map combiners drop the entry
    // entirely.
    return if (isEmptyAlgebra(result)) {
      null
    } else {
      cleanAlgebra(result)
    }
  }

  private fun mergeCommands(left: List<PrimitiveOperation>?, right: List<PrimitiveOperation>?): List<PrimitiveOperation>? {
    // If either side has no command list, the merged node has none. The commands argument passed
    // to combineNodes is then used for the payload instead.
    return if (left == null || right == null) {
      null
    } else {
      left.zip(right) { a, b ->
        when {
          a == b -> a
          // A Bounded command with a set bound wins over the other side; areCommandsCompatible has
          // already ensured that at most one side of such a pair has a bound.
          a is PrimitiveOperation.Bounded && a.bound != null -> a
          else -> b
        }
      }
    }
  }

  private fun cleanAlgebra(algebra: ExtendedAlgebra<StateNode>): ExtendedAlgebra<StateNode> {
    val stateNode = algebra.value()

    // A tuple that is empty and has no commands holds no information, so it is turned into Null
    // instead of an empty node.
    if (stateNode?.payload is StatePayload.Tuple && stateNode.payload.isEmpty() && stateNode.commands == null) {
      return ExtendedAlgebra.Null
    }

    return algebra.map { it.clean() }
  }

  private fun isEmptyAlgebra(algebra: ExtendedAlgebra<StateNode>): Boolean =
    if (algebra == ExtendedAlgebra.Null) {
      true
    } else {
      // Errors and other non-Value results have no value here, so they count as non-empty and are
      // passed on to cleanAlgebra.
      algebra.value()?.payload?.isEmpty() == true
    }

  private fun areCommandsCompatible(left: List<PrimitiveOperation>?, right: List<PrimitiveOperation>?): Boolean =
    if (left == null && right == null) {
      true
    } else if (left == null || right == null || left.size != right.size) {
      false
    } else {
      left.zip(right).all { (a, b) ->
        a == b || (a is PrimitiveOperation.Bounded && b is PrimitiveOperation.Bounded && a::class == b::class && (a.bound == null || b.bound == null))
      }
    }

  private fun mergePayloads(
    combination: Combination,
    postCombination: Combination,
    commands: List<PrimitiveOperation>?,
    a: StatePayload,
    b: StatePayload
  ): ExtendedAlgebra<StatePayload> =
    when {
      a is StatePayload.StringGroup && b is StatePayload.StringGroup -> {
        combineGroups(a.value, b.value) { abc, def ->
          val newGroup = traverseAlgebras(combination, commands, abc?.state, def?.state)

          if (newGroup != null) {
            CRDTState(newGroup)
          } else {
            null
          }
        }.map { StatePayload.StringGroup(it.trim()) }
      }

      a is StatePayload.NumberGroup && b is StatePayload.NumberGroup -> {
        combineGroups(a.value, b.value) { abc, def ->
          val newGroup = traverseAlgebras(combination, commands, abc?.state, def?.state)

          if (newGroup != null) {
            CRDTState(newGroup)
          } else {
            null
          }
        }.map { StatePayload.NumberGroup(it.trim()) }
      }

      a is StatePayload.Tuple && b is StatePayload.Tuple -> {
        ExtendedAlgebra.Value(
          StatePayload.Tuple(
            combineTrimmed(
              postCombination,
              commands ?: emptyList(),
              a.value,
              b.value
            )
          )
        )
      }

      else -> ExtendedAlgebra.Error("non matching payloads")
    }

  private fun traverseAlgebras(
    combination: Combination,
    commands: List<PrimitiveOperation>?,
    existing: ExtendedAlgebra<StateNode>?,
    new: ExtendedAlgebra<StateNode>?,
  ): ExtendedAlgebra<StateNode>? =
    combination.maybeTraverse<ExtendedAlgebra<StateNode>?>(existing, new) { a, b ->
      combineNodes(combination, a!!, b!!, commands)
    }

  private fun combineTrimmed(
    combination: Combination,
    commands: List<PrimitiveOperation>,
    existing: List<ExtendedAlgebra<Num>>,
    new: List<ExtendedAlgebra<Num>>
  ): List<ExtendedAlgebra<Num>> {
    val unclean = combineOperationLists(combination, commands, existing, new)

    // Trailing Null entries carry no state
    return unclean.dropLastWhile { it is ExtendedAlgebra.Null }
  }

  private fun combineOperationLists(
    combination: Combination,
    commands: List<PrimitiveOperation>,
    existing: List<ExtendedAlgebra<Num>>,
    new: List<ExtendedAlgebra<Num>>
  ): List<ExtendedAlgebra<Num>> {
    // Entries past the last command are combined with Max; with no commands at all, the whole
    // tuple falls back to Max.
    return if (commands.isEmpty()) {
      combination.operation(
        PrimitiveOperation.Max(),
        existing,
        new
      )
    } else {
      val command = commands.first()

      // Each command takes the next n slots from both lists; the remainders are handed to the
      // following command in the recursion.
      val (left, leftRemainder) = existing.splitList(command.n)
      val (right, rightRemainder) = new.splitList(command.n)

      combination.operation(
        command,
        left,
        right,
      ) + combineOperationLists(combination, commands.drop(1), leftRemainder, rightRemainder)
    }
  }

  private fun List<ExtendedAlgebra<Num>>.splitList(n: Int): Pair<List<ExtendedAlgebra<Num>>, List<ExtendedAlgebra<Num>>> {
    val nodesSize = this.size

    return when {
      nodesSize == n -> this to emptyList()

      nodesSize < n -> {
        // A list shorter than the command's n is padded with Null, so both sides always have
        // exactly n entries. With n = 3 and 1 entry, the result is [x, Null, Null].
        val extra = List((n - nodesSize)) { ExtendedAlgebra.Null }

        (this + extra) to emptyList()
      }

      else -> this.take(n) to this.drop(n)
    }
  }

  private fun <K : Comparable<K>> combineGroups(
    a: CRDTGroup<K>,
    b: CRDTGroup<K>,
    combiner: (CRDTState?, CRDTState?) -> CRDTState?
  ): ExtendedAlgebra<CRDTGroup<K>> =
    when {
      a is CRDTGroup.Unbounded && b is CRDTGroup.Unbounded -> {
        val unbounded = combineMaps(combiner, a.value, b.value)

        ExtendedAlgebra.create(
          if (unbounded.isEmpty()) {
            null
          } else {
            unbounded.toUnboundedGroup()
          }
        )
      }

      a is CRDTGroup.Windowed && b is CRDTGroup.Windowed -> {
        val windowed = combineMaps(combiner, a.group, b.group)

        ExtendedAlgebra.create(
          if (windowed.isEmpty()) {
            null
          } else {
            // A windowed group keeps the larger of the two keys.
            windowed.toWindowedGroup(getMax(a.key, b.key))
          }
        )
      }

      a is CRDTGroup.CountLimit && b is CRDTGroup.CountLimit -> {
        // Groups with a different n cannot be merged and give an Error rather than a guess.
        if (a.n == b.n) {
          val count = combineMaps(combiner, a.group, b.group)
          val newCount = count.toCountLimitGroup(a.n, getMax(a.limit, b.limit))

          // The result collapses to Null only when nothing is left and the merged limit equals the
          // new side's limit, so a raised limit is still kept.
          if (count.isEmpty() && newCount.limit == b.limit) {
            ExtendedAlgebra.Null
          } else {
            ExtendedAlgebra.create(newCount)
          }
        } else {
          ExtendedAlgebra.Error("non matching counts")
        }
      }

      a is CRDTGroup.UniqueLimit && b is CRDTGroup.UniqueLimit -> {
        if (a.n == b.n) {
          val count = combineMaps(combiner, a.group, b.group)
          val newCount = count.toUniqueLimitGroup(a.n, getMax(a.limit, b.limit))

          if (count.isEmpty() && newCount.limit == b.limit) {
            ExtendedAlgebra.Null
          } else {
            ExtendedAlgebra.create(newCount)
          }
        } else {
          ExtendedAlgebra.Error("non matching counts")
        }
      }

      else -> ExtendedAlgebra.Error("non matching group types")
    }

  private fun <K : Comparable<K>> combineMaps(
    combiner: (CRDTState?, CRDTState?) -> CRDTState?,
    a: Map<K, CRDTState>,
    b: Map<K, CRDTState>
  ): Map<K, CRDTState> {
    val aList = a.toSortedPairs()
    val bList = b.toSortedPairs()

    val combined = combineSortedPairs(combiner, aList, bList)

    return combined
      .mapNotNull { (key, value) -> value?.let { key to it } }
      .toMap(HashMap(combined.size, 1.0f))
  }

  private fun <K : Comparable<K>> combineSortedPairs(
    combiner: (CRDTState?, CRDTState?) -> CRDTState?,
    a: List<Pair<K, CRDTState>>,
    b: List<Pair<K, CRDTState>>
  ): List<Pair<K, CRDTState?>> =
    when {
      // When one side runs out, the remaining keys are combined with null for the missing side,
      // not copied over unchanged.
      a.isEmpty() -> b.map { it.first to combiner(null, it.second) }
      b.isEmpty() -> a.map { it.first to combiner(it.second, null) }

      else -> {
        val (aKey, aValue) = a.first()
        val (bKey, bValue) = b.first()

        when {
          // The smaller key is taken first from the list that holds it, and the other list is left
          // whole, so every key is visited once. Because the recursion result comes before the
          // appended pair, the output is in descending key order.
          aKey < bKey -> combineSortedPairs(combiner, a.drop(1), b) + (aKey to combiner(aValue, null))
          aKey > bKey -> combineSortedPairs(combiner, a, b.drop(1)) + (bKey to combiner(null, bValue))

          else -> combineSortedPairs(combiner, a.drop(1), b.drop(1)) + (bKey to combiner(aValue, bValue))
        }
      }
    }

  private fun <K : Comparable<K>> Map<K, CRDTState>.toSortedPairs(): List<Pair<K, CRDTState>> {
    return map { (t, u) ->
      t to u
    }.sortedBy {
      it.first
    }
  }
}
