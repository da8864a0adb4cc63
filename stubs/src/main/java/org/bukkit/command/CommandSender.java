// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit.command;

public interface CommandSender
{
	boolean hasPermission(String permission);

	void sendMessage(String message);
}
