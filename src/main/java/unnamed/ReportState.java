/*
 * Plain BaseModel subclass holding six public mutable fields and no behaviour of its own.
 */
package unnamed;

public final class ReportState extends BaseModel {
    public Callbacks listener;
    public long lastUpdated;
    public PlaybackSeeker pageConfig;
    public FilterSpec filter;
    public SettingsStore sortOrder;
    public Storage repository;
}
