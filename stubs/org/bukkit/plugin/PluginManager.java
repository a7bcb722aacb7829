// Stand-in for the Spigot 1.8 API (not the real one): hands each event to every registered
// @EventHandler method that takes its type, in the order they were registered.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	final List<Listener> listeners = new ArrayList<Listener>();
	final List<Method> handlers = new ArrayList<Method>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1)
			{
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	public void callEvent(Object event)
	{
		for (int i = 0; i < handlers.size(); i++)
		{
			if (handlers.get(i).getParameterTypes()[0].isInstance(event))
			{
				try
				{
					handlers.get(i).invoke(listeners.get(i), event);
				}
				catch (IllegalAccessException | InvocationTargetException e)
				{
					// Spigot logs a handler's exception and goes on; this stops the event.
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
				}
			}
		}
	}
}
