// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit;

public enum ChatColor
{
	GREEN('a');

	public static final char COLOR_CHAR = '\u00A7';
	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	/** Turns each altColorChar that is followed by a colour or format code into the section sign. */
	public static String translateAlternateColorCodes(char altColorChar, String text)
	{
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++)
		{
			if (chars[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0)
			{
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	@Override
	public String toString()
	{
		return "" + COLOR_CHAR + code;
	}
}
