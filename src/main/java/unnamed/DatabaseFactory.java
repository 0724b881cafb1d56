package unnamed;

import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory;
import io.requery.android.database.sqlite.SQLiteDatabaseConfiguration;
import io.requery.android.database.sqlite.SQLiteFunction;

/**
 * `databasePath` is a String for create and a Callback2 for register. Calling the other method
 * fails with ClassCastException.
 */
public final class DatabaseFactory implements HelperFactory {
    public final Object databasePath;

    public DatabaseFactory(Object configurationList) {
        this.databasePath = configurationList;
    }

    public void register() {
        Callback2 loader = (Callback2) this.databasePath;
        // Read and replace under the lock so concurrent registrations don't drop one another.
        synchronized (GlobalListeners.LOCK) {
            GlobalListeners.listeners = CollectionUtils.plus(GlobalListeners.listeners, loader);
        }
    }

    @Override // unnamed.HelperFactory
    public OpenHelper create(HelperConfiguration configuration) {
        String path = (String) this.databasePath;
        SQLiteDatabaseConfiguration dbConfig = new SQLiteDatabaseConfiguration(path, 6);

        // Register the custom SQL functions (rank, parentPath, fullName)
        SQLiteDatabaseConfiguration config1 = dbConfig;
        // Each function takes one argument. SQL must call them by exactly these names.
        config1.functions.add(new SQLiteFunction("rank", 1, RankFunction.INSTANCE));
        config1.functions.add(new SQLiteFunction("parentPath", 1, ParentPathFunction.INSTANCE));
        config1.functions.add(new SQLiteFunction("fullName", 1, FullNameFunction.INSTANCE));

        ConfigurationOption sqLiteConfig = new ConfigurationOption(dbConfig);

        // The helper is built only from the configuration assembled above.
        OpenHelper helper = new RequerySQLiteOpenHelperFactory(ListBuilders.listOf(sqLiteConfig)).create(configuration);
        helper.getClass();

        return helper;
    }
}
