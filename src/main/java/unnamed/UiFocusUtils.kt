/*
 * Holds free-standing helpers for a Compose-based UI: two-dimensional focus search over the
 * modifier-node tree, a few composable screens built directly on the composer API, and small
 * utilities for ranges, strings, packed floats and result columns. In the focus search,
 * findFocusInHierarchy follows the active-child chain down to the deepest active parent. It then
 * calls searchChildrenOrBeyondBounds, which gathers candidate targets with searchChildren, ranks
 * them with findBestCandidate and isBetterFocusCandidate, and falls back to searching beyond
 * bounds. Candidate scoring uses isCandidateInDirection, beamBeats and scoreDistance, all keyed by
 * the direction codes 3 to 6. The composables share one pattern: per-parameter change bits, a
 * decision to skip or execute, values cached in remembered slots, and a restart block that
 * recomposes with the same arguments.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import io.github.prilarix.gitnote.R
import java.io.IOException
import java.io.Reader
import java.io.StringWriter

/**
 * Process-wide mutable slot that starts as null; JvmField exposes it as a plain static field, with
 * no getter and no synchronization.
 */
@JvmField
var primaryHandle: SharedHandle? = null

/**
 * Second process-wide mutable slot, independent of primaryHandle and also null until something
 * assigns it.
 */
@JvmField
var secondaryHandle: SharedHandle? = null

/**
 * Builds the enclosing type, the combined parameter sequence and the combined argument list for
 * type, or returns null when neither the resolved nor the enclosing lookup finds anything.
 * type.index is captured first because both branches use it as the start of their index interval.
 */
fun resolveNestedType(type: NestedType, resolver: TypeResolver?): NestedTypeInfo? {
    val start = type.index
    // With a resolver, resolution runs against the resolver's own context at depth 0; without one,
    // the direct lookup's type is used, and a failed lookup leaves resolved null.
    val resolved: NestedType? = if (resolver != null) {
        resolver.resolve(type, resolver.context, 0)
    } else {
        TypeLookup.lookupDirect(type)?.type
    }
    var result: NestedTypeInfo? = null
    if (resolved != null) {
        val outer = resolved.outer()
        // The merged form applies only when the resolved type's outer type is its owner; any other
        // shape falls through to the enclosing-type path below.
        if (outer.id() == resolved.ownerId()) {
            val outerInfo = TypeLookup.lookupEnclosing(outer)
            if (outerInfo != null) {
                val ownInfo = TypeLookup.lookupDirect(type)
                if (ownInfo != null) {
                    val outerType = outerInfo.type
                    // Own parameters come before the outer ones, and then a mapped run for every
                    // index from start up to outerType.index + 1. Own arguments likewise come
                    // before the outer arguments. If either lookup fails, result stays null and
                    // the fallback runs.
                    result = NestedTypeInfo(
                        outerType,
                        ListOps.plusSequence(
                            ListOps.plusIterable(ownInfo.parameters, outerInfo.parameters),
                            MappedSequence(IntInterval(start, outerType.index + 1, 1), SharedLambdas.innerIndexMapper)
                        ),
                        ListOps.plusIterable(ownInfo.arguments, outerInfo.arguments)
                    )
                }
            }
        }
    }
    if (result == null) {
        // With no enclosing information at all, the function returns null.
        val enclosing = TypeLookup.lookupEnclosing(type) ?: return null
        var enclosingType = enclosing.type
        val parent = enclosingType.outer()
        // Skip the synthetic root level when it directly wraps the enclosing type
        if (parent.id() == enclosingType.ownerId() &&
            parent.packageName() == SharedConstants.rootPackage &&
            parent.simpleName() == SharedConstants.rootName
        ) {
            enclosingType = parent.outer()
        }
        // Unlike the merged path, this path keeps the enclosing arguments as they are and maps the
        // index run with outerIndexMapper instead of innerIndexMapper.
        return NestedTypeInfo(
            enclosingType,
            ListOps.plusSequence(
                enclosing.parameters,
                MappedSequence(IntInterval(start, enclosingType.index + 1, 1), SharedLambdas.outerIndexMapper)
            ),
            enclosing.arguments
        )
    }
    return result
}

/**
 * The callback is wrapped with tag 7 and appended with then, so its element comes after every
 * element already in modifier.
 */
fun withCallback(modifier: UiModifier, callback: ValueAction): UiModifier {
    val tagged = TaggedCallback(callback, 7.toByte())
    return modifier.then(CallbackElement(tagged))
}

@Throws(IOException::class)
fun readToString(reader: Reader): String = with(StringWriter()) {
    // The chunk size is Kotlin's DEFAULT_BUFFER_SIZE. The text accumulates in the StringWriter
    // that with() puts in scope, and toString() at the end is that writer's.
    val array = CharArray(DEFAULT_BUFFER_SIZE)
    var i = reader.read(array)
    // Reader.read returns -1 at end of input, which ends the loop. The reader is not closed here,
    // and an IOException from read propagates to the caller.
    while (i >= 0) {
        write(array, 0, i)
        i = reader.read(array)
    }
    toString()
}

/**
 * Strips at most one leading and one trailing slash: "/a/b/" becomes "a/b", "//" becomes "", "///"
 * becomes "/", and a string with no edge slash comes back unchanged.
 */
fun String.trimSlashes() = with(this) {
    when (length) {
        0 -> this
        1 -> {
            // A single character needs its own case, because stripping both ends of "/" would call
            // last() on an empty string.
            if (first() == '/') "" else this
        }
        else -> {
            this
                .let {
                    // After the leading slash is removed, the second let checks the trailing
                    // character of the shortened string, so "//" loses both characters.
                    if (it.first() == '/') it.substring(startIndex = 1)
                    else it
                }
                .let {
                    if (it.last() == '/') it.substring(
                        startIndex = 0,
                        endIndex = it.length - 1
                    )
                    else it
                }
        }
    }
}

/**
 * Collects the focus targets directly below [target] and tries them in order of how well they
 * match [direction] from [focusedRect].
 */
