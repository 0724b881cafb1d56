// A stand-in for requery's sqlite-android (not served): it opens the database through the served
// sqlite-jdbc and registers the configured SQL functions on each connection.
package io.requery.android.database.sqlite

import java.sql.DriverManager
import org.sqlite.Function as JdbcFunction
import unnamed.ConfigurationOption
import unnamed.HelperConfiguration
import unnamed.HelperFactory
import unnamed.JdbcConnection
import unnamed.OpenHelper

class SQLiteDatabaseConfiguration(val path: String, val openFlags: Int) {
    @JvmField
    val functions = ArrayList<SQLiteFunction>()
}

class SQLiteFunction(val name: String, val numArgs: Int, val callback: Function) {
    fun interface Function {
        fun callback(args: Args, result: Result)
    }

    interface Args {
        fun getString(arg: Int): String?
        fun getBlob(arg: Int): ByteArray?
    }

    interface Result {
        fun set(value: String?)
        fun set(value: Double)
    }
}

class RequerySQLiteOpenHelperFactory(private val options: List<ConfigurationOption>) : HelperFactory {
    override fun create(configuration: HelperConfiguration): OpenHelper {
        // Only the single option's path and functions shape the connection: the open flags and the
        // configuration passed to create go unused, though requery opens with the flags given.
        val config = options.single().configuration
        return OpenHelper {
            val url = if (config.path == ":memory:") "jdbc:sqlite::memory:" else "jdbc:sqlite:${config.path}"
            val connection = DriverManager.getConnection(url)
            for (function in config.functions) {
                JdbcFunction.create(connection, function.name, object : JdbcFunction() {
                    override fun xFunc() {
                        function.callback.callback(object : SQLiteFunction.Args {
                            override fun getString(arg: Int) = value_text(arg)
                            override fun getBlob(arg: Int) = value_blob(arg)
                        }, object : SQLiteFunction.Result {
                            override fun set(value: String?) = result(value)
                            override fun set(value: Double) = result(value)
                        })
                    }
                }, function.numArgs, 0)
            }
            JdbcConnection(connection)
        }
    }
}
