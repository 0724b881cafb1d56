/*
 * A markdown editor item that rewrites incoming edits before handing them to the base applyEdit.
 * On Enter after a list line it continues the list, removes a marker with an empty body, or copies
 * the line's leading whitespace. On a backspace inside leading whitespace it removes the rest of
 * that whitespace. The formatting methods read the current state value, build a new EditValue with
 * inserted or removed markup and a shifted selection, and call super.applyEdit directly, so the
 * Enter and backspace rules do not run on them.
 */
package unnamed;

public final class MarkdownEditActions extends EditorItem {
    // Continues or ends list markers on a new line and removes indentation on backspace.
    @Override
    public final void applyEdit(EditValue edit) {
        EditValue current = (EditValue) this.state.getValue();
        current.getClass();
        TextResult previous = current.annotated;
        TextResult updated = edit.annotated;
        long selection = edit.selection;
        // The selection is packed as a long with the start in the high 32 bits and the end in the
        // low 32 bits; the rules apply only to a collapsed cursor past position 0.
        int cursor = (int) (selection >> 32);
        if (cursor == (int) (selection & 0xffffffffL) && cursor > 0) {
            String text = updated.text;
            String searchText = updated.text;
            if (cursor <= text.length()) {
                int before = cursor - 1;
                if (text.charAt(before) == '\n') {
                    // The text must have grown, so this is an inserted newline and not a deletion
                    // that leaves a newline before the cursor.
                    if (previous.text.length() < text.length()) {
                        // The search starts at cursor - 2 to skip the newline just typed; for "-
                        // a\n" with cursor 4 nothing is found, so previousLine is "- a" and rest
                        // is "".
                        int lineBreak = StringHelpers.lastIndexOfChar(searchText, '\n', cursor - 2, 4);
                        String previousLine = text.substring(lineBreak == -1 ? 0 : lineBreak + 1, before);
                        int nextBreak = StringHelpers.indexOfChar(searchText, '\n', cursor, 4);
                        String rest = text.substring(cursor, nextBreak == -1 ? text.length() : nextBreak);
                        ListMarker marker = AppResources.parseListMarker(previousLine);
                        if (StringHelpers.isBlank(rest) && marker != null) {
                            String body = marker.body;
                            // True when the marker's body is null or blank, meaning Enter was
                            // pressed on a bare marker.
                            if (((body != null && !StringHelpers.isBlank(body) ? 1 : 0) ^ 1) == 1) {
                                // Removes the previous line together with its newline; for example
                                // a two-character line at the start of the text with cursor 3
                                // gives lineStart 0, so the text before the cursor is dropped and
                                // the cursor moves to 0.
                                int lineStart = cursor - (previousLine.length() + 1);
                                edit = EditValue.copy(edit, text.substring(0, lineStart).concat(text.substring(cursor, text.length())), ResultUtils.packRange(lineStart, lineStart), 4);
                                // Returns here so that the final super.applyEdit does not apply a
                                // second edit.
                                super.applyEdit(edit);
                                return;
                            }
                        }
                        if (marker != null) {
                            String indent = marker.indent;
                            String nextMarker = marker.nextMarker(new ClickActionHandler((byte) 17));
                            String head = text.substring(0, cursor);
                            String tail = text.substring(cursor, text.length());
                            // Indent and marker are inserted at the cursor, which then moves past
                            // them; with an empty indent and a two-character marker, cursor 4
                            // becomes 6.
                            String combined = new StringBuilder(head).append(indent).append(nextMarker).append(tail).toString();
                            int afterIndent = indent.length() + cursor;
                            int newCursor = nextMarker.length() + afterIndent;
                            edit = EditValue.copy(edit, combined, ResultUtils.packRange(newCursor, newCursor), 4);
                        } else {
                            String whitespace = ComposeUtils2.getLeadingWhitespace(previousLine);
                            // When the previous line has no list marker, only a non-null
                            // leading-whitespace result is copied onto the new line.
                            if (whitespace != null) {
                                String combined = MiscUtils.concat3(text.substring(0, cursor), whitespace, text.substring(cursor, text.length()));
                                int newCursor = whitespace.length() + cursor;
                                edit = EditValue.copy(edit, combined, ResultUtils.packRange(newCursor, newCursor), 4);
                            }
                        }
                    }
                } else {
                    String previousText = previous.text;
                    // Exactly one character was removed, as a single backspace or delete does.
                    if (previousText.length() == text.length() + 1) {
                        int lineBreak = StringHelpers.lastIndexOfChar(searchText, '\n', before, 4);
                        int lineStart;
                        if (lineBreak == -1) {
                            lineStart = 0;
                        } else {
                            lineStart = lineBreak + 1;
                        }
                        // Applies only when everything from the line start to the cursor is blank
                        // and the removed character, found in the old text at cursor, was a space
                        // or tab; for old text "    x" with cursor 3 the result is "x" with the
                        // cursor at 0.
                        if (StringHelpers.isBlank(text.substring(lineStart, cursor)) && (previousText.charAt(cursor) == ' ' || previousText.charAt(cursor) == '\t')) {
                            String combined = text.substring(0, lineStart).concat(text.substring(cursor, text.length()));
                            int newCursor = cursor - (cursor - lineStart);
                            edit = EditValue.copy(edit, combined, ResultUtils.packRange(newCursor, newCursor), 4);
                        }
                    }
                }
            }
        }
        // Every path that did not return above ends here, whether the edit was rewritten or left
        // as received.
        super.applyEdit(edit);
    }