fun searchChildren(
    direction: Int,
    onFound: FocusSearchCallback,
    target: FocusTargetNode,
    focusedRect: RectF2,
): Boolean {
    // Only the topmost attached targets on each path below target are gathered; a target's own
    // descendants are reached later through searchChildrenOrBeyondBounds.
    val candidates = DirtyStack(arrayOfNulls<FocusTargetNode>(16))
    // Both the traversal and the isAttached checks below assume a live node; an unattached target
    // is reported through throwIllegalState before any walking starts.
    if (!target.node.isAttached) {
        InternalChecks.throwIllegalState("visitChildren called on an unattached node")
    }
    // Depth-first stack of nodes still to visit. It is seeded with target's first child, or with
    // its children through addChildren when there is no child link.
    val nodes = DirtyStack(arrayOfNulls<UiNode>(16))
    val self = target.node
    val firstChild = self.child
    if (firstChild == null) {
        NodeUtils.addChildren(nodes, self)
    } else {
        nodes.add(firstChild)
    }
    while (true) {
        val size = nodes.size
        if (size == 0) {
            break
        }
        var node: UiNode? = nodes.removeAt(size - 1) as UiNode
        // When the 0x400 kind bit is absent from a node's aggregate child kind set, nothing along
        // that node's child chain carries it, so the walk skips straight to the node's children.
        if ((node!!.aggregateChildKindSet and 0x400) == 0) {
            NodeUtils.addChildren(nodes, node)
            continue
        }
        while (node != null) {
            // Walks down the child chain to the first node whose own kind set has the 0x400 bit.
            // That node and any of its matching delegates are handled, and then the break stops
            // this chain, so deeper targets are not gathered.
            if ((node.kindSet and 0x400) != 0) {
                var branches: DirtyStack? = null
                while (node != null) {
                    if (node is FocusTargetNode) {
                        if (node.isAttached) {
                            candidates.add(node)
                        }
                    } else if ((node.kindSet and 0x400) != 0 && node is DelegatingUiNode) {
                        // Scans the delegate chain. The first matching delegate replaces node and
                        // is re-examined through continue. On a second match, the pending node and
                        // each later delegate go onto branches, so every matching delegate is
                        // handled, one at a time.
                        var delegate = node.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x400) != 0) {
                                count++
                                if (count == 1) {
                                    node = delegate
                                } else {
                                    if (branches == null) {
                                        branches = DirtyStack(arrayOfNulls<UiNode>(16))
                                    }
                                    if (node != null) {
                                        branches.add(node)
                                        node = null
                                    }
                                    branches.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    // Runs when node was a target, was a delegating node with no matching delegate
                    // or with several, or matched nothing. The next pending branch is taken, or
                    // null ends the inner loop.
                    node = NodeUtils.popOrNull(branches)
                }
                break
            }
            node = node.child
        }
    }
    // Tries candidates from best to worst. A focusable winner ends the search with whatever the
    // callback returns, even false. A non-focusable winner is searched recursively, and is removed
    // only if that fails, so the next call picks the runner-up.
    while (candidates.size != 0) {
        // findBestCandidate returns null once no remaining candidate lies in the direction, which
        // ends the loop even if candidates are left.
        val next = findBestCandidate(candidates, focusedRect, direction) ?: break
        if (next.fetchFocusProperties().canFocus) {
            return onFound.invoke(next) as Boolean
        }
        if (searchChildrenOrBeyondBounds(direction, onFound, next, focusedRect)) {
            return true
        }
        candidates.remove(next)
    }
    return false
}

/**
 * Keeps first and last and replaces the step with 2 or -2 by the sign of the original step: 1..9
 * step 1 yields 1, 3, 5, 7, 9. A step of zero or less maps to -2.
 */
fun stepByTwo(range: IntInterval): IntStepInterval {
    val first = range.first
    val last = range.last
    val step = if (range.step > 0) 2 else -2
    return IntStepInterval(first, last, step)
}

fun stringResource(id: Int, composer: ComposeContext): String {
    // The value consumed from AndroidCompositionLocals_androidKt.c is cast to Resources, so
    // reading it through the composer also records that read in the composition.
    return (composer.consume(AndroidCompositionLocals_androidKt.c) as Resources).getString(id)
}

fun stringResource(id: Int, formatArgs: Array<Any?>, composer: ComposeContext): String {
    // Same lookup as the single-argument overload; formatArgs is spread into getString's vararg,
    // so their number and order must match the format string.
    return (composer.consume(AndroidCompositionLocals_androidKt.c) as Resources).getString(id, *formatArgs)
}

fun findFocusInHierarchy(
    direction: Int,
    onFound: FocusSearchCallback,
    target: FocusTargetNode,
    focusedRect: RectF2?,
): Boolean? {
    // Ordinals 0 and 2 fall through to the edge search at the end. Ordinal 1 descends into the
    // active child, ordinal 3 tries target itself, and any other ordinal fails.
    val ordinal = target.focusState().ordinal
    // Ordinal 0 skips the whole block and goes to the edge search at the end; every nonzero
    // ordinal is sorted below.
    if (ordinal != 0) {
        if (ordinal == 1) {
            // Ordinal 1 needs an active child. Without one, the illegal-state report at the end of
            // this branch is made and null is returned.
            val activeChild = FocusNodes.activeChild(target)
            if (activeChild != null) {
                val childOrdinal = activeChild.focusState().ordinal
                // A child ordinal of 0 or 2 searches target's children directly from the child's
                // rect; 1 recurses; 3 is reported as illegal.
                if (childOrdinal != 0) {
                    if (childOrdinal == 1) {
                        // Recursion walks down the chain of active parents, so the deepest one
                        // searches first and each ancestor widens the search only after a false
                        // result.
                        val result = findFocusInHierarchy(direction, onFound, activeChild, focusedRect)
                        // A true or null answer from deeper down is passed up unchanged. Only
                        // false lets target search among its other children.
                        if (result != false) {
                            return result
                        }
                        // The caller's rect takes priority. Without one, the rect of the node that
                        // actually holds focus, below activeChild, is used as the origin for
                        // searching target's other children.
                        var rect = focusedRect
                        if (rect == null) {
                            // The child's state is checked again against FocusStatus.ActiveParent,
                            // because the rect can only be derived by descending through an active
                            // parent.
                            if (activeChild.focusState() != FocusStatus.ActiveParent) {
                                Failures.illegalState("Searching for active node in inactive hierarchy")
                                return null
                            }
                            val focused = FocusNodes.findActiveFocusNode(activeChild)
                            if (focused == null) {
                                Failures.illegalState("ActiveParent must have a focusedChild")
                                return null
                            }
                            rect = FocusNodes.focusRect(focused)
                        }
                        return searchChildrenOrBeyondBounds(direction, onFound, target, rect)
                    }
                    if (childOrdinal != 2) {
                        if (childOrdinal != 3) {
                            Failures.noWhenBranchMatched()
                            return null
                        }
                        Failures.illegalState("ActiveParent must have a focusedChild")
                        return null
                    }
                }
                // For a child in state 0 or 2, target's children are searched from the caller's
                // rect, or from the child's own rect when none was given.
                return searchChildrenOrBeyondBounds(
                    direction,
                    onFound,
                    target,
                    focusedRect ?: FocusNodes.focusRect(activeChild)
                )
            }
            Failures.illegalState("ActiveParent must have a focusedChild")
            return null
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                // A focusable target returns the callback's own result. Otherwise it acts as a
                // container: its children are searched from the edge when no origin rect exists,
                // or from focusedRect when one does.
                if (target.fetchFocusProperties().canFocus) {
                    return onFound.invoke(target) as Boolean
                }
                if (focusedRect == null) {
                    return findChildFromEdge(target, direction, onFound)
                }
                return searchChildren(direction, onFound, target, focusedRect)
            }
            // Only ordinals 0 to 3 are handled. Any other value is reported and gives null, which
            // the caller must treat differently from false.
            Failures.noWhenBranchMatched()
            return null
        }
    }
    return findChildFromEdge(target, direction, onFound)
}

