// Replacement for the JavaObject library: calls a method by name, on a class (static) or on an object.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.currentActivity());
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	public Object RunMethod(String method, Object[] params) throws Exception {
		Object o = getObject();
		Object[] args = params == null ? new Object[0] : params;
		// Picks the first public method with that name and argument count; unlike JavaObject, the
		// argument types are not matched.
		for (Method m : (o instanceof Class ? (Class<?>) o : o.getClass()).getMethods())
			if (m.getName().equals(method) && m.getParameterCount() == args.length)
				return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : o, args);
		throw new NoSuchMethodException(method);
	}
}
