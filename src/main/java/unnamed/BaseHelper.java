/*
 * An empty abstract class that adds nothing to what KotlinSupport already provides.
 */
package unnamed;

public abstract class BaseHelper extends KotlinSupport {}
