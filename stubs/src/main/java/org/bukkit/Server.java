// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public interface Server
{
	PluginManager getPluginManager();

	CommandSender getConsoleSender();
}
