package unnamed;

import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory;
import io.requery.android.database.sqlite.SQLiteDatabaseConfiguration;
import io.requery.android.database.sqlite.SQLiteFunction;

/**
 * `pathOrListener` is a String for create and a Callback2 for register. Calling the other method
 * fails with ClassCastException.
 */
public final class DatabaseFactory implements HelperFactory {
    public final Object pathOrListener;

    public DatabaseFactory(Object pathOrListener) {
        this.pathOrListener = pathOrListener;
    }

    public void register() {
        Callback2 loader = (Callback2) this.pathOrListener;
        // Read and replace under the lock so concurrent registrations don't drop one another.
        synchronized (GlobalListeners.LOCK) {
            GlobalListeners.listeners = CollectionUtils.plus(GlobalListeners.listeners, loader);
        }
    }

    @Override // unnamed.HelperFactory
    public OpenHelper create(HelperConfiguration configuration) {
        String path = (String) this.pathOrListener;
        SQLiteDatabaseConfiguration dbConfig = new SQLiteDatabaseConfiguration(path, 6);

        // Register the custom SQL functions (rank, parentPath, fullName). Each function takes one
        // argument. SQL must call them by exactly these names.
        dbConfig.functions.add(new SQLiteFunction("rank", 1, RankFunction.INSTANCE));
        dbConfig.functions.add(new SQLiteFunction("parentPath", 1, ParentPathFunction.INSTANCE));
        dbConfig.functions.add(new SQLiteFunction("fullName", 1, FullNameFunction.INSTANCE));

        ConfigurationOption sqLiteConfig = new ConfigurationOption(dbConfig);

        // The helper is built only from the configuration assembled above.
        OpenHelper helper = new RequerySQLiteOpenHelperFactory(ListBuilders.listOf(sqLiteConfig)).create(configuration);
        helper.getClass();

        return helper;
    }
}
