// A plain stand-in for a Bukkit server, not a game server: it loads plug-ins from plugins/ as a server does, fires
// player deaths and passes on the commands that a person types at its console. See README.md.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server
{
	private record Declared(JavaPlugin plugin, String usage)
	{
	}

	private final File pluginsFolder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Declared> commands = new HashMap<>();
	private final CommandSender console = new CommandSender()
	{
		@Override
		public boolean hasPermission(String permission)
		{
			return true;
		}

		@Override
		public void sendMessage(String message)
		{
			out.println(message);
		}
	};

	/** A server run from folder, whose plug-ins keep their data in folder/plugins/<name>/. */
	public StandInServer(File folder, PrintStream out)
	{
		this.pluginsFolder = new File(folder, "plugins");
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception
	{
		StandInServer server = new StandInServer(new File("."), System.out);
		File[] jars = server.pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null)
		{
			Arrays.sort(jars);
			for (File jar : jars)
			{
				server.load(jar);
			}
		}
		server.console(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Loads a plug-in jar or folder of classes: plugin.yml names its main class and commands; then onEnable. */
	@SuppressWarnings("unchecked")
	public void load(File source) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { source.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream())
		{
			description = new Yaml().load(in);
		}
		String name = description.get("name").toString();
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, name), loader.findResource("config.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet())
		{
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			commands.put(command.getKey().toLowerCase(), new Declared(plugin, usage == null ? "/<command>" : usage.toString()));
		}
		out.println("Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
	}

	/** Runs console commands, one a line, until stop or the end of input. */
	public void console(BufferedReader in) throws Exception
	{
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
		{
			String[] words = line.trim().split("\\s+");
			try
			{
				if (words[0].equals("perm") && words.length == 3)
				{
					player(words[1]).addPermission(words[2]);
					out.println(words[1] + " has " + words[2]);
				}
				else if (words[0].equals("death") && words.length <= 3 && words.length >= 2)
				{
					death(player(words[1]), words.length == 3 ? player(words[2]) : null);
				}
				else if (words[0].equals("cmd") && words.length >= 3)
				{
					command(player(words[1]), words[2], Arrays.copyOfRange(words, 3, words.length));
				}
				else if (!line.isBlank())
				{
					out.println("Commands: perm <player> <permission>, death <player> [killer], cmd <player> <command> [args...], stop");
				}
			}
			catch (Exception e)
			{
				e.printStackTrace(out);
			}
		}
	}

	private Player player(String name)
	{
		return players.computeIfAbsent(name, n -> new Player(n, out));
	}

	private void death(Player player, Player killer) throws Exception
	{
		player.setKiller(killer);
		// Fires each death with no drops and 0 XP, unlike a Bukkit server, which fills them from
		// the dead player's inventory and experience.
		PlayerDeathEvent event = new PlayerDeathEvent(player, new ArrayList<>(), 0, player.getName() + " died");
		pluginManager.callEvent(event);
		out.println(player.getName() + " dropped " + event.getDroppedExp() + " XP");
		for (ItemStack item : event.getDrops())
		{
			out.println(player.getName() + " dropped " + item.getType() + " x" + item.getAmount());
		}
		out.println(event.getDeathMessage());
	}

	private void command(Player player, String label, String[] args)
	{
		Declared declared = commands.get(label.toLowerCase());
		if (declared == null)
		{
			player.sendMessage("Unknown command");
		}
		else if (!declared.plugin().onCommand(player, new Command(label.toLowerCase()), label, args))
		{
			player.sendMessage(declared.usage().replace("<command>", label));
		}
	}

	@Override
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	@Override
	public CommandSender getConsoleSender()
	{
		return console;
	}
}