infix fun Int.rangeUntilInclusive(other: Int): IntInterval {
    // Builds this..(other - 1): 3 rangeUntilInclusive 6 covers 3, 4, 5. Int.MIN_VALUE is handled
    // first because other - 1 would wrap around to Int.MAX_VALUE.
    return if (other <= Int.MIN_VALUE) IntInterval.EMPTY
    else IntInterval(this, other - 1, 1)
}

fun SearchBarField(
    contentPadding: PaddingInsets,
    layerValue: Float,
    icon: IconSpec,
    onPrimaryAction: Action,
    focusRequester: FocusRequestHandle,
    onSecondaryAction: Action,
    query: String,
    onBack: Action,
    onQueryChange: ValueAction,
    mode: InputMode,
    status: StatusState,
    onTertiaryAction: Action,
    checked: Boolean,
    onCheckedChange: ValueAction,
    composer: ComposeContext,
    changedFlags: Int
) {
    composer.startRestartGroup(414543564)
    // Every parameter has a three-bit slot starting at bit 1: changed sets the middle bit,
    // unchanged sets the low bit, such as 4 or 2 for contentPadding. changedFlags from the caller
    // is ORed in.
    val dirtyBase = changedFlags or (if (composer.changed(contentPadding)) 4 else 2) or
        (if (composer.changed(layerValue)) 32 else 16) or (if (composer.changed(icon)) 256 else 128)
    val dirty = dirtyBase or (if (composer.changedInstance(onPrimaryAction)) 2048 else 1024) or
        (if (composer.changed(focusRequester)) 16384 else 8192) or
        (if (composer.changedInstance(onSecondaryAction)) 131072 else 65536) or
        (if (composer.changed(query)) 1048576 else 524288) or
        (if (composer.changedInstance(onBack)) 8388608 else 4194304) or
        (if (composer.changedInstance(onQueryChange)) 67108864 else 33554432) or
        (if (composer.changed(mode.ordinal)) 536870912 else 268435456)
    // The last four parameters don't fit in dirty, so they get slots in a second word that starts
    // again at bit 1.
    val dirty1 = (if (composer.changed(status)) 4 else 2) or
        (if (composer.changedInstance(onTertiaryAction)) 32 else 16) or
        (if (composer.changed(checked)) 256 else 128) or
        (if (composer.changedInstance(onCheckedChange)) 2048 else 1024)
    // 0x12492493 keeps bit 0 and each slot's low bit, and 306783378 is that mask without bit 0.
    // The body is skipped only when bit 0 is clear and every parameter reported unchanged. For
    // example, a changed query sets bit 20 instead of bit 19, so the comparison fails and the body
    // executes.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
        var textValue = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        // The text state is created only when the slot is empty, so it is seeded from query once,
        // with the cursor at its end, for example range 5..5 for a five-character query.
        if (textValue === empty) {
            val length = query.length
            textValue = StateFactory.mutableState(TextInputValue(query, StateFactory.textRange(length, length), 4))
            composer.updateRememberedValue(textValue)
        }
        val textState = textValue as StateBox
        val focusController = composer.consume(CompositionLocals.focusManager) as FocusController
        // The back handler exists only while query is non-empty. The two replace groups with
        // distinct keys let the composer tell the branches apart when query switches between empty
        // and non-empty.
        if (query.length > 0) {
            composer.startReplaceGroup(1637226005)
            // 0x1c00000 isolates onBack's slot, and 8388608 is its changed bit, so the cached
            // BackPressAction is rebuilt when onBack or the focus controller instance changes.
            val invalid = ((dirty and 0x1c00000) == 8388608) or composer.changedInstance(focusController)
            var backAction = composer.rememberedValue()
            if (invalid || backAction === empty) {
                backAction = BackPressAction(textState, onBack, focusController, 1.toByte())
                composer.updateRememberedValue(backAction)
            }
            LayoutModifiers.backHandler(false, backAction as Action, composer, 0, 1)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1637288470)
            composer.endGroup(false)
        }
        val paddedModifier = LayoutModifiers.paddingWithDefaults(
            LayoutModifiers.symmetricPadding(
                LayoutModifiers.insetsPadding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), contentPadding),
                10.0f,
                0.0f,
                2
            ),
            0.0f,
            15.0f,
            0.0f,
            0.0f,
            13
        )
        // 0x70 is layerValue's slot and 32 its changed bit; a new layerValue replaces the cached
        // layer block, while an unchanged one reuses it.
        val layerChanged = if ((dirty and 0x70) == 32) 1 else 0
        var layerBlock = composer.rememberedValue()
        if (layerChanged != 0 || layerBlock === empty) {
            layerBlock = LayerBlock(layerValue, 1.toByte())
            composer.updateRememberedValue(layerBlock)
        }
        // The graphics layer is applied before the focus requester is attached, so the requester
        // sits outermost in the field's modifier.
        val fieldModifier = ModifierOps.focusRequester(
            ModifierOps.graphicsLayer(paddedModifier, layerBlock as ValueAction),
            focusRequester
        )
        val value = textState.getValue() as TextInputValue
        val colorsKey = ThemeColors.localColors
        // Container colors use tonal level 10 and indicator colors level 5, taken from the same
        // palette for focused and unfocused states, so the field doesn't change color on focus.
        val focusedContainer = ThemeColors.tonalColor(composer.consume(colorsKey) as ColorPalette, 10.0f)
        val unfocusedContainer = ThemeColors.tonalColor(composer.consume(colorsKey) as ColorPalette, 10.0f)
        val focusedIndicator = ThemeColors.tonalColor(composer.consume(colorsKey) as ColorPalette, 5.0f)
        val unfocusedIndicator = ThemeColors.tonalColor(composer.consume(colorsKey) as ColorPalette, 5.0f)
        val colors = LayoutSpec.textFieldColors(
            (composer.consume(colorsKey) as ColorPalette).contentColor,
            (composer.consume(colorsKey) as ColorPalette).contentColor,
            focusedIndicator,
            focusedContainer,
            unfocusedIndicator,
            unfocusedContainer,
            composer
        )
        // A 100 percent corner on all four sides rounds the field into a pill shape.
        val corner = PercentCorner(100.0f)
        val shape = RoundedShape(corner, corner, corner, corner)
        // 0xe000000 is onQueryChange's slot and 67108864 its changed bit; the change handler
        // captures both the text state and onQueryChange, so it must be rebuilt when the callback
        // changes.
        val queryChangeChanged = if ((dirty and 0xe000000) == 67108864) 1 else 0
        var changeHandler = composer.rememberedValue()
        if (queryChangeChanged != 0 || changeHandler === empty) {
            changeHandler = ValueChangeHandler(textState, onQueryChange, 1.toByte())
            composer.updateRememberedValue(changeHandler)
        }
        Fields.textField(
            value, changeHandler as ValueAction, fieldModifier, false, null, null, SharedLambdas.leadingIconContent,
            SharedRuntime.composableLambda(2126866292, LeadingContent(icon, 10.toByte()), composer),
            SharedRuntime.composableLambda(
                -108178507,
                TrailingContent(
                    query, status, onTertiaryAction, onCheckedChange, mode, onBack, focusController,
                    onPrimaryAction, checked, onSecondaryAction, textState
                ),
                composer
            ),
            null, null, null, true, 0, 0, shape, colors, composer, 918552576, 12582912, 1965176
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block captures every argument plus the original changedFlags, so a recomposition
    // of just this scope replays the same call.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SearchBarFieldRestart(
            contentPadding, layerValue, icon, onPrimaryAction, focusRequester, onSecondaryAction, query, onBack,
            onQueryChange, mode, status, onTertiaryAction, checked, onCheckedChange, changedFlags
        )
    }
}

