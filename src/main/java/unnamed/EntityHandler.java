/*
 * A change operation that takes its first argument as a TrackedEntity and hands it first to the
 * messenger's remover and then to its adder. DEFAULT is a shared instance built with 0, 1 and 1.
 */
package unnamed;

public final class EntityHandler extends ChangeOperation {

    public static final EntityHandler DEFAULT = new EntityHandler(0, 1, 1);

    @Override
    public final void handle(OperationArgs args, TreeApplier applier,
                             SlotEditor slots, EventMessenger messenger,
                             ErrorContext errorContext) {
        TrackedEntity entity = (TrackedEntity) args.get(0);
        messenger.remover.remove(entity);
        messenger.adder.add(entity);
    }

    public EntityHandler(int index, int flags, int size) {
        super(index, flags, size);
    }
}
