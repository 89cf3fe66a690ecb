// Bukkit stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private ArrayList<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Handlers run in reflection order with no priorities or cancellation checks, and a handler's
	 * exception is rethrown rather than logged as Bukkit does.
	 */
	public void callEvent(Object event) {
		for(Listener listener : new ArrayList<Listener>(listeners)) {
			for(Method m : listener.getClass().getMethods()) {
				if(!m.isAnnotationPresent(EventHandler.class) || !m.getParameterTypes()[0].isInstance(event)) continue;
				try {
					m.invoke(listener, event);
				} catch(ReflectiveOperationException e) {
					throw new RuntimeException(e.getCause());
				}
			}
		}
	}
}