fun PluralCountRow(
    contentPadding: PaddingInsets,
    count: Int,
    onBack: Action,
    onMenuItem: Action,
    composer: ComposeContext,
    changedFlags: Int
) {
    composer.startRestartGroup(362422954)
    // Four parameters use slots at bits 1, 4, 7 and 10. 0x493 keeps bit 0 and their low bits, and
    // 1170 is that without bit 0, so the row is skipped only when all four are unchanged.
    val dirty = changedFlags or (if (composer.changed(contentPadding)) 4 else 2) or
        (if (composer.changed(count)) 32 else 16) or (if (composer.changedInstance(onBack)) 256 else 128) or
        (if (composer.changedInstance(onMenuItem)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val colorsKey = ThemeColors.localColors
        val background = ThemeColors.tonalColor(composer.consume(colorsKey) as ColorPalette, 10.0f)
        val shape = ModifierOps.rectangleShape
        val root = EmptyModifier.INSTANCE
        val barModifier = LayoutModifiers.paddingWithDefaults(
            SizeModifiers.fillMaxWidth(ModifierOps.background(root, background, shape), 1.0f),
            0.0f,
            contentPadding.topPadding(),
            0.0f,
            0.0f,
            13
        )
        // The bar is 70 units tall, full width, on a tonal background, and its top padding comes
        // from contentPadding.
        val rowModifier = SizeModifiers.height(barModifier, 70.0f)
        val arrangement = SharedConstants.spaceBetween
        val verticalAlignment = LayoutNodes.centerVertically
        val outerPolicy = RowPolicies.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
        val outerHash = composer.compoundKeyHash.hashCode()
        val outerLocals = composer.currentLocalMap()
        val outerModifier = ModifierMaterializer.materialize(composer, rowModifier)
        // Each startNode is followed by createNode on first insertion or useNode on recomposition,
        // and then the measure policy, locals, key hash and modifier are set. The same order
        // repeats for all five nested layout nodes.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode()
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = LayoutNodes.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, composer, outerPolicy)
        val setLocalMap = LayoutNodes.setLocalMap
        NodeUpdater.set(setLocalMap, composer, outerLocals)
        val setKeyHash = LayoutNodes.setKeyHash
        NodeUpdater.set(setKeyHash, composer, outerHash)
        NodeUpdater.applyKeyHash(composer)
        val setModifier = LayoutNodes.setModifier
        NodeUpdater.set(setModifier, composer, outerModifier)

        val innerBase = SizeModifiers.fillMaxWidth(root, 1.0f)
        val directionKey = CompositionLocals.layoutDirection
        // Start and end padding depend on the layout direction read from the composition, so
        // right-to-left layouts swap which side of contentPadding applies.
        val innerModifier = LayoutModifiers.paddingWithDefaults(
            innerBase,
            LayoutModifiers.startPadding(contentPadding, composer.consume(directionKey) as LayoutDirectionKind),
            0.0f,
            LayoutModifiers.endPadding(contentPadding, composer.consume(directionKey) as LayoutDirectionKind),
            0.0f,
            10
        )
        val innerPolicy = RowPolicies.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
        val innerHash = composer.compoundKeyHash.hashCode()
        val innerLocals = composer.currentLocalMap()
        val innerMaterialized = ModifierMaterializer.materialize(composer, innerModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode()
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, innerPolicy)
        NodeUpdater.set(setLocalMap, composer, innerLocals)
        NodeHashing.setKeyHash(innerHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, innerMaterialized)

        val startPolicy = RowPolicies.rowMeasurePolicy(SharedConstants.startArrangement, verticalAlignment, composer, 54)
        val startHash = composer.compoundKeyHash.hashCode()
        val startLocals = composer.currentLocalMap()
        val startModifier = ModifierMaterializer.materialize(composer, root)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode()
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, startPolicy)
        NodeUpdater.set(setLocalMap, composer, startLocals)
        NodeHashing.setKeyHash(startHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, startModifier)
        // 0x380 is onBack's slot and 256 its changed bit; the cached ClickHandler is replaced only
        // when onBack changes.
        val backChanged = if ((dirty and 0x380) == 256) 1 else 0
        var backClick = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (backChanged != 0 || backClick === empty) {
            backClick = ClickHandler(onBack, 7.toByte())
            composer.updateRememberedValue(backClick)
        }
        SharedLambdas.iconButton(backClick as Action, null, false, null, null, SharedLambdas.backIconContent, composer, 1572864, 62)
        Texts.text(
            count.toString(), null, (composer.consume(colorsKey) as ColorPalette).contentColor, 0L, null, 0L, 0L,
            0, false, 0, 0, null, composer, 0, 0, 262138
        )
        // Closes the start row, which holds the back button and the count text.
        composer.endGroup(true)

        val endPolicy = RowPolicies.rowMeasurePolicy(SharedConstants.endArrangement, verticalAlignment, composer, 54)
        val endHash = composer.compoundKeyHash.hashCode()
        val endLocals = composer.currentLocalMap()
        val endModifier = ModifierMaterializer.materialize(composer, root)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode()
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, endPolicy)
        NodeUpdater.set(setLocalMap, composer, endLocals)
        NodeHashing.setKeyHash(endHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, endModifier)

        val boxPolicy = BoxPolicies.boxMeasurePolicy(LayoutNodes.topStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentLocalMap()
        val boxModifier = ModifierMaterializer.materialize(composer, root)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode()
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, boxPolicy)
        NodeUpdater.set(setLocalMap, composer, boxLocals)
        NodeHashing.setKeyHash(boxHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, boxModifier)
        // The expanded flag and its toggle are remembered with no keys, so they persist for as
        // long as this row stays in the composition.
        var expandedValue = composer.rememberedValue()
        if (expandedValue === empty) {
            expandedValue = StateFactory.mutableState(false)
            composer.updateRememberedValue(expandedValue)
        }
        val expanded = expandedValue as StateBox
        var toggle = composer.rememberedValue()
        if (toggle === empty) {
            toggle = ToggleAction(expanded, 2.toByte())
            composer.updateRememberedValue(toggle)
        }
        SharedLambdas.iconButton(toggle as Action, null, false, null, null, SharedLambdas.moreIconContent, composer, 1572870, 62)
        // count is passed twice: once to choose the plural form, and once as the format argument
        // that fills the number into the text.
        val quantityString = (composer.consume(AndroidCompositionLocals_androidKt.c) as Resources)
            .getQuantityString(R.plurals.delete_selected_notes, count, count)
        // 0x1c00 is onMenuItem's slot and 2048 its changed bit, which controls when the single
        // menu item's click handler is rebuilt.
        val menuChanged = if ((dirty and 0x1c00) == 2048) 1 else 0
        var menuClick = composer.rememberedValue()
        if (menuChanged != 0 || menuClick === empty) {
            menuClick = ClickHandler(onMenuItem, 8.toByte())
            composer.updateRememberedValue(menuClick)
        }
        val menuAction = menuClick as Action
        Fields.dropdownMenu(
            expanded, null, Lists.singletonList(MenuItemSpec(quantityString, menuAction)), 0L, 0L, null,
            composer, 6, 122
        )
        // The four closing calls end, in order, the box, the end row, the inner row and the outer
        // bar, matching the four startNode calls still open.
        composer.endGroup(true)
        composer.endGroup(true)
        composer.endGroup(true)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PluralCountRowRestart(contentPadding, count, onBack, onMenuItem, changedFlags)
    }
}

