/*
 * Abstract database type whose one accessor, noteDao, returns a NoteImporter; RepoDatabase_Impl
 * supplies it.
 */
package io.github.prilarix.gitnote.data.room;

import unnamed.BaseDatabase;
import unnamed.NoteImporter;

public abstract class RepoDatabase extends BaseDatabase {

    public abstract NoteImporter noteDao();
}
