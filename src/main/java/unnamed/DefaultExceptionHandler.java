/*
 * Context element whose exception handler ignores every exception it gets.
 */
package unnamed;

public final class DefaultExceptionHandler extends ContextElement implements ExceptionHandler {
  @Override public final void handleException(Resource context, Throwable exception) {}

  public DefaultExceptionHandler(ContextKey key) {
    super(key);
  }
}
