/*
 * Concrete database that supplies the open delegate, a table tracker over NoteFolders, Notes and
 * NotesFts, empty auto-migration data, one type-converter entry and the NoteImporter accessor.
 * noteDao does not build the importer itself and instead reads it from the daoLazy holder.
 */
package io.github.prilarix.gitnote.data.room;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ClassRefs;
import unnamed.DispatchingSupplier;
import unnamed.EmptyConverterList;
import unnamed.LazyValue;
import unnamed.NoteImporter;
import unnamed.NotesDatabaseDelegate;
import unnamed.RepoDatabaseOpenDelegate;
import unnamed.TableTracker;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RepoDatabase_Impl extends RepoDatabase {
  // Holder that noteDao casts and returns; the importer is produced through a DispatchingSupplier
  // bound to this database.
  public final LazyValue daoLazy = new LazyValue(
      new DispatchingSupplier(this, (byte) 14));

  @Override
  public final NotesDatabaseDelegate createOpenDelegate() {
    final NotesDatabaseDelegate _openDelegate = new RepoDatabaseOpenDelegate(this);
    return _openDelegate;
  }

  @Override
  public final TableTracker createTableTracker() {
    final LinkedHashMap _shadowTablesMap = new LinkedHashMap();
    // NotesFts is registered as a shadow of Notes, and the tracker receives this map together with
    // the three table names.
    _shadowTablesMap.put("NotesFts", "Notes");
    final LinkedHashMap _viewTables = new LinkedHashMap();
    return new TableTracker(this, _shadowTablesMap, _viewTables, "NoteFolders", "Notes", "NotesFts");
  }

  @Override
  public final List createAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    // The specs argument is ignored and the result is always empty.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final Set requiredAutoMigrationSpecs() {
    // An empty set means no auto-migration spec types are needed.
    final Set _requiredAutoMigrationSpecs = new LinkedHashSet();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  public final LinkedHashMap typeConverters() {
    final LinkedHashMap _typeConvertersMap = new LinkedHashMap();
    // NoteImporter is paired with an empty converter list.
    _typeConvertersMap.put(ClassRefs.of(NoteImporter.class), EmptyConverterList.INSTANCE);
    return _typeConvertersMap;
  }

  @Override
  public final NoteImporter noteDao() {
    return (NoteImporter) daoLazy.getValue();
  }
}
