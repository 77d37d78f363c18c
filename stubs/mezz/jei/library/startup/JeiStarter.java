// Stand-in for mezz.jei.library.startup.JeiStarter (not served here): plain behaviour for this mod's calls only.
package mezz.jei.library.startup;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

// Finds the @JeiPlugin classes in the mod files and runs their registration, as JEI does once the client has its recipes.
public final class JeiStarter implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    public final List<IModPlugin> plugins = new ArrayList<>();
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

    // What an icon draws.
    public record Icon(Object ingredient) implements IDrawable {}

    public static JeiStarter start() {
        JeiStarter jei = new JeiStarter();
        // The loader hands JEI the mod files (found by their mods.toml) to look for plugins in.
        try {
            for (URL mod : Collections.list(JeiStarter.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                if (!mod.getProtocol().equals("jar")) jei.scan(Path.of(mod.toURI()).getParent().getParent());
                else try (FileSystem fs = FileSystems.newFileSystem(mod.toURI(), Map.of())) { jei.scan(fs.getPath("/")); }
            }
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException(e); }
        jei.plugins.forEach(p -> p.registerCategories(jei));
        jei.plugins.forEach(p -> p.registerRecipes(jei));
        jei.plugins.forEach(p -> p.registerRecipeCatalysts(jei));
        return jei;
    }

    private void scan(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // Only classes naming the annotation in their constant pool are loaded.
                if (!new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1).contains("Lmezz/jei/api/JeiPlugin;")) continue;
                String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                try {
                    Class<?> c = Class.forName(name, false, JeiStarter.class.getClassLoader());
                    if (c.isAnnotationPresent(JeiPlugin.class)) plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) { throw new IllegalStateException("Failed to load JEI plugin " + name, e); }
            }
        }
    }

    @Override public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> c : added)
            if (categories.putIfAbsent(c.getRecipeType(), c) != null) throw new IllegalStateException("Duplicate recipe category " + c.getRecipeType().getUid());
    }
    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IGuiHelper getGuiHelper() { return this; }
    /**
     * The icon only holds a new ItemStack of the item and draws nothing, where JEI's helper
     * returns a drawable that renders the item.
     */
    @Override public IDrawable createDrawableItemLike(ItemLike item) { return new Icon(new ItemStack(item)); }
    /**
     * The type argument is ignored and the ingredient is kept as given, while JEI's helper returns
     * a drawable that renders it.
     */
    @Override public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) { return new Icon(ingredient); }

    @Override public <T> void addRecipes(RecipeType<T> type, List<T> added) { recipes.computeIfAbsent(category(type).getRecipeType(), t -> new ArrayList<>()).addAll(added); }
    @Override public void addRecipeCatalyst(ItemLike item, RecipeType<?>... types) {
        for (RecipeType<?> t : types) catalysts.computeIfAbsent(category(t).getRecipeType(), k -> new ArrayList<>()).add(new ItemStack(item));
    }

    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> category(RecipeType<T> type) {
        IRecipeCategory<?> c = categories.get(type);
        if (c == null) throw new IllegalArgumentException("No recipe category registered for " + type.getUid());
        return (IRecipeCategory<T>) c;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> type) { return (List<T>) recipes.getOrDefault(type, List.of()); }

    public <T> Layout layout(RecipeType<T> type, T recipe) {
        Layout layout = new Layout();
        // Every layout gets an empty focus group, where JEI passes the focuses the player is
        // browsing by.
        category(type).setRecipe(layout, recipe, new IFocusGroup() {});
        return layout;
    }

    // Records the slots a category lays out.
    public static final class Layout implements IRecipeLayoutBuilder {
        public final List<Slot> slots = new ArrayList<>();
        public boolean shapeless;

        @Override public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) { Slot s = new Slot(role, x, y); slots.add(s); return s; }
        @Override public void setShapeless() { shapeless = true; }
        public List<Slot> slots(RecipeIngredientRole role) { return slots.stream().filter(s -> s.role == role).toList(); }
    }

    public static final class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x, y;
        public final List<Object> ingredients = new ArrayList<>();
        public String background = "";
        public long fluidCapacity;

        Slot(RecipeIngredientRole role, int x, int y) { this.role = role; this.x = x; this.y = y; }

        @Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { ingredients.add(stack); return this; }
        @Override public IRecipeSlotBuilder addIngredients(Ingredient ingredient) { ingredients.addAll(Arrays.asList(ingredient.getItems())); return this; }
        @Override public IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount) { ingredients.add(new FluidStack(fluid, (int) amount)); return this; }
        /**
         * Only the capacity is kept; showCapacity, width and height are ignored, though JEI uses
         * them to size and draw the fluid gauge.
         */
        @Override public IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height) { fluidCapacity = capacity; return this; }
        /**
         * The background is only recorded by name here, so nothing is drawn, unlike JEI, which
         * gives the slot a drawn background.
         */
        @Override public IRecipeSlotBuilder setStandardSlotBackground() { background = "standard"; return this; }
        @Override public IRecipeSlotBuilder setOutputSlotBackground() { background = "output"; return this; }
    }
}
