// Plain declarations of the Compose runtime names DependencyGraph (the snapshot state observer's per-callback scope map) uses: open-addressed sets and maps, derived states, equality policies, the read-observer lambda.
package unnamed

/** A Kotlin Function1 under this name (the first commit uses it for every one-argument lambda; [ah0] is another of its names). */
fun interface SuspendFunction1 : Function1, UnaryCallback, ah0 {
    override fun h(arg: Any?): Any? = invoke(arg)
}

/** A predicate on a scope; the answer is a Boolean. */
fun interface ScopeFilter {
    fun invoke(scope: Any?): Any?
}

/** A stack of [size] items in [content]; [add] grows [content] (keeping its element type). */
class DirtyStack(@JvmField var content: Array<out Any?>) {
    constructor() : this(arrayOfNulls<Any?>(16))

    @JvmField
    var size = 0

    /** [content] under its other name, kept the same array. */
    @JvmField
    var items: Array<out Any?> = content

    fun add(item: Any?) {
        if (size == content.size) {
            content = content.copyOf(maxOf(16, size * 2))
            items = content
        }
        @Suppress("UNCHECKED_CAST")
        (content as Array<Any?>)[size++] = item
    }

    fun clear() {
        @Suppress("UNCHECKED_CAST")
        (content as Array<Any?>).fill(null, 0, size)
        size = 0
    }
}

/**
 * Shared layout of the open-addressed tables below: capacity 2^n - 1 slots, one control byte per
 * slot in [metadata] (eight to a word, slot 8*w + b in word w byte b): 0x80 empty, 0xFE deleted,
 * below 0x80 occupied. An empty table has one metadata word, so the first commit's scans visit
 * nothing.
 */
abstract class SlotTable {
    @JvmField
    var metadata: LongArray = longArrayOf(ALL_EMPTY)

    /** The composer's slot table's slots (ComposeUtils.validateSlot reads them); not served. */
    @JvmField
    var slots: Array<Any?> = arrayOf()

    /** The composer's slot table's group count and reader (SwitchTask case 10): not served. */
    @JvmField
    var groupsSize = 0
    open fun openReader(): SlotReader = TODO("not served: outside the app's jobs")

    /** The composer's slot table's data address of [index]: not served. */
    open fun dataIndexToDataAddress(index: Int): Int = TODO("not served: outside the editor path")

    protected var capacity = 0
    private var used = 0
    private var count = 0

    /** Sizes the table for [entries]; subclasses call it once their own fields are set. */
    protected fun reserve(entries: Int) {
        if (entries > 0) resize(capacityFor(entries))
    }

    fun size(): Int = count

    fun isEmpty(): Boolean = count == 0

    protected abstract fun keyAt(slot: Int): Any?

    /** Replaces the slot arrays with empty ones of [newCapacity]; the old ones stay readable through [moveEntry]. */
    protected abstract fun allocate(newCapacity: Int)

    /** Copies the entry of old slot [from] into new slot [to]. */
    protected abstract fun moveEntry(from: Int, to: Int)

    protected abstract fun releaseOld()

    protected abstract fun clearSlot(slot: Int)

    protected fun isOccupied(slot: Int): Boolean = control(metadata, slot) < 128

    /** The slot holding [key], or -1. */
    protected fun indexOf(key: Any?): Int {
        if (capacity == 0) return -1
        var slot = start(key)
        repeat(capacity) {
            val c = control(metadata, slot)
            if (c == EMPTY) return -1
            if (c < 128 && keyAt(slot) == key) return slot
            slot = (slot + 1) % capacity
        }
        return -1
    }

    /** The slot holding [key], or ~slot of a newly claimed slot (control byte written) for it. */
    protected fun findOrClaim(key: Any?): Int {
        val found = indexOf(key)
        if (found >= 0) return found
        return claim(key).inv()
    }

