/*
 * Turns underscore locale strings into Locales. For example, "en_US" becomes the tag "en-US" for
 * Locale.forLanguageTag.
 */
package localization

import android.content.Context
import java.util.Locale

class LocaleResolver(val context: Context) {
    companion object {
        fun localeFromString(localeString: String): Locale = Locale.forLanguageTag(localeString.replace('_', '-'))
    }
}
