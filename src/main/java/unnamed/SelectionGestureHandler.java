/*
 * Turns pointer gestures into text selection changes on a SelectionState. Each entry point first
 * checks that the editor can take a selection, then goes through updateSelection, which asks the
 * editor for the new range and sets cursor or selection mode from it. The selection field and the
 * followCursor flag persist across calls: a start with two or more clicks records its range and
 * sets the flag, any later update with a different range clears it, and dispose writes the
 * recorded range back only while the flag is still set.
 */
package unnamed;

public final class SelectionGestureHandler implements GestureCallbacks {
    public PackedOffset selection;
    public final SelectionState editor;
    public boolean followCursor;

    public SelectionGestureHandler(SelectionState editor) {
        this.editor = editor;
        this.followCursor = true;
    }

    @Override
    public final void dispose() {
        if (followCursor) {
            editor.updateSelection(selection);
        }
    }

    @Override
    public final boolean selectAt(long position) {
        SelectionState editor = this.editor;
        // Gestures are refused when the editor is disabled, its text is empty, or it has no layout
        // coordinates yet; returning false tells the caller nothing was handled.
        if (editor.isEnabled() && editor.getTextLayout().input.text.length() != 0) {
            EditorState editorState = editor.editorState;
            if (editorState != null && editorState.getCoordinates() != null) {
                updateSelection(editor.getTextLayout(), position, false, PainterHolder.defaultAdjuster);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean startSelection(long position, SelectionAdjuster adjuster, int clickCount) {
        SelectionState editor = this.editor;
        if (editor.isEnabled() && editor.getTextLayout().input.text.length() != 0) {
            EditorState editorState = editor.editorState;
            if (editorState != null && editorState.getCoordinates() != null) {
                Handle handle = editor.activeHandle;
                if (handle != null) {
                    Handle.release(handle);
                }
                // The press position is stored as the cursor offset, the drag target is reset to
                // -1 and the state is set before the range is computed, and the range is then read
                // from that stored offset.
                editor.cursorOffset = position;
                editor.dragTarget = -1;
                editor.setState(true);
                long selected = updateSelection(editor.getTextLayout(), editor.cursorOffset, true, adjuster);
                // Multi-click selections are remembered so dispose can restore them.
                if (clickCount >= 2) {
                    this.followCursor = true;
                    this.selection = new PackedOffset(selected);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean extendSelection(long position, SelectionAdjuster adjuster) {
        SelectionState editor = this.editor;
        if (editor.isEnabled() && editor.getTextLayout().input.text.length() != 0) {
            EditorState editorState = editor.editorState;
            if (editorState != null && editorState.getCoordinates() != null) {
                updateSelection(editor.getTextLayout(), position, false, adjuster);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean moveSelectionTo(long position) {
        SelectionState editor = this.editor;
        EditorState editorState = editor.editorState;
        // Moving checks coordinates and enabled state but not empty text, and it always uses the
        // default adjuster.
        if (editorState != null && editorState.getCoordinates() != null && editor.isEnabled()) {
            editor.dragTarget = -1;
            Handle handle = editor.activeHandle;
            if (handle != null) {
                Handle.release(handle);
            }
            updateSelection(editor.getTextLayout(), position, false, PainterHolder.defaultAdjuster);
            return true;
        }
        return false;
    }

    public final long updateSelection(TextLayout layout, long position, boolean isStart, SelectionAdjuster adjuster) {
        SelectionState editor = this.editor;
        long range = editor.updateOffset(layout, position, isStart, false, adjuster, false, null);
        // Any range that differs from the recorded selection clears followCursor, so dispose will
        // no longer restore that selection.
        if (!PackedOffset.isEqual(range, this.selection)) {
            this.followCursor = false;
        }
        // A collapsed range, with start equal to end, puts the editor in cursor mode; any wider
        // range puts it in selection mode.
        editor.setSelectionMode(PackedOffset.isCollapsed(range) ? SelectionMode.Cursor : SelectionMode.Selection);
        return range;
    }
}
