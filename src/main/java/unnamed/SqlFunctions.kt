package unnamed

import io.requery.android.database.sqlite.SQLiteFunction
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * `rank(matchinfo(NotesFts))`: the search score of a row, the sum over phrases and columns of
 * this row's hits divided by all rows' hits (matchinfo's default "pcx" form).
 */
object RankFunction : SQLiteFunction.Function {
    override fun callback(args: SQLiteFunction.Args, result: SQLiteFunction.Result) {
        val info = ByteBuffer.wrap(args.getBlob(0) ?: ByteArray(0)).order(ByteOrder.nativeOrder()).asIntBuffer()
        if (info.limit() < 2) return result.set(0.0)
        val phrases = info[0]
        val columns = info[1]
        var score = 0.0
        for (phrase in 0 until phrases) {
            for (column in 0 until columns) {
                val at = 2 + 3 * (phrase * columns + column)
                val allRows = info[at + 1]
                if (allRows > 0) score += info[at].toDouble() / allRows
            }
        }
        result.set(score)
    }
}

/** `parentPath(relativePath)`: the folder that holds a path, "" at the root ("a/b/c.md" gives "a/b"). */
object ParentPathFunction : SQLiteFunction.Function {
    override fun callback(args: SQLiteFunction.Args, result: SQLiteFunction.Result) {
        result.set(args.getString(0)?.substringBeforeLast('/', ""))
    }
}

/** `fullName(relativePath)`: the last part of a path, with its extension ("a/b/c.md" gives "c.md"). */
object FullNameFunction : SQLiteFunction.Function {
    override fun callback(args: SQLiteFunction.Args, result: SQLiteFunction.Result) {
        result.set(args.getString(0)?.substringAfterLast('/'))
    }
}
