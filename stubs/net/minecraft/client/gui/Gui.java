// Stand-in for net.minecraft.client.gui.Gui (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.gui;

public class Gui {
}
