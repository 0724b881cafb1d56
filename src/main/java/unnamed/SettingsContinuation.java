/*
 * A continuation for NoteMapper.mapNotes. On resume it stores the delivered value in result, sets
 * the top bit of labelBits and calls mapNotes again, passing itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class SettingsContinuation extends Continuation2 {
    public TwoArgFunction handler;
    public final NoteMapper mapper;
    public NoteMapper noteMapper;
    public Collection noteCollection;
    public NoteCursor noteIterator;
    public Collection pendingNotes;
    public Iterator pendingIterator;
    public Collection visibleNotes;
    public Collection selectedNotes;
    public Iterator itemIterator;
    public int[] indexes;
    public TreeState treeState;
    public Object result;
    public int labelBits;

    public SettingsContinuation(NoteMapper noteMapper, Continuation2 continuation2) {
        super(continuation2);
        this.mapper = noteMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the mapper.
        this.labelBits |= Integer.MIN_VALUE;
        // For example, labelBits 2 becomes 2 | Integer.MIN_VALUE, which is -2147483646. mapNotes
        // gets null as its first argument and this object as its continuation.
        return this.mapper.mapNotes(null, this);
    }
}
