package support

// The collector a flow emits to.
fun interface CoroutineContext {
    fun emit(value: Any?)
}
