/* Stand-in: renamed helpers: kotlinx.coroutines withContext, and androidx.core FontResourcesParserCompat.parse (finds the font-family tag). */
package unnamed

import android.content.res.Resources
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.xmlpull.v1.XmlPullParser

object CommonUtils {
    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.withContext(context, block)

    /** The parser positioned at its font-family tag, or null when the document has none. */
    @JvmStatic
    fun readFontFamily(parser: XmlPullParser, resources: Resources): Any? {
        var event = parser.eventType
        while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
            event = parser.next()
        }
        // Real parse builds a family entry and throws when no start tag is found.
        return if (event == XmlPullParser.START_TAG && parser.name == "font-family") parser else null
    }
}
