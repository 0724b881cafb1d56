/*
 * Writes the held item set into the prefs' itemSet each time run is called.
 */
package unnamed

class UniqueItemsCollector<T>(
    private val holder: PrefsHolder,
    private val items: LinkedHashSet<T>
) {
    suspend fun run() {

        holder.prefs.itemSet.update(items)
    }
}
