// Room and androidx.sqlite under the names the first commit's files use: a small database core
// (open, create, migrate and validate through the open delegate, write transactions, table
// invalidation through the modification log) over the served sqlite-jdbc.
package unnamed

import io.requery.android.database.sqlite.SQLiteDatabaseConfiguration
import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** A database connection (SQLiteConnection). */
interface DbConnection {
    /** Prepares a statement. */
    fun prepare(sql: String): DbStatement
}

/** A prepared statement (SQLiteStatement); columns count from 0, bound arguments from 1. */
interface DbStatement : AutoCloseable {
    /** Steps to the next row; false when there is none. */
    fun step(): Boolean

    /** Column [index] as text. */
    fun getText(index: Int): String

    /** Column [index] as a boolean. */
    fun getBoolean(index: Int): Boolean

    fun getLong(index: Int): Long
    fun isNull(index: Int): Boolean
    fun columnIndex(name: String): Int
    fun bindText(index: Int, value: String)
    fun bindLong(index: Int, value: Long)
}

class JdbcConnection(val connection: Connection) : DbConnection {
    override fun prepare(sql: String): DbStatement = JdbcStatement(connection.prepareStatement(sql))
}

private class JdbcStatement(private val statement: PreparedStatement) : DbStatement {
    private var rows: ResultSet? = null
    private var done = false

    override fun step(): Boolean {
        if (done) return false
        val current = rows ?: if (statement.execute()) statement.resultSet.also { rows = it } else null
        if (current == null || !current.next()) done = true
        return !done
    }

    override fun getText(index: Int): String = rows!!.getString(index + 1)
    override fun getBoolean(index: Int): Boolean = rows!!.getBoolean(index + 1)
    override fun getLong(index: Int): Long = rows!!.getLong(index + 1)
    override fun isNull(index: Int): Boolean = rows!!.getObject(index + 1) == null
    override fun columnIndex(name: String): Int = rows!!.findColumn(name) - 1
    override fun bindText(index: Int, value: String) = statement.setString(index, value)
    override fun bindLong(index: Int, value: Long) = statement.setLong(index, value)
    override fun close() {
        rows?.close()
        statement.close()
    }
}

/** Runs [sql] to its end. */
object SqlExec {
    @JvmStatic
    fun execute(db: DbConnection, sql: String) = db.prepare(sql).use { while (it.step()) Unit }
}

object yr1 {
    /** The suspend function SuspendLambdaContinuation resumes. */
    @JvmStatic
    fun f(input: Any?, continuation: mv): Any? = TODO("not served")

    /** The list icon, made on first use (DispatchFunction case 8). */
    @JvmField
    var a: hn0? = null

    /** `stringResource(id)`. */
    @JvmStatic
    fun G(id: Int, composer: zh0): String = ComposeContext.of(composer.real).let { StringResources.stringResource(id, it) }
}

/** For LambdaDispatcher, c is a composable and A, B the slot table's. */
object q5 {
    @JvmStatic
    fun c(state: q70, action: pg0, composer: zh0, changed: Int): Unit = TODO()

    @JvmStatic
    fun A(table: kb2, index: Int, value: Any?): Unit = TODO()

    /** Removes the invalidations of groups [start] to [end]. */
    @JvmStatic
    fun B(invalidations: Any?, start: Int, end: Int): Unit = TODO()
}


object so {
    @JvmStatic
    fun b(action: pg0, state: u82, composer: zh0, changed: Int): Unit = TODO()

    /** `setOf`/`listOf` helpers of DispatchFunction case 4 (plain declarations). */
    @JvmStatic
    fun G(set: Set<*>): Any? = TODO("not served: outside the start path")

    @JvmStatic
    fun H(sets: Array<Set<*>>): Collection<Any?> = TODO("not served: outside the start path")
}

/** Schema validation's answer: valid, or the mismatch in [expectedFoundMsg]. */
open class ValidationResult(@JvmField val expectedFoundMsg: String?, @JvmField val isValid: Boolean)

/** A table's schema: its columns, foreign keys and indices. */
data class TableInfo(val name: String, val columns: Map<*, *>, val foreignKeys: Set<*>, val indices: Set<*>) {
    /** A column of a table's schema. */
    data class Column(val name: String, val type: String, val notNull: Boolean, val primaryKeyPosition: Int, val defaultValue: String?, val createdFrom: Int)

