// Stand-in for mezz.jei.api.gui.drawable.IDrawable (not served here): plain behaviour for this mod's calls only.
package mezz.jei.api.gui.drawable;

public interface IDrawable {}
