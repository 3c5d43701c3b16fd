package unnamed

internal class BitmaskScanner(
    private val source: ArchiveBits,
    private val target: ArchiveTarget,
) {
    /**
     * Equals 0x8080808080808080, the high bit of each of the eight bytes in a word.
     */
    private val highBits = -9187201950435737472L

    // Yields the element of every occupied slot, recording the slot index before each yield.
    suspend fun SequenceScope<Any?>.scan() {
        val data = source.table.metadata
        // Index of the last word scanned. With fewer than two metadata words, nothing is scanned.
        val limit = data.size - 2
        if (limit < 0) return

        var wordIndex = 0
        while (true) {
            var currentWord = data[wordIndex]
            // Groups whose slots are all empty or deleted are skipped.
            if (((currentWord.inv() shl 7) and currentWord and highBits) != highBits) {
                // The last group may hold fewer than 8 slots.
                val byteCount = 8 - ((wordIndex - limit).inv() ushr 31)
                for (shift in 0 until byteCount) {
                    // A slot is occupied when its control byte has the high bit cleared.
                    if ((currentWord and 0xFFL) < 128L) {
                        // Eight slots per word, so word 2, shift 3 is slot 19.
                        val index = (wordIndex shl 3) + shift
                        target.current = index
                        yield(source.table.elements[index])
                    }
                    currentWord = currentWord shr 8
                }
                if (byteCount != 8) {
                    return
                }
            }
            if (wordIndex == limit) {
                return
            }
            wordIndex++
        }
    }
}
