/*
 * Packs many unrelated small actions into one Producer. compute switches on the byte tag fixed at
 * construction and casts the payload to the type that branch expects, so a tag paired with the
 * wrong payload fails with ClassCastException. The branches range from draining queued node
 * dispatches and reading paging events, to creating or deleting files, resolving the settings
 * preferences file, saving state and invalidating layout nodes. Some branches build on others: tag
 * 10 validates the File returned by another DispatchingSupplier held as its payload. Any Throwable
 * raised in a branch leaves compute unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;
import android.view.ViewParent;

import io.github.prilarix.gitnote.data.room.RepoDatabase_Impl;

import java.io.Closeable;
import java.io.File;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.SecureDirectoryStream;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;

public final class DispatchingSupplier implements Producer {
    /**
     * Selects the branch of compute. Tags 0 to 28 have their own cases, and any other value,
     * negative bytes included, takes the default branch.
     */
    public final byte tag;
    public final Object payload;

    /**
     * Fixes the tag at 11 and keeps only the context, so compute returns the settings preferences
     * file under the application's files directory.
     */
    public DispatchingSupplier(final Context context, final SettingsSpec settings) {
        this.tag = 11;
        this.payload = context;
    }

    @Override
    public Object compute() {
        try {
            switch (tag) {
                // Tag 0 clears the dirty mark and then drains two queues. Each queued node is
                // dispatched with the holder at the same index, and the queue is emptied
                // afterwards.
                case 0: {
                    final SelectionState selectionState = (SelectionState) payload;
                    selectionState.dirty = false;
                    final HashSet set = new HashSet();
                    final ItemList nodes = selectionState.nodes;
                    if (nodes != null) {
                        final Object[] content = nodes.content;
                        for (int size = nodes.size, i = 0; i < size; ++i) {
                            final TreeNode key = (TreeNode) content[i];
                            ItemList holders;
                            // The holder list is created on first use, so a state that never had
                            // holders still gets a list before elementAt is called.
                            if ((holders = selectionState.holders) == null) {
                                holders = new ItemList();
                                selectionState.holders = holders;
                            }
                            final NodeHolder value = (NodeHolder) holders.elementAt(i);
                            final AttachableNode chain = key.chain.head;
                            // Only a node whose chain head is attached is dispatched. Detached
                            // nodes are still removed by the clear that follows, so they are
                            // dropped and not retried.
                            if (chain.attached) {
                                SelectionState.dispatch(chain, value);
                            }
                        }
                        // Both lists are cleared together after the loop, which keeps node i
                        // paired with holder i for the next batch.
                        nodes.clear();
                        final ItemList holders2 = selectionState.holders;
                        if (holders2 != null) {
                            holders2.clear();
                        }
                    }
                    // The pending queue is handled the same way, except that its elements are the
                    // attachable nodes themselves and not tree nodes.
                    final ItemList pendingNodes = selectionState.pendingNodes;
                    if (pendingNodes != null) {
                        final Object[] content2 = pendingNodes.content;
                        for (int size2 = pendingNodes.size, j = 0; j < size2; ++j) {
                            final AttachableNode chain2 = (Stateful) content2[j];
                            ItemList pendingHolders;
                            if ((pendingHolders = selectionState.pendingHolders) == null) {
                                pendingHolders = new ItemList();
                                selectionState.pendingHolders = pendingHolders;
                            }
                            final NodeHolder value2 = (NodeHolder) pendingHolders.elementAt(j);
                            if (chain2.attached) {
                                SelectionState.dispatch(chain2, value2);
                            }
                        }
                        pendingNodes.clear();
                        final ItemList pendingHolders2 = selectionState.pendingHolders;
                        if (pendingHolders2 != null) {
                            pendingHolders2.clear();
                        }
                    }
                    final Iterator iterator = set.iterator();
                    while (iterator.hasNext()) {
                        ((Stateful) iterator.next()).dispose();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Tag 1 returns the last event of the snapshot only when it is a LoadEvent of
                    // kind REFRESH. An empty snapshot, or any other last event, gives null.
                    final PageEvent last = (PageEvent) CollectionUtils.lastOrNull(
                            ((SnapshotSource) ((TaggedBox) ((PagingHolder) payload).source.content).value).snapshot());
                    Object refresh = null;
                    if (last != null && last instanceof LoadEvent) {
                        final LoadEvent event = (LoadEvent) last;
                        if (event.kind == LoadKind.REFRESH) {
                            refresh = event;
                        }
                    }
                    return refresh;
                }
                case 2: {
                    return (ContextValue) ((ScopeRecord) payload).context;
                }
                case 3: {
                    return ((NodeOwner) payload).computeValue();
                }
                case 4: {
                    final FileHandle folder = (FileHandle) payload;
                    Path a = folder.path;
                    FileAttribute[] fileAttributeArray = new FileAttribute[0];
                    Path parent = a.getParent();
                    // Tag 4 creates any missing parent directories first, because Files.createFile
                    // fails when the parent does not exist.
                    if (parent != null && !Files.isDirectory(parent, Arrays.copyOf(new LinkOption[0], 0))) {
                        try {
                            FileAttribute[] attributes = Arrays.copyOf(fileAttributeArray, 0);
                            Files.createDirectories(parent, Arrays.copyOf(attributes, attributes.length)).getClass();
                        } catch (FileAlreadyExistsException exception) {
                            // A FileAlreadyExistsException is tolerated only if the parent is a
                            // directory by now, for example one created concurrently. If the
                            // parent exists as a plain file, the exception is rethrown.
                            if (!Files.isDirectory(parent, Arrays.copyOf(new LinkOption[0], 0))) {
                                throw exception;
                            }
                        }
                    }
                    // Files.createFile throws FileAlreadyExistsException when the file already
                    // exists, so tag 4 never overwrites an existing file.
                    Files.createFile(a, Arrays.copyOf(new FileAttribute[0], 0)).getClass();
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Tag 5 deletes the path and records each failure in the box without stopping
                    // at the first one. It prefers deletion through a secure directory stream
                    // opened on the parent, and falls back to path-based deletion otherwise.
                    final PathEntry entry = (PathEntry) payload;
                    final Path path = entry.path;
                    final TaggedBox failures = new TaggedBox((byte) 2);
                    final Path fileName = path.getFileName();
                    boolean insecure;
                    if (fileName != null) {
                        Path parent = path.getParent();
                        // A path with a file name but no parent, such as a single relative name,
                        // is resolved against an empty path of the same file system.
                        if (parent == null) {
                            parent = path.getFileSystem().getPath("");
                        }
                        Closeable stream = null;
                        try {
                            // A failure to open the parent stream is swallowed, and stream stays
                            // null, which leads to the path-based fallback.
                            stream = Files.newDirectoryStream(parent);
                        } catch (Throwable ignored) {
                        }
                        if (stream != null) {
                            try {
                                // Only a secure directory stream allows deleting relative to the parent.
                                if (stream instanceof SecureDirectoryStream) {
                                    failures.extra = parent;
                                    PathDeletion.deleteSecure((SecureDirectoryStream) stream, fileName, null, failures);
                                    insecure = false;
                                } else {
                                    insecure = true;
                                }
                            } catch (Throwable throwable) {
                                // If deletion through the stream throws, the stream is closed with
                                // the original throwable before that throwable propagates.
                                try {
                                    throw throwable;
                                } finally {
                                    Helpers.closeFinally(stream, throwable);
                                }
                            }
                            stream.close();
                        } else {
                            insecure = true;
                        }
                    } else {
                        // A path without a file name, such as a root, cannot be addressed by name
                        // inside its parent, so only the path-based deletion is tried.
                        insecure = true;
                    }
                    if (insecure) {
                        PathDeletion.deleteInsecure(path, null, failures);
                    }
                    final ArrayList errors = (ArrayList) failures.value;
                    // Failures are gathered into one FileSystemException, with each collected
                    // exception attached as suppressed. An empty list means every deletion
                    // succeeded, and Unit is returned.
                    if (!errors.isEmpty()) {
                        final FileSystemException exception = new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
                        final int size = errors.size();
                        int i = 0;
                        while (i < size) {
                            final Object error = errors.get(i);
                            i++;
                            ExceptionUtils.addSuppressed(exception, (Exception) error);
                        }
                        throw exception;
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    final StreamSource source = (StreamSource) payload;
                    return new SourceCursor(source);
                }
                case 7: {
                    final EventChannel events = ((Notifier) payload).events;
                    final Unit unit = Unit.INSTANCE;
                    events.emit(unit);
                    return unit;
                }
                case 8: {
                    final DeferredCall call = (DeferredCall) payload;
                    return call.target.apply(call.argument);
                }
                case 9: {
                    return Resolver.resolve((Resolver) payload);
                }
                case 10: {
                    // Tag 10 asks the inner supplier for a File and requires the text after its
                    // last dot to be preferences_pb. For example, settings.preferences_pb passes,
                    // while a name with no dot yields the default empty suffix and throws
                    // IllegalStateException.
                    final File file = (File) ((DispatchingSupplier) payload).compute();
                    final String name = file.getName();
                    name.getClass();
                    if (!Strings.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                        throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
                    }
                    final File absoluteFile = file.getAbsoluteFile();
                    absoluteFile.getClass();
                    return absoluteFile;
                }
                case 11: {
                    final Context context = (Context) payload;
                    // Tag 11 gives files-dir/datastore/settings.preferences_pb. The application
                    // context is used, so the result does not depend on which context was passed.
                    return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat("settings.preferences_pb"));
                }
                case 12: {
                    final PositionedDispatcher dispatcher = (PositionedDispatcher) payload;
                    // pendingRequest is cleared before dispatching, so a new request made during
                    // dispatch is kept and not wiped afterwards.
                    dispatcher.pendingRequest = null;
                    // The trace section is ended in finally, so an exception from dispatch still
                    // leaves beginSection and endSection balanced.
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        dispatcher.dispatch();
                    } finally {
                        Trace.endSection();
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    ((CloneViewModel) payload).getSource().getClass();
                    // Tag 13 null-checks the view model's source through getClass, then returns a
                    // VIEW intent for the authorization page.
                    return new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("https://github.com/login/oauth/authorize?client_id=YOUR_CLIENT_ID&scope=repo")));
                }
                case 14: {
                    final RepoDatabase_Impl database = (RepoDatabase_Impl) payload;
                    return new RepoDaoImpl(database);
                }
                case 15: {
                    final SavedValueHolder holder = (SavedValueHolder) payload;
                    final ValueSaver saver = holder.saver;
                    Object saved = null;
                    final Object value = holder.value;
                    if (value != null) {
                        // Tag 15 saves the held value through its saver. A null value goes to
                        // CoroutineUtils.fail with a message instead, and saved stays null.
                        saved = saver.save(holder, value);
                    } else {
                        CoroutineUtils.fail("Value should be initialized");
                    }
                    return saved;
                }
                case 16: {
                    final StateProvider provider = ((SavedStateHolder) payload).provider;
                    Object saved = null;
                    if (provider != null) {
                        // Tag 16 returns a Bundle only when a provider exists and wrote at least
                        // one entry into it. It returns null with no provider or with an empty
                        // bundle.
                        final Bundle bundle = UiBuilders.bundleOf(new Pair[0]);
                        provider.saveTo(bundle);
                        if (!bundle.isEmpty()) {
                            saved = bundle;
                        }
                    }
                    return saved;
                }
                case 17: {
                    return Helpers.storeOf((StoreOwner) payload);
                }
                case 18: {
                    final ObserverHost host = (RegistryOwner) payload;
                    // Each compute on tag 18 registers another callback, so calling it twice
                    // registers two callbacks.
                    host.registry().register(new RegistryCallback(host, (byte) 0));
                    return Unit.INSTANCE;
                }
                case 19: {
                    final InsetsNode node = (InsetsNode) payload;
                    // Tag 19 stores the current bounds local on the node along with a mutable copy
                    // of it. Null bounds leave both fields null.
                    final Bounds bounds = (Bounds) NodeLocals.currentValueOf(node, CompositionLocals.bounds);
                    node.bounds = bounds;
                    MutableBounds copy = null;
                    if (bounds != null) {
                        copy = new MutableBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
                    }
                    node.mutableBounds = copy;
                    return Unit.INSTANCE;
                }
                case 20: {
                    return (ViewParent) payload;
                }
                case 21: {
                    final BackgroundTask task = (BackgroundTask) payload;
                    task.getClass();
                    SharedHelpers.launch(AppGraph.scopeOf(AppDispatchers.background), null, null, new BackgroundTaskBlock(task, null, (byte) 1), 3);
                    return Unit.INSTANCE;
                }
                case 22: {
                    final CloneSource source = (CloneSource) payload;
                    return new CloneViewModel(source);
                }
                case 23: {
                    final SizedShaderHolder holder = (SizedShaderHolder) payload;
                    final MutableValue size = holder.size;
                    Object shader = null;
                    // 9205357640488583168L is the packed value of an unspecified size.
                    if (((PackedSize) size.getValue()).packed != 9205357640488583168L && !PackedSize.isEmpty(((PackedSize) size.getValue()).packed)) {
                        final ShaderCache cache = holder.cache;
                        shader = cache.shader;
                    }
                    return shader;
                }
                case 24: {
                    return ((ExpandableSheetController) payload).expandedOffset;
                }
                case 25: {
                    final ChangeObserver observer = (ChangeObserver) payload;
                    do {
                        // Tag 25 holds the observer's lock while it delivers every stale member of
                        // each pending graph to that graph's evaluator, then empties the graph's
                        // set.
                        synchronized (observer.lock) {
                            // The sending flag keeps a nested call made from inside an evaluator
                            // from delivering again. Such a call skips the body and only asks
                            // drainChanges.
                            if (!observer.sending) {
                                observer.sending = true;
                                try {
                                    final DirtyStack stack = observer.pending;
                                    final Object[] entries = stack.content;
                                    for (int count = stack.size, i2 = 0; i2 < count; ++i2) {
                                        final DependencyGraph graph = (DependencyGraph) entries[i2];
                                        final ObjectSet members = graph.staleSet;
                                        final SuspendFunction1 onChange = graph.evaluator;
                                        final Object[] b = members.elements;
                                        final long[] metadata = members.metadata;
                                        // n is metadata.length - 2, and the loop reads control
                                        // words 0 through n, eight bytes per word.
                                        final int n = metadata.length - 2;
                                        if (n >= 0) {
                                            int j = 0;
                                            // Visit every occupied slot of the set's control bytes.
                                            while (true) {
                                                long n2 = metadata[j];
                                                // A word is skipped when every byte has its high bit
                                                // set and its lowest bit clear. Otherwise each byte
                                                // below 128 marks a filled slot whose element is
                                                // visited.
                                                if ((~n2 << 7 & n2 & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // k is 8 for every word before n and 7 for word n.
                                                    // For j < n, j - n is negative, ~ makes it
                                                    // non-negative, and >>> 31 gives 0. For j == n, ~0
                                                    // is -1, and >>> 31 gives 1.
                                                    int k = 8 - (~(j - n) >>> 31);
                                                    for (int l = 0; l < k; ++l) {
                                                        if ((n2 & 0xffL) < 128L) {
                                                            onChange.invoke(b[(j << 3) + l]);
                                                        }
                                                        n2 >>= 8;
                                                    }
                                                    if (k != 8) {
                                                        break;
                                                    }
                                                }
                                                if (j == n) {
                                                    break;
                                                }
                                                ++j;
                                            }
                                        }
                                        // The set is cleared only after all of its members have
                                        // been delivered, so members added to a graph during
                                        // delivery in this pass are dropped with it.
                                        members.clear();
                                    }
                                } finally {
                                    observer.sending = false;
                                }
                            }
                        }
                    } while (observer.drainChanges());
                    return Unit.INSTANCE;
                }
                case 26: {
                    final SubcompositionState state = ((SubcompositionHost) payload).state();
                    final TreeNode root = state.root;
                    final int childCount = ((DirtyStack) ((ChildList) root.children()).items).size;
                    // Tag 26 acts only when the root's current child count differs from the
                    // recorded one. It marks every slot for forced recomposition and then requests
                    // a remeasure.
                    if (state.childCount != childCount) {
                        final SlotMap slots = state.slots;
                        final Object[] values = slots.values;
                        final long[] metadata = slots.metadata;
                        final int n = metadata.length - 2;
                        if (n >= 0) {
                            int j = 0;
                            // Visit every occupied slot of the map's control bytes.
                            while (true) {
                                long n2 = metadata[j];
                                if ((~n2 << 7 & n2 & 0x8080808080808080L) != -9187201950435737472L) {
                                    int k = 8 - (~(j - n) >>> 31);
                                    for (int l = 0; l < k; ++l) {
                                        if ((n2 & 0xffL) < 128L) {
                                            ((SlotInfo) values[(j << 3) + l]).forceRecompose = true;
                                        }
                                        n2 >>= 8;
                                    }
                                    if (k != 8) {
                                        break;
                                    }
                                }
                                if (j == n) {
                                    break;
                                }
                                ++j;
                            }
                        }
                        // A root with a lookahead root gets a lookahead remeasure, and any other
                        // root gets a normal remeasure. Either request is skipped when one is
                        // already pending.
                        if (root.lookaheadRoot != null) {
                            if (!root.delegate.lookaheadPending) {
                                TreeNode.requestLookaheadRemeasure(root, false, 7);
                            }
                        } else if (!root.measurePending()) {
                            TreeNode.requestRemeasure(root, false, 7);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    final TextLayoutNode node = (TextLayoutNode) payload;
                    // Tag 27 drops the cached text layout and invalidates semantics, measurement
                    // and draw, so the next pass rebuilds the layout. It always returns TRUE.
                    node.cachedLayout = null;
                    PlatformCalls.invalidateSemantics(node);
                    NodeLocals.invalidateMeasurement(node);
                    DrawInvalidation.invalidateDraw(node);
                    return Boolean.TRUE;
                }
                case 28: {
                    // Tag 28 sends the remote action's own intent.
                    PlatformCalls.sendIntent(((RemoteAction) this.payload).getActionIntent());
                    return Unit.INSTANCE;
                }
                default: {
                    // The default branch returns the node's semantics while it is attached and
                    // SemanticsDefaults.EMPTY once it is detached.
                    final AttachableNode node = (TraversableNode) payload;
                    return node.attached ? SemanticsDefaults.semanticsOf(node) : SemanticsDefaults.EMPTY;
                }
            }
        } catch (Throwable throwable) {
            // A checked exception, such as an IOException from tag 4 or tag 5, reaches the caller
            // as is and is not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The general constructor. The caller must pair each tag with the payload type its branch
     * casts to.
     */
    public DispatchingSupplier(final Object payload, final byte tag) {
        this.tag = tag;
        this.payload = payload;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