    public final void toggleBold() {
        EditValue current = (EditValue) state.getValue();
        current.getClass();
        super.applyEdit(ComposeUtils2.wrapSelectionWith(current, "**", "**"));
    }

    public final void toggleCode() {
        EditValue current = (EditValue) this.state.getValue();
        current.getClass();
        long selection = current.selection;
        int start = TextRanges.start(selection);
        int end = TextRanges.end(selection);
        // A selection that contains a newline is wrapped in fenced lines; otherwise it is wrapped
        // in single backticks.
        super.applyEdit(StringHelpers.containsChar(current.annotated.text.substring(start, end), '\n') ? ComposeUtils2.wrapSelectionWith(current, "```\n", "\n```") : ComposeUtils2.wrapSelectionWith(current, "`", "`"));
    }

    public final void toggleItalic() {
        EditValue current = (EditValue) state.getValue();
        current.getClass();
        super.applyEdit(ComposeUtils2.wrapSelectionWith(current, "_", "_"));
    }

    public final void insertLink() {
        EditValue current = (EditValue) this.state.getValue();
        current.getClass();
        long selection = current.selection;
        int start = TextRanges.start(selection);
        int end = TextRanges.end(selection);
        TextResult annotated = current.annotated;
        String text = annotated.text;
        int bracket = start - 1;
        EditValue result;
        // If the selection is already wrapped as a link with "[" before it and "](url)" after it,
        // the markup is removed and both selection ends shift left by one.
        if (StringExtensions.startsWithAt(bracket, text, "[") && StringExtensions.startsWithAt(end, annotated.text, "](url)")) {
            String head = text.substring(0, bracket);
            String label = text.substring(start, end);
            end += 6;
            result = EditValue.copy(current, MiscUtils.concat3(head, label, text.substring(end, text.length())),
                    ResultUtils.packRange((int) (selection >> 32) - 1, (int) (selection & 0xffffffffL) - 1), 4);
        } else {
            // Otherwise the selection is wrapped as a link; a collapsed cursor moves one place
            // right, into the brackets.
            String linked = MiscUtils.concat5(text.substring(0, start), "[", text.substring(start, end), "](url)", text.substring(end, text.length()));
            long range;
            if (TextRanges.collapsed(selection)) {
                range = ResultUtils.packRange((int) (selection >> 32) + 1, (int) (selection & 0xffffffffL) + 1);
            } else {
                // Select the "url" placeholder.
                int urlStart = end + 3;
                end += 6;
                range = ResultUtils.packRange(urlStart, end);
            }
            result = EditValue.copy(current, linked, range, 4);
        }
        super.applyEdit(result);
    }

