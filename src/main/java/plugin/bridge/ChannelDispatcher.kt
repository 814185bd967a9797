/*
 * Sends platform-channel calls, accessibility messages, database, layout, profile-install,
 * analytics and constraint requests to the object held in delegate, casting it to the type each
 * method needs. Each secondary constructor fixes kind and the delegate type, and some of them also
 * register a handler on a messenger channel. Only get and handlePlatformViewCall branch on kind;
 * every other method casts delegate directly, so it works only on an instance built by the
 * matching constructor and otherwise throws ClassCastException. Channel handlers answer through
 * the MethodCall or ResultSink they are given, by reply, success, error or notImplemented.
 */
package plugin.bridge

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import async.ResizeResultCallback
import callbacks.NoOpResultHandler
import channels.PlatformChannel
import channels.PlatformViewChannelHandler
import channels.PlatformViewCreation
import channels.ResizeData
import channels.ResultSink
import channels.SystemChannel
import channels.TouchEventData
import com.google.android.gms.internal.measurement.LogEventTask
import common.MethodCall
import constraints.CombinedFlow
import constraints.NetworkConstraintChecker
import controllers.NetworkNotRoamingChecker
import controllers.TrackerConstraintChecker
import controllers.ConstraintChecker
import controllers.NetworkMeteredChecker
import database.DatabaseOpenHelper
import driver.SupportDatabaseSession
import encoders.JsonEncoderConfig
import encoders.JsonWriter
import engine.DartMessenger
import events.ResultCallback
import flow.Flow
import flow.Flows
import flow.RetainedArray
import futures.FutureCompleter
import futures.FutureResolver
import handlers.ChannelWrapper
import inject.InstanceProvider
import io.flutter.plugin.editing.SpellChecker
import io.flutter.view.AccessibilityHandler
import io.flutter.view.AccessibilityBridge
import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import layout.ValueProvider
import layout.ViewContainer
import layout.ViewLayoutParams
import localization.LocaleResolver
import measurement.AnalyticsConnector
import messaging.BinaryMessenger
import messaging.BinaryMessengerHolder
import messaging.JsonMessageCodec
import messaging.JsonMethodCodec
import messaging.MessageHandler
import messaging.StandardMethodCodec
import model.ConstraintSpec
import persistence.EventsDatabaseHelper
import processtext.ProcessTextHandler
import profiles.InstallDiagnostics
import registry.ComponentRegistry
import sensitive.SensitiveContentHandler
import sqlite.ConnectionOpener
import sqlite.DatabaseSession
import support.FlowCollector
import support.HandwritingDelegate
import symbols.NullSymbol
import text.Strings
import trackers.TrackerSet
import views.ViewHolder

