/*
 * Turns the archive's XML answer text into module records and a page count. Both public functions
 * parse the whole text through the private parse. firstChild and childText look only at direct
 * children, while the module and artist lookups use getElementsByTagName and so match at any
 * depth. Nothing is cached between calls, and malformed text makes parse throw out of the public
 * function.
 */
package unnamed

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * Reads the online module archive's XML answers:
 *
 * ```
 * <modarchive>
 *   <results>12</results>
 *   <totalpages>2</totalpages>
 *   <module>
 *     <filename>song.mod</filename>
 *     <url>https://.../downloads.php?moduleid=1#song.mod</url>
 *     <size>1,234 KB</size>
 *     <songtitle>Song</songtitle>
 *     <artist_info>
 *       <artist><alias>Someone</alias></artist>
 *       <guessed_artist><alias>Someone</alias></guessed_artist>
 *     </artist_info>
 *   </module>
 * </modarchive>
 * ```
 *
 * A random pick has one module and no page count.
 */
interface ArchiveParser {
    companion object {
        /**
         * The modules of an answer, in document order. A module without a url is skipped. The title
         * is the song title, or the file name when the song title is blank; the artist is the first
         * known artist's alias, else the first guessed artist's, else blank.
         */
        @JvmStatic
        fun parseEntries(text: String): List<ArchiveModule> {
            val root = parse(text).documentElement ?: return emptyList()
            val modules = root.getElementsByTagName("module")
            val entries = ArrayList<ArchiveModule>(modules.length)
            // Modules are kept in document order; the list is sized for all of them even when some
            // are skipped.
            for (i in 0 until modules.length) {
                val module = modules.item(i) as Element
                val url = childText(module, "url")
                if (url.isBlank()) {
                    continue
                }
                // Example: a blank songtitle with filename song.mod gives the title song.mod.
                val title = childText(module, "songtitle").ifBlank { childText(module, "filename") }
                entries.add(ArchiveModule(title, artistOf(module), childText(module, "size"), url))
            }
            return entries
        }

        /** The page count of a search answer; 0 when the answer gives none or an unreadable one. */
        @JvmStatic
        fun parseTotalPages(text: String): Int {
            val root = parse(text).documentElement ?: return 0
            // A value such as "1,234" is not an Int and gives 0, the same as a missing tag.
            return childText(root, "totalpages").toIntOrNull() ?: 0
        }

        private fun parse(text: String): Document {
            val factory = DocumentBuilderFactory.newInstance()
            factory.isNamespaceAware = false
            factory.isExpandEntityReferences = false
            // A leading BOM and whitespace are cut because an XML declaration is only accepted at
            // the very start of the text.
            return factory.newDocumentBuilder().parse(InputSource(StringReader(text.trimStart('\uFEFF', ' ', '\t', '\r', '\n'))))
        }

        private fun artistOf(module: Element): String {
            val info = firstChild(module, "artist_info") ?: return ""
            // Every artist alias is tried before any guessed one, and the first non-blank alias
            // wins.
            for (tag in listOf("artist", "guessed_artist")) {
                val artists = info.getElementsByTagName(tag)
                for (i in 0 until artists.length) {
                    val alias = childText(artists.item(i) as Element, "alias")
                    if (alias.isNotBlank()) {
                        return alias
                    }
                }
            }
            return ""
        }

        private fun firstChild(parent: Element, tag: String): Element? {
            var node = parent.firstChild
            while (node != null) {
                if (node is Element && node.tagName == tag) {
                    return node
                }
                node = node.nextSibling
            }
            return null
        }

        /**
         * The result is the child's full text content, nested text included, trimmed; a missing
         * child gives an empty string.
         */
        private fun childText(parent: Element, tag: String): String = firstChild(parent, tag)?.textContent?.trim().orEmpty()
    }
}