    public final void toggleBulletList() {
        EditValue current = (EditValue) state.getValue();
        current.getClass();
        ResultHolder holder = new ResultHolder();
        CounterHolder counter = new CounterHolder();
        // The matcher and transformer share the same holder and counter, so state gathered while
        // matching lines is available when they are rewritten.
        super.applyEdit(ComposeUtils2.adjustLineIndent(current, new LineMatcher(holder, counter, (byte) 0), new LineTransformer(holder, counter, (byte) 0)));
    }

    public final void toggleTaskList() {
        EditValue current = (EditValue) state.getValue();
        current.getClass();
        ResultHolder holder = new ResultHolder();
        // Here only the holder is shared; the transformer gets its own fresh counter.
        super.applyEdit(ComposeUtils2.adjustLineIndent(current, new LineCheck(holder, (byte) 2), new LineTransformer(holder, new CounterHolder(), (byte) 3)));
    }

    public final void toggleOrderedList() {
        EditValue current = (EditValue) state.getValue();
        current.getClass();
        ResultHolder holder = new ResultHolder();
        CounterHolder counter = new CounterHolder();
        super.applyEdit(ComposeUtils2.adjustLineIndent(current, new LineMatcher(holder, counter, (byte) 2), new LineTransformer(holder, counter, (byte) 2)));
    }

    public final void toggleHeading() {
        EditValue current = (EditValue) this.state.getValue();
        current.getClass();
        long selection = current.selection;
        int start = TextRanges.start(selection);
        boolean collapsed = TextRanges.collapsed(selection);
        TextResult annotated = current.annotated;
        EditValue result;
        if (collapsed) {
            String text = annotated.text;
            // The search starts at start - 1, so a cursor just after a newline still finds the
            // start of its own line.
            int lineStart = StringHelpers.lastIndexOfChar(text, '\n', start - 1, 4);
            if (lineStart == -1) {
                lineStart = 0;
            } else {
                lineStart++;
            }
            if (StringExtensions.startsWithAt(lineStart, annotated.text, "### ")) {
                String combined = text.substring(0, lineStart).concat(text.substring(lineStart + 4, text.length()));
                // Math.max keeps the cursor from moving before the line start; for "### ab" with
                // the cursor at 2 it goes to 0, not -2.
                int newCursor = Math.max(start - 4, lineStart);
                result = EditValue.copy(current, combined, ResultUtils.packRange(newCursor, newCursor), 4);
            } else {
                String combined = MiscUtils.concat3(text.substring(0, lineStart), "### ", text.substring(lineStart, text.length()));
                int newCursor = start + 4;
                result = EditValue.copy(current, combined, ResultUtils.packRange(newCursor, newCursor), 4);
            }
        } else {
            String text = annotated.text;
            // With a selection, only the four characters just before the start are checked for
            // "### "; both selection ends then shift by four in the matching direction.
            result = StringExtensions.endsWith(text.substring(0, start), "### ", false)
                    ? EditValue.copy(current, text.substring(0, start - 4).concat(text.substring(start, text.length())),
                    ResultUtils.packRange((int) (selection >> 32) - 4, (int) (selection & 0xffffffffL) - 4), 4)
                    : EditValue.copy(current, MiscUtils.concat3(text.substring(0, start), "### ", text.substring(start, text.length())),
                    ResultUtils.packRange((int) (selection >> 32) + 4, (int) (selection & 0xffffffffL) + 4), 4);
        }
        super.applyEdit(result);
    }

    public final void toggleBlockquote() {
        EditValue current = (EditValue) state.getValue();
        current.getClass();
        ResultHolder holder = new ResultHolder();
        CounterHolder counter = new CounterHolder();
        super.applyEdit(ComposeUtils2.adjustLineIndent(current, new LineMatcher(holder, counter, (byte) 1), new LineTransformer(holder, counter, (byte) 1)));
    }

    public MarkdownEditActions(EditorScope scope, EditorConfig config) {
        super(scope, config);
    }

    public MarkdownEditActions(EditorScope scope, EditorConfig config, String first, String second) {
        super(scope, config, first, second);
    }
}
