// Stand-in for the Bukkit API: only the members that the plug-in calls, plus what the stand-in server sets.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private final String name;
	private final PrintStream out;
	private final Set<String> permissions = new HashSet<>();
	private Player killer;

	public Player(String name, PrintStream out)
	{
		this.name = name;
		this.out = out;
	}

	public String getName()
	{
		return name;
	}

	/** The player who dealt the last death blow, or null when no player did. */
	public Player getKiller()
	{
		return killer;
	}

	public void setKiller(Player killer)
	{
		this.killer = killer;
	}

	public void addPermission(String permission)
	{
		permissions.add(permission);
	}

	@Override
	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message)
	{
		out.println("[" + name + "] " + message);
	}
}
