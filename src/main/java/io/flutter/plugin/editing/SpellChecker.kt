package io.flutter.plugin.editing

import channels.ResultSink

interface SpellChecker {
    fun a(locale: String?, text: String?, result: ResultSink)
}
