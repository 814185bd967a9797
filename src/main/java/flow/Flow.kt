package flow

import support.CoroutineContext

interface Flow {
    suspend fun collect(collector: CoroutineContext)
}