fun DialogWithContent(
    onDismiss: Action,
    state: ScreenState,
    onConfirm: Action,
    onResult: ResultCallback,
    composer: ComposeContext,
    changedFlags: Int
) {
    composer.startRestartGroup(480580561)
    val dirty = changedFlags or (if (composer.changedInstance(onDismiss)) 4 else 2) or
        (if (composer.changed(state)) 32 else 16) or (if (composer.changedInstance(onConfirm)) 256 else 128) or
        (if (composer.changedInstance(onResult)) 2048 else 1024)
    // 0x493 against 1170 applies the same four-slot skip test used by PluralCountRow.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // (dirty shl 6) and 0x380 moves onDismiss's slot from bits 1 to 3 to bits 7 to 9, which is
        // the slot of the third argument, where onDismiss is passed.
        Dialogs.scaffoldDialog(
            stringResource(R.string.new_note, composer), null, onDismiss, false, null, null, false, null, null, null,
            SharedRuntime.composableLambda(-1665118449, ComposableContent(onResult, onConfirm, state, 7.toByte()), composer),
            composer, (dirty shl 6) and 0x380, 1018
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DialogRestart(onDismiss, state, onConfirm, onResult, changedFlags, 5.toByte())
    }
}

fun AnimatedStatusIndicator(status: StatusState, onShown: Action, composer: ComposeContext, changedFlags: Int) {
    composer.startRestartGroup(-1080381091)
    // Two slots: status at bits 1 to 3 and onShown at bits 4 to 6. The test against 0x13 and 18
    // skips only when both are unchanged and bit 0 is clear.
    val dirty = (if (composer.changed(status)) 4 else 2) or changedFlags or
        (if (composer.changedInstance(onShown)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The modifier lives in a mutable holder, so the content lambda built below reads
        // whichever modifier this branch chose, plain or alpha-animated.
        val modifierRef = ObjectHolder()
        modifierRef.element = EmptyModifier.INSTANCE
        if (status !is ActiveStatus && status !is WaitingStatus) {
            composer.startReplaceGroup(852388773)
            composer.endGroup(false)
        } else {
            // Pulse the content while the status is still in progress
            composer.startReplaceGroup(851993802)
            // While the status is active or waiting, alpha loops between 0.3 and 1.0 with a 500 ms
            // tween repeated forever. Other statuses keep the unmodified modifier.
            val transition = MotionUtils.rememberLoopTransition(composer)
            val spec = ModifierOps.infiniteRepeatable(ModifierOps.tween(500, 6, null), 4)
            val animated = MotionUtils.animateLoop(transition, 0.3f, 1.0f, spec, composer)
            modifierRef.element = Visibility.alpha(
                modifierRef.element as UiModifier,
                (animated.state.getValue() as Number).toFloat()
            )
            composer.endGroup(false)
        }
        val feedback = Feedback.rememberFeedback(48, 5, composer)
        // 0xe is status's slot and 4 its changed bit. A new status resets visibility: a completed
        // status starts visible unless it is silent, and every other status starts visible.
        val statusChanged = if ((dirty and 0xe) != 4) 0 else 1
        var visibleValue = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (statusChanged != 0 || visibleValue === empty) {
            visibleValue = StateFactory.mutableState(if (status is CompletedStatus) !status.isSilent else true)
            composer.updateRememberedValue(visibleValue)
        }
        val visible = visibleValue as StateBox
        if (status is CompletedStatus) {
            composer.startReplaceGroup(852631627)
            val current = visible.getValue() as Boolean
            // 0x70 checked against 32 detects a changed onShown. The effect is rebuilt when the
            // visibility state, onShown or the feedback instance changes, and it is relaunched
            // when the current visibility value changes.
            val invalid = composer.changed(visible) or ((dirty and 0x70) == 32) or composer.changedInstance(feedback)
            var effect = composer.rememberedValue()
            if (invalid || effect === empty) {
                effect = EffectBlock(onShown, feedback, visible, null, 28.toByte())
                composer.updateRememberedValue(effect)
            }
            SideEffects.launchedEffect(effect as SuspendAction, composer, current)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(852810373)
            composer.endGroup(false)
        }
        // Visibility is read from the remembered state, so the effect above can hide the content
        // and the fade-in runs when it turns visible again.
        Visibility.animatedVisibility(
            visible.getValue() as Boolean, null, null, Transitions.fadeIn(ModifierOps.tween(500, 6, null), 2), null,
            SharedRuntime.composableLambda(1846063669, ComposableContent(feedback, status, modifierRef, 8.toByte()), composer),
            composer, 199680
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = StatusRestart(3.toByte(), changedFlags, status, onShown)
    }
}

fun SearchBarContainer(
    contentPadding: PaddingInsets,
    layerValue: Float,
    pageIndex: Int,
    icon: IconSpec,
    onPrimaryAction: Action,
    focusRequester: FocusRequestHandle,
    onSecondaryAction: Action,
    query: String,
    onBack: Action,
    onQueryChange: ValueAction,
    mode: InputMode,
    status: StatusState,
    onTertiaryAction: Action,
    checked: Boolean,
    onCheckedChange: ValueAction,
    onFirstExtra: Action,
    onSecondExtra: Action,
    composer: ComposeContext,
    changedFlags: Int
) {
    composer.startRestartGroup(-1179020110)
    // Here a slot is computed only when the caller left it empty. For example, if changedFlags
    // already has a bit in 0x6 for contentPadding, the caller's knowledge is kept and changed() is
    // not called.
    var dirty = if ((changedFlags and 6) == 0) {
        (if (composer.changed(contentPadding)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or if (composer.changed(layerValue)) 32 else 16
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or if (composer.changed(pageIndex)) 256 else 128
    }
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(icon)) 2048 else 1024
    }
    if ((changedFlags and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(onPrimaryAction)) 16384 else 8192
    }
    if ((changedFlags and 0x30000) == 0) {
        dirty = dirty or if (composer.changed(focusRequester)) 131072 else 65536
    }
    if ((changedFlags and 0x180000) == 0) {
        dirty = dirty or if (composer.changedInstance(onSecondaryAction)) 1048576 else 524288
    }
    if ((changedFlags and 0xc00000) == 0) {
        dirty = dirty or if (composer.changed(query)) 8388608 else 4194304
    }
    if ((changedFlags and 0x6000000) == 0) {
        dirty = dirty or if (composer.changedInstance(onBack)) 67108864 else 33554432
    }
    if ((changedFlags and 0x30000000) == 0) {
        dirty = dirty or if (composer.changedInstance(onQueryChange)) 536870912 else 268435456
    }
    // The second word has seven slots starting at bit 1. 0x92493 against 599186 extends the usual
    // skip test to all seven.
    val dirty1 = (if (composer.changed(mode.ordinal)) 4 else 2) or (if (composer.changed(status)) 32 else 16) or
        (if (composer.changedInstance(onTertiaryAction)) 256 else 128) or (if (composer.changed(checked)) 2048 else 1024) or
        (if (composer.changedInstance(onCheckedChange)) 16384 else 8192) or
        (if (composer.changedInstance(onFirstExtra)) 131072 else 65536) or
        (if (composer.changedInstance(onSecondExtra)) 1048576 else 524288)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x92493) != 599186)) {
        // The container is shown only on page 0. Every other argument is forwarded into the
        // content lambda, which captures them all, including pageIndex.
        SharedRuntime.visibilityContainer(
            pageIndex == 0, null, null, null, "", null,
            SharedRuntime.composableLambda(
                -2084735691,
                ContainerContent(
                    contentPadding, layerValue, icon, onPrimaryAction, focusRequester, onSecondaryAction, query,
                    onBack, onQueryChange, mode, status, onTertiaryAction, checked, onCheckedChange, pageIndex,
                    onFirstExtra, onSecondExtra
                ),
                composer
            ),
            composer, 1597440
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ContainerRestart(
            contentPadding, layerValue, pageIndex, icon, onPrimaryAction, focusRequester, onSecondaryAction, query,
            onBack, onQueryChange, mode, status, onTertiaryAction, checked, onCheckedChange, onFirstExtra,
            onSecondExtra, changedFlags
        )
    }
}