    private fun claim(key: Any?): Int {
        if ((used + 1) * 8 > capacity * 7) {
            resize(if (count * 2 < capacity) maxOf(capacity, 7) else capacityFor(maxOf(7, capacity + 1)))
        }
        var slot = start(key)
        while (control(metadata, slot) < 128) slot = (slot + 1) % capacity
        if (control(metadata, slot) == EMPTY) used++
        setControl(metadata, slot, hash(key) and 0x7F)
        count++
        return slot
    }

    /** Empties [slot]; its arrays entries are cleared by [clearSlot]. */
    protected fun release(slot: Int) {
        setControl(metadata, slot, DELETED)
        clearSlot(slot)
        count--
    }

    protected fun clearAll() {
        if (capacity == 0) return
        for (slot in 0 until capacity) if (isOccupied(slot)) clearSlot(slot)
        metadata.fill(ALL_EMPTY)
        used = 0
        count = 0
    }

    private fun resize(newCapacity: Int) {
        val oldCapacity = capacity
        val oldMetadata = metadata
        allocate(newCapacity)
        capacity = newCapacity
        metadata = LongArray((newCapacity + 1) / 8 + 1) { ALL_EMPTY }
        used = 0
        count = 0
        for (slot in 0 until oldCapacity) {
            if (control(oldMetadata, slot) < 128) moveEntry(slot, claim(keyAtOld(slot)))
        }
        releaseOld()
    }

    protected abstract fun keyAtOld(slot: Int): Any?

    private fun start(key: Any?): Int = (hash(key) ushr 7).mod(capacity)

    companion object {
        const val ALL_EMPTY = -9187201950435737472L // 0x8080808080808080
        private const val EMPTY = 0x80
        private const val DELETED = 0xFE

        private fun hash(key: Any?): Int {
            val h = key.hashCode() * -0x3361d2af
            return h xor (h shl 16)
        }

        /** The smallest 2^n - 1 holding [n] entries at a 7/8 load. */
        private fun capacityFor(n: Int): Int {
            var c = 7
            while (c * 7 / 8 < n) c = c * 2 + 1
            return c
        }

        private fun control(metadata: LongArray, slot: Int): Int =
            ((metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xFF).toInt()

        private fun setControl(metadata: LongArray, slot: Int, value: Int) {
            val shift = (slot and 7) shl 3
            val word = slot shr 3
            metadata[word] = (metadata[word] and (0xFFL shl shift).inv()) or (value.toLong() shl shift)
        }
    }
}

/** An open-addressed set (Compose's MutableScatterSet); occupied slots of [elements] per [metadata]. */
class ObjectSet @JvmOverloads constructor(initialCapacity: Int = 0) : SlotTable() {
    @JvmField
    var elements: Array<Any?> = EMPTY_ELEMENTS
    private var old: Array<Any?> = EMPTY_ELEMENTS

    init {
        reserve(initialCapacity)
    }

    /** True if [element] was not there before. */
    fun add(element: Any?): Boolean = findOrClaim(element).let { slot ->
        if (slot < 0) elements[slot.inv()] = element
        slot < 0
    }

    fun contains(element: Any?): Boolean = indexOf(element) >= 0

    fun remove(element: Any?): Boolean {
        val slot = indexOf(element)
        if (slot < 0) return false
        release(slot)
        return true
    }

    fun clear() = clearAll()

    /** The elements in slot order. */
    fun toList(): List<Any?> = (0 until capacity).filter { isOccupied(it) }.map { elements[it] }

    override fun keyAt(slot: Int): Any? = elements[slot]
    override fun keyAtOld(slot: Int): Any? = old[slot]
    override fun allocate(newCapacity: Int) {
        old = elements
        elements = arrayOfNulls(newCapacity)
    }
    override fun moveEntry(from: Int, to: Int) {
        elements[to] = old[from]
    }
    override fun releaseOld() {
        old = EMPTY_ELEMENTS
    }
    override fun clearSlot(slot: Int) {
        elements[slot] = null
    }

