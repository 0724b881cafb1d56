/*
 * Decides for each observer class whether lifecycle events reach it through reflective callbacks
 * or through generated adapter constructors, and caches the result. A generated class named after
 * the observer is tried first, then annotated methods, then the answers already found for its
 * superclass and interfaces, reached by recursion. invokeConstructor calls one adapter constructor
 * with the observer.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleHelper {
    /**
     * Both static maps are keyed by Class: kindCache holds Integer kinds and adapterCache holds
     * lists of constructors.
     */
    public static final HashMap kindCache = new HashMap();
    public static final HashMap adapterCache = new HashMap();

    /**
     * Access, instantiation and constructor-thrown failures are each rethrown wrapped in a
     * RuntimeException.
     */
    public static void invokeConstructor(Constructor constructor, Object observer) {
        try {
            constructor.newInstance(observer);
            // the created instance never has the expected adapter type
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The result is cached per class in kindCache. When the kind is 2, adapterCache holds
     * the adapter constructors for that class.
     */
    public static int resolveAdapterKind(Class<?> klass) {
        // 1 == reflective callbacks, 2 == generated adapters
        Integer cached = (Integer) LifecycleHelper.kindCache.get(klass);
        if (cached != null) {
            return cached.intValue();
        }

        int kind = 1;
        // Anonymous and local classes have no canonical name, so they skip the lookup below and
        // are cached as kind 1.
        if (klass.getCanonicalName() != null) {
            List adapters = null;
            Constructor<?> constructor;
            try {
                Package classPackage = klass.getPackage();
                String className = klass.getCanonicalName();

                String packageName;
                if (classPackage != null) {
                    packageName = classPackage.getName();
                } else {
                    packageName = "";
                }

                // The package prefix and its dot are removed, so com.example.Outer.Inner becomes
                // Outer.Inner.
                if (packageName.length() != 0) {
                    className = className.substring(packageName.length() + 1);
                }

                // Nested names become Outer_Inner_LifecycleAdapter, which is loaded from the same
                // package, or unqualified when the package name is empty.
                String adapterName = StringExtensions.replace(className, ".", "_").concat("_LifecycleAdapter");
                constructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName)
                        .getDeclaredConstructor(klass);
                if (!constructor.isAccessible()) {
                    // Making the constructor accessible lets it be invoked even when it is not
                    // public.
                    constructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                constructor = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }

            if (constructor != null) {
                // A generated adapter gives a one-element constructor list and kind 2.
                LifecycleHelper.adapterCache.put(klass, ComposeUtils2.singletonListOf(constructor));
                kind = 2;
            } else {
                // With no generated adapter, a per-class record of whether any method carries
                // LifecycleEventHandler is consulted before scanning.
                CallbackInfoCache infoCache = CallbackInfoCache.instance;
                HashMap hasLifecycleMethods = infoCache.hasLifecycleMethods;
                Boolean cachedHasMethods = (Boolean) hasLifecycleMethods.get(klass);
                boolean hasMethods;
                if (cachedHasMethods == null) {
                    Method[] methods;
                    try {
                        // Reflection can fail with NoClassDefFoundError when a method signature
                        // names a class absent at runtime; it is rethrown as an
                        // IllegalArgumentException with guidance.
                        methods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer " +
                                "APIs which are not available in the current OS version. Lifecycles cannot access " +
                                "even other methods so you should make sure that your observer classes only access " +
                                "framework classes that are available in your min API level OR use lifecycle:compiler " +
                                "annotation processor.", e);
                    }

                    // The scan stops at the first annotated method and hands the whole method
                    // array to createInfo; only the negative result is stored in
                    // hasLifecycleMethods here.
                    int index = 0;
                    int count = methods.length;

                    while (true) {
                        if (index >= count) {
                            hasLifecycleMethods.put(klass, Boolean.FALSE);
                            hasMethods = false;
                            break;
                        }

                        if (methods[index].getAnnotation(LifecycleEventHandler.class) != null) {
                            infoCache.createInfo(klass, methods);
                            hasMethods = true;
                            break;
                        }

                        ++index;
                    }
                } else {
                    hasMethods = cachedHasMethods;
                }

                // A class with annotated methods keeps kind 1; otherwise its adapter list is
                // assembled from supertypes that are LifecycleListener types.
                if (!hasMethods) {
                    Class superclass = klass.getSuperclass();
                    if (superclass != null && LifecycleListener.class.isAssignableFrom(superclass)) {
                        // If the superclass needs reflective callbacks, this class is cached as
                        // kind 1 too and returns immediately.
                        if (resolveAdapterKind(superclass) == 1) {
                            LifecycleHelper.kindCache.put(klass, kind);
                            return kind;
                        }

                        Collection superAdapters = (Collection) LifecycleHelper.adapterCache.get(superclass);
                        // The superclass's cached list is copied, so the addAll calls below do not
                        // change that cached entry.
                        adapters = new ArrayList(superAdapters);
                    }

                    Class[] interfaces = klass.getInterfaces();

                    // Each listener interface is resolved the same way, and any one of kind 1
                    // makes the whole class kind 1; adapters collect superclass first, then
                    // interfaces in declaration order.
                    for (Class implemented : interfaces) {
                        if (implemented != null && LifecycleListener.class.isAssignableFrom(implemented)) {
                            if (resolveAdapterKind(implemented) == 1) {
                                LifecycleHelper.kindCache.put(klass, kind);
                                return kind;
                            }

                            if (adapters == null) {
                                adapters = new ArrayList();
                            }

                            Collection interfaceAdapters = (Collection) LifecycleHelper.adapterCache.get(implemented);
                            adapters.addAll(interfaceAdapters);
                        }
                    }

                    // adapters stays null when no supertype is a listener, leaving kind 1. For
                    // example, if B has B_LifecycleAdapter and A extends B with no annotations and
                    // no listener interfaces, A gets kind 2 with B's constructor.
                    if (adapters != null) {
                        LifecycleHelper.adapterCache.put(klass, adapters);
                        kind = 2;
                    }
                }
            }
        }

        // The early returns above also cache their kind, so each class is resolved only once.
        LifecycleHelper.kindCache.put(klass, kind);
        return kind;
    }
}