    companion object {
        /** Reads a table's schema. */
        @JvmStatic
        fun read(connection: DbConnection, table: String): TableInfo {
            val columns = LinkedHashMap<String, Column>()
            connection.prepare("PRAGMA table_info(`$table`)").use {
                while (it.step()) {
                    val name = it.getText(it.columnIndex("name"))
                    val default = it.columnIndex("dflt_value").let { i -> if (it.isNull(i)) null else it.getText(i) }
                    columns[name] = Column(name, it.getText(it.columnIndex("type")), it.getLong(it.columnIndex("notnull")) != 0L,
                        it.getLong(it.columnIndex("pk")).toInt(), default, 1)
                }
            }
            return TableInfo(table, columns, LinkedHashSet<Any>(), LinkedHashSet<Any>())
        }
    }
}

/** An FTS table's schema: its columns and the options of its CREATE statement. */
data class FtsTableInfo(val columns: Set<*>, val options: Set<*>) {
    companion object {
        private val ftsOptions = listOf("tokenize=", "compress=", "content=", "languageid=", "matchinfo=",
            "notindexed=", "order=", "prefix=", "uncompress=")

        /** The FTS options of a CREATE VIRTUAL TABLE statement. */
        @JvmStatic
        fun parseOptions(createSql: String): Set<String> {
            val args = createSql.substringAfter('(', "").substringBeforeLast(')', "")
            return args.split(',').map { it.trim() }.filter { arg -> ftsOptions.any { arg.startsWith(it) } }.toSet()
        }
    }
}

object e82 {
    /** `Updater.set`: runs [setter] on the node with [value]. */
    @JvmStatic
    fun x(setter: eh0?, composer: zh0, value: Any?): Unit = TODO()

    @JvmStatic
    fun u(composer: zh0): Unit = TODO()
}

object vr0 {
    /** `Modifier.padding(all)`: the modifier, plain. */
    @JvmStatic
    fun y(modifier: e91, all: Float): e91 = modifier

    /** `Modifier.padding(horizontal, vertical)`; [mask] is Kotlin's default-argument mask: the modifier, plain. */
    @JvmStatic
    fun A(modifier: e91, horizontal: Float, vertical: Float, mask: Int): e91 = modifier

    /** `Modifier.padding(horizontal, vertical)`. */
    @JvmStatic
    fun z(modifier: e91, horizontal: Float, vertical: Float): e91 = TODO()

    @JvmStatic
    fun a(source: xc, action: pg0, composer: zh0, changed: Int): Unit = TODO()

    /** A button's content. */
    @JvmField
    val J: ColumnSlot? = null
}

/** The open helper that a [HelperFactory] makes: each open gives a new connection. */
fun interface OpenHelper {
    fun open(): JdbcConnection
}

class HelperConfiguration(val name: String?)

fun interface HelperFactory {
    fun create(configuration: HelperConfiguration): OpenHelper
}

class ConfigurationOption(val configuration: SQLiteDatabaseConfiguration)

object ListBuilders {
    @JvmStatic
    fun <T> listOf(item: T): List<T> = kotlin.collections.listOf(item)
}

/** A lazily computed value. */
class LazyValue(private val producer: Producer) {
    val value: Any? by lazy { producer.compute() }
}

fun interface Producer {
    fun compute(): Any?

    /** [compute] under its other name. */
    fun get(): Any? = compute()
}

object ClassRefs {
    @JvmStatic
    fun of(type: Class<*>) = type.kotlin

    @JvmStatic
    fun kotlinClass(type: Class<*>) = type.kotlin
}

object EmptyConverterList {
    @JvmField
    val INSTANCE: List<Any> = emptyList()
}

/** A mutable reference (also a boolean one, as [QuoteToggle]: the markdown list toggles). */
class ResultHolder : QuoteToggle() {
    @JvmField
    var value: Any? = null

    /** The sync icon's modifier (an ObjectHolder's element). */
    @JvmField
    var modifier: Any? = null
}

object wr0 {
    /**
     * A titled section: a "Section" node with [title] as its text, its click and enabled state,
     * around [content].
     */
    @JvmStatic
    fun a(title: String, modifier: e91?, onClick: pg0, enabled: Boolean, spacing: Any?, alignment: qh?, flag: Boolean, a: Any?, b: Any?, c: Any?,
          content: eh0, composer: zh0, changed: Int, mask: Int) {
        compose.Nodes.emit(composer.real, "Section", mapOf("text" to title, "enabled" to enabled, "onClick" to { if (enabled) onClick.a() }),
            compose.ComposableBody { c2, _ -> content.g(ComposeContext.of(c2), 0) })
    }