/** Waits for an event of the matching kind in which every change is pressed and returns its first change. */
suspend fun awaitAllPressed(scope: PointerAwaitScope): Any? {
    while (true) {
        // Events are awaited on the main pass, and the loop repeats until a qualifying event
        // arrives, so the function returns only from inside the loop.
        val event = scope.awaitEvent(PointerPass.Main) as PointerEventData
        val flags = event.flags
        val changes = event.changes
        // Only events whose flags share a bit with 0x42 are checked; any other event is ignored
        // without looking at its changes.
        if ((flags and 0x42) != 0) {
            val size = changes.size
            var index = 0
            while (true) {
                // All changes were pressed, so the first one is returned. One released change
                // sends the loop back to wait for another event.
                if (index >= size) {
                    return changes[0]
                }
                if (!MotionUtils.isPressed(changes[index] as PointerChangeData)) {
                    break
                }
                index++
            }
        }
    }
}

/** Whether [rect1] should win over [rect2] because it overlaps [source]'s beam. */
fun beamBeats(source: RectF2, rect1: RectF2, rect2: RectF2, direction: Int): Boolean {
    // rect1 can win only when rect2 is outside the beam and rect1 is inside it; in every other
    // case the function returns false.
    val rect2InBeam = overlapsInDirection(direction, rect2, source)
    val top2 = rect2.top
    val bottom2 = rect2.bottom
    val left2 = rect2.left
    val right2 = rect2.right
    val sourceBottom = source.bottom
    val sourceTop = source.top
    val sourceRight = source.right
    val sourceLeft = source.left
    if (!rect2InBeam && overlapsInDirection(direction, rect1, source)) {
        if (direction == 3) {
            // When rect2 does not lie wholly past the source's edge in the search direction, rect1
            // wins outright.
            if (!(sourceLeft >= right2)) {
                return true
            }
        } else if (direction == 4) {
            if (!(sourceRight <= left2)) {
                return true
            }
        } else if (direction == 5) {
            if (!(sourceTop >= bottom2)) {
                return true
            }
        } else {
            if (direction != 6) {
                Failures.illegalState("This function should only be used for 2-D focus search")
                return false
            }
            if (!(sourceBottom <= top2)) {
                return true
            }
        }
        // Both rects are fully ahead. For left and right, being in the beam decides on its own, so
        // rect1 wins.
        if (direction == 3 || direction == 4) {
            return true
        }
        var distance: Float
        if (direction == 3) {
            distance = sourceLeft - rect1.right
        } else if (direction == 4) {
            distance = rect1.left - sourceRight
        } else if (direction == 5) {
            distance = sourceTop - rect1.bottom
        } else {
            if (direction != 6) {
                Failures.illegalState("This function should only be used for 2-D focus search")
                return false
            }
            distance = rect1.top - sourceBottom
        }
        // A rect1 that overlaps the source along the major axis counts as distance 0.
        if (distance < 0.0f) {
            distance = 0.0f
        }
        val farEdgeDistance: Float
        if (direction == 3) {
            farEdgeDistance = sourceLeft - left2
        } else if (direction == 4) {
            farEdgeDistance = right2 - sourceRight
        } else if (direction == 5) {
            farEdgeDistance = sourceTop - top2
        } else {
            if (direction != 6) {
                Failures.illegalState("This function should only be used for 2-D focus search")
                return false
            }
            farEdgeDistance = bottom2 - sourceBottom
        }
        // For up and down, rect1 wins when its near-edge gap is smaller than rect2's far-edge
        // distance, with that distance at least 1. Example, up: source top 100, rect1 bottom 80,
        // rect2 top 50 gives 20 < 50, so rect1 wins.
        return distance < (if (farEdgeDistance < 1.0f) 1.0f else farEdgeDistance)
    }
    return false
}

/** Direction codes: 3 left, 4 right, 5 up, 6 down. */
fun overlapsInDirection(
    direction: Int,
    rect: RectF2,
    candidate: RectF2
): Boolean {
    // Left and right searches compare vertical spans, and up and down compare horizontal spans.
    // The comparisons are strict, so rects that only share an edge, bottom 10 against top 10,
    // don't overlap.
    if (direction == 3 || direction == 4) {
        return rect.bottom > candidate.top && rect.top < candidate.bottom
    }
    if (direction == 5 || direction == 6) {
        return rect.right > candidate.left && rect.left < candidate.right
    }
    Failures.illegalState("This function should only be used for 2-D focus search")
    return false
}

fun coerceIn(value: Double, minimum: Double, maximum: Double): Double {
    // An empty range throws, while minimum equal to maximum is allowed and always returns that
    // bound. A NaN value fails both comparisons below and comes back unchanged.
    if (minimum > maximum) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
        )
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

fun coerceIn(value: Float, minimum: Float, maximum: Float): Float {
    // Same rules as the Double overload: an inverted range throws, and a NaN value passes through
    // unchanged.
    if (minimum > maximum) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
        )
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

fun coerceIn(value: Int, minimum: Int, maximum: Int): Int {
    // For Int, each value has a defined order, so the result always lies in minimum..maximum once
    // the range check passes.
    if (minimum > maximum) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
        )
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

