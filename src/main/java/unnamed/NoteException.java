/*
 * Checked exception whose message is an ErrorKind name, a fixed text, a given string, or null for
 * ErrorKind.Other and the int-only constructor.
 */
package unnamed;

public final class NoteException extends Exception {

    public NoteException(ErrorKind kind, int flags) {
        super(kind != ErrorKind.Other ? kind.name() : null);
    }

    public NoteException() {
        super("NoteAlreadyExist");
    }

    public NoteException(int flags) {
    }

    public NoteException(String message) {
        super(message);
    }
}
