/*
 * Resolves the archive base address. The getter reads the property afresh on every access, so a
 * later change applies to the next read.
 */
package unnamed

/**
 * Where the online module archive's XML API lives. The system property "archive.baseUrl" points it
 * elsewhere (a local stand-in server for the start command and the tests); without it the
 * archive's own host is used. A trailing slash is dropped, since the request paths start with one.
 */
object ArchiveEndpoint {
    const val PROPERTY = "archive.baseUrl"
    const val DEFAULT_BASE_URL = "https://api.modarchive.org"

    /**
     * A blank value counts as unset.
     */
    @JvmStatic
    val baseUrl: String
        get() = (System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL).trimEnd('/')
}
