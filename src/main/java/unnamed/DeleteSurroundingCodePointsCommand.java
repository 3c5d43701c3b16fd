/*
 * Deletes a number of code points before the selection start and after the selection end of an
 * EditBuffer. A high/low surrogate pair counts as one code point, so a pair is never split.
 * applyTo first turns each count into a char count with its own loop, then deletes both ranges.
 * Equality and hashing use both counts.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements TextEditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Negative counts are rejected through ArgumentChecks.fail, and both values appear in the
        // message.
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            ArgumentChecks.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void applyTo(EditBuffer buffer) {
        int afterStep = 0;
        int beforeChars = 0;
        // Each step moves back one code point and beforeChars holds the chars used so far. When no
        // more than one char is left before the selection, beforeChars is clamped to
        // selectionStart. Example: text "a😀" with selectionStart 3 and a count of 1. The chars at
        // 1 and 2 form a surrogate pair, so beforeChars becomes 2.
        for (int beforeStep = 0; beforeStep < this.lengthBeforeCursor; beforeStep++) {
            int next = beforeChars + 1;
            int start = buffer.selectionStart;
            if (start <= next) {
                beforeChars = start;
                break;
            }
            // high is the char just before the candidate char, so the pair (high, low) is the last
            // two chars not yet counted.
            char high = buffer.charAt(start - next - 1);
            char low = buffer.charAt(buffer.selectionStart - next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                beforeChars += 2;
            } else {
                beforeChars = next;
            }
        }
        int afterChars = 0;
        // Same walk forward from selectionEnd, testing the chars at end+next-1 and end+next as a
        // pair. Once end+next reaches the text length, afterChars is clamped to every char left
        // after the selection.
        for (; afterStep < this.lengthAfterCursor; afterStep++) {
            int next = afterChars + 1;
            int end = buffer.selectionEnd;
            GapBuffer text = buffer.text;
            if (end + next >= text.length()) {
                afterChars = text.length() - buffer.selectionEnd;
                break;
            }
            char high = buffer.charAt(buffer.selectionEnd + next - 1);
            char low = buffer.charAt(buffer.selectionEnd + next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                afterChars += 2;
            } else {
                afterChars = next;
            }
        }
        // The after-range is deleted first. It lies past selectionEnd, so the before-range worked
        // out from selectionStart still applies afterwards.
        int end = buffer.selectionEnd;
        buffer.delete(end, afterChars + end);
        int start = buffer.selectionStart;
        buffer.delete(start - beforeChars, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingCodePointsCommand deleteSurroundingCodePointsCommand = (DeleteSurroundingCodePointsCommand) obj;
        return this.lengthBeforeCursor == deleteSurroundingCodePointsCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingCodePointsCommand.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Combines the counts as before*31 + after; for example (2, 1) hashes to 63.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return Preconditions2.appendAndClose(sb, this.lengthAfterCursor, ')');
    }
}
