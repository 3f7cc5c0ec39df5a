package com.welredor.queryengine.interpreter

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.interpreter.QJson.FunctionCall
import com.welredor.queryengine.interpreter.QJson.FunctionRef
import com.welredor.queryengine.interpreter.QJson.QArray
import com.welredor.queryengine.interpreter.QJson.QJsonPrimitive
import com.welredor.queryengine.queries.EventIdentifier
import com.welredor.queryengine.queries.ExternalQuery
import com.welredor.queryengine.queries.FSMIdentifier
import com.welredor.queryengine.queries.LiteralIdentifier
import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.PropertyIdentifier
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.QueryDefinitions
import com.welredor.queryengine.queries.Query
import com.welredor.queryengine.queries.SubexpressionIdentifier

class Interpreter<P>(
    propertyType: PropertyType<P>,
) {
    private val predicates: Predicates<P> = Predicates(propertyType)

    private val queries: Queries<P> = Queries(propertyType, predicates)

    // Command name -> builder taking (lookups, command name, raw parameters)
    private val functions: Map<String, (Lookups, String, List<QJson>) -> Any?> = buildMap<String, (Lookups, String, List<QJson>) -> Any?> {
        put("af_i") { lookups, _, params ->
            val args = padArguments(params, 3, Defaults.defaultT)
            require(args.size == 3)
            predicates.arrayIntersection(
                toPropertyIdentifier(lookups, args[0]),
                evaluate(lookups, args[1]) as Function1<P?, Boolean>,
                evaluate(lookups, args[2]) as Function1<P?, Boolean>
            )
        }
        put("af_l") { lookups, _, params ->
            val args = padArguments(params, 3, Defaults.defaultT)
            require(args.size == 3)
            predicates.arrayLength(
                toPropertyIdentifier(lookups, args[0]),
                evaluate(lookups, args[1]) as Function1<Int, Any>,
                evaluate(lookups, args[2]) as Function1<P?, Boolean>
            )
        }
        put("af_m") { lookups, _, params ->
            val args = padArguments(params, 4, Defaults.defaultT)
            require(args.size == 4)
            predicates.arrayMean(
                toPropertyIdentifier(lookups, args[0]),
                toPropertyIdentifier(lookups, args[1]),
                evaluate(lookups, args[2]) as Function1<Double, Any>,
                evaluate(lookups, args[3]) as Function1<Any?, Boolean>
            )
        }
        put("af_n") { lookups, _, params ->
            val args = padArguments(params, 4, Defaults.defaultT)
            require(args.size == 4)
            predicates.arrayMin(
                toPropertyIdentifier(lookups, args[0]),
                toPropertyIdentifier(lookups, args[1]),
                evaluate(lookups, args[2]) as Function1<Double, Any>,
                evaluate(lookups, args[3]) as Function1<Any?, Boolean>
            )
        }
        put("af_p") { lookups, _, params ->
            val args = padArguments(params, 4, Defaults.defaultT)
            require(args.size == 4)
            predicates.arrayProduct(
                toPropertyIdentifier(lookups, args[0]),
                toPropertyIdentifier(lookups, args[1]),
                evaluate(lookups, args[2]) as Function1<Double, Any>,
                evaluate(lookups, args[3]) as Function1<Any?, Boolean>
            )
        }
        put("af_s") { lookups, _, params ->
            val args = padArguments(params, 4, Defaults.defaultT)
            require(args.size == 4)
            predicates.arraySum(
                toPropertyIdentifier(lookups, args[0]),
                toPropertyIdentifier(lookups, args[1]),
                evaluate(lookups, args[2]) as Function1<Double, Any>,
                evaluate(lookups, args[3]) as Function1<Any?, Boolean>
            )
        }
        put("af_u") { lookups, _, params ->
            val args = padArguments(params, 3, Defaults.defaultT)
            require(args.size == 3)
            predicates.arrayUnion(
                toPropertyIdentifier(lookups, args[0]),
                evaluate(lookups, args[1]) as Function1<P?, Boolean>,
                evaluate(lookups, args[2]) as Function1<P?, Boolean>
            )
        }
        put("af_x") { lookups, _, params ->
            val args = padArguments(params, 4, Defaults.defaultT)
            require(args.size == 4)
            predicates.arrayMax(
                toPropertyIdentifier(lookups, args[0]),
                toPropertyIdentifier(lookups, args[1]),
                evaluate(lookups, args[2]) as Function1<Double, Any>,
                evaluate(lookups, args[3]) as Function1<Any?, Boolean>
            )
        }
        put("as") { lookups, _, params ->
            applyArrayFunction(lookups, params) { p, l -> predicates.allPredicates(p, l as List<(P) -> Boolean>) }
        }
        put("os") { lookups, _, params ->
            applyArrayFunction(lookups, params) { p, l -> predicates.anyPredicate(p, l as List<(P) -> Boolean>) }
        }
        put("acs_") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyAhoCorasickSearch(
                toPropertyIdentifier(lookups, params[0]),
                toFsmReference(lookups, params[1])
            )
        }
        put("pacs") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyAhoCorasickSearch_(
                toPropertyIdentifier(lookups, params[0]),
                toFsmReference(lookups, params[1])
            )
        }
        put("cw") { lookups, _, params ->
            val args = padArguments(params, 3, Defaults.defaultI)
            require(args.size == 3)
            queries.countWhere(
                toEventIdentifier(lookups, args[0]),
                (evaluate(lookups, args[1])) as Function1<PropertyObject<P>?, Boolean>,
                (evaluate(lookups, args[2])) as Function1<Long, Any>
            )
        }
        put("cb") { lookups, _, params ->
            require(params.size == 4)
            queries.boundedCountWhere(
                toEventIdentifier(lookups, params[0]),
                (evaluate(lookups, params[1])) as Function1<PropertyObject<P>?, Boolean>,
                (evaluate(lookups, params[2])) as Function1<Long, Any>,
                toLong(params[3])
            )
        }
        put("ftn") { lookups, _, params ->
            require(params.size == 3)
            queries.firstN(
                evaluate(lookups, params[0]) as Query<P, Any?>,
                toEventIdentifier(lookups, params[1]),
                evaluate(lookups, params[2]) as Number
            )
        }
        put("ltn") { lookups, _, params ->
            val args = padArguments(params, 4, QJsonPrimitive.QLong(value = 1))
            require(args.size == 4)
            queries.lastN(
                evaluate(lookups, args[0]) as Query<P, Any?>,
                toEventIdentifier(lookups, args[1]),
                evaluate(lookups, args[2]) as Number,
                evaluate(lookups, args[3]) as Number
            )
        }
        put("sq") { lookups, _, params ->
            require(params.size == 1)
            queries.sessionQuery(
                evaluate(lookups, params[0]) as Query<P, Any?>
            )
        }
        put("vq") { lookups, _, params ->
            require(params.size == 1)
            queries.viewQuery(
                evaluate(lookups, params[0]) as Query<P, Any?>
            )
        }
        put("mxw") { lookups, _, params ->
            val args = padArguments(params, 4, Defaults.defaultI)
            require(args.size == 4)
            queries.maxWhere(
                toEventIdentifier(lookups, args[0]),
                (evaluate(lookups, args[1])) as Function1<PropertyObject<P>?, Boolean>,
                toPropertyIdentifier(lookups, args[2]),
                evaluate(lookups, args[3]) as Function1<Any?, Boolean>
            )
        }
        put("ifp") { lookups, _, params ->
            require(params.size == 1)
            queries.firstPartyQuery(
                evaluate(lookups, params[0]) as String
            )
        }
        put("itp") { lookups, _, params ->
            require(params.size == 4)
            queries.thirdPartyQuery(
                evaluate(lookups, params[0]) as String,
                evaluate(lookups, params[1]) as String,
                evaluate(lookups, params[2]) as Boolean,
                evaluate(lookups, params[3]) as String
            )
        }
        put("isp") { lookups, _, params ->
            require(params.size == 4)
            queries.secondPartyQuery(
                evaluate(lookups, params[0]) as String,
                evaluate(lookups, params[1]) as String,
                evaluate(lookups, params[2]) as Boolean,
                evaluate(lookups, params[3]) as String
            )
        }
        put("lm") { lookups, _, params ->
            require(params.size == 2)
            queries.lookalikeModelQuery(
                evaluate(lookups, params[0]) as String,
                (evaluate(lookups, params[1])) as Function1<Double?, Boolean>
            )
        }
        put("tw") { lookups, _, params ->
            val args = padArguments(params, 3, QJsonPrimitive.QLong(value = 100))
            require(args.size == 3)
            queries.timeWindow(
                evaluate(lookups, args[0]) as Query<P, Any?>,
                evaluate(lookups, args[1]) as Number,
                evaluate(lookups, args[2]) as Number
            )
        }
        put("acq") { lookups, _, params ->
            require(params.size == 2)
            queries.andQuery(
                evaluate(lookups, params[0]) as Query<P, Any?>,
                evaluate(lookups, params[1]) as Query<P, Any?>
            )
        }
        put("ocq") { lookups, _, params ->
            require(params.size == 2)
            queries.orQuery(
                evaluate(lookups, params[0]) as Query<P, Any?>,
                evaluate(lookups, params[1]) as Query<P, Any?>
            )
        }
        put("acqs") { lookups, _, params ->
            require(params.size >= 2)
            queries.andQueries(params.map { evaluate(lookups, it) as Query<P, Any?> })
        }
        put("ocqs") { lookups, _, params ->
            require(params.size >= 2)
            queries.orQueries(params.map { evaluate(lookups, it) as Query<P, Any?> })
        }
        put("scq") { lookups, _, params ->
            require(params.size == 3)
            queries.sumQuery(
                evaluate(lookups, params[0]) as Query<P, Any?>,
                evaluate(lookups, params[1]) as Query<P, Any?>,
                (evaluate(lookups, params[2])) as Function1<Number, Any>
            )
        }
        put("sw") { lookups, _, params ->
            val args = padArguments(params, 4, Defaults.defaultI)
            require(args.size == 4)
            queries.sumWhere(
                toEventIdentifier(lookups, args[0]),
                (evaluate(lookups, args[1])) as Function1<PropertyObject<P>?, Boolean>,
                toPropertyIdentifier(lookups, args[2]),
                (evaluate(lookups, args[3])) as Function1<Number, Any>
            )
        }
        put("e_") { lookups, _, params ->
            require(params.size == 2)
            // The value stays a raw QJsonPrimitive and is not passed through evaluate, so integers
            // are not converted to Double here.
            predicates.propertyEqual(
                toPropertyIdentifier(lookups, params[0]),
                params[1] as QJsonPrimitive
            )
        }
        put("fm") { lookups, _, params ->
            require(params.size == 2)
            queries.mapQuery(
                evaluate(lookups, params[0]) as Function1<Boolean, Any>,
                evaluate(lookups, params[1]) as Query<P, Any?>
            )
        }
        put("n_") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyNotEqual(
                toPropertyIdentifier(lookups, params[0]),
                params[1] as QJsonPrimitive
            )
        }
        put("g_") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyGreater(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as Number
            )
        }
        put("ge_") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyGreaterEqual(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as Number
            )
        }
        put("bse") { lookups, _, params ->
            require(params.size == 2)
            predicates.binaryStringEquals(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as String
            )
        }
        put("bsne") { lookups, _, params ->
            require(params.size == 2)
            predicates.binaryStringNotEquals(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as String
            )
        }
        put("bsc") { lookups, _, params ->
            require(params.size == 2)
            predicates.binaryStringArrayContains(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as List<String>
            )
        }
        put("bsnc") { lookups, _, params ->
            require(params.size == 2)
            predicates.binaryStringArrayNotContains(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as List<String>
            )
        }
        put("bsc_") { lookups, _, params ->
            require(params.size == 2)
            predicates.binaryStringArrayContains_(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as List<String>
            )
        }
        put("bsnc_") { lookups, _, params ->
            require(params.size == 2)
            predicates.binaryStringArrayNotContains_(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as List<String>
            )
        }
        put("l_") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyLess(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as Number
            )
        }
        put("le_") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyLessEqual(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as Number
            )
        }
        // No count check: extra parameters are ignored and an empty list throws
        // IndexOutOfBoundsException.
        put("s") { lookups, _, params ->
            predicates.isSubstring(toLiteralIdentifier(lookups, params[0]))
        }
        put("s_") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertySubString(
                toPropertyIdentifier(lookups, params[0]),
                toLiteralIdentifier(lookups, params[1])
            )
        }
        put("pe") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyEqual_(
                toPropertyIdentifier(lookups, params[0]),
                params[1] as QJsonPrimitive
            )
        }
        put("pn") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyNotEqual_(
                toPropertyIdentifier(lookups, params[0]),
                params[1] as QJsonPrimitive
            )
        }
        put("pg") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyGreater_(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as Number
            )
        }
        put("pge") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyGreaterEqual_(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as Number
            )
        }
        put("pl") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyLess_(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as Number
            )
        }
        put("ple") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyLessEqual_(
                toPropertyIdentifier(lookups, params[0]),
                evaluate(lookups, params[1]) as Number
            )
        }
        put("ps") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertySubString_(
                toPropertyIdentifier(lookups, params[0]),
                toLiteralIdentifier(lookups, params[1])
            )
        }
        put("pc") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyContains_(
                toPropertyIdentifier(lookups, params[0]),
                params[1] as QJsonPrimitive
            )
        }
        put("pc_") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyContainsLitRef_(
                toPropertyIdentifier(lookups, params[0]),
                toLiteralIdentifier(lookups, params[1])
            )
        }
        put("t") { _, _, params ->
            require(params.isEmpty())
            predicates.always<Any?>()
        }
        put("i_") { _, _, params ->
            require(params.isEmpty())
            predicates.id<Any?>()
        }
        put("g") { lookups, _, params ->
            require(params.size == 1)
            // The argument must evaluate to a Double, so only numeric literals or commands
            // returning a Double are accepted.
            predicates.isGreater((evaluate(lookups, params[0])) as Double)
        }
        put("ge") { lookups, _, params ->
            require(params.size == 1)
            predicates.isGreaterEqual((evaluate(lookups, params[0])) as Double)
        }
        put("l") { lookups, _, params ->
            require(params.size == 1)
            predicates.isLess((evaluate(lookups, params[0])) as Double)
        }
        put("le") { lookups, _, params ->
            require(params.size == 1)
            predicates.isLessEqual((evaluate(lookups, params[0])) as Double)
        }
        put("nt") { lookups, _, params ->
            require(params.size == 1)
            predicates.not((evaluate(lookups, params[0])) as Function1<Any?, Boolean>)
        }
        // Unlike most commands, "e" does not check its parameter count, so an empty list throws
        // IndexOutOfBoundsException, which parse does not catch.
        put("e") { lookups, _, params -> predicates.isEqual(params[0] as QJsonPrimitive) }
        put("n0") { _, _, params ->
            require(params.isEmpty())
            predicates.notBooleanId
        }
        put("n") { lookups, _, params ->
            require(params.size == 1)
            predicates.isNotEqual(params[0] as QJsonPrimitive)
        }
        put("o") { lookups, _, params ->
            require(params.size == 1)
            // The single parameter must evaluate to a list of predicates, typically a QArray of
            // function calls.
            predicates.orList((evaluate(lookups, params[0])) as List<Function1<Any?, Boolean>>)
        }
        put("a") { lookups, _, params ->
            require(params.size == 1)
            predicates.andList((evaluate(lookups, params[0])) as List<Function1<Any?, Boolean>>)
        }
        put("c") { lookups, _, params ->
            require(params.size == 1)
            predicates.arrayContains((evaluate(lookups, params[0])) as Any)
        }
        put("c_") { lookups, _, params ->
            require(params.size == 2)
            predicates.arrayContains_(toPropertyIdentifier(lookups, params[0]),
                params[1] as QJsonPrimitive
            )
        }
        put("cx") { lookups, _, params -> predicates.arrayContainsLitRef(toLiteralIdentifier(lookups, params[0])) }
        put("cl_") { lookups, _, params ->
            require(params.size == 2)
            predicates.arrayContainsLitRef_(toPropertyIdentifier(lookups, params[0]),
                toLiteralIdentifier(lookups, params[1])
            )
        }
        put("w") { lookups, _, params -> predicates.isEqualLitRef(toLiteralIdentifier(lookups, params[0])) }
        put("x") { lookups, _, params -> predicates.isNotEqualLitRef(toLiteralIdentifier(lookups, params[0])) }
        put("y") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyEqualLitRef_(toPropertyIdentifier(lookups, params[0]), toLiteralIdentifier(lookups, params[1]))
        }
        put("y_") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyEqualLitRef(toPropertyIdentifier(lookups, params[0]), toLiteralIdentifier(lookups, params[1]))
        }
        put("z") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyNotEqualLitRef_(toPropertyIdentifier(lookups, params[0]), toLiteralIdentifier(lookups, params[1]))
        }
        put("z_") { lookups, _, params ->
            require(params.size == 2)
            predicates.propertyNotEqualLitRef(toPropertyIdentifier(lookups, params[0]), toLiteralIdentifier(lookups, params[1]))
        }
        put("tb") { lookups, _, params ->
            require(params.size == 2)
            predicates.timeBetween(evaluate(lookups, params[0]) as Number, evaluate(lookups, params[1]) as Number)
        }
        put("te") { lookups, _, params ->
            require(params.size == 1)
            predicates.timeEqual(evaluate(lookups, params[0]) as Number)
        }
        put("te_") { lookups, _, params ->
            require(params.size == 2)
            predicates.timeEqual_(toPropertyIdentifier(lookups, params[0]), evaluate(lookups, params[1]) as Number)
        }
        put("tg") { lookups, _, params ->
            require(params.size == 1)
            predicates.timeGreater(evaluate(lookups, params[0]) as Number)
        }
        put("tg_") { lookups, _, params ->
            require(params.size == 2)
            predicates.timeGreater_(toPropertyIdentifier(lookups, params[0]), evaluate(lookups, params[1]) as Number)
        }
        put("tge") { lookups, _, params ->
            require(params.size == 1)
            predicates.timeGreaterEqual(evaluate(lookups, params[0]) as Number)
        }
        put("tge_") { lookups, _, params ->
            require(params.size == 2)
            predicates.timeGreaterEqual_(toPropertyIdentifier(lookups, params[0]), evaluate(lookups, params[1]) as Number)
        }
        put("tl") { lookups, _, params ->
            require(params.size == 1)
            predicates.timeLess(evaluate(lookups, params[0]) as Number)
        }
        put("tl_") { lookups, _, params ->
            require(params.size == 2)
            predicates.timeLess_(toPropertyIdentifier(lookups, params[0]), evaluate(lookups, params[1]) as Number)
        }
        put("tle") { lookups, _, params ->
            require(params.size == 1)
            predicates.timeLessEqual(evaluate(lookups, params[0]) as Number)
        }
        put("tle_") { lookups, _, params ->
            require(params.size == 2)
            predicates.timeLessEqual_(toPropertyIdentifier(lookups, params[0]), evaluate(lookups, params[1]) as Number)
        }
        put("tn") { lookups, _, params ->
            require(params.size == 1)
            predicates.timeNotEqual(evaluate(lookups, params[0]) as Number)
        }
        put("tn_") { lookups, _, params ->
            require(params.size == 2)
            predicates.timeNotEqual_(toPropertyIdentifier(lookups, params[0]), evaluate(lookups, params[1]) as Number)
        }
        put("ref") { lookups, _, params ->
            require(params.size == 1)
            // The subexpression is resolved when the query is parsed, not when it runs.
            predicates.ref(toSubexpressionIdentifier(lookups, params[0]))
        }
        put("dscq") { lookups, _, params ->
            require(params.size == 4)
            queries.distinctSessionCountQuery(
                toEventIdentifier(lookups, params[0]),
                (evaluate(lookups, params[1])) as Function1<PropertyObject<P>?, Boolean>,
                (evaluate(lookups, params[2])) as Function1<Number, Any>,
                (evaluate(lookups, params[3]) as Number)
            )
        }
    }

    // Function references used to fill in missing trailing arguments
    private object Defaults {
        val defaultI = FunctionRef("i_")
        val defaultT = FunctionRef("t")
    }

    // Appends the last (expectedSize - params.size) defaults to the given parameters
    private fun padArguments(params: List<QJson>, expectedSize: Int, vararg defaults: QJson): List<QJson> =
        params.toMutableList().apply {
            // Takes the trailing defaults only, so with one default and 2 of 3 params given,
            // takeLast(1) appends it; if all params are present, takeLast(0) adds nothing. If more
            // params than expectedSize are given, the negative count makes takeLast throw
            // IllegalArgumentException, which parse treats as an unparseable query.
            addAll(defaults.takeLast(expectedSize - this.size))
        }

    private fun applyArrayFunction(
        lookups: Lookups,
        params: List<QJson>,
        func: (PropertyIdentifier, List<Any?>) -> Function1<*, *>
    ): Function1<*, *> {
        require(params.size == 3)
        // The first parameter names a command, not a value; it is applied to every element of the
        // array in the third parameter, one element at a time.
        val functionRef = params[0] as QJson.FunctionRef
        val variable = (params[2] as QArray).value.map {
            // Each element is passed as the sole parameter, so the named command must accept
            // exactly one argument, e.g. ["e", prop, [1, 2]] builds isEqual(1) and isEqual(2).
            invokeCommand(lookups, functionRef.command, listOf(it))
        }
        return func(toPropertyIdentifier(lookups, params[1]), variable)
    }

    /**
     * Any unknown command name surfaces as IllegalArgumentException, which parse treats as a
     * skippable query.
     */
    private fun invokeCommand(lookups: Lookups, cmd: String, params: List<QJson>): Any =
        (functions[cmd]?.invoke(lookups, cmd, params)
        ?: throw IllegalArgumentException("Not implemented command \"$cmd\""))

    private fun toEventIdentifier(lookups: Lookups, param: QJson) =
        when (param) {
            is QJsonPrimitive.QLong -> EventIdentifier(lookups.eventsLookup[param.value.toInt()])
            is QJsonPrimitive.QString -> EventIdentifier(param.value)
            else -> throw IllegalArgumentException("Not a string or int: $param")
        }.value

    private fun toFsmReference(lookups: Lookups, param: QJson): FSMIdentifier =
        when (param) {
            is QJsonPrimitive.QLong -> toFsmIdentifier(lookups.ahoCorasickLookup[param.value.toInt()])
            else -> throw IllegalArgumentException("Must be a reference (index), was: $param")
        }

    private fun toLiteralIdentifier(lookups: Lookups, param: QJson): String = requireNotNull(toLiteral(lookups, param).value)

    private fun toLiteral(lookups: Lookups, param: QJson): LiteralIdentifier =
        when (param) {
            is QJsonPrimitive.QLong -> LiteralIdentifier(lookups.literalsLookup[param.value.toInt()])
            is QJsonPrimitive.QString -> LiteralIdentifier(param.value)
            is QJsonPrimitive.QNull -> LiteralIdentifier(null)
            else -> throw IllegalArgumentException("Not a string or int: $param")
        }

    private fun toLong(query: QJson) =
        when (query) {
            is QJsonPrimitive.QLong -> query.value
            else -> throw IllegalArgumentException("Must be a Long, was: $query")
        }

    private fun toPropertyIdentifier(lookups: Lookups, param: QJson): PropertyIdentifier =
        if (param is QJsonPrimitive.QLong)
            /**
             * An integer indexes the shared property-path table; an array must contain only
             * strings, forming the path directly.
             */
            PropertyIdentifier(lookups.propertiesLookup[param.value.toInt()])
        else if (param is QArray && param.value.all { it is QJsonPrimitive.QString }) {
            PropertyIdentifier(param.value.map { (it as QJsonPrimitive.QString).value })
        } else {
            throw IllegalArgumentException("Not a string or list of strings: $param")
        }

    private fun evaluate(lookups: Lookups, query: QJson): Any? =
        when (query) {
            is QJsonPrimitive.QNull -> null
            is QJsonPrimitive.QLong -> query.value.toDouble()
            is QJsonPrimitive.QDouble -> query.value
            is QJsonPrimitive.QBoolean -> query.value
            is QJsonPrimitive.QString -> query.value
            is QArray -> query.value.map { evaluate(lookups, it) }
            is FunctionCall -> invokeCommand(lookups, query.command, query.params)
            is FunctionRef -> invokeCommand(lookups, query.command, emptyList())
        }

    // Parses a subexpression once and caches the result by index
    private fun toSubexpressionIdentifier(lookups: Lookups, param: QJson): SubexpressionIdentifier {
        // A non-QLong param fails this cast with ClassCastException, not IllegalArgumentException,
        // so parse does not catch it and the whole parse call fails.
        val i = (param as QJsonPrimitive.QLong).value.toInt()
        // The parsed map is shared across all queries of one parse call, so each subexpression is
        // evaluated at most once and later refs reuse the same object. A subexpression that refers
        // to itself would recurse without end, since nothing is cached until evaluation finishes.
        val cached = lookups.subexpressionsLookup.parsed[i] ?: run {
            val unparsed = lookups.subexpressionsLookup.unparsed[i]

            // Only function calls or references are accepted; a literal subexpression is rejected,
            // and a null result is refused so the cache never holds null, which would defeat the
            // "?:" lookup above.
            val parsed = when(unparsed) {
                is FunctionRef -> evaluate(lookups, unparsed)
                is FunctionCall -> evaluate(lookups, unparsed)
                else -> throw IllegalArgumentException("Unexpected type in subexpression, got $unparsed")
            } ?: throw IllegalArgumentException("Unexpected null when parsing subexpression")

            lookups.subexpressionsLookup.parsed[i] = parsed
            parsed
        }
        return SubexpressionIdentifier(cached, i)
    }

    // Queries that fail to parse with an IllegalArgumentException are left out
    fun parse(queries: QueryDefinitions): Map<String, ExternalQuery<P>> {
        // Missing Aho-Corasick or subexpression tables become empty lists, so any index into them
        // then fails with IndexOutOfBoundsException rather than a null check.
        val subcaches = Lookups(
            literalsLookup = queries.literalsLookup,
            eventsLookup = queries.eventsLookup,
            propertiesLookup = queries.propertiesLookup,
            ahoCorasickLookup = queries.ahoCorasickLookup ?: emptyList(),
            subexpressionsLookup = queries.subexpressionsLookup?.let { SubexpressionsLookup(it, mutableMapOf()) }
                ?: SubexpressionsLookup(emptyList(), mutableMapOf())
        )

        // A query whose evaluation throws IllegalArgumentException, including failed require
        // checks and unknown commands, is dropped and the others still parse. Other exceptions,
        // such as ClassCastException from a wrong argument type or IndexOutOfBoundsException from
        // a bad lookup index, escape and abort the whole call.
        return queries.queries.mapNotNull { (name, definition) ->
            val query: Query<P, Any?>? =
                try {
                    // The result must be a Query; a top-level predicate fails this unchecked cast
                    // only later, when used, or here if the erased type differs.
                    this@Interpreter.evaluate(subcaches, definition) as Query<P, Any?>
                } catch (e: IllegalArgumentException) {
                    null
                }
            (query)?.let { name to this.queries.makeQuery(query) }
        }.toMap()
    }

    // Builds the Aho-Corasick state machine; "su" holds the suffix link and "te" marks a terminal state
    private fun toFsmIdentifier(fsm: List<Map<String, Any>>): FSMIdentifier {
        // Each state keeps only its single-character transitions; the key's first character is the
        // input symbol and the value the target state. For a state {"a":1,"b":2,"su":0}, this
        // yields chars ['a','b'] and targets [1,2]. unzip is applied twice to split per-state
        // pairs and then the list of states.
        val convertedFsm = fsm.map { it.toList() }
            .map { l -> l.filter { (k, _) -> k != "su" && k != "te" } }
            .map { l -> l.map { (k, v) -> k.first() to v } }
            .map { targets -> targets.unzip() }
            .unzip()

        val init = IntArray(fsm.size)
        val term = BooleanArray(fsm.size)

        fsm.indices.forEach { i ->
            init[i] = fsm[i].firstNotNullOfOrNull { (k, v) -> if (k == "su") (v as Number).toInt() else null } ?: 0
            // Only the presence of "te" counts; its value is ignored.
            term[i] = fsm[i].containsKey("te")
        }

        return FSMIdentifier(
            convertedFsm.first.map { it.toCharArray() }.toTypedArray(),
            convertedFsm.second.map { a -> a.map { (it as Int) }.toIntArray() }.toTypedArray(),
            init,
            term
        )
    }

    /**
     * Holds the shared tables for one parse call; indices in query definitions refer into these
     * lists.
     */
    private data class Lookups(
        val literalsLookup: List<String>,
        val eventsLookup: List<String>,
        val propertiesLookup: List<List<String>>,
        val ahoCorasickLookup: List<List<Map<String, Int>>>,
        val subexpressionsLookup: SubexpressionsLookup
    )

    /**
     * parsed is filled lazily by index and is mutated during parsing, so one instance must not be
     * shared across concurrent parses.
     */
    data class SubexpressionsLookup(
        val unparsed: List<QJson>,
        val parsed: MutableMap<Int, Any>
    )
}
