package unnamed

/**
 * Applies the wrapped suspend function to the incoming value (or to the elements of an
 * incoming array) and emits the result to the collector.
 */
class SuspendFunctionAdapter(
    private val arity: Byte,
    private val function: Function<*>
) : suspend (ValueCollector, Any?) -> Unit {

    /**
     * Uses arity 1, the three-element array form.
     */
    constructor(function: suspend (Any?, Any?, Any?) -> Any?) : this(1, function)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: ValueCollector, arg: Any?) {
        // Arity 0 passes arg unchanged; 1 unpacks three array elements; any other value unpacks
        // two. A non-array arg or a shorter array throws.
        when (arity.toInt()) {
            0 -> {
                val result = (function as suspend (Any?) -> Any?).invoke(arg)
                receiver.emit(result)
            }
            1 -> {
                val args = arg as Array<Any?>
                val result = (function as suspend (Any?, Any?, Any?) -> Any?).invoke(args[0], args[1], args[2])
                receiver.emit(result)
            }
            else -> {
                val args = arg as Array<Any?>
                val result = (function as suspend (Any?, Any?) -> Any?).invoke(args[0], args[1])
                receiver.emit(result)
            }
        }
    }
}