// One type shared by several handlers; [kind] selects which behaviour applies.
class ChannelDispatcher : BinaryMessengerHolder, MessageHandler, FutureResolver, InstanceProvider, InstallDiagnostics, ResultCallback, ValueProvider, ConnectionOpener {
    /**
     * Fixed at construction and read by get, handlePlatformViewCall and the messenger constructor;
     * the secondary constructors use 0, 1, 4, 14, 15, 19, 27 and 29, and the messenger constructor
     * passes its own value through.
     */
    val kind: Int
    /**
     * Mutable because the messenger and tracker constructors pass null to the primary constructor
     * and assign the real delegate afterwards; its runtime type depends entirely on which
     * constructor ran.
     */
    var delegate: Any?

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Expects message to be a map with a "type" string and an optional "data" map, and acts
     * through the bridge of the channel's AccessibilityHandler. The caller gets exactly one null
     * reply on every path, including unknown types, so it is never left waiting.
     */
    override fun handleAccessibilityMessage(message: Any?, result: MethodCall) {
        val channel = this.delegate as PlatformChannel
        // With no handler attached there is nothing to send events through, so the message is
        // acknowledged and dropped.
        if ((channel.handler as AccessibilityHandler?) == null) {
            result.reply(null)
            return
        }
        // A message that is not a map, or that has no "type" string, throws here before any reply
        // is sent.
        val payload = message as HashMap<*, *>
        val type = payload["type"] as String
        // Only tooltip and announce read data, and both force it non-null, so those two types
        // throw when "data" is absent.
        val data = payload["data"] as HashMap<*, *>?
        when (type) {
            "tooltip" -> {
                // A null message skips the event, but the null reply at the end is still sent.
                val text = data!!["message"] as String?
                if (text != null) {
                    val accessibilityHandler = channel.handler as AccessibilityHandler
                    // Tooltip events are only sent below API 28.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        // The tooltip text goes out as the text of a window-state-changed event
                        // sent through the bridge.
                        val a11y = accessibilityHandler.bridge
                        val event = a11y.obtainEvent(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
                        event.text.add(text)
                        a11y.sendEvent(event)
                    }
                }
            }
            "longPress" -> {
                // The node id is read from the top-level payload, not from data; a missing id
                // sends nothing but still replies.
                val nodeId = payload["nodeId"] as Int?
                if (nodeId != null) {
                    val a11y = (channel.handler as AccessibilityHandler).bridge
                    a11y.sendEvent(nodeId, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED)
                }
            }
            "tap" -> {
                val nodeId = payload["nodeId"] as Int?
                if (nodeId != null) {
                    val a11y = (channel.handler as AccessibilityHandler).bridge
                    a11y.sendEvent(nodeId, AccessibilityEvent.TYPE_VIEW_CLICKED)
                }
            }
            "announce" -> {
                val text = data!!["message"] as String?
                if (text != null) {
                    val accessibilityHandler = channel.handler as AccessibilityHandler
                    // From API 36 a deprecation warning is logged, but the announcement below
                    // still happens.
                    if (Build.VERSION.SDK_INT >= 36) {
                        Log.w("AccessibilityBridge", "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)")
                    }
                    val a11y = accessibilityHandler.bridge
                    // Announcements go through the bridge's root view rather than a semantics
                    // node, so no nodeId is needed.
                    a11y.rootView.announceForAccessibility(text)
                }
            }
            "focus" -> {
                val nodeId = payload["nodeId"] as Int?
                if (nodeId != null) {
                    val a11y = (channel.handler as AccessibilityHandler).bridge
                    a11y.sendEvent(nodeId, AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
        // Unmatched types fall through the when without action and reach this reply too.
        result.reply(null)
    }

    /**
     * fileName is not used; each call wraps the helper's writable database in a new
     * SupportDatabaseSession.
     */
    override fun openDatabase(fileName: String): DatabaseSession {
        return SupportDatabaseSession((this.delegate as DatabaseOpenHelper).getWritableDatabase())
    }

    /**
     * Returns whatever the container gives for index, including null when there is no child there.
     */
    override fun getChildView(index: Int): View? {
        return (this.delegate as ViewContainer).getChildAt(index)
    }

    /**
     * Turns the installer result code into its constant name, with an empty string for unknown
     * codes, logs it, and then hands the code to the ProfileInstallReceiver held in delegate.
     */
    override fun onInstallResult(code: Int, serializable: Serializable?) {
        val resultName = when (code) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Only these three failure codes log at error level with serializable as the cause. For
        // them serializable must be a Throwable or null, or the cast throws before setResultCode
        // runs. For example RESULT_IO_EXCEPTION logs the exception's stack trace, while
        // RESULT_ALREADY_INSTALLED logs just its name at debug level.
        if (code == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || code == ProfileInstaller.RESULT_IO_EXCEPTION || code == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", resultName, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }

        (this.delegate as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Logs a fixed diagnostic tag with no payload.
     */
    override fun logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Works on an instance from the function constructor (kind 15); calls the stored block with
     * completer and returns its result unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun query(completer: FutureCompleter): Any? {
        return (this.delegate as (FutureCompleter) -> Any?).invoke(completer)
    }

    /**
     * Usable height below the content, for example 800 tall with 24 bottom padding gives 776; the
     * result can go negative if padding exceeds height.
     */
    override fun computeFreeSpace(): Int {
        val thisViewContainer = this.delegate as ViewContainer
        return thisViewContainer.height - thisViewContainer.getBottomPadding()
    }

    /**
     * Kind 22 hands back delegate itself. Every other kind expects delegate to be another
     * ChannelDispatcher whose own delegate is a Context, and builds a new EventsDatabaseHelper on
     * each call, so callers that need one shared helper must cache it.
     */
    override fun get(): Any? {
        when (kind) {
            22 -> {
                return this.delegate
            }
            else -> {
                val context = (this.delegate as ChannelDispatcher).delegate as Context
                return EventsDatabaseHelper(EventsDatabaseHelper.DATABASE_VERSION, context, "com.google.android.datatransport.events")
            }
        }
    }

    /**
     * kind selects the channel: 5 cursor, 7 platform views, 9 process text, 10 stylus handwriting,
     * 11 sensitive content, and any other value spell check. Every branch returns without
     * answering when its inner handler is null.
     */
    override fun handlePlatformViewCall(call: MethodCall, result: ResultSink) {
        when (kind) {
            3 -> {
                this.delegate as ViewHolder
            }

            5 -> {
                val thisChannelWrapper = this.delegate as ChannelWrapper
                // Leaves when the wrapper carries no inner handler, before any argument is read.
                thisChannelWrapper.delegate as ChannelWrapper? ?: return

                try {
                    when (call.method as String) {
                        "activateSystemCursor" -> {
                            // A missing "kind" entry reaches activateCursor as null.
                            val cursorKind = (call.arguments as HashMap<*, *>)["kind"] as String?
                            try {
                                thisChannelWrapper.delegate.activateCursor(cursorKind)
                            } catch (e: Exception) {
                                result.error("error", "Error when setting cursors: " + e.message, null)
                                return
                            }
                            result.success(true)
                        }
                    }
                } catch (e: Exception) {
                    result.error("error", "Unhandled error: " + e.message, null)
                }
            }

            7 -> {
                val thisChannelWrapper = this.delegate as ChannelWrapper
                // Without a handler the call is dropped unanswered.
                val platformViewHandler = thisChannelWrapper.delegate as PlatformViewChannelHandler? ?: return
                val arguments = call.arguments
                when (call.method as String) {
                    "create" -> {
                        val args = arguments as Map<*, *>
                        // hybrid is false unless the key is present and true.
                        val hybrid = args.containsKey("hybrid") && args["hybrid"] as Boolean
                        // params is optional; ByteBuffer.wrap shares the received byte array
                        // rather than copying it.
                        val params =
                            if (args.containsKey("params")) ByteBuffer.wrap(args["params"] as ByteArray) else null

                        // The catch covers only IllegalStateException and reports the full stack
                        // trace as the error message; any other exception thrown inside this try
                        // leaves the method.
                        try {
                            // In the non-hybrid request top and left default to 0.0, while width,
                            // height, id and direction must be present. The mode passed is 2 when
                            // hybridFallback is true and 1 otherwise.
                            if (!hybrid) {
                                val hybridFallback = args.containsKey("hybridFallback") && args["hybridFallback"] as Boolean
                                val creation = PlatformViewCreation(
                                    args["id"] as Int,
                                    args["viewType"] as String?,
                                    if (args.containsKey("top")) args["top"] as Double else 0.0,
                                    if (args.containsKey("left")) args["left"] as Double else 0.0,
                                    args["width"] as Double,
                                    args["height"] as Double,
                                    args["direction"] as Int,
                                    if (hybridFallback) 2 else 1,
                                    params
                                )
                                platformViewHandler.createView(creation)
                                // The create calls are not expected to return.
                                throw NullPointerException()
                            }
                            // A hybrid view is created with zero offset and size and mode 3; only
                            // id, viewType, direction and params come from the arguments.
                            val creation = PlatformViewCreation(
                                args["id"] as Int,
                                args["viewType"] as String?,
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                args["direction"] as Int,
                                3,
                                params
                            )
                            platformViewHandler.createHybridView(creation)
                            throw NullPointerException()
                        } catch (e: IllegalStateException) {
                            result.error("error", Log.getStackTraceString(e), null)
                        }
                    }
                    "dispose" -> {
                        // The arguments must be a map holding an int "id"; a missing id throws
                        // before the try.
                        val viewId = (arguments as Map<*, *>)["id"] as Int
                        try {
                            platformViewHandler.dispose(viewId)
                            result.success(null)
                        } catch (e: IllegalStateException) {
                            result.error("error", Log.getStackTraceString(e), null)
                        }
                    }
                    "resize" -> {
                        val args = arguments as Map<*, *>
                        // No success is sent here; ResizeResultCallback wraps result and answers
                        // once the handler finishes resizing.
                        val resize = ResizeData(
                            args["id"] as Int,
                            args["width"] as Double,
                            args["height"] as Double
                        )
                        try {
                            platformViewHandler.resize(resize, ResizeResultCallback(result))
                        } catch (e: IllegalStateException) {
                            result.error("error", Log.getStackTraceString(e), null)
                        }
                    }
                    "offset" -> {
                        val args = arguments as Map<*, *>
                        try {
                            // Arguments are read in the order id, top, left, and all three must be
                            // present.
                            platformViewHandler.offset(args["id"] as Int, args["top"] as Double, args["left"] as Double)
                            result.success(null)
                        } catch (e: IllegalStateException) {
                            result.error("error", Log.getStackTraceString(e), null)
                        }
                    }
                    "touch" -> {
                        // The arguments form a positional list of 16 values. Slots 1 and 2 accept
                        // any Number, slots 5 and 6 pass through untyped, 9 and 10 are narrowed
                        // from Double to Float, and 15 becomes a Long. A shorter list throws
                        // before the try.
                        val args = arguments as List<*>
                        val touch = TouchEventData(
                            args[0] as Int,
                            args[1] as Number,
                            args[2] as Number,
                            args[3] as Int,
                            args[4] as Int,
                            args[5],
                            args[6],
                            args[7] as Int,
                            args[8] as Int,
                            (args[9] as Double).toFloat(),
                            (args[10] as Double).toFloat(),
                            args[11] as Int,
                            args[12] as Int,
                            args[13] as Int,
                            args[14] as Int,
                            (args[15] as Number).toLong()
                        )
                        try {
                            platformViewHandler.onTouch(touch)
                            result.success(null)
                        } catch (e: IllegalStateException) {
                            result.error("error", Log.getStackTraceString(e), null)
                        }
                    }
                    "synchronizeToNativeViewHierarchy" -> {
                        // Unlike the other methods, the argument here is a bare Boolean rather
                        // than a map.
                        val yes = arguments as Boolean
                        try {
                            platformViewHandler.synchronizeToNativeViewHierarchy(yes)
                            result.success(null)
                        } catch (e: IllegalStateException) {
                            result.error("error", Log.getStackTraceString(e), null)
                        }
                    }
                    "setDirection" -> {
                        val args = arguments as Map<*, *>
                        val id = args["id"] as Int
                        val direction = args["direction"] as Int

                        try {
                            platformViewHandler.setDirection(id, direction)
                            result.success(null)
                        } catch (e: IllegalStateException) {
                            result.error("error", Log.getStackTraceString(e), null)
                        }
                    }
                    "clearFocus" -> {
                        // The argument is a bare Int view id, not a map.
                        val viewId = arguments as Int

                        try {
                            platformViewHandler.clearFocus(viewId)
                            result.success(null)
                        } catch (e: IllegalStateException) {
                            result.error("error", Log.getStackTraceString(e), null)
                        }
                    }
                    else -> result.notImplemented()
                }
            }

            9 -> {
                // Here delegate is a MethodCall whose arguments hold the ProcessTextHandler; a
                // null handler ends the call unanswered.
                val processTextHandler = (this.delegate as MethodCall).arguments as ProcessTextHandler? ?: return
                val arguments = call.arguments
                when (call.method as String) {
                    "ProcessText.processTextAction" -> {
                        try {
                            // The list is read as id, text and readOnly; the handler gets result
                            // and answers on its own.
                            val args = arguments as ArrayList<*>
                            val id = args[0] as String?
                            val text = args[1] as String?
                            val readOnly = args[2] as Boolean
                            processTextHandler.processTextAction(id, text, readOnly, result)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }
                    }
                    "ProcessText.queryTextActions" -> {
                        try {
                            // The handler's answer is returned directly as the success value.
                            result.success(processTextHandler.queryTextActions())
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }
                    }
                    else -> result.notImplemented()
                }
            }

            10 -> {
                // The inner delegate is the handwriting object that supplies both the
                // InputMethodManager and the target view.
                val messageHandler = (this.delegate as ChannelWrapper).delegate as HandwritingDelegate? ?: return
                when (call.method as String) {
                    "Scribe.isFeatureAvailable" -> {
                        try {
                            // Reports false instead of an error below API 34, and on 34 or higher
                            // defers to the InputMethodManager; isStylusHandwritingAvailable below
                            // uses the same API gate but fails instead.
                            var available = true
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                if (!messageHandler.inputMethodManager.isStylusHandwritingAvailable()) {
                                    available = false
                                }
                            } else {
                                available = false
                            }
                            result.success(available)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }
                    }
                    "Scribe.isStylusHandwritingAvailable" -> {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            result.error("error", "Requires API level 34 or higher.", null)
                        } else {
                            try {
                                result.success(messageHandler.inputMethodManager.isStylusHandwritingAvailable())
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }
                    }
                    "Scribe.startStylusHandwriting" -> {
                        // Starting handwriting needs only API 33, a lower floor than the two
                        // availability queries.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            result.error("error", "Requires API level 33 or higher.", null)
                        } else {
                            try {
                                messageHandler.inputMethodManager.startStylusHandwriting(messageHandler.view)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }
                    }
                    else -> result.notImplemented()
                }
            }

            11 -> {
                val messageHandler = (this.delegate as ChannelWrapper).delegate as SensitiveContentHandler? ?: return
                when (call.method as String) {
                    "SensitiveContent.getContentSensitivity" -> {
                        try {
                            // Sensitivity values 0, 1 and 2 pass through unchanged, and any other
                            // value reaches the caller as 3.
                            val mode = when (messageHandler.getContentSensitivity()) {
                                1 -> 1
                                2 -> 2
                                0 -> 0
                                else -> 3
                            }
                            result.success(mode)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        } catch (e: IllegalArgumentException) {
                            result.error("error", e.message, null)
                        }
                    }
                    "SensitiveContent.isSupported" -> {
                        // Answers without touching the handler: true only from API 35.
                        result.success(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                    }
                    "SensitiveContent.setContentSensitivity" -> {
                        // Only indexes 0 to 2 are accepted; any other value raises
                        // IllegalArgumentException inside the try, which comes back as an error
                        // result, and setContentSensitivity is not called.
                        val contentSensitivityIndex = call.arguments as Int
                        try {
                            val mode = when (contentSensitivityIndex) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                else -> throw IllegalArgumentException(Strings.concat(contentSensitivityIndex, "contentSensitivityIndex ", " not known to the SensitiveContentChannel."))
                            }
                            messageHandler.setContentSensitivity(mode)
                            result.success(null)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        } catch (e: IllegalArgumentException) {
                            result.error("error", e.message, null)
                        }
                    }
                    else -> result.notImplemented()
                }
            }

            else -> {
                // Default branch, reached for any kind not listed above.
                val messageHandler = (this.delegate as ChannelWrapper).delegate as SpellChecker? ?: return
                val arguments = call.arguments
                when (call.method as String) {
                    "SpellCheck.initiateSpellCheck" -> {
                        try {
                            // The list is read as locale, then text; both may be null, and the
                            // spell checker answers through result later.
                            val args = arguments as ArrayList<*>
                            val locale = args[0] as String?
                            val text = args[1] as String?
                            messageHandler.initiateSpellCheck(locale, text, result)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }
                    }
                    else -> result.notImplemented()
                }
            }
        }
    }

    /**
     * Returns the container's top padding, not its measured height.
     */
    override fun getLayoutHeight(): Int {
        return (this.delegate as ViewContainer).getTopPadding()
    }

    /**
     * The bottom edge includes the decoration inset and the margin, for example bottom 500 with
     * inset 10 and margin 8 gives 518.
     */
    override fun computeBottomEdge(view: View): Int {
        val params = view.layoutParams as ViewLayoutParams
        this.delegate as ViewContainer
        return view.bottom + params.decorInsets.bottom + params.bottomMargin
    }

    /**
     * The top edge mirrors the bottom one, for example top 100 with inset 10 and margin 8 gives
     * 82.
     */
    override fun computeTopEdge(view: View): Int {
        val params = view.layoutParams as ViewLayoutParams
        this.delegate as ViewContainer
        return view.top - params.decorInsets.top - params.topMargin
    }

    /**
     * Logs an "_ae" event under origin "clx" through the connector's measurement SDK. The event is
     * skipped when that origin or event is blocked, or when the bundle has a reserved key. Logging
     * writes "_r" = 1 into the caller's bundle before the task is queued.
     */
    override fun logAnalyticsEvent(bundle: Bundle) {
        val connector = this.delegate as AnalyticsConnector
        if (!EventFilters.blockedOrigins.contains("clx") && !EventFilters.blockedEvents.contains("_ae")) {
            val reservedParams = EventFilters.reservedParams
            // reservedParams is scanned by index, and the first matching key ends the method
            // without logging.
            val count = reservedParams.length
            // The event is only logged when the bundle has none of the reserved keys.
            for (index in 0 until count) {
                if (bundle.containsKey(reservedParams.get(index))) {
                    return
                }
            }
            bundle.putLong("_r", 1L)
            // The task is queued on the SDK rather than run here, so this method returns before
            // the event is recorded.
            val sdk = connector.measurement.sdk
            sdk.enqueue(LogEventTask(sdk, "clx", "_ae", bundle, true))
        }
    }

    /**
     * Suspends until collecting the retained array into collector completes.
     */
    suspend fun invokeWithContinuation(collector: FlowCollector) {
        (this.delegate as RetainedArray).collect(collector)
    }

    /**
     * Writes value through a JsonWriter built from the config's object and value encoders,
     * fallback encoder and null-skipping flag, then finishes and flushes it into the StringWriter.
     * Only IOException is caught, so a delegate of the wrong type still throws.
     */
    fun encodeToString(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = this.delegate as JsonEncoderConfig
            val jsonWriter = JsonWriter(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
            jsonWriter.write(value)
            jsonWriter.finish()
            jsonWriter.writer.flush()
        } catch (e: IOException) {
            // Ignored; whatever was written so far is returned.
        }
        return stringWriter.toString()
    }

    /**
     * Looks up a string resource by name, in lang when given and in the context's current locale
     * otherwise. Returns null when no string resource of that name exists in the app package,
     * which getIdentifier signals with 0.
     */
    fun getLocalizedString(key: String, lang: String?): String? {
        val thisLocaleResolver = this.delegate as LocaleResolver

        var localeResources: Context = thisLocaleResolver.context
        if (lang != null) {
            val locale = LocaleResolver.localeFromString(lang)
            // The configuration is copied so that setting the locale does not change the app
            // context's own configuration.
            val config = Configuration(thisLocaleResolver.context.resources.configuration)
            config.setLocale(locale)
            localeResources = thisLocaleResolver.context.createConfigurationContext(config)
        }

        // The package name always comes from the base context, so only the locale differs between
        // the two lookup paths.
        val packageName = thisLocaleResolver.context.packageName
        val localizedResID = localeResources.resources.getIdentifier(key, "string", packageName)

        if (localizedResID != 0) {
            return localeResources.resources.getString(localizedResID)
        }
        return null
    }

    /**
     * Adds one to the version of each listed table inside a compare-and-set loop that repeats
     * until updateState accepts the new array. For example versions [3, 0, 7] with ids {0, 2}
     * become [4, 0, 8]. Ids outside the array range are ignored, and an empty set returns before
     * any state is read.
     */
    fun bumpTableVersions(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) {
            return
        }

        do {
            val thisRetainedArray = this.delegate as RetainedArray
            // The stored NullSymbol.NULL marker is mapped to a Kotlin null before the array cast.
            var expected: Any? = NullSymbol.NULL
            var oldValue: Any? = RetainedArray.state.get(thisRetainedArray)
            if (oldValue === expected) {
                oldValue = null
            }
            val oldVersions = oldValue as IntArray

            // A new array is built on each pass, so a failed update leaves the stored state
            // untouched and the next pass starts from a fresh read.
            val intArray = IntArray(oldVersions.size)
            for (index in 0 until oldVersions.size) {
                if (tableIds.contains(index)) {
                    intArray[index] = oldVersions[index] + 1
                } else {
                    intArray[index] = oldVersions[index]
                }
            }
            // expected becomes the exact value read in this pass, so updateState is asked to
            // replace the array the new versions were derived from; if another writer changed the
            // state in between, the loop reads and recomputes.
            if (oldValue != null) {
                expected = oldValue
            }
        } while (!thisRetainedArray.updateState(expected, intArray))
    }

    /**
     * Keeps only the checkers that apply to spec, tracks spec.constraints with each, and combines
     * their flows in list order. distinctUntilChanged keeps repeated combined values from being
     * emitted twice in a row.
     */
    fun buildCompositeCondition(spec: ConstraintSpec): Flow {
        val relevantCheckers = (this.delegate as ArrayList<*>).filter {
            (it as ConstraintChecker).hasConstraint(spec)
        }
        val flows = relevantCheckers.map {
            (it as ConstraintChecker).track(spec.constraints)
        }

        return Flows.distinctUntilChanged(CombinedFlow(0, flows.toList().toTypedArray()))
    }

    /**
     * Registry variant: kind 0 holds call as delegate and registers a callback wrapping this
     * instance.
     */
    constructor(registry: ComponentRegistry, call: MethodCall) : this(0, call) {
        registry.register(RegistrationCallback(this))
    }

    /**
     * kind 8 installs a handler wrapping this on the platform-views channel and leaves delegate
     * null. kind 13 keeps the system channel as delegate without setting a handler. Any other kind
     * keeps the navigation channel, given a no-op handler, as delegate.
     */
    constructor(messenger: DartMessenger, kind: Int) : this(kind, null) {
        when (kind) {
            8 -> {
                val wrapper = ChannelWrapper(10, this)
                PlatformChannel(messenger, "flutter/platform_views_2", StandardMethodCodec.INSTANCE, 4).setHandler(wrapper)
            }
            13 -> {
                this.delegate = SystemChannel(messenger, "flutter/system", JsonMessageCodec.INSTANCE, null)
            }
            else -> {
                val handler = NoOpResultHandler(5)
                val channel = PlatformChannel(messenger, "flutter/navigation", JsonMethodCodec.INSTANCE, 4)
                this.delegate = channel
                channel.setHandler(handler)
            }
        }
    }

    /**
     * Kind 29, so openDatabase can reach the helper's writable database.
     */
    constructor(openHelper: DatabaseOpenHelper) : this(29, openHelper)

    /**
     * Kind 14 holds a counter that starts at 0.
     */
    constructor() : this(14, AtomicInteger(0))

    /**
     * Kind 15 holds the block that query invokes.
     */
    constructor(block: (FutureCompleter) -> Any?) : this(15, block)

    /**
     * Kind 19 holds an atomic flag seeded with initialValue.
     */
    constructor(initialValue: Boolean) : this(19, AtomicBoolean(initialValue))

    /**
     * Keyboard variant: delegate stays null, and the keyboard channel's handler is a MethodCall
     * that wraps this instance.
     */
    constructor(binaryMessenger: BinaryMessenger) : this(4, null) {
        val keyboardHandler = MethodCall(this)
        PlatformChannel(binaryMessenger, "flutter/keyboard", StandardMethodCodec.INSTANCE, 4).setHandler(keyboardHandler)
    }

    /**
     * Builds the constraint checkers read by buildCompositeCondition. Battery-charging,
     * battery-not-low and storage-not-low checkers are added on every API level. From API 28 the
     * network constraints are handled by one checker over ConnectivityManager; below that, four
     * checkers read the shared network state tracker.
     */
    constructor(trackers: TrackerSet) : this(1, null) {
        val checkers = arrayListOf<Any>(
            TrackerConstraintChecker(trackers.batteryChargingTracker, 0),
            TrackerConstraintChecker(trackers.batteryNotLowTracker),
            TrackerConstraintChecker(trackers.storageNotLowTracker, 4)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val context = trackers.context
            val connManager = context.getSystemService("connectivity") as ConnectivityManager
            checkers.add(NetworkConstraintChecker(connManager))
        } else {
            val networkStateTracker = trackers.networkStateTracker
            checkers.addAll(listOf<Any>(
                TrackerConstraintChecker(networkStateTracker, 2),
                TrackerConstraintChecker(networkStateTracker, 3),
                NetworkNotRoamingChecker(networkStateTracker),
                NetworkMeteredChecker(networkStateTracker)
            ))
        }
        // delegate is assigned only after the list is complete, so it is never seen half-filled
        // through this field.
        this.delegate = checkers
    }

    /**
     * Kind 27 starts every version slot at 0, one slot per table index, for bumpTableVersions and
     * invokeWithContinuation.
     */
    constructor(size: Int) : this(27, RetainedArray(IntArray(size)))
}
