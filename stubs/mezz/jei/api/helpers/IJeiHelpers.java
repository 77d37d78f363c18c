// Stand-in for mezz.jei.api.helpers.IJeiHelpers (not served here): plain behaviour for this mod's calls only.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
