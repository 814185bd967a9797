/*
 * Spell-check contract: checks text for a locale and answers through the result sink.
 */
package io.flutter.plugin.editing

import channels.ResultSink

interface SpellChecker {
    fun initiateSpellCheck(locale: String?, text: String?, result: ResultSink)
}
