// Stand-in for net.minecraft.network.Connection (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network;

public class Connection {}