    @JvmStatic
    fun d(action: pg0, callback: ah0, composer: zh0, changed: Int): Unit = TODO()
}

object Coroutines {
    /** `CompositionLocalProvider(value, content)`. */
    @JvmStatic
    fun provide(value: Any?, content: ColumnSlot?, composer: Composer, changed: Int): Unit = throw UnsupportedOperationException("not part of the running app")

    fun contextFor(database: BaseDatabase, readOnly: Boolean): CoroutineContext = database.context
}

/** The observed tables' state: whether the triggers must be synced. */
class ObservedTableStates {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var needsSync = false
}

class TriggerBasedInvalidationTracker {
    /** Whether the modification log is a TEMP table, as written. */
    @JvmField
    var useTempTable = true

    @JvmField
    val observedTableStates = ObservedTableStates()
}

open class InvalidationTracker {
    @JvmField
    val implementation = TriggerBasedInvalidationTracker()

    @JvmField
    val trackerLock = Any()
}

/** Table states kept for [observeTables]. */
class TableStates(size: Int) {
    val counters = LongArray(size)
    val lock = ReentrantLock()
    var pendingSync = false
    var forceSync = false
}

class DatabaseHolder(val roomDatabase: BaseDatabase, size: Int) {
    val tableStates = TableStates(size)

    /** The ids of the tables changed by each write. */
    val changes = MutableSharedFlow<Set<Int>>(extraBufferCapacity = 64)

    /** [changes], starting for each collector with an empty set once it is subscribed. */
    val invalidationFlow get() = changes.onSubscription { emit(emptySet()) }
}

/**
 * The invalidation tracker: temp triggers mark each observed table's row in
 * room_table_modification_log; after each write the marked tables are read, cleared and emitted.
 */
