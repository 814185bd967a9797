package support

// The collector a flow emits to.
fun interface FlowCollector {
    fun emit(value: Any?)
}