    private companion object {
        val EMPTY_ELEMENTS = arrayOfNulls<Any?>(0)
    }
}

/** An open-addressed map (Compose's MutableScatterMap): [keys] and [values] by slot, per [metadata]. */
class IdentityMap @JvmOverloads constructor(initialCapacity: Int = 0) : SlotTable() {
    @JvmField
    var keys: Array<Any?> = EMPTY
    @JvmField
    var values: Array<Any?> = EMPTY
    private var oldKeys: Array<Any?> = EMPTY
    private var oldValues: Array<Any?> = EMPTY

    init {
        reserve(initialCapacity)
    }

    fun containsKey(key: Any?): Boolean = indexOf(key) >= 0

    operator fun get(key: Any?): Any? = indexOf(key).let { if (it < 0) null else values[it] }

    operator fun set(key: Any?, value: Any?) {
        val slot = findOrClaim(key)
        val index = if (slot < 0) slot.inv() else slot
        keys[index] = key
        values[index] = value
    }

    /** The slot of [key], or ~slot of a slot claimed for it (the caller writes its key and value). */
    fun findSlot(key: Any?): Int = findOrClaim(key)

    fun remove(key: Any?): Any? {
        val slot = indexOf(key)
        if (slot < 0) return null
        val value = values[slot]
        release(slot)
        return value
    }

    /** Empties [slot]; returns the value it held. */
    fun removeValueAt(slot: Int): Any? {
        val value = values[slot]
        release(slot)
        return value
    }

    fun clear() = clearAll()

    /** The occupied slots, in slot order. */
    fun slots(): List<Int> = (0 until capacity).filter { isOccupied(it) }

    override fun keyAt(slot: Int): Any? = keys[slot]
    override fun keyAtOld(slot: Int): Any? = oldKeys[slot]
    override fun allocate(newCapacity: Int) {
        oldKeys = keys
        oldValues = values
        keys = arrayOfNulls(newCapacity)
        values = arrayOfNulls(newCapacity)
    }
    override fun moveEntry(from: Int, to: Int) {
        keys[to] = oldKeys[from]
        values[to] = oldValues[from]
    }
    override fun releaseOld() {
        oldKeys = EMPTY
        oldValues = EMPTY
    }
    override fun clearSlot(slot: Int) {
        keys[slot] = null
        values[slot] = null
    }

    private companion object {
        val EMPTY = arrayOfNulls<Any?>(0)
    }
}

/** An open-addressed object-to-int map (Compose's MutableObjectIntMap): a scope's reads and their snapshot hashes. */
class DependentSet @JvmOverloads constructor(initialCapacity: Int = 0) : SlotTable() {
    @JvmField
    var keys: Array<Any?> = EMPTY
    @JvmField
    var values: IntArray = IntArray(0)
    private var oldKeys: Array<Any?> = EMPTY
    private var oldValues: IntArray = IntArray(0)

    init {
        reserve(initialCapacity)
    }

    /**
     * The slot of [key], or ~slot of a slot claimed for it (control byte written, hash -1); the
     * caller writes its key and value.
     */
    fun findKeyIndex(key: Any?): Int {
        val slot = findOrClaim(key)
        if (slot < 0) values[slot.inv()] = -1
        return slot
    }

    fun containsKey(key: Any?): Boolean = indexOf(key) >= 0

    override fun keyAt(slot: Int): Any? = keys[slot]
    override fun keyAtOld(slot: Int): Any? = oldKeys[slot]
    override fun allocate(newCapacity: Int) {
        oldKeys = keys
        oldValues = values
        keys = arrayOfNulls(newCapacity)
        values = IntArray(newCapacity)
    }
    override fun moveEntry(from: Int, to: Int) {
        keys[to] = oldKeys[from]
        values[to] = oldValues[from]
    }
    override fun releaseOld() {
        oldKeys = EMPTY
        oldValues = IntArray(0)
    }
    override fun clearSlot(slot: Int) {
        keys[slot] = null
        values[slot] = 0
    }

