/*
 * Robolectric tests that wrap `ChannelDispatcher` around many kinds of delegate and check what
 * each call produces. The delegate is chosen by an integer kind or by the constructor's argument
 * types. Channel calls reply through the shared `sink`, which appends each reply to `got` as text.
 * Interface handlers are JDK proxies from `recorder`, which append each invoked method and its
 * plain arguments to `calls`. Messenger tests register on the `DartMessenger` stub by channel name
 * and read the reply envelope that `send` returns. `atSdk` changes `SDK_INT` for one block, `go`
 * runs suspend code, and JUnit builds a new instance for each test, so `got` and `calls` start
 * empty every time.
 */
package plugin.bridge

import android.content.BroadcastReceiver.PendingResult
import android.os.Build
import android.os.Bundle
import android.view.*
import android.view.accessibility.*
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.profileinstaller.ProfileInstallReceiver
import async.ResizeResultCallback
import channels.*
import com.google.android.gms.internal.measurement.SdkCore
import common.MethodCall
import constraints.NetworkConstraintChecker
import driver.SupportDatabaseSession
import encoders.*
import engine.DartMessenger
import flow.RetainedArray
import futures.FutureCompleter
import handlers.ChannelWrapper
import io.flutter.plugin.editing.SpellChecker
import io.flutter.view.*
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Locale
import kotlin.coroutines.*
import layout.*
import localization.LocaleResolver
import measurement.*
import model.ConstraintSpec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import persistence.EventsDatabaseHelper
import processtext.ProcessTextHandler
import registry.ComponentRegistry
import sensitive.SensitiveContentHandler
import support.HandwritingDelegate
import trackers.*

@RunWith(RobolectricTestRunner::class)
class ChannelDispatcherTest {
    private val ctx = RuntimeEnvironment.getApplication()
    // Holds each reply to sink in arrival order, as "ok:" plus the result, "err:" plus the
    // message, or "NI"; the tests compare whole lists, so an extra or missing reply fails them.
    private val got = ArrayList<String>()
    private val sink = object : ResultSink {
        override fun success(result: Any?) { got += "ok:$result" }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { got += "err:$errorMessage" }
        override fun notImplemented() { got += "NI" }
    }
    // Each entry is a method name followed by its remaining arguments in List form, such as
    // "dispose[4]".
    private val calls = ArrayList<String>()
    private val dart = DartMessenger()
    // The !! fails every test at construction if no input method service is returned.
    private val imm = ctx.getSystemService(InputMethodManager::class.java)!!
    private val sdk = SdkCore()
    // Events go through the connector and MeasurementSdk to sdk, whose tasks list is what the
    // analytics tests inspect.
    private val analytics = ChannelDispatcher(0, AnalyticsConnector(MeasurementSdk(sdk)))

    // The first map writes a Pair as an object with keys x and y, and the second writes a Locale
    // as its toString. The third lambda always throws IOException, and jsonFailureKeepsPartial
    // reaches it with a plain Any.
    private val json = ChannelDispatcher(0, JsonEncoderConfig(
        mapOf<Class<*>, Encoder>(Pair::class.java to { p, w -> (p as Pair<*, *>).let { w.add("x", it.first).add("y", it.second) } }),
        mapOf<Class<*>, Encoder>(Locale::class.java to { l, w -> w.write(l.toString()) }),
        { _, _ -> throw IOException() },
        true
    ))

