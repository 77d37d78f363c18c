// Stand-in for net.minecraft.sounds.SoundSource (not served here): plain behaviour for this mod's calls only.
package net.minecraft.sounds;

public enum SoundSource { MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE }
