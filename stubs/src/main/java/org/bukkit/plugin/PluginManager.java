// Stand-in for the Bukkit API: only the members that the plug-in calls, plus the stand-in server's event dispatch.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager
{
	private record Handler(Listener listener, Method method)
	{
	}

	private final List<Handler> handlers = new ArrayList<>();

	/** Keeps each @EventHandler method of the listener, to be called with the events of its parameter's type. */
	public void registerEvents(Listener listener, Plugin plugin)
	{
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
			{
				handlers.add(new Handler(listener, method));
			}
		}
	}

	public void callEvent(Object event) throws IllegalAccessException, InvocationTargetException
	{
		for (Handler handler : handlers)
		{
			if (handler.method().getParameterTypes()[0].isInstance(event))
			{
				handler.method().invoke(handler.listener(), event);
			}
		}
	}
}