    // The handler logs the call before asking answer, so a call that later throws still appears in
    // calls. Arguments are null for methods without any, hence orEmpty. Sinks and resize callbacks
    // are filtered out so entries hold no identity strings. The default answer returns null.
    private fun <T> recorder(type: Class<T>, answer: (String, Array<*>) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            calls += m.name + a.orEmpty().filter { it !is ResultSink && it !is ResizeResultCallback }
            answer(m.name, a.orEmpty())
        })

    // Runs block on the calling thread up to its first suspension; the completion rethrows any
    // failure through getOrThrow, so an exception inside the coroutine fails the test.
    private fun go(block: suspend () -> Unit) = block.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })

    private fun sdkInt(level: Int) = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", level)

    private fun <T> atSdk(level: Int, block: () -> T): T {
        sdkInt(level)
        // The finally restores 35, not the earlier value, even when block throws.
        return try { block() } finally { sdkInt(35) }
    }

    private fun ChannelDispatcher.call(method: String, args: Any? = null) = handlePlatformViewCall(MethodCall(method, args), sink)

    // Kind 2 over a PlatformChannel on dart. With a null view no handler is set, and
    // channelErrorsAndUnknownCalls expects a tap then to reply ok:null.
    private fun a11y(view: View?) = ChannelDispatcher(2, PlatformChannel(dart, "a11y", 0, 4).apply { if (view != null) handler = AccessibilityHandler(AccessibilityBridge(view)) })

    // The map holds type plus one extra entry; the reply goes to the sink carried by the
    // MethodCall.
    private fun ChannelDispatcher.message(type: String, extra: Pair<String, Any>) =
        handleAccessibilityMessage(hashMapOf("type" to type, extra), MethodCall(null, null, sink))

    private fun wrapped(kind: Int, handler: Any?) = ChannelDispatcher(kind, ChannelWrapper(0, handler))

    private fun platformViews(answer: (String, Array<*>) -> Any? = { _, _ -> null }) =
        wrapped(7, recorder(PlatformViewChannelHandler::class.java, answer))

    // Uses the real input method service, whose shadow records the views handed to stylus
    // handwriting.
    private fun scribe() = wrapped(10, HandwritingDelegate(imm, View(ctx)))

    // Logs one event whose bundle holds a single long 5 under key, so tests vary only the
    // parameter name.
    private fun log(key: String) = analytics.logAnalyticsEvent(Bundle().apply { putLong(key, 5L) })

    private fun track(met: Boolean) = object : NetworkStateTracker() {
        override fun isMet(kind: Int) = met
    }

    @Test
    fun accessibility() {
        val sent = ArrayList<String>()
        val view = View(ctx)
        object : FrameLayout(ctx) {
            // The parent captures each event the child sends upward as its type code followed by
            // its text list; the child sends nothing unless accessibility is enabled, which the
            // next lines arrange.
            override fun requestSendAccessibilityEvent(child: View, event: AccessibilityEvent) = sent.add("${event.eventType}${event.text}")
        }.addView(view)
        shadowOf(ctx.getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        val cd = a11y(view)
        for (type in listOf("longPress", "tap", "focus")) cd.message(type, "nodeId" to 7)
        cd.message("announce", "data" to hashMapOf("message" to "hi"))
        atSdk(27) { cd.message("tooltip", "data" to hashMapOf("message" to "tip")) }
        // AccessibilityEvent codes: 2 long click, 1 click, 8 focus, 16384 announcement carrying
        // the message, 32 window state change carrying the tooltip sent at level 27.
        assertEquals("[2[], 1[], 8[], 16384[hi], 32[tip]]", sent.toString())
        assertEquals(List(5) { "ok:null" }, got)
    }

    @Test
    fun cursor() {
        val view = View(ctx)
        // Kind 5 with the view inside a wrapper: the kind click sets the hand icon and replies
        // true.
        wrapped(5, ChannelWrapper(0, view)).call("activateSystemCursor", hashMapOf("kind" to "click"))
        assertEquals(listOf("ok:true"), got)
        assertEquals(PointerIcon.getSystemIcon(ctx, PointerIcon.TYPE_HAND), view.pointerIcon)
    }

    @Test
    fun platformViewsChannel() {
        // Only a call that passes a ResizeResultCallback second gets it run with 5.0 by 6.0, which
        // becomes the resize reply; other calls get null.
        val cd = platformViews { _, a -> (a.getOrNull(1) as? ResizeResultCallback)?.run(5.0, 6.0) }
        val create = mapOf("id" to 1, "width" to 2.0, "height" to 3.0, "direction" to 0)
        // Both creates throw and send no reply, yet they are in calls because recorder logs before
        // answering; the hybrid flag switches to createHybridView.
        assertThrows(NullPointerException::class.java) { cd.call("create", create) }
        assertThrows(NullPointerException::class.java) { cd.call("create", create + ("hybrid" to true)) }
        val id = mapOf("id" to 1)
        // Touch takes a positional list, clearFocus a bare id, and
        // synchronizeToNativeViewHierarchy a bare boolean.
        for ((m, a) in listOf("dispose" to id, "resize" to id + mapOf("width" to 5.0, "height" to 6.0), "offset" to id + mapOf("top" to 1.0, "left" to 2.0),
                "touch" to listOf(1, 0, 0, 0, 1, null, null, 0, 0, 1.0, 1.0, 0, 0, 0, 0, 9), "synchronizeToNativeViewHierarchy" to true,
                "setDirection" to id + ("direction" to 1), "clearFocus" to 1)) cd.call(m, a)
        assertEquals(listOf("createView", "createHybridView", "dispose", "resize", "offset", "onTouch", "synchronizeToNativeViewHierarchy",
            "setDirection", "clearFocus"), calls.map { it.substringBefore('[') })
        // The display mode appears in the recorded arguments' text: 1 for the plain create, 3 for
        // the hybrid one.
        assertTrue("displayMode=1" in calls[0] && "displayMode=3" in calls[1])
        // Seven replies for the seven calls after the creates: null for dispose, the callback's
        // size for resize, then null for the other five.
        assertEquals(listOf("ok:null", "ok:{width=5.0, height=6.0}") + List(5) { "ok:null" }, got)
    }

    @Test
    fun processText() {
        // Kind 9 with the handler inside a MethodCall. The query returns its map directly;
        // processTextAction receives the list items as three arguments and its sink as the fourth,
        // and the answer completes the sink with those three.
        val cd = ChannelDispatcher(9, MethodCall(null, recorder(ProcessTextHandler::class.java) { m, a ->
            if (m == "queryTextActions") mapOf("t" to "Translate") else (a[3] as ResultSink).success(a.take(3))
        }))
        cd.call("ProcessText.queryTextActions")
        cd.call("ProcessText.processTextAction", arrayListOf("t", "hi", false))
        assertEquals(listOf("ok:{t=Translate}", "ok:[t, hi, false]"), got)
    }

    @Test
    fun scribeChannel() {
        val cd = scribe()
        for (m in listOf("isFeatureAvailable", "isStylusHandwritingAvailable", "startStylusHandwriting")) cd.call("Scribe.$m")
        // Computed at level 35, so this follows whatever the shadow reports.
        val available = "ok:${imm.isStylusHandwritingAvailable}"
        assertEquals(listOf(available, available, "ok:null"), got)
        assertEquals(1, shadowOf(imm).stylusHandwritingViews.size)
    }

    @Test
    fun sensitiveContent() {
        val cd = wrapped(11, recorder(SensitiveContentHandler::class.java) { _, _ -> 1 })
        cd.call("SensitiveContent.getContentSensitivity")
        cd.call("SensitiveContent.isSupported")
        // Index 2 reaches the handler and index 5 does not: calls ends with the 2, and the reply
        // to 5 is an error.
        for (i in listOf(2, 5)) cd.call("SensitiveContent.setContentSensitivity", i)
        assertEquals("setContentSensitivity[2]", calls.last())
        // isSupported is true at level 35; apiLevels gets false at 34.
        assertEquals(listOf("ok:1", "ok:true", "ok:null", "err:contentSensitivityIndex 5 not known to the SensitiveContentChannel."), got)
    }

    @Test
    fun spellCheck() {
        // The handler receives locale, text and sink in that order.
        val checker = recorder(SpellChecker::class.java) { _, a -> (a[2] as ResultSink).success("${a[0]}:${a[1]}") }
        wrapped(12, checker).call("SpellCheck.initiateSpellCheck", arrayListOf("en-US", "helo"))
        assertEquals(listOf("ok:en-US:helo"), got)
    }

    @Test
    fun platformViews2Channel() {
        // The (messenger, 8) constructor registers on flutter/platform_views_2; the delegate set
        // afterwards receives dispose with only the id.
        ChannelDispatcher(dart, 8).delegate = recorder(PlatformViewChannelHandler::class.java)
        assertEquals(listOf(null), dart.send("flutter/platform_views_2", "dispose", mapOf("id" to 4)))
        assertEquals(listOf("dispose[4]"), calls)
    }

    @Test
    fun navigation() {
        // Registration on flutter/navigation comes from the constructor alone; pushRoute answers
        // success with null.
        ChannelDispatcher(dart, 0)
        assertEquals(listOf(null), dart.send("flutter/navigation", "pushRoute", "/a"))
    }

    @Test
    fun systemChannel() {
        val channel = ChannelDispatcher(dart, 13).delegate as SystemChannel
        assertTrue(channel.name == "flutter/system" && channel.messenger === dart)
    }

    @Test
    fun keyboard() {
        // The delegate map is the getKeyboardState result. An unknown method gets neither success
        // nor error, so send returns null.
        ChannelDispatcher(dart).delegate = mapOf(4L to 97L)
        assertEquals(listOf(mapOf(4L to 97L)), dart.send("flutter/keyboard", "getKeyboardState", null))
        assertNull(dart.send("flutter/keyboard", "nope", null))
    }

    @Test
    fun openDatabase() {
        val db = (ChannelDispatcher(EventsDatabaseHelper(1, ctx, "t.db")).openDatabase("t.db") as SupportDatabaseSession).db
        assertTrue(db.isOpen && !db.isReadOnly)
    }

    @Test
    fun layoutValues() {
        val box = object : ViewContainer(ctx) {
            // An empty onLayout keeps box from moving the child, so the coordinates set by hand
            // below stand.
            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
        }
        box.apply { setPadding(0, 5, 0, 7); layout(0, 0, 100, 200) }
        val child = View(ctx)
        box.addView(child, ViewLayoutParams(10, 10).apply { topMargin = 2; bottomMargin = 3; decorInsets.set(0, 1, 0, 4) })
        child.layout(0, 20, 10, 50)
        val cd = ChannelDispatcher(0, box)
        // Height 200 minus bottom padding 7 gives free space 193; layout height is the top padding
        // 5; bottom edge is 50 + decor 4 + margin 3 = 57; top edge is 20 - decor 1 - margin 2 =
        // 17.
        assertEquals(listOf(child, 193, 5, 57, 17), listOf(cd.getChildView(0), cd.computeFreeSpace(), cd.getLayoutHeight(), cd.computeBottomEdge(child), cd.computeTopEdge(child)))
    }

    @Test
    fun profileInstall() {
        val receiver = ProfileInstallReceiver()
        // setResultCode throws without a pending result; this one is ordered, which is the fifth
        // argument.
        receiver.setPendingResult(PendingResult(0, null, null, 0, true, false, null, 0, 0))
        val cd = ChannelDispatcher(0, receiver)
        // Each result is logged under the ProfileInstaller tag, and the receiver keeps the last
        // code, 7.
        cd.onInstallResult(1, null)
        cd.onInstallResult(7, IOException())
        assertEquals(7, receiver.resultCode)
        cd.logDiagnosticCompressed()
        assertEquals(listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
            ShadowLog.getLogsForTag("ProfileInstaller").map { it.msg })
    }

    @Test
    fun futureResolver() {
        val completer = FutureCompleter()
        // The lambda receives the same completer, and its return value is what query gives back.
        assertEquals("tag", ChannelDispatcher { assertSame(completer, it); "tag" }.query(completer))
    }

    @Test
    fun instanceProvider() {
        assertEquals("x", ChannelDispatcher(22, "x").get())
        // Given a context, the inner kind-22 dispatcher builds the events database helper, which
        // the outer one returns.
        val helper = ChannelDispatcher(0, ChannelDispatcher(22, ctx)).get()
        assertEquals("com.google.android.datatransport.events", (helper as EventsDatabaseHelper).databaseName)
    }

    @Test
    fun analyticsEvent() {
        log("timestamp")
        val t = sdk.tasks.single()
        // One task is queued, carrying the event's own parameter plus an _r of 1.
        assertEquals(listOf("clx", "_ae", 1L, 5L), listOf(t.origin, t.name, t.params.getLong("_r"), t.params.getLong("timestamp")))
    }

    @Test
    fun collectVersions() {
        val seen = ArrayList<List<Int>>()
        // A new kind-3 dispatcher passes three zero versions, and the block runs once before go
        // returns.
        go { ChannelDispatcher(3).invokeWithContinuation { seen += (it as IntArray).toList() } }
        assertEquals(listOf(listOf(0, 0, 0)), seen)
    }

    @Test
    fun jsonEncoding() {
        val value = mapOf("p" to listOf(1 to null, true, null, 2.5, "a\"b\n"), "l" to Locale.FRANCE, "a" to arrayOf(1))
        // Pair(1, null) loses y, a null list item stays null, the quote and newline are escaped,
        // the Locale goes through the second map, and an array becomes a JSON array.
        assertEquals("""{"p":[{"x":1},true,null,2.5,"a\"b\n"],"l":"fr_FR","a":[1]}""", json.encodeToString(value))
    }

    @Test
    fun localizedString() {
        val cd = ChannelDispatcher(0, LocaleResolver(ctx))
        // fr gives the French greeting, a null locale the default one, and an unknown key null.
        assertEquals(listOf("Bonjour", "Hello", null), listOf("fr", null).map { cd.getLocalizedString("greeting", it) } + cd.getLocalizedString("x", null))
    }

    @Test
    fun bumpVersions() {
        val cd = ChannelDispatcher(3)
        cd.bumpTableVersions(setOf(0, 2))
        cd.bumpTableVersions(emptySet())
        // Bumping {0, 2} raises those counters from 0 to 1, and an empty set changes nothing.
        assertEquals(listOf(1, 0, 1), (RetainedArray.state.get(cd.delegate as RetainedArray) as IntArray).toList())
    }

    @Test
    fun constraints() {
        val set = TrackerSet(ctx, track(true), object : BatteryNotLowTracker() {
            override fun isMet(kind: Int) = true
        }, track(false), track(false))
        val cd = ChannelDispatcher(set)
        // At level 35 four checkers are built, the last one a network checker; at 27 the same set
        // yields seven.
        assertTrue((cd.delegate as List<*>).let { it.size == 4 && it[3] is NetworkConstraintChecker })
        assertEquals(7, (atSdk(27) { ChannelDispatcher(set) }.delegate as List<*>).size)
        val met = ArrayList<Any?>()
        // Each spec's flow emits one value while go runs: the needs {0, 1} are met and {0, 4} are
        // not.
        for (needs in listOf(setOf(0, 1), setOf(0, 4))) go { cd.buildCompositeCondition(ConstraintSpec(needs)).collect { met += it } }
        assertEquals(listOf(true, false), met)
    }

    @Test
    fun registration() {
        var callback: Any? = null
        // The constructor hands the registry a RegistrationCallback that points back at the new
        // dispatcher.
        val cd = ChannelDispatcher(recorder(ComponentRegistry::class.java) { _, a -> callback = a[0] }, MethodCall(null, null))
        assertSame(cd, (callback as RegistrationCallback).dispatcher)
    }

    @Test
    fun channelErrorsAndUnknownCalls() {
        // An unknown method gives notImplemented, and a throwing handler becomes an error carrying
        // the exception text. A null cursor view fails a cast and is reported as an error. A tap
        // with no a11y handler still succeeds. Only the first line of each reply is compared.
        platformViews().call("nope")
        platformViews { _, _ -> throw IllegalStateException("x") }.call("dispose", mapOf("id" to 1))
        wrapped(5, ChannelWrapper(0, null)).call("activateSystemCursor", hashMapOf("kind" to "text"))
        a11y(null).message("tap", "nodeId" to 1)
        assertEquals(listOf("NI", "err:java.lang.IllegalStateException: x", "err:Error when setting cursors: null cannot be cast to non-null type android.view.View",
            "ok:null"), got.map { it.lines()[0] })
    }

    @Test
    fun apiLevels() {
        val cd = scribe()
        // At level 33 feature availability is false, and handwriting availability errors for
        // needing 34.
        atSdk(33) { for (m in listOf("isFeatureAvailable", "isStylusHandwritingAvailable")) cd.call("Scribe.$m") }
        // Starting handwriting at 32 errors for needing 33.
        atSdk(32) { cd.call("Scribe.startStylusHandwriting") }
        atSdk(34) { wrapped(11, recorder(SensitiveContentHandler::class.java)).call("SensitiveContent.isSupported") }
        assertEquals(listOf("ok:false", "err:Requires API level 34 or higher.", "err:Requires API level 33 or higher.", "ok:false"), got)
    }

    @Test
    fun blockedOrReservedAnalyticsEvents() {
        // An event parameter named _dbg keeps the event from being queued.
        log("_dbg")
        for (set in listOf(EventFilters.blockedOrigins, EventFilters.blockedEvents)) {
            // The filter sets are reached through EventFilters rather than an instance, so the
            // entries are removed again after logging. With either one blocking, nothing is
            // queued.
            set += listOf("clx", "_ae")
            log("timestamp")
            set -= listOf("clx", "_ae")
        }
        assertEquals(0, sdk.tasks.size)
    }

    @Test
    fun jsonFailureKeepsPartial() {
        // Any() makes the encoder fail after writing "[1,{", and the text written so far is
        // returned instead of an exception.
        assertEquals("[1,{", json.encodeToString(listOf(1, Any())))
    }
}
