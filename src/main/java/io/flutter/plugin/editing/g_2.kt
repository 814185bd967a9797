package io.flutter.plugin.editing

import channels.ResultSink

interface g_2 {
    fun a(locale: String?, text: String?, result: ResultSink)
}