fun coerceToHalfRange(value: Long): Long {
    // The bounds equal Long.MAX_VALUE / 2 and its negation, so Long.MIN_VALUE becomes
    // -4611686018427387903 and Long.MAX_VALUE becomes 4611686018427387903.
    if (value < -4611686018427387903L) {
        return -4611686018427387903L
    }
    if (value > 4611686018427387903L) {
        return 4611686018427387903L
    }
    return value
}

/** Adds the focusable targets below [target] to [children], descending through targets that can't take focus. */
fun collectFocusableChildren(target: FocusTargetNode, children: DirtyStack) {
    if (!target.node.isAttached) {
        InternalChecks.throwIllegalState("visitChildren called on an unattached node")
    }
    // Uses the same stack walk as searchChildren. Children are appended in traversal order, and
    // recursion into non-focusable targets puts their focusable descendants in place of the
    // target.
    val nodes = DirtyStack(arrayOfNulls<UiNode>(16))
    val self = target.node
    val firstChild = self.child
    if (firstChild == null) {
        NodeUtils.addChildren(nodes, self)
    } else {
        nodes.add(firstChild)
    }
    while (true) {
        val size = nodes.size
        if (size == 0) {
            return
        }
        var node: UiNode? = nodes.removeAt(size - 1) as UiNode
        if ((node!!.aggregateChildKindSet and 0x400) == 0) {
            NodeUtils.addChildren(nodes, node)
            continue
        }
        while (node != null) {
            if ((node.kindSet and 0x400) != 0) {
                var branches: DirtyStack? = null
                while (node != null) {
                    if (node is FocusTargetNode) {
                        // Detached targets and targets on deactivated layout nodes are skipped
                        // with their whole subtree.
                        if (node.isAttached && !NodeUtils.requireLayoutNode(node).isDeactivated) {
                            if (node.fetchFocusProperties().canFocus) {
                                children.add(node)
                            } else {
                                collectFocusableChildren(node, children)
                            }
                        }
                    } else if ((node.kindSet and 0x400) != 0 && node is DelegatingUiNode) {
                        // As in searchChildren, the first matching delegate is followed directly
                        // and any further matches are queued on branches.
                        var delegate = node.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x400) != 0) {
                                count++
                                if (count == 1) {
                                    node = delegate
                                } else {
                                    if (branches == null) {
                                        branches = DirtyStack(arrayOfNulls<UiNode>(16))
                                    }
                                    if (node != null) {
                                        branches.add(node)
                                        node = null
                                    }
                                    branches.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    node = NodeUtils.popOrNull(branches)
                }
                break
            }
            node = node.child
        }
    }
}

fun getColumnIndex(statement: SqlStatement, name: String): Int {
    // An exact name match is tried first, then the name wrapped in backticks, so "id" also finds a
    // column reported as "`id`". The first matching index wins, and -1 means no match.
    val columnCount = statement.getColumnCount()
    var index = 0
    while (index < columnCount) {
        if (name == statement.getColumnName(index)) {
            return index
        }
        index++
    }
    val quoted = "`$name`"
    val quotedColumnCount = statement.getColumnCount()
    index = 0
    while (index < quotedColumnCount) {
        if (quoted == statement.getColumnName(index)) {
            return index
        }
        index++
    }
    return -1
}

fun findBestCandidate(candidates: DirtyStack, focusedRect: RectF2, direction: Int): FocusTargetNode? {
    var best: FocusTargetNode? = null
    // Start from a rect just outside the focused one, on the side opposite to the search direction
    var bestRect: RectF2 = when (direction) {
        3 -> focusedRect.translate(focusedRect.right - focusedRect.left + 1.0f, 0.0f)
        4 -> focusedRect.translate(-(focusedRect.right - focusedRect.left + 1.0f), 0.0f)
        5 -> focusedRect.translate(0.0f, focusedRect.bottom - focusedRect.top + 1.0f)
        6 -> focusedRect.translate(0.0f, -(focusedRect.bottom - focusedRect.top + 1.0f))
        else -> {
            Failures.illegalState("This function should only be used for 2-D focus search")
            return null
        }
    }
    val content = candidates.content
    val size = candidates.size
    // Ineligible candidates are skipped. The comparison requires strictly better, so among equal
    // candidates the earliest in the stack stays.
    for (index in 0 until size) {
        val candidate = content[index] as FocusTargetNode
        if (FocusNodes.isEligibleForFocusSearch(candidate)) {
            val candidateRect = FocusNodes.focusRect(candidate)
            if (isBetterFocusCandidate(candidateRect, bestRect, focusedRect, direction)) {
                best = candidate
                bestRect = candidateRect
            }
        }
    }
    return best
}

fun findChildFromEdge(target: FocusTargetNode, direction: Int, onFound: ValueAction): Boolean {
    val children = DirtyStack(arrayOfNulls<FocusTargetNode>(16))
    collectFocusableChildren(target, children)
    val size = children.size
    // With zero or one focusable child no geometry is needed: an empty list returns false, and a
    // single child goes straight to onFound.
    if (size <= 1) {
        val child = (if (size == 0) null else children.content[0]) as FocusTargetNode?
        if (child != null) {
            return onFound.invoke(child) as Boolean
        }
    } else {
        var searchDirection = direction
        // Direction 7 is searched as right (4).
        if (searchDirection == 7) {
            searchDirection = 4
        }
        val edge: RectF2
        // Right and down start from a zero-size rect at target's top-left corner, left and up from
        // its bottom-right corner, so the first child along the direction wins.
        if (searchDirection == 4 || searchDirection == 6) {
            val rect = FocusNodes.focusRect(target)
            edge = RectF2(rect.left, rect.top, rect.left, rect.top)
        } else {
            if (searchDirection != 3 && searchDirection != 5) {
                Failures.illegalState("This function should only be used for 2-D focus search")
                return false
            }
            val rect = FocusNodes.focusRect(target)
            edge = RectF2(rect.right, rect.bottom, rect.right, rect.bottom)
        }
        val child = findBestCandidate(children, edge, searchDirection)
        if (child != null) {
            return onFound.invoke(child) as Boolean
        }
    }
    return false
}

fun searchChildrenOrBeyondBounds(
    direction: Int,
    callback: FocusSearchCallback,
    target: FocusTargetNode,
    focusedRect: RectF2
): Boolean {
    // Visible children are tried first. The beyond-bounds search runs only when none of them
    // accepts focus.
    if (searchChildren(direction, callback, target, focusedRect)) {
        return true
    }
    // The owner's currently active focus target is handed to the beyond-bounds search together
    // with the origin rect and the callback.
    val focused = ((NodeUtils.requireOwner(target) as ComposeHostView).focusOwner as FocusOwnerState).activeFocusTarget()
    val result = SideEffects.searchBeyondBounds(
        target,
        direction,
        BeyondBoundsSearch(focused, target, focusedRect, direction, callback)
    ) as Boolean?
    if (result != null) {
        return result
    }
    return false
}

/** Halves both floats packed into [packed]. */
fun halveSize(packed: Long): Long {
    // The high 32 bits hold the first float and the low 32 bits the second; width 10f and height
    // 4f become 5f and 2f.
    val width = Float.fromBits((packed shr 32).toInt()) / 2.0f
    val height = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
    val widthBits = width.toRawBits().toLong()
    // The low half is masked because toLong sign-extends, and a negative height would otherwise
    // set every bit of the upper half.
    return (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
}

fun cursorRect(
    density: ScreenDensity,
    offset: Int,
    transformed: TransformedInput,
    layout: TextLayoutInfo?,
    rtl: Boolean,
    width: Int
): RectF2 {
    val rect = if (layout != null) {
        // The offset is mapped into the transformed text before the layout is asked for its cursor
        // rect. Without a layout, a zero rect is used.
        layout.cursorRect(transformed.offsetMapping.originalToTransformed(offset))
    } else {
        RectF2.ZERO
    }
    // The caret is 2 dp wide, rounded to whole pixels.
    val thickness = density.roundToPx(2.0f)
    val left = rect.left
    // Right-to-left mirrors the caret inside width. With width 300, left 40 and thickness 3,
    // left-to-right spans 40..43 and right-to-left spans 257..260.
    return RectF2.copyWith(
        rect,
        if (rtl) width - left - thickness else left,
        if (rtl) width - left else thickness + left,
        0.0f,
        10
    )
}

fun semanticsValueOrNull(node: SemanticsInfo, key: SemanticsKey): Any? {
    // Yields the value stored under key in the node's config, or null when the key is absent.
    val value = node.config.getOrNull(key)
    return if (value == null) null else value
}

fun segmentOrThrow(value: Any?): QueueSegment? {
    // Any value other than the closed-segment sentinel, null included, is cast and returned; the
    // sentinel is reported as an illegal state.
    if (value !== SharedRuntime.segmentClosed) {
        return value as QueueSegment?
    }
    Failures.illegalState("Does not contain segment")
    return null
}

fun hasLinkAnnotation(text: AnnotatedText): Boolean {
    val length = text.text.length
    val annotations = text.annotations
    // A missing annotation list means no links. Only link items whose range intersects the whole
    // text span 0..length count.
    if (annotations != null) {
        val size = annotations.size
        for (index in 0 until size) {
            val range = annotations[index] as AnnotationRange
            if (range.item is LinkAnnotationItem && TextRanges.intersects(0, length, range.start, range.end)) {
                return true
            }
        }
    }
    return false
}

fun isBetterFocusCandidate(
    rect1: RectF2,
    rect2: RectF2,
    focusedRect: RectF2,
    focusDirection: Int
): Boolean {
    // && binds tighter than ||. rect1 must lie in the direction, and then it wins if rect2 does
    // not, if rect1 beam-beats rect2, or if rect2 does not beam-beat rect1 and rect1 scores lower.
    return isCandidateInDirection(focusDirection, rect1, focusedRect) &&
        (!isCandidateInDirection(focusDirection, rect2, focusedRect) ||
            beamBeats(focusedRect, rect1, rect2, focusDirection) ||
            !beamBeats(focusedRect, rect2, rect1, focusDirection) &&
            scoreDistance(focusDirection, focusedRect, rect1) < scoreDistance(focusDirection, focusedRect, rect2))
}

/** Whether [candidate] lies in [focusDirection] from [focusedRect]. */
fun isCandidateInDirection(
    focusDirection: Int,
    candidate: RectF2,
    focusedRect: RectF2
): Boolean {
    // For left: focused 100..150 and candidate 40..90 pass. Candidate 120..160 fails, because its
    // right edge is neither left of the focused right edge nor at or before the focused left edge.
    if (focusDirection == 3) {
        val right = focusedRect.right
        val left = focusedRect.left
        val candidateRight = candidate.right
        return (right > candidateRight || left >= candidateRight) && left > candidate.left
    }
    if (focusDirection == 4) {
        val left = focusedRect.left
        val right = focusedRect.right
        val candidateLeft = candidate.left
        // Right mirrors left: the candidate's left edge must be right of the focused left edge, or
        // at or past the focused right edge, and its right edge must extend past the focused right
        // edge.
        return (left < candidateLeft || right <= candidateLeft) && right < candidate.right
    }
    if (focusDirection == 5) {
        val bottom = focusedRect.bottom
        val top = focusedRect.top
        val candidateBottom = candidate.bottom
        // The up test applies the left test's rule to top and bottom edges.
        return (bottom > candidateBottom || top >= candidateBottom) && top > candidate.top
    }
    if (focusDirection == 6) {
        val top = focusedRect.top
        val bottom = focusedRect.bottom
        val candidateTop = candidate.top
        // The down test applies the right test's rule to top and bottom edges.
        return (top < candidateTop || bottom <= candidateTop) && bottom < candidate.bottom
    }
    Failures.illegalState("This function should only be used for 2-D focus search")
    return false
}

/** Weighted distance: the gap along the search axis counts 13 times as much as the offset across it. */
fun scoreDistance(
    direction: Int,
    focusedRect: RectF2,
    candidateRect: RectF2
): Long {
    val majorStart: Float
    val majorEnd: Float
    when (direction) {
        3 -> {
            majorStart = focusedRect.left
            majorEnd = candidateRect.right
        }
        4 -> {
            majorStart = candidateRect.left
            majorEnd = focusedRect.right
        }
        5 -> {
            majorStart = focusedRect.top
            majorEnd = candidateRect.bottom
        }
        6 -> {
            majorStart = candidateRect.top
            majorEnd = focusedRect.bottom
        }
        else -> {
            Failures.illegalState("This function should only be used for 2-D focus search")
            return 0L
        }
    }
    // The gap is measured from the candidate's near edge to the focused rect's edge in the search
    // direction; an overlap clamps to 0 before the value is truncated to Long.
    val gap = majorStart - majorEnd
    val majorAxisDistance = (if (gap < 0.0f) 0.0f else gap).toLong()
    val focusedCenter: Float
    val candidateStart: Float
    val candidateEnd: Float
    if (direction == 3 || direction == 4) {
        val top = focusedRect.top
        // The offset across the axis is the distance between the two centers along the other axis,
        // taken for left and right from vertical centers.
        focusedCenter = (focusedRect.bottom - top) / 2.0f + top
        candidateStart = candidateRect.top
        candidateEnd = candidateRect.bottom
    } else {
        if (direction != 5 && direction != 6) {
            Failures.illegalState("This function should only be used for 2-D focus search")
            return 0L
        }
        val left = focusedRect.left
        focusedCenter = (focusedRect.right - left) / 2.0f + left
        candidateStart = candidateRect.left
        candidateEnd = candidateRect.right
    }
    // Truncation happens before squaring. Example, down: focused bottom 100 with center x 50,
    // candidate top 130 with center x 70 gives 400 + 13 × 900 = 12100.
    val minorAxisDistance = (focusedCenter - ((candidateEnd - candidateStart) / 2.0f + candidateStart)).toLong()
    return minorAxisDistance * minorAxisDistance + 13L * majorAxisDistance * majorAxisDistance
}

fun isClosedSegment(value: Any?): Boolean {
    // Identity comparison with the shared sentinel, so only that exact object counts as closed.
    return value === SharedRuntime.segmentClosed
}