class TableTracker(
    private val database: BaseDatabase,
    private val shadowTables: Map<String, String>,
    viewTables: Map<String, Any?>,
    vararg tableNames: String,
) : InvalidationTracker() {
    /** The tables that get triggers: a shadow table (FTS) is observed through its content table. */
    val tables = tableNames.map { it.lowercase() }.filter { name -> shadowTables.keys.none { it.equals(name, true) } }
    val holder = DatabaseHolder(database, tables.size)

    fun tableId(name: String) = tables.indexOf((shadowTables[name] ?: name).lowercase())

    /** A flow that emits once for each write that changed one of [names]. */
    /**
     * A flow that emits once for each write that changed one of [names], and first, when
     * [initialState], once as soon as it follows the writes (so a read made then misses none).
     */
    fun observe(initialState: Boolean, vararg names: String): Flow<Set<String>> = channelFlow {
        val ids = names.map { tableId(it) }.toIntArray()
        observeTables(holder, ids, initialState, arrayOf(*names)) { send(it as Set<String>) }
    }

    internal fun syncTriggers(connection: DbConnection) {
        val states = holder.tableStates
        states.lock.lock()
        val needed = try {
            (states.pendingSync || states.forceSync || implementation.observedTableStates.needsSync).also { states.pendingSync = false; implementation.observedTableStates.needsSync = false }
        } finally {
            states.lock.unlock()
        }
        if (!needed) return
        tables.forEachIndexed { id, table ->
            SqlExec.execute(connection, "INSERT OR IGNORE INTO room_table_modification_log VALUES($id, 0)")
            for (op in listOf("UPDATE", "DELETE", "INSERT")) {
                SqlExec.execute(connection, "CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_${table}_$op` " +
                    "AFTER $op ON `$table` BEGIN UPDATE room_table_modification_log SET invalidated = 1 " +
                    "WHERE table_id = $id AND invalidated = 0; END")
            }
        }
    }

    internal suspend fun refresh(connection: DbConnection) {
        val changed = LinkedHashSet<Int>()
        connection.prepare("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1").use {
            while (it.step()) changed.add(it.getLong(0).toInt())
        }
        if (changed.isEmpty()) return
        SqlExec.execute(connection, "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
        holder.changes.emit(changed)
    }
}

/** Forwards, to [collector], the names of the observed tables among each set of changed ids. */
class InvalidationRunnable(
    private val last: ResultHolder,
    private val cachedData: Boolean,
    private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val names: Array<String>,
    private val ids: IntArray,
) : kotlinx.coroutines.flow.FlowCollector<Set<Int>> {
    private var started = false

    override suspend fun emit(value: Set<Int>) {
        // The first, empty set marks the subscription: with cachedData it stands for every table.
        val first = !started
        started = true
        val changed = if (first && cachedData) names.toSet() else names.filterIndexed { i, _ -> ids[i] in value }.toSet()
        if (changed.isEmpty()) return
        last.value = changed
        collector.emit(changed)
    }
}

/** Syncs the tracker's triggers on the database's connection. */
class TableQuery(private val holder: DatabaseHolder?, private val unused: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    private var action: (suspend () -> Unit)? = null

    /** Kind 15 (the same merged lambda class): a launched block that runs [action] (DispatchTask case 9's copy). */
    constructor(action: suspend () -> Unit, unused: Any?, kind: Byte) : this(null, unused, kind.toInt()) {
        this.action = action
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val job = action
        if (job != null) {
            job()
            return
        }
        val holder = holder!!
        holder.roomDatabase.withConnection { holder.roomDatabase.tracker.syncTriggers(it) }
    }
}

/**
 * Room's database: opened through the [HelperFactory], created, migrated and validated through
 * its open delegate, one connection used by one coroutine at a time.
 */
abstract class BaseDatabase {
    abstract fun createOpenDelegate(): NotesDatabaseDelegate
    abstract fun createTableTracker(): TableTracker
    abstract fun createAutoMigrations(autoMigrationSpecs: java.util.LinkedHashMap<*, *>): List<*>
    abstract fun requiredAutoMigrationSpecs(): Set<*>
    abstract fun typeConverters(): java.util.LinkedHashMap<*, *>

    val context: CoroutineContext = Dispatchers.IO
    private val mutex = Mutex()
    private lateinit var connection: JdbcConnection
    lateinit var tracker: TableTracker
        private set

    /** Opens the database through [factory] and brings its schema to the delegate's version. */
    fun init(factory: HelperFactory, name: String?) {
        connection = factory.create(HelperConfiguration(name)).open()
        tracker = createTableTracker()
        val delegate = createOpenDelegate()
        val version = connection.prepare("PRAGMA user_version").use { it.step(); it.getLong(0).toInt() }
        if (version != delegate.version) {
            inTransaction {
                if (version == 0) {
                    delegate.createAllTables(connection)
                } else {
                    delegate.onPreMigrate(connection)
                    delegate.dropAllTables(connection)
                    delegate.createAllTables(connection)
                    delegate.onPostMigrate(connection)
                }
                val result = delegate.validateSchema(connection)
                check(result.isValid) { "Invalid schema: ${result.expectedFoundMsg}" }
                SqlExec.execute(connection, "PRAGMA user_version = ${delegate.version}")
            }
        }
        delegate.onOpen(connection)
    }

    private inline fun <T> inTransaction(block: () -> T): T {
        connection.connection.autoCommit = false
        try {
            return block().also { connection.connection.commit() }
        } catch (e: Throwable) {
            connection.connection.rollback()
            throw e
        } finally {
            connection.connection.autoCommit = true
        }
    }

    /** Runs [block] on the connection, alone. */
    suspend fun <T> withConnection(block: (DbConnection) -> T): T =
        withContext(context) { mutex.withLock { block(connection) } }

    /** Runs [block] in a write transaction when [inTransaction], then reports the changed tables. */
    suspend fun <T> perform(block: (DbConnection) -> T, readOnly: Boolean, inTransaction: Boolean): T =
        withContext(context) {
            mutex.withLock {
                tracker.syncTriggers(connection)
                val result = if (inTransaction) inTransaction { block(connection) } else block(connection)
                if (!readOnly) tracker.refresh(connection)
                result
            }
        }
}

/** `performSuspending`: runs a DAO block on the database. */
object DatabaseCalls {
    @JvmStatic
    suspend fun <T> perform(block: (DbConnection) -> T, database: BaseDatabase, readOnly: Boolean, inTransaction: Boolean): T =
        database.perform(block, readOnly, inTransaction)
}

/** A two-argument callback. */
fun interface Callback2 {
    fun invoke(name: String, value: Any?)
}

/** Listeners registered through `DatabaseFactory.register`. */
object GlobalListeners {
    @JvmField
    val LOCK = Any()

    @JvmField
    var listeners: List<Any?> = emptyList()
}

object CollectionUtils {
    /** `collectionSizeOrDefault`: the size of a collection, else [default]. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    @JvmStatic
    fun plus(list: List<Any?>, item: Any?): List<Any?> = list + item

    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}

/** A client's invalidation callback in the multi-instance service. */
interface RemoteInvalidationCallback : android.os.IInterface