    private companion object {
        val EMPTY = arrayOfNulls<Any?>(0)
    }
}

/** A read-only Set view of an [ObjectSet] (Compose's ScatterSetWrapper). */
class WrappedSet(@JvmField val delegate: ObjectSet) : AbstractSet<Any?>() {
    override val size: Int get() = delegate.size()
    override fun contains(element: Any?): Boolean = delegate.contains(element)
    override fun iterator(): Iterator<Any?> = delegate.toList().iterator()
}

/**
 * Compose's ScopeMap helpers over an [IdentityMap] whose values are one scope or an [ObjectSet] of
 * scopes.
 */
object ScopeMaps {
    @JvmStatic
    fun newMap(): IdentityMap = IdentityMap()

    /** Adds [scope] under [key]. */
    @JvmStatic
    fun add(map: IdentityMap, key: Any?, scope: Any?) {
        val existing = map[key]
        when {
            existing == null -> map[key] = scope
            existing is ObjectSet -> existing.add(scope)
            existing != scope -> map[key] = ObjectSet().apply {
                add(existing)
                add(scope)
            }
        }
    }

    /** Removes [scope] from under [key]; a key left with no scope is dropped. */
    @JvmStatic
    fun remove(map: IdentityMap, key: Any?, scope: Any?) {
        val existing = map[key] ?: return
        if (existing is ObjectSet) {
            existing.remove(scope)
            if (existing.isEmpty()) map.remove(key)
        } else if (existing == scope) {
            map.remove(key)
        }
    }

    /** Removes [scope] from under every key (Compose's removeScope); keys left with none are dropped. */
    @JvmStatic
    fun removeKey(map: IdentityMap, scope: Any?) {
        for (slot in map.slots()) {
            val existing = map.values[slot]
            if (existing is ObjectSet) {
                existing.remove(scope)
                if (existing.isEmpty()) map.removeValueAt(slot)
            } else if (existing == scope) {
                map.removeValueAt(slot)
            }
        }
    }
}

/** Compose's StateObject. */
interface TrackedState

/** Compose's StateObjectImpl: remembers which kinds of reader (bit masks) have read it. */
abstract class ReadTrackedState : TrackedState {
    @JvmField
    var readerKinds = 0

    fun isReadIn(kind: Int): Boolean = (readerKinds and kind) != 0

    fun recordReadIn(kind: Int) {
        readerKinds = readerKinds or kind
    }
}

/** Compose's SnapshotMutationPolicy. */
fun interface EqualityPolicy {
    fun equivalent(a: Any?, b: Any?): Boolean
}

object Policies {
    /** Compose's structuralEqualityPolicy. */
    @JvmField
    val defaultPolicy = EqualityPolicy { a, b -> a == b }
}

/** A derived state's current record: its [value] and the state objects it read, with their hashes. */
class ObservableRecord(@JvmField val value: Any?, @JvmField val dependencies: DependentSet)

/** Compose's DerivedState: a value computed from other state objects, compared under [policy]. */
abstract class Observable(@JvmField val policy: EqualityPolicy?) : ReadTrackedState() {
    abstract fun currentRecord(): ObservableRecord

    open fun getValue(): Any? = currentRecord().value
}

/** The current snapshot of the served Compose runtime. */
class SnapshotRef(private val real: androidx.compose.runtime.snapshots.Snapshot) {
    fun id(): Long = real.snapshotId
}

object Snapshots {
    @JvmStatic
    fun current(): SnapshotRef = SnapshotRef(androidx.compose.runtime.snapshots.Snapshot.current)
}

/**
 * A merged lambda class chosen by [kind]. Kind 1 over a [DependencyGraph] is its read observer:
 * records a read of the value in the graph's current scope.
 */
class FlushCallback(@JvmField val target: Any?, @JvmField val kind: Byte) : SuspendFunction1 {
    override fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            1 -> {
                val graph = target as DependencyGraph
                graph.addDependency(value, graph.version, graph.scope, graph.pendingSet)
            }
            else -> throw UnsupportedOperationException("FlushCallback kind $kind")
        }
        return Unit
    }
}
