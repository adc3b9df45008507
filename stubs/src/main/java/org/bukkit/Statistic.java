// Stand-in for Bukkit's Statistic: the statistics the plug-in reads.
package org.bukkit;

public enum Statistic { DEATHS, LEAVE_GAME, PLAY_ONE_MINUTE }
