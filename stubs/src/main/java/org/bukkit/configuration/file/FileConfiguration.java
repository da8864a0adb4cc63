// Stand-in for the Bukkit API: only the members that the plug-in calls, plus what JavaPlugin needs. YAML goes to SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	Map<String, Object> values = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	public class Options
	{
		/** With true, save fills in the defaults that the values lack. */
		public Options copyDefaults(boolean value)
		{
			copyDefaults = value;
			return this;
		}
	}

	public Options options()
	{
		return new Options();
	}

	public void setDefaults(FileConfiguration defaults)
	{
		this.defaults = defaults;
	}

	/** Follows a dotted path such as Message.Prefix into nested sections, then falls back to the defaults. */
	public String getString(String path)
	{
		Object value = values;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		if (value == null)
		{
			return defaults == null ? null : defaults.getString(path);
		}
		return value.toString();
	}

	public void save(File file) throws IOException
	{
		if (copyDefaults && defaults != null)
		{
			merge(values, defaults.values);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath()))
		{
			new Yaml(options).dump(values, writer);
		}
	}

	/** Adds what into lacks from from, section by section, and keeps the values already there. */
	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from)
	{
		for (Map.Entry<String, Object> entry : from.entrySet())
		{
			Object value = into.get(entry.getKey());
			if (value == null)
			{
				into.put(entry.getKey(), entry.getValue());
			}
			else if (value instanceof Map && entry.getValue() instanceof Map)
			{
				merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
			}
		}
	}
}
