/*
 * Binds a target's fields by walking up its class chain to the first generated $MBinder companion.
 * That binder gets a finder that looks views up by id in a View, Activity or Dialog source. Each
 * found view is wrapped by element(), which builds the registered element class by reflection. The
 * element class is static, so setting it through any ViewBinder changes it for all of them.
 */
package framework.core.binder;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import framework.core.BaseElement;
import framework.core.MaxManager;

/**
 * Runs the generated X$MBinder of a target class, looking it up from the class upwards, and wraps
 * each found view in the element class that the application registers.
 */
public class ViewBinder {
    public interface Binder<T> {
        void bind(MaxManager max, Finder finder, Object source, T target);

        void unBind(T target);
    }

    public interface Finder {
        Object find(MaxManager max, Object source, int id);
    }

    private static Class<? extends BaseElement> elementClass = BaseElement.class;

    /**
     * Sources must be a View, Activity or Dialog; anything that is not a View or Activity is cast
     * to Dialog.
     */
    private static final Finder FINDER = (max, source, id) -> element(source instanceof View ? ((View) source).findViewById(id)
            : source instanceof Activity ? ((Activity) source).findViewById(id) : ((Dialog) source).findViewById(id));

    public void binderElementClass(Class<? extends BaseElement> cls) {
        elementClass = cls;
    }

    public static BaseElement element(View view) {
        if (view == null) return null;
        try {
            // The registered element class needs a public constructor that takes a View.
            return elementClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void bind(MaxManager max, Object source, Object target) {
        // Stops at the first class that has a $MBinder, so a subclass binder shadows its parents'.
        // Classes whose names start with "android" end the search, and if no binder is found
        // nothing is bound.
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            Binder binder;
            try {
                binder = (Binder) Class.forName(c.getName() + "$MBinder", true, c.getClassLoader()).getConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                continue;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            binder.bind(max, FINDER, source, target);
            return;
        }
    }
}
