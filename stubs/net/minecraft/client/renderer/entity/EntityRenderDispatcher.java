// Stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/** Builds each registered renderer, and one player renderer per skin model, on first use. */
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = new EnumMap<>(PlayerSkin.Model.class);
    private final EntityRendererProvider.Context context;

    public EntityRenderDispatcher(ItemRenderer itemRenderer, EntityModelSet models) { context = new EntityRendererProvider.Context(itemRenderer, models); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // A player always gets the wide-model renderer here, unlike Minecraft, which picks the
        // renderer by the player's skin model.
        if (entity instanceof Player) return (EntityRenderer<? super T>) getSkinMap().get(PlayerSkin.Model.WIDE);
        EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(entity.getType());
        return provider == null ? null : (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(), t -> provider.create(context));
    }

    public Map<PlayerSkin.Model, EntityRenderer<? extends Player>> getSkinMap() {
        if (playerRenderers.isEmpty()) for (PlayerSkin.Model model : PlayerSkin.Model.values()) playerRenderers.put(model, new PlayerRenderer(context, model == PlayerSkin.Model.SLIM));
        return playerRenderers;
    }
}
